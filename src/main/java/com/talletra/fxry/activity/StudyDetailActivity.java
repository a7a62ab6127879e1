/*
 * Shows paged study records for the year and month passed in the launching Intent's extras, with
 * pull-to-refresh and load-more on scroll. The starting page also comes from the extras, but a
 * pull-to-refresh always resets it to 1. Before each request, the listeners set mPageIndex,
 * isPullDown and isRefresh. The response callback then replaces or appends to mStudyDetailListAll,
 * which the adapter renders. A response code other than 200 sends the user to LoginActivity and
 * closes this screen and HomeActivity.
 */
package com.talletra.fxry.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talletra.fxry.R;
import com.talletra.fxry.application.MyApplication;
import com.talletra.fxry.bean.StudyDetailBean;
import com.talletra.fxry.utils.Logger;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.NavigationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 学习列表
 */
public class StudyDetailActivity extends Activity {
	// 月份
	private String mMonth;
	// 小时
	private String mHour;
	// 学习记录
	private String mStudyDetailList;
	// 学习记录
	private ListView mLvStudyDetail;
	// 年份
	private String mYear;
	// 出现故障
	private String mSomethingWrong;
	// 适配器
	private StudyDetailAdapter mStudyDetailAdapter;
	/**
	 * Rows from all pages loaded so far, shared between the response callback and the adapter.
	 */
	private List<StudyDetailBean.StudyDetail> mStudyDetailListAll;
	// 真实页码
	private int mPageIndex;
	private Resources mResources;
	// 下拉刷新
	private SwipeRefreshLayout mPullToRefresh;
	/**
	 * True only for pull-to-refresh, where the swipe spinner replaces the loading layout.
	 */
	private boolean isPullDown = false;
	// 是否刷新
	private boolean isRefresh = false;
	// 导航条
	private NavigationView mNavigationView;
	// 加载进度条
	private LinearLayout mLlLoading;
	private TextView tv_total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_study_detail);

		// initView must run first: it reads the extras and builds the list that the request and
		// callback depend on.
		initView();
		getDataFromServer();
	}

	/**
	 * 代码加载
	 */
	private void initView() {
		// 接收传递过来的数据
		Bundle bundle = getIntent().getExtras();
		// The Intent must carry "year", "month" and "page_index" as strings. page_index is parsed
		// with Integer.valueOf, which throws if it is not an integer string.
		mYear = bundle.getString("year");
		mMonth = bundle.getString("month");
		mPageIndex = Integer.valueOf(bundle.getString("page_index"));

		// Created before the first request so the callback can append to it.
		mStudyDetailListAll = new ArrayList<StudyDetailBean.StudyDetail>();

		mResources = getResources();

		mSomethingWrong = mResources.getString(R.string.something_wrong);
		mStudyDetailList = mResources.getString(R.string.study_detail);
		mHour = mResources.getString(R.string.hour);
		tv_total=(TextView) findViewById(R.id.tv_total);
		mLlLoading = (LinearLayout) findViewById(R.id.ll_loading);
		mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
		mPullToRefresh = (SwipeRefreshLayout) findViewById(R.id.refresh_study_detail);
		mLvStudyDetail = (ListView) findViewById(R.id.lv_study_detail);
		
		mNavigationView.setTitle(mStudyDetailList);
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

		mLvStudyDetail.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					int pos = view.getLastVisiblePosition();
					// Load-more fires only when scrolling stops with the last loaded row visible.
					// For example, 20 rows with row 19 visible requests the next page.
					if (pos == mStudyDetailListAll.size() - 1) {
						mPageIndex++;
						isPullDown = false;
						isRefresh = false;
						getDataFromServer();
					}
					break;

				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});

		mPullToRefresh
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// Refresh ignores the page from the extras and starts again at 1,
						// replacing the list.
						mPageIndex = 1;
						isPullDown = true;
						isRefresh = true;
						getDataFromServer();
					}
				});
	}

	/**
	 * 从服务器获取数据
	 */
	private void getDataFromServer() {
		// 显示加载进度条
		if (isPullDown) {
			mLlLoading.setVisibility(View.GONE);
		} else {
			mLlLoading.setVisibility(View.VISIBLE);
		}
		OkHttpUtils
				.get()
				.url(Constant.PERSONRCEDUCEN_DETAIL)
				.addParams("appid", MyApplication.appId)
				.addParams("person_id", MyApplication.personId)
				.addParams("page_index", String.valueOf(mPageIndex))
				.addParams("page_size", MyApplication.pageSize)
				.addParams("year", mYear)
				.addParams("month", mMonth)
				.addParams("token", MyApplication.token).build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// 隐藏正在刷新
						mPullToRefresh.setRefreshing(false);
						// 隐藏加载进度条
						mLlLoading.setVisibility(View.GONE);
						e.printStackTrace();
						ToastUtils.showShortToast(StudyDetailActivity.this, "网络异常");
						// 这一页没拿到，下次滚动到底部时仍拿这一页
						if (mPageIndex > 1) {
							mPageIndex--;
						}
					}

					@Override
					public void onResponse(String response, int id) {
						// 隐藏正在刷新
						mPullToRefresh.setRefreshing(false);
						// 隐藏加载进度条
						mLlLoading.setVisibility(View.GONE);

						// Parsed with the app-wide Gson. Only code 200 updates the list.
						StudyDetailBean studyDetailBean = MyApplication
								.getGson().fromJson(response,
										StudyDetailBean.class);
						if (studyDetailBean.getCode() == 200) {
							initStudyDetailList(studyDetailBean);
							// Logs the parsed bean after the list has been updated.
							Logger.d(studyDetailBean.toString());
						} else {
							// A failed code is handled as an invalid session: the user is sent to
							// login and the screens behind it are closed.
							ToastUtils.showShortToast(
									StudyDetailActivity.this,
									mSomethingWrong);
							startActivity(new Intent(StudyDetailActivity.this,
									LoginActivity.class));
							finish();
							HomeActivity.instance.finish();
						}
					}
				});
	}

	/**
	 * 设置数据
	 */
	private void initStudyDetailList(StudyDetailBean studyDetailBean) {
		List<StudyDetailBean.StudyDetail> studyDetailList = studyDetailBean
				.getRceducenVo_list();
		// Clearing comes before appending, so a refresh cannot duplicate rows. If the refreshed
		// page has no list, the screen ends up empty.
		if (isRefresh) {
			mStudyDetailListAll.clear();
		}
		// A missing list is skipped rather than appended; in that case the total text keeps its
		// previous value.
		if (studyDetailList != null) {
			mStudyDetailListAll.addAll(studyDetailList);
			tv_total.setText("共"+studyDetailBean.getTotal()+"条数据");
		}
		// The adapter is created once; later responses only notify it of changes.
		if (mStudyDetailAdapter == null) {
			mStudyDetailAdapter = new StudyDetailAdapter();
			mLvStudyDetail.setAdapter(mStudyDetailAdapter);
		} else {
			mStudyDetailAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 学习列表适配器
	 */
	class StudyDetailAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mStudyDetailListAll.size();
		}

		@Override
		public Object getItem(int position) {
			return mStudyDetailListAll.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row view is inflated only when the list offers none to recycle.
			if (convertView == null) {
				convertView = View.inflate(StudyDetailActivity.this,
						R.layout.study_detail_list_item, null);
			}

			final StudyDetailBean.StudyDetail studyDetail = mStudyDetailListAll.get(position);

			TextView tvStudyDetailName = (TextView) convertView
					.findViewById(R.id.tv_study_detail_name);
			TextView tvStudyDetailDate = (TextView) convertView
					.findViewById(R.id.tv_study_detail_date);
			TextView tvStudyDetailPlace = (TextView) convertView
					.findViewById(R.id.tv_study_detail_place);
			TextView tvStudyDetailHour = (TextView) convertView
					.findViewById(R.id.tv_study_detail_hour);

			tvStudyDetailName.setText(studyDetail.getPersonname());
			tvStudyDetailDate.setText(studyDetail.getEducendate());
			tvStudyDetailPlace.setText(studyDetail.getEducenplace());
			// Hours are shown with the localized hour suffix appended.
			tvStudyDetailHour.setText(studyDetail.getEducenhours() + mHour);

			return convertView;
		}
	}
}
