/*
 * Shows a paged list of monthly study records fetched from the server, with pull-to-refresh and
 * load-more on scroll. onCreate wires views and listeners in initView, then calls
 * getDataFromServer for page 1. The scroll and refresh listeners set mPageIndex, isPullDown and
 * isRefresh before calling it again. The reply is parsed with Gson and passed to initStudyList,
 * which merges the records into mStudyListAll, the one list StudyAdapter reads from. A reply code
 * other than 200 opens LoginActivity and finishes both this screen and HomeActivity.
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
import com.talletra.fxry.bean.StudyListBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.NavigationView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 学习摘要
 * 
 */
public class StudyListActivity extends Activity {

	private NavigationView mNavigationView;
	private ListView mLvStudyList;
	private LinearLayout mLlLoading;

	private TextView tv_total;
	private LinearLayout ll_mark, ll_total;

	/**
	 * Page requested by the next call to getDataFromServer; starts at 1, is raised by the
	 * bottom-of-list scroll and is reset to 1 by pull-to-refresh.
	 */
	private int mPageIndex = 1;
	private SwipeRefreshLayout mPullToRefresh;
	private Resources mResources;
	private String mSomethingWrong;
	private String mStudyList;
	private String mHour;
	private String mMonth;
	private List<StudyListBean.PersonStudyList> mStudyListAll;
	private int mPageSize = 5;
	/**
	 * When true, getDataFromServer hides the loading panel because the swipe spinner already shows
	 * progress; only the refresh listener sets it to true.
	 */
	private boolean isPullDown = false;
	/**
	 * When true, initStudyList clears mStudyListAll before adding the new page, so a refresh
	 * replaces the rows instead of appending to them.
	 */
	private boolean isRefresh = false;
	private StudyAdapter mStudyAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_study_list);
		// Views and listeners must exist before the first request, because its callback touches
		// the list, the loading panel and the refresh layout.
		initView();
		getDataFromServer();
	}

	private void initView() {
		mResources = getResources();
		mSomethingWrong = mResources.getString(R.string.something_wrong);
		mStudyList = mResources.getString(R.string.study_list);
		mHour = mResources.getString(R.string.hour);
		mMonth = mResources.getString(R.string.month);
        tv_total = (TextView) findViewById(R.id.tv_total);
		ll_mark=(LinearLayout) findViewById(R.id.ll_mark);
		ll_total=(LinearLayout) findViewById(R.id.ll_total);
		// 将对应控件引入进来
		mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
		mLvStudyList = (ListView) findViewById(R.id.lv_study_list);
		mLlLoading = (LinearLayout) findViewById(R.id.ll_loading_study);
		mPullToRefresh = (SwipeRefreshLayout) findViewById(R.id.refresh_study);

		// 设置title为学习摘要
		mNavigationView.setTitle(mStudyList);
		// 左边显示返回键
		mNavigationView.showBack();
		// 发生相关事件后监听
		mNavigationView.setOnClickListener(new NavigationView.OnClickListener() {

			// 当用户点击返回图标时
			@Override
			public void onBackClick() {
				finish();
			}

			@Override
			public void onRightClick() {

			}
		});
		// Created before any request is sent; the scroll listener and the adapter both read its
		// size.
		mStudyListAll = new ArrayList<StudyListBean.PersonStudyList>();

		mLvStudyList.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case SCROLL_STATE_IDLE:// 空闲状态
					// 获取最后一个条目的索引
					int pos = view.getLastVisiblePosition();
					// Loads more only when the last visible row is the last loaded record: with 10
					// records, position 9 requests page 2. On an empty list the size minus one is
					// -1, which no visible row position matches.
					if (pos == mStudyListAll.size() - 1) {
						// 滚动到底部时加载下一页
						mPageIndex += 1;
						isPullDown = false;
						isRefresh = false;
						getDataFromServer();
					}
					break;
				case SCROLL_STATE_TOUCH_SCROLL:// 触摸滚动
					break;
				case SCROLL_STATE_FLING:// 惯性滑动
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

		// 下拉刷新后
		mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			// 当下拉刷新后
			@Override
			public void onRefresh() {
				// Refresh starts again from page 1, and isRefresh makes initStudyList drop the old
				// rows when the reply arrives.
				mPageIndex = 1;
				isPullDown = true;
				isRefresh = true;
				getDataFromServer();
			}
		});
	}

	/**
	 * 通过网络获取服务器端拿数据
	 */
	private void getDataFromServer() {
		// During a pull-down the swipe spinner stands in for the loading panel; a first load or a
		// load-more shows the panel instead.
		if (isPullDown) {
			mLlLoading.setVisibility(View.GONE);// 让加载中消失
		} else {
			mLlLoading.setVisibility(View.VISIBLE);// 让加载中显示
		}
		// The page size sent is the shared string MyApplication.pageSize; app id, person id and
		// token also come from MyApplication's static fields.
		OkHttpUtils.get()
				.url(Constant.PERSONRCEDUCEN_LIST)
				.addParams("appid", MyApplication.appId)
				.addParams("page_index", String.valueOf(mPageIndex))
				.addParams("page_size", MyApplication.pageSize)

				.addParams("person_id", MyApplication.personId)
				.addParams("token", MyApplication.token)
				.build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int i) {
						mPullToRefresh.setRefreshing(false);// 取消正在刷新
						mLlLoading.setVisibility(View.GONE);// 让加载中消失
						e.printStackTrace();
						ToastUtils.showShortToast(StudyListActivity.this, "网络异常");
						// Page 1 is never decremented, so the index stays at least 1.
						if (mPageIndex > 1) {
							mPageIndex -= 1;// 这一页没拿到，下次仍拿这一页
						}
					}

					@Override
					public void onResponse(String response, int i) {
						mPullToRefresh.setRefreshing(false);// 取消正在刷新
						mLlLoading.setVisibility(View.GONE);// 让加载中消失

						// 使用Gson解析json数据
						Gson gson = MyApplication.getGson();
						// getCode 200 is the only value treated as success.
						StudyListBean studyListBean = gson.fromJson(response,StudyListBean.class);
						if (studyListBean.getCode() == 200) {
							// 处理服务器返回的信息
							initStudyList(studyListBean);
						} else {
							// 这里是服务器返回的信息有错误时弹出的内容
							ToastUtils.showShortToast(StudyListActivity.this, mSomethingWrong);
							// Any other code opens the login screen, then closes this screen and
							// the HomeActivity held in its static instance field.
							startActivity(new Intent(StudyListActivity.this,LoginActivity.class));
							finish();
							HomeActivity.instance.finish();//销毁HomeActivity
						}
					}
				});

	}

	/**
	 * 处理列表中的数据
	 * 
	 * @param studyListBean
	 */
	private void initStudyList(StudyListBean studyListBean) {
		// Records of the page just fetched; a null list adds nothing.
		List<StudyListBean.PersonStudyList> studyLists = studyListBean
				.getRceducenVo_list();

		if (isRefresh) {
			mStudyListAll.clear();
		}
		if (studyLists != null) {
			mStudyListAll.addAll(studyLists);
		}

		// The empty state is decided on the merged list rather than the page, so an empty later
		// page keeps the total row shown. The total text uses getTotal from the server, not the
		// number of rows loaded.
		if (mStudyListAll.size() == 0) {
			ll_mark.setVisibility(View.VISIBLE);	
			ll_total.setVisibility(View.GONE);
		}else {
			ll_mark.setVisibility(View.GONE);
	        ll_total.setVisibility(View.VISIBLE);
	        tv_total.setText("共"+studyListBean.getTotal()+"条数据");
		}

		// 如果是第一次显示，那么需要将数据显示出来
		if (mStudyAdapter == null) {
			// The adapter is set once on the first reply; later replies only notify it, since it
			// reads mStudyListAll directly.
			mStudyAdapter = new StudyAdapter();
			mLvStudyList.setAdapter(mStudyAdapter);
		} else {
			// 否则直接将原来的信息和新获得的信息一起显示出来
			mStudyAdapter.notifyDataSetChanged();
		}
	}

	// 学习列表的适配器
	class StudyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mStudyListAll.size();
		}

		@Override
		public Object getItem(int position) {
			return mStudyListAll.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view;
			if (convertView == null) {
				// A row is inflated only when the ListView offers no recycled view, but its child
				// views are looked up again on every call.
				view = View.inflate(StudyListActivity.this, R.layout.study_list_item, null);
			} else {
				view = convertView;// 做一下复用
			}
			final StudyListBean.PersonStudyList studyList = mStudyListAll.get(position);// 得到相应数据

			TextView tvStudyDate =   (TextView) view.findViewById(R.id.tv_study_date);
			TextView tvStudyFinish = (TextView) view.findViewById(R.id.tv_study_finish);
			TextView tvStudyUnfinish = (TextView) view.findViewById(R.id.tv_study_unfinish);
			TextView tvStudyDetail = (TextView) view.findViewById(R.id.tv_study_detail);

			// Unfinished hours are the required hours, parsed from the string getNrceducen, minus
			// finished hours, floored at 0: 20 - 12 gives 8, while 10 - 12 gives -2 and becomes 0.
			int unfinish = Integer.valueOf(studyList.getNrceducen())- studyList.getEducenhours();
			if (unfinish < 0) {
				unfinish = 0;
			}



			tvStudyDate.setText(studyList.getSignmonth() + mMonth);
			tvStudyFinish.setText(studyList.getEducenhours() + mHour);
			tvStudyUnfinish.setText(String.valueOf(unfinish) + mHour);
			// A new listener is set on every bind, so a recycled row opens the record it currently
			// shows.
			tvStudyDetail.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The detail screen receives year and month as strings and always starts at
					// page 1.
					Bundle bundle = new Bundle();
					bundle.putString("year", String.valueOf(studyList.getMarkyear()));
					bundle.putString("month", String.valueOf(studyList.getSignmonth()));
					bundle.putString("page_index", "1");
					Intent intent = new Intent(StudyListActivity.this, StudyDetailActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});

			return view;
		}
	}

}
