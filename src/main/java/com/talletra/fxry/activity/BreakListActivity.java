/*
 * Lists the user's cross-area records page by page and opens BreakDetailActivity for a chosen one.
 * getDataFromServer requests page mPageIndex. initBreakList then appends that page to
 * mCrossAreaListAll, or replaces its contents after a pull-to-refresh. BreakAdapter reads that
 * list directly. Scrolling to rest with the last row visible requests the next page, and
 * pull-to-refresh starts again from page 1. Any reply code other than 200 sends the user to
 * LoginActivity and closes both this screen and HomeActivity.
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
import com.talletra.fxry.bean.CrossAreaListBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.NavigationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BreakListActivity extends Activity{

	
	private LinearLayout mLlLoading;
	private NavigationView mNavigationView;
	private ListView mLvBreakList;
	private SwipeRefreshLayout mPullToRefresh;
	/**
	 * Accumulated rows from every page loaded so far; BreakAdapter reads this list directly.
	 */
	private List<CrossAreaListBean.CrossAreaList> mCrossAreaListAll;
	private BreakAdapter mBreakAdapter;
	/**
	 * 1-based page number sent as page_index. It is increased before a next-page request and
	 * stepped back if that request fails.
	 */
	private int mPageIndex = 1;
	/**
	 * True only for pull-to-refresh. The swipe indicator is already showing then, so the
	 * full-screen loading layout is skipped.
	 */
	private boolean isPullDown = false;
	/**
	 * Tells initBreakList to clear the accumulated rows before adding the new page.
	 */
	private boolean isRefresh = false;
	private String mSomethingWrong;
	private String mBreakInfo;
	private Resources mResources;
    private LinearLayout ll_mark,ll_total;
    private TextView tv_total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_break_list);
		initView();
		getDataFromServer();
	}
	
	private void initView() {
      mResources =getResources();
      mSomethingWrong = mResources.getString(R.string.something_wrong);
      mBreakInfo = mResources.getString(R.string.break_info_list);
      tv_total = (TextView) findViewById(R.id.tv_total);
      ll_mark = (LinearLayout) findViewById(R.id.ll_mark);
      ll_total = (LinearLayout) findViewById(R.id.ll_total);
      mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
      mLvBreakList = (ListView) findViewById(R.id.lv_break_list);
      mLlLoading = (LinearLayout) findViewById(R.id.ll_loading_break);
      mPullToRefresh = (SwipeRefreshLayout) findViewById(R.id.refresh_break);
      mNavigationView.setTitle(mBreakInfo);
  	 mNavigationView.showBack();
        mNavigationView.setOnClickListener(new NavigationView.OnClickListener()
        {
            @Override
            public void onBackClick()
            {
                finish();
            }

            @Override
            public void onRightClick()
            {

            }
        });
		
		
		mCrossAreaListAll = new ArrayList<CrossAreaListBean.CrossAreaList>();
		mLvBreakList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					int pos = view.getLastVisiblePosition();
					// Loads the next page only when the last visible position is the last index.
					// With 10 rows loaded, position 9 triggers a request for page 2.
					if(pos==mCrossAreaListAll.size()-1){
						mPageIndex++;
						// Both flags are cleared so the new page is appended and the loading
						// layout is shown.
						isPullDown = false;
						isRefresh = false;
						getDataFromServer();
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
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
				// Restarts from page 1 and marks the request as a refresh, so old rows are dropped
				// when the reply arrives.
				mPageIndex = 1;
				isPullDown = true;
				isRefresh = true;
				getDataFromServer();
			}
		});
		
	}
	
	private void getDataFromServer() {
		if(isPullDown){
			mLlLoading.setVisibility(View.GONE);
		}else{
			mLlLoading.setVisibility(View.VISIBLE);
		}
		System.out.println(" ceshid ");
		OkHttpUtils.get().url(Constant.RCCROSSAREA_LIST)
			.addParams("appid", MyApplication.appId)
			.addParams("unit_code", MyApplication.unitCode)
			.addParams("page_index", String.valueOf(mPageIndex))
			.addParams("page_size",MyApplication.pageSize)
			.addParams("person_name", MyApplication.personName)
			.addParams("token", MyApplication.token)
			.addParams("person_id", MyApplication.personId)
			.build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					mPullToRefresh.setRefreshing(false);
					mLlLoading.setVisibility(View.GONE);
					e.printStackTrace();
					System.out.println(e.toString());
					ToastUtils.showShortToast(BreakListActivity.this, mSomethingWrong);
					// Undoes the increment so the next trigger asks for the same page again; page
					// 1 is never lowered.
					if(mPageIndex > 1){
						mPageIndex--;
					}
				}

				@Override
				public void onResponse(String response, int id) {
					System.out.println(response);
					mPullToRefresh.setRefreshing(false);
					mLlLoading.setVisibility(View.GONE);
					CrossAreaListBean crossAreaListBean = MyApplication.getGson().fromJson(response, CrossAreaListBean.class);
					// Any code other than 200 shows a toast, opens LoginActivity and finishes both
					// this screen and the screen held in HomeActivity.instance.
					if(crossAreaListBean.getCode()==200){
						initBreakList(crossAreaListBean);						
					}else{
						ToastUtils.showShortToast(BreakListActivity.this, mSomethingWrong);
						startActivity(new Intent(BreakListActivity.this, LoginActivity.class));
						finish();
						HomeActivity.instance.finish();
					}
				}
		});
	}
	
	/**
	 * After a refresh the list is cleared first; otherwise the page is added after the earlier
	 * ones. When the list is empty, the empty marker is shown in place of the total line.
	 * Otherwise the total line shows the server's count, not the number of rows loaded. The
	 * adapter is created on the first result and only notified on later ones.
	 */
	private void initBreakList(CrossAreaListBean crossAreaListBean) {
		List<CrossAreaListBean.CrossAreaList> crossAreaLists = crossAreaListBean.getRccrossareaListVo();
		if(isRefresh){
			mCrossAreaListAll.clear();
		}
        mCrossAreaListAll.addAll(crossAreaLists);
        if(mCrossAreaListAll.size() == 0){
            ll_mark.setVisibility(View.VISIBLE);
            ll_total.setVisibility(View.GONE);
        }else{
            ll_mark.setVisibility(View.GONE);
            ll_total.setVisibility(View.VISIBLE);
            tv_total.setText("共"+crossAreaListBean.getTotal()+"条数据");
        }


		if (mBreakAdapter == null) {
			mBreakAdapter = new BreakAdapter();
			mLvBreakList.setAdapter(mBreakAdapter);
		} else
			mBreakAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Backed by mCrossAreaListAll; each item's id is simply its position.
	 */
	class BreakAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			return mCrossAreaListAll.size();
		}
		
		@Override
		public Object getItem(int position) {
			return mCrossAreaListAll.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row layout is inflated only when no recycled view is passed in. The row's child
			// views are looked up again on every call.
			if (convertView == null)
				convertView = View.inflate(BreakListActivity.this, R.layout.break_list_item, null);
				final CrossAreaListBean.CrossAreaList crossAreaList = mCrossAreaListAll.get(position);
				TextView tvBreakName = (TextView) convertView.findViewById(R.id.tv_break_name);
				TextView tvBreakManager = (TextView) convertView.findViewById(R.id.tv_break_manager);
				TextView tvBreakStartTime = (TextView) convertView.findViewById(R.id.tv_break_start_time);
				TextView tvBreakType = (TextView) convertView.findViewById(R.id.tv_break_type);
				TextView tvBreakDetail= (TextView) convertView.findViewById(R.id.tv_break_detail);

				// Name and manager come from MyApplication, so every row shows the same person;
				// only the date and type vary per record.
				tvBreakName.setText(MyApplication.personName);
				tvBreakManager.setText(MyApplication.personOriName);
				tvBreakStartTime.setText(crossAreaList.getCrossdate());
				tvBreakType.setText(crossAreaList.getCrosstype_str());

				tvBreakDetail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					    //将crossAreaID保存到全局，方便获取详情时候使用
						MyApplication.crossAreaId = crossAreaList.getRccrossareaid();
						startActivity(new Intent(BreakListActivity.this, BreakDetailActivity.class));
					}
				});

			return convertView;
		}
		
	}
	
}
