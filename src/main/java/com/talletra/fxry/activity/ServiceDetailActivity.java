/*
 * Shows a paged list of the current person's service work records for a year and month given in
 * the launching intent. onCreate reads the year, month and starting page, builds the views and
 * requests that page. Scrolling to the bottom requests the next page, and a swipe restarts at page
 * 1. Responses are parsed with the shared Gson and appended to mServiceDetailListAll, or replace
 * it on refresh, and the inner adapter draws rows from that list. Each trigger sets mPageIndex and
 * the two flags before the request, and the callbacks read them.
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
import com.talletra.fxry.bean.ServiceDetailListBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.NavigationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ServiceDetailActivity extends Activity {
	private NavigationView mNavigationView;
	private ListView mLvServiceDetail;
	/**
	 * The first page number comes from the intent extras rather than a fixed start.
	 */
	private int mPageIndex;
	private boolean isPullDown = false;
	private boolean isRefresh = false;
	private LinearLayout mLlLoading;
	private SwipeRefreshLayout mPullToRefresh;
	private String mYear;
	private String mMonth;
	private List<ServiceDetailListBean.ServiceDetailList> mServiceDetailListAll;
	private ServiceDetailAdapter mServiceDetailAdapter;
	private String mServiceDetailList;
	private String mSomethingWrong;
	private String mHour;
	private Resources mResources;
	private TextView tv_total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_detail);
		initView();
		getDataFromServer();
	}

	private void initView(){
		// The intent must carry extras with year, month and page_index. page_index must be a
		// decimal integer string, or Integer.valueOf throws NumberFormatException.
		Bundle bundle = getIntent().getExtras();
		mYear = bundle.getString("year");
		mMonth = bundle.getString("month");
		mPageIndex = Integer.valueOf(bundle.getString("page_index"));
		mServiceDetailListAll = new ArrayList<ServiceDetailListBean.ServiceDetailList>();
		
		mResources = getResources();
		mSomethingWrong = mResources.getString(R.string.something_wrong);
		mServiceDetailList = mResources.getString(R.string.service_detail);
		mHour = mResources.getString(R.string.service_detail_hour);
		
		tv_total = (TextView) findViewById(R.id.tv_total);
		mLlLoading = (LinearLayout) findViewById(R.id.ll_loading);
		mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
		mPullToRefresh = (SwipeRefreshLayout) findViewById(R.id.refresh_study_detail);
		mLvServiceDetail = (ListView) findViewById(R.id.lv_service_detail);
		
		mNavigationView.setTitle(mServiceDetailList);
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
		mLvServiceDetail.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					int pos = view.getLastVisiblePosition();
					// Loads more when scrolling stops with the last loaded row visible; with 15
					// rows loaded, position 14 triggers the next page.
					if(pos == mServiceDetailListAll.size() - 1){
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
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				
			}
		});
		
		mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// A swipe always restarts at page 1, not at the page supplied by the intent. The
				// list is cleared when the response arrives.
				mPageIndex = 1;
				isPullDown = true;
				isRefresh = true;
				getDataFromServer();
			}
		});
	}
	
	
	private void getDataFromServer(){
		// Swipe loads rely on the swipe spinner, so the loading panel is shown only for the first
		// request and for load-more requests.
		if(isPullDown){
			mLlLoading.setVisibility(View.GONE);
		} else {
			mLlLoading.setVisibility(View.VISIBLE);
		}
		// The year and month from the intent are sent with every page, so all pages come from the
		// same period.
		OkHttpUtils.get().url(Constant.PERSONRCEDUPUBWORK_DETAIL)
		.addParams("appid", MyApplication.appId)
		.addParams("person_id", MyApplication.personId)
		.addParams("page_index", String.valueOf(mPageIndex))
		.addParams("page_size", MyApplication.pageSize)
		.addParams("year", mYear)
		.addParams("month", mMonth)
		.addParams("token", MyApplication.token)
		.build().execute(new StringCallback() {
			
			@Override
			public void onResponse(String response, int id) {
				mPullToRefresh.setRefreshing(false);
				mLlLoading.setVisibility(View.GONE);
				ServiceDetailListBean serviceDetailListBean = MyApplication.getGson().fromJson(response, ServiceDetailListBean.class);
				// Any code other than 200 sends the user to LoginActivity and closes both this
				// screen and HomeActivity.instance.
				if(serviceDetailListBean.getCode() == 200){
					initServiceDetailList(serviceDetailListBean);
				}else{
					ToastUtils.showShortToast(ServiceDetailActivity.this, mSomethingWrong);
					Intent intent = new Intent(ServiceDetailActivity.this, LoginActivity.class);
					startActivity(intent);
					finish();
					HomeActivity.instance.finish();
				}
			}
			
			@Override
			public void onError(Call call, Exception e, int id) {
				mPullToRefresh.setRefreshing(false);
				mLlLoading.setVisibility(View.GONE);
				e.printStackTrace();
				ToastUtils.showShortToast(ServiceDetailActivity.this, "网络异常");
				// Rolls back a failed page so the next scroll to the bottom requests it again; for
				// example, a failed page 4 leaves mPageIndex at 3. Page 1 stays at 1.
				if(mPageIndex > 1){
					mPageIndex--;
				}
			}
		});
	}
	
	
	private void initServiceDetailList(ServiceDetailListBean serviceDetailListBean){
		List<ServiceDetailListBean.ServiceDetailList> serviceDetailLists = serviceDetailListBean.getRcedupubworkVo_list();
		
		// Clearing happens before the null check, so a refresh whose response has no list leaves
		// the screen empty while tv_total keeps the previous total.
		if(isRefresh){
			mServiceDetailListAll.clear();
		}
		// A null list adds nothing and leaves tv_total unchanged.
		if(serviceDetailLists != null){
			mServiceDetailListAll.addAll(serviceDetailLists);
			tv_total.setText("共"+serviceDetailListBean.getTotal()+"条数据");
		}
		//展示每一条数据
		if(mServiceDetailAdapter == null){
			// The adapter is created on the first success; later calls only notify it, because it
			// reads mServiceDetailListAll directly.
			mServiceDetailAdapter = new ServiceDetailAdapter();
			mLvServiceDetail.setAdapter(mServiceDetailAdapter);
		}else{
			mServiceDetailAdapter.notifyDataSetChanged();
		}
	}
	
	class ServiceDetailAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mServiceDetailListAll.size();
		}

		@Override
		public Object getItem(int position) {
			return mServiceDetailListAll.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			if(convertView == null){
				view = View.inflate(ServiceDetailActivity.this, R.layout.service_detail_list_item, null);
			} else {
				view = convertView;
			}
			ServiceDetailListBean.ServiceDetailList serviceDetailList = mServiceDetailListAll.get(position);
			TextView tvServiceDetailName = (TextView) view.findViewById(R.id.tv_service_detail_name);
			TextView tvServiceDetailDate = (TextView) view.findViewById(R.id.tv_service_detail_date);
			TextView tvServiceDetailPlace = (TextView) view.findViewById(R.id.tv_service_detail_workplace);
			TextView tvServiceDetailHour = (TextView) view.findViewById(R.id.tv_service_detail_workhour);
			
			tvServiceDetailName.setText(serviceDetailList.getPersonname());
			tvServiceDetailDate.setText(serviceDetailList.getWorkdate());
			tvServiceDetailPlace.setText(serviceDetailList.getWorkplace());
			// Work hours are turned into text with String.valueOf and followed by the unit text
			// loaded into mHour.
			tvServiceDetailHour.setText(String.valueOf(serviceDetailList.getWorkhours()) + mHour);
			
			return view;
		}
	}
}
