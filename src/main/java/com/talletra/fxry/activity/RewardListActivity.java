/*
 * Shows a paged list of the current person's reward records fetched over HTTP. onCreate builds the
 * views and requests page 1; scrolling to the bottom requests the next page, and a
 * swipe-to-refresh requests page 1 again. Each response is parsed with the shared Gson and
 * appended to mRewardListAll, or replaces its contents on refresh. The inner adapter draws rows
 * from that same list. Each trigger sets mPageIndex, isPullDown and isRefresh before calling
 * getDataFromServer, and the request and its callbacks read them.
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
import com.talletra.fxry.bean.RewardListBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.NavigationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RewardListActivity extends Activity {
	private NavigationView mNavigationView;
	private ListView mRewardList;
	/**
	 * Page number of the latest request, starting at 1; incremented before a load-more request and
	 * rolled back on failure.
	 */
	private int mPageIndex = 1;
	/**
	 * True only for swipe-triggered loads, which show their own spinner instead of the loading
	 * panel.
	 */
	private boolean isPullDown = false;
	/**
	 * When true, the next successful response replaces the loaded rows instead of being appended.
	 */
	private boolean isRefresh = false;
	private LinearLayout mLlLoading;
	private SwipeRefreshLayout mPullToRefresh;
	private String mRewardDate;
	private String mRewardType;
	private String mExceptionMsg;
	/**
	 * Rows from all pages loaded so far; the adapter reads this list directly rather than a copy.
	 */
	private List<RewardListBean.RewardList> mRewardListAll;
	private String mSomethingWrong;
	private String rewardList;
	private RewardAdapter mRewardAdapter;
	private Resources mResources;
	private LinearLayout ll_mark;
	private LinearLayout ll_total;
	private TextView tv_total;
	private String mRewardName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_list);
		initView();
		// The first request runs with mPageIndex 1 and both flags false, so the loading panel
		// shows and rows are appended to the empty list.
		getDataFromServer();
	}
	
	private void initView(){
		mResources = getResources();
		mSomethingWrong = mResources.getString(R.string.something_wrong);
		rewardList = mResources.getString(R.string.reward_list);
		mRewardDate = mResources.getString(R.string.reward_date);
		mRewardType = mResources.getString(R.string.reward_type);
		mRewardName = mResources.getString(R.string.name);
		mExceptionMsg = mResources.getString(R.string.exception_message);
		
		tv_total = (TextView) findViewById(R.id.tv_total);
		ll_mark = (LinearLayout) findViewById(R.id.ll_mark);
		ll_total = (LinearLayout) findViewById(R.id.ll_total);
		mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
		mRewardList = (ListView) findViewById(R.id.lv_reward_list);
		mLlLoading = (LinearLayout) findViewById(R.id.ll_loading_reward);
		mPullToRefresh = (SwipeRefreshLayout) findViewById(R.id.refresh_reward);
		
		mNavigationView.setTitle(rewardList);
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
		mRewardListAll = new ArrayList<RewardListBean.RewardList>();
		mRewardList.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// Loads more only when scrolling stops with the last loaded row visible; for
					// example, with 20 rows loaded, position 19 requests the next page.
					int pos = view.getLastVisiblePosition();
					if(pos == mRewardListAll.size() - 1){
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
				// Restarting at page 1 with isRefresh set makes the response discard every
				// previously loaded page.
				mPageIndex = 1;
				isPullDown = true;
				isRefresh = true;
				getDataFromServer();
			}
		});
	}
	
	
	private void getDataFromServer(){
		if(isPullDown){
			mLlLoading.setVisibility(View.GONE);
		} else {
			mLlLoading.setVisibility(View.VISIBLE);
		}
		// Page size, person id and token are read from static MyApplication fields each time a
		// request is built.
		OkHttpUtils.get().url(Constant.PERSONRCAWPUN_LIST)
		.addParams("appid", MyApplication.appId)
		.addParams("page_index", String.valueOf(mPageIndex))
		.addParams("page_size", MyApplication.pageSize)
		.addParams("person_id", MyApplication.personId)
		.addParams("token", MyApplication.token)
		.build().execute(new StringCallback() {
			
			@Override
			public void onResponse(String response, int id) {
				mPullToRefresh.setRefreshing(false);
				mLlLoading.setVisibility(View.GONE);
				RewardListBean rewardListBean = MyApplication.getGson().fromJson(response, RewardListBean.class);
				// Any code other than 200 sends the user to LoginActivity and closes both this
				// screen and HomeActivity.instance.
				if(rewardListBean.getCode() == 200){
					initRewardList(rewardListBean);
				}else{
					ToastUtils.showShortToast(RewardListActivity.this, mSomethingWrong);
					Intent intent = new Intent(RewardListActivity.this, LoginActivity.class);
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
				ToastUtils.showShortToast(RewardListActivity.this, mExceptionMsg);
				// Rolls back the failed page so the next scroll to the bottom asks for it again;
				// for example, a failed page 3 leaves mPageIndex at 2, and the next load-more
				// requests 3 again. Page 1 stays at 1.
				if(mPageIndex > 1){
					mPageIndex--;
				}
			}
		});
	}
	
	
	private void initRewardList(RewardListBean rewardListBean){
		List<RewardListBean.RewardList> rewardLists = rewardListBean.getRcawpunVo_list();
		
		// Clearing comes before adding, so a refresh leaves only the new first page.
		if(isRefresh){
			mRewardListAll.clear();
		}
		// The response list must not be null here, because addAll throws NullPointerException on
		// null.
		mRewardListAll.addAll(rewardLists);
		// An empty combined list shows ll_mark and hides the total. Otherwise the total reported
		// by the server is displayed, not the count of loaded rows.
		if(mRewardListAll.size() == 0){
			ll_mark.setVisibility(View.VISIBLE);
			ll_total.setVisibility(View.GONE);
		}else{
			ll_mark.setVisibility(View.GONE);
			ll_total.setVisibility(View.VISIBLE);
			tv_total.setText("共"+rewardListBean.getTotal()+"条数据");
		}
		// The adapter is created on the first successful response; later responses only notify it,
		// since it already reads mRewardListAll.
		if(mRewardAdapter == null){
			mRewardAdapter = new RewardAdapter();
			mRewardList.setAdapter(mRewardAdapter);
		}else{
			mRewardAdapter.notifyDataSetChanged();
		}
	}
	
	class RewardAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mRewardListAll.size();
		}

		@Override
		public Object getItem(int position) {
			return mRewardListAll.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			if(convertView == null){
				view = View.inflate(RewardListActivity.this, R.layout.reward_list_item, null);
			} else {
				view = convertView;
			}
			final RewardListBean.RewardList rewardList = mRewardListAll.get(position);
			TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
			TextView tvRewardDate = (TextView) view.findViewById(R.id.tv_reward_date);
			TextView tvRewardName = (TextView) view.findViewById(R.id.tv_reward_name);
			TextView tvRewardType = (TextView) view.findViewById(R.id.tv_reward_type);
			TextView tvRewardDetail = (TextView) view.findViewById(R.id.tv_reward_detail);
			
			// Keeps the first ten characters of getApdate, so that value must be at least ten
			// characters long or substring throws; the same text fills both date views.
			tvDate.setText(rewardList.getApdate().substring(0, 10));
			tvRewardName.setText(rewardList.getPersonname());
			tvRewardDate.setText(rewardList.getApdate().substring(0, 10));
			tvRewardType.setText(rewardList.getApcode_str());
			tvRewardDetail.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Puts the clicked row's id in the static MyApplication.rewardId; the intent
					// itself carries no extras.
					MyApplication.rewardId = rewardList.getRcawpunid();
					Intent intent = new Intent(RewardListActivity.this, RewardDetailActivity.class);
					startActivity(intent);
				}
			});
			
			return view;
		}
	}
}
