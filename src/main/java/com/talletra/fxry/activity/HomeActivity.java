/*
 * Shows the logged-in person's home screen and loads their file in two chained requests. onCreate
 * records the activity in the static instance, fills the title and person view from values
 * LoginActivity stored in MyApplication, and wires seven cards to their screens. getPersonDetail
 * then fetches the person's details with the stored app id, person id and token. On code 200,
 * setPerson copies them into MyApplication's static fields, and only then does getPersonList run
 * to record the person's unit name. A non-200 reply from either request sends the user back to
 * login.
 */
package com.talletra.fxry.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.talletra.fxry.R;
import com.talletra.fxry.application.MyApplication;
import com.talletra.fxry.bean.ArchivesDetailBean;
import com.talletra.fxry.bean.ArchivesListBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.NavigationView;
import com.talletra.fxry.view.PersonCard;
import com.talletra.fxry.view.PersonView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 首页：人员信息和各功能入口
 */
public class HomeActivity extends Activity {
	/**
	 * Static handle to the most recently created home screen; set in onCreate and not cleared
	 * anywhere in this class.
	 */
	public static HomeActivity instance;
	private NavigationView mNavigationView;
	private PersonView mPersonView;
	// 矫集令卡片，显示推送来的新消息数目
	public PersonCard mPcNotice;
	private Resources mResources;
	/**
	 * Read once in initView so backToLogin can show it without another resource lookup.
	 */
	private String mSomethingWrong;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the layout is inflated, so the reference exists while the person requests are
		// still pending.
		instance = this;
		setContentView(R.layout.activity_home);
		// initView must run first: the request callbacks use mResources and mPersonView, which it
		// assigns.
		initView();
		getPersonDetail();
	}

	private void initView() {
		mResources = getResources();
		mSomethingWrong = mResources.getString(R.string.something_wrong);
		mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
		mPersonView = (PersonView) findViewById(R.id.pv_person);

		mNavigationView.setTitle(mResources.getString(R.string.home));
		// Name and period are already known from the login reply; type and monitor level arrive
		// later through setPerson.
		mPersonView.setName(MyApplication.personName);
		mPersonView.setRcperiod(MyApplication.rcperiod);

		// Each call looks up a card, sets its title and returns it; only the notice card's return
		// value is kept.
		mPcNotice = initCard(R.id.pc_notice, R.string.notice_list, NoticeActivity.class);
		initCard(R.id.pc_prize, R.string.prize_list, PrizeActivity.class);
		initCard(R.id.pc_reward, R.string.reward_list, RewardListActivity.class);
		initCard(R.id.pc_service, R.string.service_list, ServiceListActivity.class);
		initCard(R.id.pc_study, R.string.study_list, StudyListActivity.class);
		initCard(R.id.pc_break, R.string.break_info_list, BreakListActivity.class);
		initCard(R.id.pc_password, R.string.change_password, ChangePasswordActivity.class);
	}

	// 设置卡片标题，点击打开对应界面
	private PersonCard initCard(int cardId, int titleId, final Class<? extends Activity> screen) {
		PersonCard card = (PersonCard) findViewById(cardId);
		card.setCardTitle(mResources.getString(titleId));
		// screen is final so the anonymous listener can capture it; each click starts a new
		// instance of that screen and leaves home open underneath.
		card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeActivity.this, screen));
			}
		});
		return card;
	}

	/**
	 * 获取人员档案详情
	 */
	private void getPersonDetail() {
		// A failed request only shows a toast; nothing retries it, and the user stays here with
		// only the fields from login.
		OkHttpUtils.get().url(Constant.RCPERSON_DETAIL)
				.addParams(Constant.KEY_APP_ID, MyApplication.appId)
				.addParams(Constant.KEY_PERSON_ID, MyApplication.personId)
				.addParams(Constant.KEY_TOKEN, MyApplication.token)
				.build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						e.printStackTrace();
						ToastUtils.showShortToast(HomeActivity.this, mResources.getString(R.string.exception_message));
					}

					@Override
					public void onResponse(String response, int id) {
						ArchivesDetailBean archivesDetailBean = MyApplication.getGson().fromJson(response, ArchivesDetailBean.class);
						// Only code 200 counts as success; any other code ends in backToLogin.
						if (archivesDetailBean.getCode() == 200) {
							setPerson(archivesDetailBean.getRcperson());
							// The list request runs only after the details succeeded, so
							// personOriName stays unset when the first request fails.
							getPersonList();
						} else {
							backToLogin();
						}
					}
				});
	}

	/**
	 * Copies every field into MyApplication's static fields, which outlive this activity; of
	 * these, only type and monitor level are shown here.
	 */
	private void setPerson(ArchivesDetailBean.Rcper rcperson) {
		MyApplication.personSex = rcperson.getSex();
		MyApplication.personBornDate = rcperson.getBorndate();
		MyApplication.personPhone = rcperson.getContactmobil();
		MyApplication.personIDCard = rcperson.getIdcard();
		MyApplication.personLivingAddress = rcperson.getLivingaddress();
		MyApplication.personNativeAddress = rcperson.getNativeaddress();
		MyApplication.personPrisonReason = rcperson.getPrisonreason();
		MyApplication.personRctype = rcperson.getRctype();
		MyApplication.personRctypeStr = rcperson.getRctype_str();
		MyApplication.personMonitorLevel = rcperson.getMonitorlevel();
		MyApplication.personMonitorLevelStr = rcperson.getMonitorlevel_str();
		MyApplication.personStartdate = rcperson.getRcstartdate();
		MyApplication.personEndDate = rcperson.getRcenddate();
		MyApplication.explain = rcperson.getExplain();
		mPersonView.setRctype(MyApplication.personRctypeStr);
		mPersonView.setMonitorlevel(MyApplication.personMonitorLevelStr);
	}

	/**
	 * 在人员列表中找到本人，取其所属单位
	 */
	private void getPersonList() {
		// Filters the unit's person list by the logged-in name, so several people of that name may
		// come back; errors here are only printed, with no toast.
		OkHttpUtils.get().url(Constant.RCPERSON_LIST)
				.addParams(Constant.KEY_APP_ID, MyApplication.appId)
				.addParams(Constant.KEY_UNIT_CODE, MyApplication.unitCode)
				.addParams(Constant.KEY_PERSON_NAME, MyApplication.personName)
				.addParams(Constant.KEY_TOKEN, MyApplication.token)
				.build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						e.printStackTrace();
					}

					@Override
					public void onResponse(String response, int id) {
						ArchivesListBean archivesListBean = MyApplication.getGson().fromJson(response, ArchivesListBean.class);
						if (archivesListBean.getCode() != 200) {
							backToLogin();
							return;
						}
						// Matches by person id, not by name; if several entries match, the last
						// one's unit wins, and with no match personOriName keeps its earlier
						// value.
						for (ArchivesListBean.Rcperson rcperson : archivesListBean.getRcperson_list()) {
							if (rcperson.getRcpersonid().equals(MyApplication.personId)) {
								MyApplication.personOriName = rcperson.getOrgname();
							}
						}
					}
				});
	}

	/**
	 * Finishing after starting LoginActivity takes home off the back stack, so Back from login
	 * does not return here.
	 */
	private void backToLogin() {
		ToastUtils.showShortToast(this, mSomethingWrong);
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}
}
