/*
 * Shows a paged, pull-to-refresh list of notices fetched from the server and opens a detail screen
 * for the tapped one. getDataFromServer sends a GET with the current mPageIndex. On a 200 code,
 * initNoticeList either replaces or extends mNoticeListAll depending on isRefresh, and
 * NoticeAdapter reads that list directly. The page index and the two flags are shared state set by
 * three triggers: scrolling to the last row asks for the next page, a swipe asks for page 1 with a
 * reset, and onStop arranges for onResume to reload page 1 from scratch. Any non-200 code sends
 * the user to LoginActivity and closes this screen and HomeActivity.instance.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talletra.fxry.R;
import com.talletra.fxry.application.MyApplication;
import com.talletra.fxry.bean.NoticeListBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.NavigationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NoticeActivity extends Activity {
	private SwipeRefreshLayout mPullToRefresh;
	/**
	 * 1-based page number sent as page_index; it is incremented before a next-page request and
	 * stepped back by onError so a failed page is asked for again.
	 */
	private int mPageIndex = 1;
	private int mPageSize = 10;
	private NoticeAdapter mNoticeAdapter;
	/**
	 * Every row loaded so far, in server order; the adapter reads this list directly, so changes
	 * show up on the next notifyDataSetChanged or setAdapter.
	 */
	private List<NoticeListBean.NoticeList> mNoticeListAll;
	private ListView mLvNoticeList;
	private LinearLayout mLlLoading;
	/**
	 * Set by a swipe refresh so the full-screen loading view stays hidden while the swipe spinner
	 * shows; only a next-page load clears it again.
	 */
	private boolean isPullDown = false;
	/**
	 * When true, the next successful response replaces the list instead of appending to it.
	 */
	private boolean isRefresh = false;
	private Resources mResources;
	private String mSomethingWrong;
	private String mNoticeList;
	private String mExceptionMsg;
	private TextView tv_total;
	private LinearLayout ll_total;
	private LinearLayout ll_mark;
	private NavigationView mNavigationView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_notice);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first show and on every return; after onStop this reloads page 1 and replaces
		// the list rather than adding to it.
		getDataFromServer();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Prepares the reload done by the next onResume: page 1 with isRefresh set, so the list is
		// rebuilt rather than duplicated.
		mPageIndex = 1;
		isRefresh = true;
	}

	private void initView() {
		mResources = getResources();
		mNoticeList = mResources.getString(R.string.notice_list);
		mSomethingWrong = mResources.getString(R.string.something_wrong);
		
		tv_total = (TextView) findViewById(R.id.tv_total);
		ll_mark = (LinearLayout) findViewById(R.id.ll_mark);
		ll_total = (LinearLayout) findViewById(R.id.ll_total);
		mLvNoticeList = (ListView) findViewById(R.id.lv_notice_list);
		mPullToRefresh = (SwipeRefreshLayout) findViewById(R.id.refresh_notice);
		mLlLoading = (LinearLayout) findViewById(R.id.loading_notice);
		mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
		
		mNoticeListAll = new ArrayList<NoticeListBean.NoticeList>();
		
		mNavigationView.setTitle("矫集令列表");
		mNavigationView.showBack();
		mNavigationView.setOnClickListener(new NavigationView.OnClickListener() {

			@Override
			public void onRightClick() {
			}

			@Override
			public void onBackClick() {
				NoticeActivity.this.finish();
			}
		});

		mLlLoading.setVisibility(View.VISIBLE);
		// 设置ListView的滚动监听用于设置分页
		mLvNoticeList.setOnScrollListener(new AbsListView.OnScrollListener() {

			// 滚动的状态
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				// 空闲状态
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// Only the idle state matters: when scrolling stops with the last loaded row
					// visible, the next page is requested. Example: with 10 rows loaded the last
					// position is 9, so page 2 is fetched and appended.
					int pos = view.getLastVisiblePosition(); // 当用户停止滑动时，ListView显示的最后一个item的position
					// 到最后一条就拿取下一页数据
					if (pos == mNoticeListAll.size() - 1) {
						mPageIndex += 1;
						// A next-page load appends and shows the full loading view, so both flags
						// are cleared.
						isPullDown = false;
						isRefresh = false;
						getDataFromServer();
					}
					break;
				// 用户使用手指触摸并滚动屏幕
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					break;

				// 手指甩动时
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		
		// 设置刷新
		mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// A swipe starts over at page 1 and replaces the list; isPullDown keeps the
				// loading overlay hidden because the swipe spinner already shows.
				mPageIndex = 1;
				isPullDown = true;
				isRefresh = true;
				getDataFromServer();
			}

		});
	}

	/**
	 * 从服务器获取所与公告分页数据
	 */
	private void getDataFromServer() {
		// 判断当前是刷新还是第一次加载，如果不是则显示进度条
		if (isPullDown) {
			mLlLoading.setVisibility(View.GONE);
		} else {
			mLlLoading.setVisibility(View.VISIBLE);
		}
		// Sends the page number from mPageIndex together with the identity values kept in
		// MyApplication; the callbacks below clear the spinners and then update the list.
		OkHttpUtils.get().url(Constant.NOTICE_LIST_FX)
				.addParams("appid", MyApplication.appId)
				.addParams("page_index", String.valueOf(mPageIndex))
				.addParams("page_size", MyApplication.pageSize)
				.addParams("person_id", MyApplication.personId)
				.addParams("token", MyApplication.token).build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// Both loading indicators are cleared on failure too, so the screen does
						// not stay in a loading state.
						if (mPullToRefresh != null) {
							mPullToRefresh.setRefreshing(false);
						}
						if (mLlLoading != null) {
							mLlLoading.setVisibility(View.GONE);
						}
						ToastUtils.showShortToast(NoticeActivity.this, "网络异常");
						// Undoes the increment from a next-page scroll so the next attempt asks
						// for the same page; the index never drops below 1.
						if (mPageIndex > 1) {
							mPageIndex -= 1;
						}
					}

					@Override
					public void onResponse(String response, int id) {
						System.out.println(response);
						if (mPullToRefresh != null) {
							mPullToRefresh.setRefreshing(false);
						}
						if (mLlLoading != null) {
							mLlLoading.setVisibility(View.GONE);
						}
						// Parses the body with the shared Gson instance from MyApplication.
						NoticeListBean noticeListBean = MyApplication.getGson().fromJson(
								response, NoticeListBean.class);
						// 当返回码为200时，表示没有异常，现在就去实例化listview
						if (noticeListBean.getCode() == 200) {
							initNoticeList(noticeListBean);
						} else {
							
							// Any code other than 200 is handled by showing a toast, opening
							// LoginActivity, then closing this screen and the home screen through
							// its static instance.
							ToastUtils.showShortToast(NoticeActivity.this, mSomethingWrong);

							startActivity(new Intent(NoticeActivity.this,
									LoginActivity.class));
							NoticeActivity.this.finish();
							HomeActivity.instance.finish();
						}
					}
				});
	}

	/**
	 * 初始化公告列表
	 * 
	 * @param noticeListBean
	 */
	private void initNoticeList(NoticeListBean noticeListBean) {
		List<NoticeListBean.NoticeList> noticeList = noticeListBean.getNotice_list();

		// On a refresh the old adapter is dropped, so the branch below creates and sets a new one
		// over the cleared list.
		if (isRefresh) {
			mNoticeAdapter = null;
			mNoticeListAll.clear();
		}
		mNoticeListAll.addAll(noticeList);

		// An empty result shows ll_mark instead of the total bar. Otherwise the bar shows the
		// server-reported total, which can exceed the rows loaded so far, for example 10 rows out
		// of a total of 37.
		if (mNoticeListAll.size() == 0) {
			ll_mark.setVisibility(View.VISIBLE);
			ll_total.setVisibility(View.GONE);
		}else {
			ll_mark.setVisibility(View.GONE);
			ll_total.setVisibility(View.VISIBLE);
			tv_total.setText("共" + noticeListBean.getTotal() + "条数据");
		}

		// A null adapter means first load or refresh; otherwise rows were appended and the
		// existing adapter only needs notifying, re-attaching it if the ListView has none.
		if (mNoticeAdapter == null) {
			mNoticeAdapter = new NoticeAdapter();
			mLvNoticeList.setAdapter(mNoticeAdapter);
		} else {
			if (mLvNoticeList != null && (mLvNoticeList.getAdapter() == null)) {
				mLvNoticeList.setAdapter(mNoticeAdapter);
			}
			mNoticeAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Backed directly by mNoticeListAll, so its count and rows follow whatever initNoticeList put
	 * there; item ids are simply positions.
	 */
	class NoticeAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mNoticeListAll.size();
		}

		@Override
		public Object getItem(int position) {
			return mNoticeListAll.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			// Inflates a row only when the ListView has no recycled view to reuse.
			if (convertView == null) {
				view = View.inflate(NoticeActivity.this, R.layout.notice_list_item, null);
			} else {
				view = convertView;
			}
			final NoticeListBean.NoticeList noticeList = mNoticeListAll.get(position);
			TextView tvNoticeTheme = (TextView) view.findViewById(R.id.tv_notice_theme);
			TextView tvNoticeTime = (TextView) view.findViewById(R.id.tv_notice_time);
			TextView tvNoticeSend = (TextView) view.findViewById(R.id.tv_notice_send);
			ImageView ivNoticeRead = (ImageView) view.findViewById(R.id.iv_notice_read);
			
			tvNoticeSend.setText(noticeList.getNotice_send_user());
			tvNoticeTime.setText(noticeList.getNotice_send_time());
			tvNoticeTheme.setText(noticeList.getNotice_title());
			String isRead = noticeList.getIs_read();
			// Unread ("0") shows the marker and read ("1") hides it; any other value leaves the
			// visibility the recycled row already had.
			if (isRead.equals("0")) {
				ivNoticeRead.setVisibility(View.VISIBLE);
			}else if(isRead.equals("1")){
				ivNoticeRead.setVisibility(View.GONE);
			}
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The chosen id is passed through the static MyApplication.noticeId rather
					// than the Intent; NoticeDetailActivity reads it in onCreate, so it must be
					// set before the activity starts.
					MyApplication.noticeId = noticeList.getNotice_id();
					startActivity(new Intent(NoticeActivity.this, NoticeDetailActivity.class));
				}

			});
			return view;
		}
	}

}
