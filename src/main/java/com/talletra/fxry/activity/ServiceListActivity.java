/*
 * Shows a paged list of monthly service records fetched from the server, with pull-to-refresh and
 * load-more when scrolling reaches the bottom. onCreate wires the views and then requests the
 * first page. The scroll and refresh listeners set mPageIndex, isPullDown and isRefresh before
 * each request, and the response callback reads those flags to decide whether to replace or append
 * to mServiceListAll. The adapter renders that same shared list. Any response code other than 200
 * sends the user to LoginActivity and closes both this screen and HomeActivity.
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
import com.talletra.fxry.bean.ServiceListBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.NavigationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 服务列表界面
 */
public class ServiceListActivity extends Activity {
	// 月
	private String mMonth;
	// 服务列表
	private String mService;
	// 出现故障
	private String mSomethingWrong;
	// 完成服务
	private String mServiceFinish;
	// 未完成服务
	private String mServiceUnfinish;
	// 小时
	private String mHour;
	// 服务列表
	private ListView mLvServiceList;
	// 导航条
	private NavigationView mNavigationView;
	// 本地资源
	private Resources mResources;
	// 服务列表适配器
	private ServiceAdapter mServiceAdapter;
	/**
	 * Rows from every page loaded so far. The adapter reads this list directly, so it is cleared
	 * only on refresh and appended to on load-more.
	 */
	private List<ServiceListBean.ServiceList> mServiceListAll;
	// 页码
	private int mPageIndex = 1;
	// 下拉刷新
	private SwipeRefreshLayout mPullToRefresh;
	/**
	 * True only for a pull-to-refresh, where the swipe spinner already shows progress, so
	 * getDataFromServer hides the separate loading layout.
	 */
	private boolean isPullDown = false;
	// 是否刷新
	private boolean isRefresh = false;
	// 加载进度条
	private LinearLayout mLlLoading;
	/**
	 * Empty-state view, shown only when no rows are loaded at all; ll_total, which shows the
	 * total, is shown in every other case.
	 */
	private LinearLayout ll_mark;
	private LinearLayout ll_total;
	private TextView tv_total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_list);

		// initView must run before the first request, because the callback uses the views and
		// mServiceListAll that it creates.
		initView();
		getDataFromServer();
	}

	/**
	 * 代码加载
	 */
	private void initView() {
		mResources = getResources();

		mMonth = mResources.getString(R.string.month);
		mService = mResources.getString(R.string.service_list);
		mSomethingWrong = mResources.getString(R.string.something_wrong);
		mServiceFinish = mResources.getString(R.string.service_finish);
		mServiceUnfinish = mResources.getString(R.string.service_unfinish);
		mHour = mResources.getString(R.string.hour);
		tv_total=(TextView) findViewById(R.id.tv_total);
		ll_mark=(LinearLayout) findViewById(R.id.ll_mark);
		ll_total=(LinearLayout) findViewById(R.id.ll_total);
		mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
		mLvServiceList = (ListView) findViewById(R.id.lv_service_list);
		mLlLoading = (LinearLayout) findViewById(R.id.ll_loading_service);
		mPullToRefresh = (SwipeRefreshLayout) findViewById(R.id.refresh_service);

		mNavigationView.setTitle(mService);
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

		// Created before any request so the scroll listener and the response callback never see a
		// null list.
		mServiceListAll = new ArrayList<ServiceListBean.ServiceList>();

		mLvServiceList.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// Loads more only when scrolling stops with the last loaded row visible. For
					// example, with 10 rows at positions 0–9, stopping at row 9 requests page 2.
					int pos = view.getLastVisiblePosition();
					if (pos == mServiceListAll.size() - 1) {
						mPageIndex++;
						// Clearing both flags makes the loading layout appear and makes the new
						// page append to the existing rows.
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
						// A refresh restarts at page 1, and isRefresh makes the response replace
						// the list instead of appending to it.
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
				.url(Constant.PERSONRCEDUPUBWORK_LIST)
				.addParams("appid", MyApplication.appId)
				.addParams("page_index", String.valueOf(mPageIndex))
				.addParams("page_size", MyApplication.pageSize)
				.addParams("person_id", MyApplication.personId)
				.addParams("token", MyApplication.token)
				.build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// 隐藏正在刷新
						mPullToRefresh.setRefreshing(false);
						// 隐藏加载进度条
						mLlLoading.setVisibility(View.GONE);
						e.printStackTrace();
						ToastUtils.showShortToast(ServiceListActivity.this, "网络异常");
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
						// The body is parsed with the app-wide Gson. A code of 200 is the only
						// success path.
						ServiceListBean serviceListBean = MyApplication
								.getGson().fromJson(response,
										ServiceListBean.class);
						if (serviceListBean.getCode() == 200) {
							initServiceList(serviceListBean);
						} else {
							ToastUtils.showShortToast(ServiceListActivity.this,
									mSomethingWrong);
							startActivity(new Intent(ServiceListActivity.this,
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
	private void initServiceList(ServiceListBean serviceListBean) {
		List<ServiceListBean.ServiceList> serviceLists = serviceListBean.getRcedupubworkVo_list();
		// Clearing must come before addAll, otherwise a refresh would show page 1 twice.
		if (isRefresh) {
			mServiceListAll.clear();
		}
		mServiceListAll.addAll(serviceLists);
		// Checked after merging, so an empty later page still leaves the earlier rows and the
		// total visible.
		if(mServiceListAll.size()==0){
			ll_mark.setVisibility(View.VISIBLE);
			ll_total.setVisibility(View.GONE);
		}else{
			ll_mark.setVisibility(View.GONE);
			ll_total.setVisibility(View.VISIBLE);
			// The count shown is the server's total, not the number of rows loaded so far.
			tv_total.setText("共"+serviceListBean.getTotal()+"条数据");
		}
		// The adapter is created on the first successful response; later responses only notify it,
		// because it reads mServiceListAll live.
		if (mServiceAdapter == null) {
			mServiceAdapter = new ServiceAdapter();
			mLvServiceList.setAdapter(mServiceAdapter);
		} else {
			mServiceAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 服务列表适配器
	 */
	class ServiceAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mServiceListAll.size();
		}

		@Override
		public Object getItem(int position) {
			return mServiceListAll.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused; a row is inflated only when the list has none to offer.
			if (convertView == null) {
				convertView = View.inflate(ServiceListActivity.this,
						R.layout.service_list_item, null);
			}

			final ServiceListBean.ServiceList serviceList = mServiceListAll.get(position);

			TextView tvServiceMonth = (TextView) convertView
					.findViewById(R.id.tv_service_month);
			TextView tvServiceUnfinish = (TextView) convertView
					.findViewById(R.id.tv_service_unfinish);
			TextView tvServiceFinish = (TextView) convertView
					.findViewById(R.id.tv_service_finish);
			TextView tvServiceDetail = (TextView) convertView
					.findViewById(R.id.tv_service_detail);
			// Unfinished hours are the required hours (parsed from a string) minus the worked
			// hours, clamped at zero. For example, "20" and 12 gives 8, while "20" and 25 gives
			// -5, which becomes 0. Integer.valueOf throws if the string is not an integer.
			int unfinishHours = Integer.valueOf(serviceList.getNedupubwork())
					- serviceList.getWorkhours();
			if(unfinishHours<0){
				unfinishHours=0;
			}
			tvServiceMonth.setText(serviceList.getSignmonth() + mMonth);
			tvServiceFinish.setText(serviceList.getWorkhours() + mHour);
			tvServiceUnfinish.setText(unfinishHours + mHour);
			// The listener is reset on every bind, so a recycled row opens the record now at its
			// position.
			tvServiceDetail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// Year, month and page are all passed as strings in the extras bundle.
					bundle.putString("year",String.valueOf(serviceList.getMarkyear()));
					bundle.putString("month",String.valueOf(serviceList.getSignmonth()));
					bundle.putString("page_index","1");
					Intent intent = new Intent(ServiceListActivity.this,
							ServiceDetailActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			return convertView;
		}
	}
}
