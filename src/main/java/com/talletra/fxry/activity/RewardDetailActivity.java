/*
 * Shows one reward or punishment record for the current person. onCreate binds the DetailView rows
 * and caches their titles in initView, then getDataFromServer requests the record named by
 * MyApplication.rewardId, authenticated with the token held on MyApplication. On code 200 the
 * record panel is revealed and setData fills each row from the record's fields. Any other code
 * sends the user to login and closes both this screen and the home screen. The person's name comes
 * from MyApplication rather than from the response.
 */
package com.talletra.fxry.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.talletra.fxry.R;
import com.talletra.fxry.application.MyApplication;
import com.talletra.fxry.bean.RewardDetailBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.DetailView;
import com.talletra.fxry.view.NavigationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RewardDetailActivity extends Activity {

    NavigationView mNavigationView;
    LinearLayout mLlRewardDetail;
    LinearLayout mLlLoading;
    DetailView mSdvRewardName;
    DetailView mSdvSex;
    DetailView mSdvMonitorType;
    DetailView mSdvManagerType;
    DetailView mSdvRewardType;
    DetailView mSdvRewardReason;
    DetailView mSdvRewardDate;
    /**
     * Row titles are read once in initView; setData assigns them to the DetailView rows only when
     * a record arrives.
     */
    String mName;
    String mRewardDetail;
    String mSomethingWrong;
    String mSex;
    String mMonitorType;
    String mRewardManagerType;
    String mRewardType;
    String mRewardReason;
    String mRewardDate;
    String mWrong;
    private Resources mResources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        // initView must come first, because the callbacks use mLlLoading and mLlRewardDetail.
        initView();
        getDataFromServer();
    }

    private void initView() {
        mResources = getResources();
        mName = mResources.getString(R.string.name);
        mRewardDetail = mResources.getString(R.string.reward_detail);
        mSomethingWrong = mResources.getString(R.string.something_wrong);
        mSex = mResources.getString(R.string.sex);
        mMonitorType = mResources.getString(R.string.monitor_type);
        mRewardManagerType = mResources.getString(R.string.reward_manager_type);
        mRewardType = mResources.getString(R.string.reward_type);
        mRewardReason = mResources.getString(R.string.reward_resson);
        mRewardDate = mResources.getString(R.string.reward_date);
        mWrong = mResources.getString(R.string.something_wrong);

        mSdvRewardName = (DetailView) findViewById(R.id.sdv_reward_name);
        mSdvSex = (DetailView) findViewById(R.id.sdv_sex);
        mSdvMonitorType = (DetailView) findViewById(R.id.sdv_monitor_type);
        mSdvManagerType = (DetailView) findViewById(R.id.sdv_manager_type);
        mSdvRewardType = (DetailView) findViewById(R.id.sdv_reward_type);
        mSdvRewardReason = (DetailView) findViewById(R.id.sdv_reward_reason);
        mSdvRewardDate = (DetailView) findViewById(R.id.sdv_reward_date);
        mLlRewardDetail = (LinearLayout) findViewById(R.id.ll_reward_detail);
        mLlLoading = (LinearLayout) findViewById(R.id.ll_loading);
        mNavigationView = (NavigationView) findViewById(R.id.navigation_view);

        // The loading overlay is shown explicitly, and the record panel stays hidden until a
        // response with code 200 arrives.
        mLlLoading.setVisibility(View.VISIBLE);
        mLlRewardDetail.setVisibility(View.GONE);
        mNavigationView.setTitle(mRewardDetail);
        mNavigationView.showBack();
        mNavigationView.setOnClickListener(new NavigationView.OnClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void getDataFromServer() {
        // The record id is sent as rcawpunid, together with appid, token and person_id.
        OkHttpUtils
                .get()
                .url(Constant.PERSONRCAWPUN_DETAIL)
                .addParams("appid", MyApplication.appId)
                .addParams("rcawpunid", MyApplication.rewardId)
                .addParams("token", MyApplication.token)
                .addParams("person_id", MyApplication.personId)
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure hides the overlay and shows a toast. The record
                        // panel stays hidden and no retry is made.
                        mLlLoading.setVisibility(View.GONE);
                        e.printStackTrace();
                        ToastUtils.showShortToast(RewardDetailActivity.this, "网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mLlLoading.setVisibility(View.GONE);
                        RewardDetailBean rewardDetailBean = MyApplication.getGson().fromJson(response, RewardDetailBean.class);
                        if (rewardDetailBean.getCode() == 200) {
                            mLlRewardDetail.setVisibility(View.VISIBLE);
                            setData(rewardDetailBean);
                        } else {
                            ToastUtils.showShortToast(RewardDetailActivity.this, mSomethingWrong);
                            startActivity(new Intent(RewardDetailActivity.this, LoginActivity.class));
                            finish();
                            HomeActivity.instance.finish();
                        }

                    }
                });

    }


    /**
     * Each row gets its title from the cached strings and its content from the record. The sex,
     * level, type and code rows use the server's _str fields, which are displayed as received.
     */
    private void setData(RewardDetailBean rewardDetailBean) {
        RewardDetailBean.RewardDetail rewardDetail = rewardDetailBean.getRcawpunVo();
        mSdvRewardName.setTitle(mName);
        // The name row shows MyApplication.personName, not a field of the response.
        mSdvRewardName.setContent(MyApplication.personName);
        mSdvSex.setTitle(mSex);
        mSdvSex.setContent(rewardDetail.getSex());
        mSdvMonitorType.setTitle(mMonitorType);
        mSdvMonitorType.setContent(rewardDetail.getMonitorlevel_str());
        mSdvManagerType.setTitle(mRewardManagerType);
        mSdvManagerType.setContent(rewardDetail.getRctype_str());
        mSdvRewardType.setTitle(mRewardType);
        mSdvRewardType.setContent(rewardDetail.getApcode_str());
        mSdvRewardReason.setTitle(mRewardReason);
        mSdvRewardReason.setContent(rewardDetail.getApcontent());
        mSdvRewardDate.setTitle(mRewardDate);
        // Only the first ten characters of apdate are shown. A value shorter than ten characters
        // makes substring throw StringIndexOutOfBoundsException.
        mSdvRewardDate.setContent(rewardDetail.getApdate().substring(0,10));

    }
}
