/*
 * Shows a paged, pull-to-refresh list of prize activities and opens a detail screen for the tapped
 * one, using the same scheme as the notice list. getDataFromServer requests the page in mPageIndex
 * from the activity list endpoint. On a 200 code, initPrizeList replaces or appends to
 * mPrizeListAll according to isRefresh, and PrizeAdapter renders that list. Reaching the last row
 * loads the next page, a swipe reloads page 1, and onStop sets up onResume to reload page 1 from
 * scratch. Tapping a row stores the activity id and its issingup value in MyApplication before
 * starting PrizeDetailActivity.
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
import com.talletra.fxry.bean.PrizeListBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.NavigationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PrizeActivity extends Activity {

	/**
	 * 1-based page number sent as page_index; raised for a next-page load and lowered again by
	 * onError so the same page is retried.
	 */
	private int mPageIndex = 1;
	private int mPageSize = 5;
	private SwipeRefreshLayout mPullToRefresh;
	private ListView mLvPrizeList;
	private PrizeAdapter mPrizeAdapter;
	/**
	 * All rows loaded so far; PrizeAdapter reads it directly, and it is cleared only when
	 * isRefresh is set.
	 */
	private List<PrizeListBean.PrizeList> mPrizeListAll;
	/**
	 * Set by a swipe so the full-screen loading view stays hidden while the swipe spinner shows;
	 * only a next-page load clears it.
	 */
	private boolean isPullDown = false;
	/**
	 * When true, the next successful response replaces the list instead of appending.
	 */
	private boolean isRefresh = false;
	private LinearLayout mLlLoading;
	private Resources mResources;
	private String mPrizeList;
	private String mSomethingWrong;
	/**
	 * Label prefix loaded in initView; each row prints a prefix, a number, then mNumber as the
	 * suffix.
	 */
	private String mPrizeMax;
	private String mPrizeRemain;
	private String mNumber;
	private TextView tv_total;
	private LinearLayout ll_total;
	private LinearLayout ll_mark;
	private NavigationView mNavigationView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_prize);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads on first show and again on every return; after onStop this is a full reload of
		// page 1.
		getDataFromServer();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Makes the next onResume start at page 1 and replace the list, so rows are not added
		// twice.
		mPageIndex = 1;
		isRefresh = true;
	}

	private void initView() {
		mResources = getResources();
		mPrizeList = mResources.getString(R.string.prize_list);
		mNumber = mResources.getString(R.string.number);
		mSomethingWrong = mResources.getString(R.string.something_wrong);
		mPrizeMax = mResources.getString(R.string.prize_max);
		mPrizeRemain = mResources.getString(R.string.prize_remain);
		
		tv_total = (TextView) findViewById(R.id.tv_total);
		ll_mark = (LinearLayout) findViewById(R.id.ll_mark);
		ll_total = (LinearLayout) findViewById(R.id.ll_total);
		mLvPrizeList = (ListView) findViewById(R.id.lv_prize_list);
		mPullToRefresh = (SwipeRefreshLayout) findViewById(R.id.refresh_prize);
		mLlLoading = (LinearLayout) findViewById(R.id.loading_prize);
		mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
		
		mPrizeListAll = new ArrayList<PrizeListBean.PrizeList>();
		mNavigationView.setTitle("公益驿站列表");
		mNavigationView.showBack();
		mNavigationView.setOnClickListener(new NavigationView.OnClickListener() {

			@Override
			public void onRightClick() {
			}

			@Override
			public void onBackClick() {
				PrizeActivity.this.finish();
			}
		});

		mLlLoading.setVisibility(View.VISIBLE);
		// 设置ListView的滚动监听用于设置分页
		mLvPrizeList.setOnScrollListener(new AbsListView.OnScrollListener() {

			// 滚动的状态
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				// 空闲状态
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// Only the idle state triggers paging: when scrolling stops on the last loaded
					// row, the next page is fetched. Example: with 5 rows loaded the last position
					// is 4, so page 2 is requested.
					int pos = view.getLastVisiblePosition(); // 当用户停止滑动时，ListView显示的最后一个item的position
					// 到最后一条就拿取下一页数据
					if (pos == mPrizeListAll.size() - 1) {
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
				// A swipe restarts at page 1 and replaces the list, keeping the overlay hidden
				// because the swipe spinner is already visible.
				mPageIndex = 1;
				isPullDown = true;
				isRefresh = true;
				getDataFromServer();
			}

		});
	}

	/**
	 * 从服务器获取活动分页数据
	 */
	private void getDataFromServer() {
		// 判断当前是刷新还是第一次加载，如果不是则显示进度条
		if (isPullDown) {
			mLlLoading.setVisibility(View.GONE);
		} else {
			mLlLoading.setVisibility(View.VISIBLE);
		}
		// Same parameters as the notice list, sent to the activity list endpoint; the page number
		// comes from mPageIndex at the moment of the call.
		OkHttpUtils.get().url(Constant.ACTIVITY_LIST_FX)
				.addParams("appid", MyApplication.appId)
				.addParams("page_index", String.valueOf(mPageIndex))
				.addParams("page_size", MyApplication.pageSize)
				.addParams("person_id", MyApplication.personId)
				.addParams("token", MyApplication.token).build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// Both indicators are cleared on failure so the screen does not stay
						// loading.
						if (mPullToRefresh != null) {
							mPullToRefresh.setRefreshing(false);
						}
						if (mLlLoading != null) {
							mLlLoading.setVisibility(View.GONE);
						}
						ToastUtils.showShortToast(PrizeActivity.this, "网络异常");
						e.printStackTrace();
						// Rolls back the increment from a scroll load so the next scroll retries
						// the same page; the index never drops below 1.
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
						// Parsed with the shared Gson instance from MyApplication.
						PrizeListBean prizeListBean = MyApplication.getGson().fromJson(
								response, PrizeListBean.class);
						// 当返回码为200时，表示没有异常，现在就去实例化listview
						if (prizeListBean.getCode() == 200) {
							initPrizeList(prizeListBean);
						} else {
							// Any code other than 200 leads to the login screen, and this screen
							// and HomeActivity.instance are closed.
							ToastUtils.showShortToast(PrizeActivity.this,
									mSomethingWrong);
							startActivity(new Intent(PrizeActivity.this,
									LoginActivity.class));
							PrizeActivity.this.finish();
							HomeActivity.instance.finish();
						}
					}
				});
	}

	/**
	 * 初始化活动列表
	 * 
	 * @param prizeListBean
	 */
	private void initPrizeList(PrizeListBean prizeListBean) {
		List<PrizeListBean.PrizeList> prizeList = prizeListBean.getActivity_list();

		// A refresh drops the adapter so the branch below builds a new one over the cleared list.
		if (isRefresh) {
			mPrizeAdapter = null;
			mPrizeListAll.clear();
		}
		mPrizeListAll.addAll(prizeList);

		// An empty list shows ll_mark; otherwise the total bar shows the server's total, which can
		// exceed the rows loaded so far, for example 5 rows out of 12.
		if (mPrizeListAll.size() == 0) {
			ll_mark.setVisibility(View.VISIBLE);
			ll_total.setVisibility(View.GONE);
		}else {
			ll_mark.setVisibility(View.GONE);
			ll_total.setVisibility(View.VISIBLE);
			tv_total.setText("共" + prizeListBean.getTotal() + "条数据");
		}

		// A null adapter means first load or refresh; otherwise only appended rows need notifying,
		// re-attaching the adapter if the ListView lost it.
		if (mPrizeAdapter == null) {
			mPrizeAdapter = new PrizeAdapter();
			mLvPrizeList.setAdapter(mPrizeAdapter);
		} else {
			if (mLvPrizeList != null && (mLvPrizeList.getAdapter() == null)) {
				mLvPrizeList.setAdapter(mPrizeAdapter);
			}
			mPrizeAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Backed directly by mPrizeListAll; item ids are positions.
	 */
	class PrizeAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mPrizeListAll.size();
		}

		@Override
		public Object getItem(int position) {
			return mPrizeListAll.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			if (convertView == null) {
				// Inflates a row only when there is no recycled view to reuse.
				view = View.inflate(PrizeActivity.this, R.layout.prize_list_item_new, null);
			} else {
				view = convertView;
			}
			final PrizeListBean.PrizeList prizeList = mPrizeListAll.get(position);

			TextView tvPrizeType = (TextView) view.findViewById(R.id.tv_prize_type);
			TextView tvPrizeMax = (TextView) view.findViewById(R.id.tv_prize_max);
			TextView tvPrizeRemain = (TextView) view.findViewById(R.id.tv_prize_remain);
			TextView tvPrizeDate = (TextView) view.findViewById(R.id.tv_prize_date);
			
			tvPrizeType.setText(prizeList.getActivitytype());
			// Example: with a count of 20 the text is mPrizeMax, then 20, then mNumber; the
			// remaining line builds its text from getCutcount the same way.
			tvPrizeMax.setText(mPrizeMax + prizeList.getCount()
					+ mNumber);
			tvPrizeRemain.setText(mPrizeRemain + prizeList.getCutcount()
					+ mNumber);
			tvPrizeDate.setText(prizeList.getActivitystartime());
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Both values go through static fields of MyApplication rather than the
					// Intent, so they must be set before PrizeDetailActivity starts.
					MyApplication.prizeId = prizeList.getActivityid();
					MyApplication.prizeIsSingUp = prizeList.getIssingup();
					startActivity(new Intent(PrizeActivity.this, PrizeDetailActivity.class));
				}
			});
			return view;
		}
	}

}
