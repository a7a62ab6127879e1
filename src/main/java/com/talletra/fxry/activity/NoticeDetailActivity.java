/*
 * Loads and shows one notice whose id the list screen left in MyApplication.noticeId. onCreate
 * binds the views and then issues a single GET. On a 200 code the detail block is made visible and
 * setData copies title, sender, time and content into the text views. There is no reload or retry,
 * so the screen shows the result of that one request.
 */
package com.talletra.fxry.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletra.fxry.R;
import com.talletra.fxry.application.MyApplication;
import com.talletra.fxry.bean.NoticeDetailBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.NavigationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class NoticeDetailActivity extends Activity {
	private NavigationView mNavigationView;
	private LinearLayout mLlNoticeDetail;
	private TextView mTvNoticeDetailTheme;
	private TextView mTvNoticeDetailSend;
	private TextView mTvNoticeDetailTime;
	private TextView mTvNoticeDetailContent;
	private LinearLayout mLlLoading;
	private Resources mResources;
	private String mNoticeDetail;
	private String mSomethingWrong;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_detail);
		initView();
		// Called once per creation and after initView, so the callbacks find the views already
		// bound.
		getDataFromServer();
	}

	private void initView() {
		mResources = getResources();
		mNoticeDetail = mResources.getString(R.string.notice_detail);
		mSomethingWrong = mResources.getString(R.string.something_wrong);
		mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
		mLlNoticeDetail = (LinearLayout) findViewById(R.id.ll_notice_detail);
		mTvNoticeDetailTheme = (TextView) findViewById(R.id.tv_notice_detail_theme);
		mTvNoticeDetailSend = (TextView) findViewById(R.id.tv_notice_detail_send);
		mTvNoticeDetailTime = (TextView) findViewById(R.id.tv_notice_detail_time);
		mTvNoticeDetailContent = (TextView) findViewById(R.id.tv_notice_detail_content);
		mLlLoading = (LinearLayout) findViewById(R.id.ll_loading);
		
		mNavigationView.setTitle("矫集令详情");
		mNavigationView.showBack();
		mNavigationView.setOnClickListener(new NavigationView.OnClickListener() {
			@Override
			public void onRightClick() {
			}
			
			@Override
			public void onBackClick() {
				finish();
			}
		});
	}

	/**
	 * 从服务器获取所与公告详情数据
	 */
	private void getDataFromServer() {
		// notice_id comes from shared state set by the list screen's row click; the other
		// parameters are the same identity values the list requests send.
		OkHttpUtils.get().url(Constant.NOTICE_DETAIL_FX)
				.addParams("appid", MyApplication.appId)
				.addParams("notice_id", MyApplication.noticeId)
				.addParams("person_id", MyApplication.personId)
				.addParams("token", MyApplication.token)
				.build().execute(new StringCallback() {
					
					@Override
					public void onError(Call call, Exception e, int id) {
						// On failure only the loading view is hidden and a toast is shown; the
						// detail block is not made visible.
						mLlLoading.setVisibility(View.GONE);
						e.printStackTrace();
						ToastUtils.showShortToast(NoticeDetailActivity.this, "网络异常");
					}
					
					@Override
					public void onResponse(String response, int id) {
						mLlLoading.setVisibility(View.GONE);
						NoticeDetailBean noticeDetailBean = MyApplication.getGson().fromJson(response, NoticeDetailBean.class);
						if (noticeDetailBean.getCode() == 200) {
							// The detail block is revealed and filled in the same callback, only
							// for a 200 code.
							mLlNoticeDetail.setVisibility(View.VISIBLE);
							setData(noticeDetailBean);
						}else {
							// Same handling as the list screens for a non-200 code: toast,
							// LoginActivity, and both this screen and HomeActivity.instance are
							// closed.
							ToastUtils.showShortToast(NoticeDetailActivity.this, mSomethingWrong);
							startActivity(new Intent(NoticeDetailActivity.this, LoginActivity.class));
							finish();
							HomeActivity.instance.finish();
						}
					}
				});
	}

	private void setData(NoticeDetailBean noticeDetailBean) {
		// Expects a 200 response to carry a notice object; each field is shown as text exactly as
		// the server sent it.
		NoticeDetailBean.NoticeDetail noticeDetail = noticeDetailBean.getNotice();
		mTvNoticeDetailTheme.setText(noticeDetail.getNotice_title());
		mTvNoticeDetailSend.setText(noticeDetail.getNotice_send_user());
		mTvNoticeDetailTime.setText(noticeDetail.getNotice_send_time());
		mTvNoticeDetailContent.setText(noticeDetail.getNotice_content());
	}

}
