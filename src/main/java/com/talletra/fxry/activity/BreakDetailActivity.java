/*
 * Shows one cross-area record fetched from the server and lets the user submit a written
 * explanation for it. onCreate binds the views and then starts the detail request. The detail
 * layout stays hidden behind the loading layout until a reply with code 200 arrives. setData then
 * fills each DetailView row with a label from resources and a value taken from the reply or from
 * MyApplication's person fields. The duration row comes from getCrossHour. The submit button sends
 * the trimmed explanation to a second endpoint and reports the returned code with a toast.
 */
package com.talletra.fxry.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talletra.fxry.R;
import com.talletra.fxry.application.MyApplication;
import com.talletra.fxry.bean.CrossAreaDetailBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.DetailView;
import com.talletra.fxry.view.NavigationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BreakDetailActivity extends Activity implements View.OnClickListener{

    private NavigationView mNavigationView;
    private LinearLayout mLlLoading;
    /**
     * Screen title text, read from resources in initView.
     */
    private String mBreakInfoDetail;
    /**
     * Unit suffixes that getCrossHour appends after the day, hour and minute numbers. They are
     * loaded in initView, which runs before any request starts.
     */
    private String mDay,mHour,mMin,mSec;
    /**
     * One row per shown field; setData gives each row a title and a content value.
     */
    private DetailView mSdvBreakName,  //  视图
            mSdvBreakSex,
            mSdvBreakManager,
            mSdvBreakStartTime,
            mSdvBreakEndTime,
            mSdvBreakType,
            mSdvBreakHour,
            mSdvBreakContent,
            mSdvBreakIsNow;
    private Button mBtnSubmit;
    /**
     * Holds the explanation text that addRccrossarea sends.
     */
    private EditText mRccrossexplain;
    private LinearLayout mLlBreakDetail;
    /**
     * Cached in initView and reused by setData for the row labels.
     */
    private Resources mResources;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_detail);
        // initView must run first, because both request callbacks use mLlLoading, mLlBreakDetail,
        // mResources and the unit suffixes.
        initView();
        getDataFromServer();
    }

    private void initView() {
        mSdvBreakName = (DetailView) findViewById(R.id.sdv_break_name);
        mSdvBreakSex = (DetailView) findViewById(R.id.sdv_break_sex);
        mSdvBreakManager = (DetailView) findViewById(R.id.sdv_break_manager);
        mSdvBreakStartTime = (DetailView) findViewById(R.id.sdv_break_start_time);
        mSdvBreakEndTime = (DetailView) findViewById(R.id.sdv_break_end_time);
        mSdvBreakType = (DetailView) findViewById(R.id.sdv_break_type);
        mSdvBreakHour = (DetailView) findViewById(R.id.sdv_break_hour);
        mSdvBreakContent = (DetailView) findViewById(R.id.sdv_break_content);
        mSdvBreakIsNow = (DetailView) findViewById(R.id.sdv_break_is_now);
        mLlBreakDetail = (LinearLayout) findViewById(R.id.ll_break_detail);
        mLlLoading = (LinearLayout) findViewById(R.id.ll_loading);
        mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
        mRccrossexplain = (EditText) findViewById(R.id.et_rccrossexplain);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(this);

        // The detail stays hidden and the loading layout is shown until a successful reply makes
        // the detail visible.
        mLlBreakDetail.setVisibility(View.GONE);
        mLlLoading.setVisibility(View.VISIBLE);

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
        mResources = getResources();
        mBreakInfoDetail = mResources.getString(R.string.break_info_detail);
        mDay = mResources.getString(R.string.day);
        mHour = mResources.getString(R.string.hour);
        mMin = mResources.getString(R.string.min);
        mSec = mResources.getString(R.string.sec);

        mNavigationView.setTitle(mBreakInfoDetail);
    }

    /**
     * Requests the record for MyApplication.crossAreaId, which BreakListActivity sets before it
     * opens this screen. Both callbacks hide the loading layout. On a code other than 200 the
     * detail stays hidden and nothing else is shown.
     */
    private void getDataFromServer() {
        OkHttpUtils.get().url(Constant.RCCROSSAREA_DETAIL)
                .addParams("appid", MyApplication.appId)
                .addParams("rccrossareaid", MyApplication.crossAreaId)
                .addParams("person_id", MyApplication.personId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mLlLoading.setVisibility(View.GONE);
                e.printStackTrace();
                ToastUtils.showShortToast(BreakDetailActivity.this, "网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                mLlLoading.setVisibility(View.GONE);
                // Gson maps the whole reply onto CrossAreaDetailBean. getCode is checked before
                // the nested record is read.
                CrossAreaDetailBean crossAreaDetailBean = MyApplication.getGson().fromJson(response, CrossAreaDetailBean.class);

                if(crossAreaDetailBean.getCode() == 200){
                    mLlBreakDetail.setVisibility(View.VISIBLE);
                    setData(crossAreaDetailBean);
                }
            }
        });
    }

    /**
     * The explanation is trimmed first, so a whitespace-only entry counts as empty and is rejected
     * locally with a toast. Otherwise the request carries appid, crossAreaId and the text.
     */
    private void addRccrossarea() {
        String explain = mRccrossexplain.getText().toString().trim();
        if(TextUtils.isEmpty(explain)){
            ToastUtils.showShortToast(this, "违规说明不能为空");
            return;
        }
        OkHttpUtils.get().url(Constant.ADDRCCROSSAREA)
                .addParams("appid", MyApplication.appId)
                .addParams("rccrossareaid", MyApplication.crossAreaId)
                .addParams("crossexplain",explain)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mLlLoading.setVisibility(View.GONE);
                e.printStackTrace();
                ToastUtils.showShortToast(BreakDetailActivity.this, "网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                mLlLoading.setVisibility(View.GONE);
                System.out.println("登录返回："+response);
                // The reply is read as raw JSON rather than through Gson. Only "code" is used: 200
                // gives the success toast, and any other value gives the failure toast. A reply
                // that is not valid JSON only prints a stack trace.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if(code==200){
                        ToastUtils.showShortToast(BreakDetailActivity.this, "提交成功");
                    }else{
                        ToastUtils.showShortToast(BreakDetailActivity.this, "提交失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Row values come from two places. Name, sex and manager come from the MyApplication person
     * fields, and the rest come from the record's nested object.
     */
    private void setData(CrossAreaDetailBean crossAreaDetailBean) {
        CrossAreaDetailBean.CrossAreaDetail crossAreaDetail = crossAreaDetailBean.getRccrossareaVo();
        String mName = mResources.getString(R.string.name);
        String mSex = mResources.getString(R.string.sex);
        String mBreakManager = mResources.getString(R.string.break_manager);
        String mBreakStartTime = mResources.getString(R.string.break_start_time);
        String mBreakEndTime = mResources.getString(R.string.break_end_time);
        String mBreakType = mResources.getString(R.string.break_type);
        String mBreakHour = mResources.getString(R.string.break_hour);
        String mBreakContent = mResources.getString(R.string.break_content);
        String mBreakIsNow = mResources.getString(R.string.break_is_now);

        // Computed up front from the same start and end strings shown in the two time rows.
        String crossHour = getCrossHour(crossAreaDetail.getCrossdate(),crossAreaDetail.getCrossenddate());

        mSdvBreakName.setTitle(mName);
        mSdvBreakName.setContent(MyApplication.personName);

        mSdvBreakSex.setTitle(mSex);
        mSdvBreakSex.setContent(MyApplication.personSex);

        mSdvBreakManager.setTitle(mBreakManager);
        mSdvBreakManager.setContent(MyApplication.personOriName);

        mSdvBreakStartTime.setTitle(mBreakStartTime);
        mSdvBreakStartTime.setContent(crossAreaDetail.getCrossdate());

        mSdvBreakEndTime.setTitle(mBreakEndTime);
        mSdvBreakEndTime.setContent(crossAreaDetail.getCrossenddate());


        mSdvBreakType.setTitle(mBreakType);
        mSdvBreakType.setContent(crossAreaDetail.getCrosstype_str());

        mSdvBreakHour.setTitle(mBreakHour);
        mSdvBreakHour.setContent(crossHour);

        mSdvBreakContent.setTitle(mBreakContent);
        mSdvBreakContent.setContent(crossAreaDetail.getCrosscontent());
        mSdvBreakIsNow.setTitle(mBreakIsNow);
        mSdvBreakIsNow.setContent(crossAreaDetail.getIscrossnow_str());
    }

    /**
     * The submit button is the only view registered with this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                addRccrossarea();
                break;
        }
    }

    /**
     * Parses both timestamps as "yyyy-MM-dd HH:mm:ss". An empty end string means the record is
     * still open, so the current time is used as the end.
     */
    private String getCrossHour(String startStr,String endStr){

        // Milliseconds per day, hour, minute and second, used as divisors below.
        long nd = 1000 * 24 * 60 * 60;
        long nh = 1000 * 60 * 60;
        long nm = 1000 * 60;
        long ns = 1000;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startD = null;
        Date endD = null;

        if(!TextUtils.isEmpty(endStr)){
            try {
                startD = simpleDateFormat.parse(startStr);
                endD = simpleDateFormat.parse(endStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            endD = new Date(System.currentTimeMillis());
            try {
                startD = simpleDateFormat.parse(startStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        assert startD != null;
        assert endD != null;
        long diff = endD.getTime() - startD.getTime();// 获得两个时间的毫秒时间差异

        // Integer division truncates, so each unit is the remainder after the larger units are
        // removed. For a gap of 93,784,000 ms: day = 1, hour = 26 − 24 = 2, and min = 1563 − 1440
        // − 120 = 3.
        long day = diff / nd;// 计算差多少天

        long hour = diff / nh - day * 24;// 计算差多少小时

        long min = diff / nm - day * 24 * 60 - hour * 60;// 计算差多少分钟

        long sec = diff / ns - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;// 计算差多少秒

        // For the example above, the result is "1", mDay, "2", mHour, "3", mMin joined together.
        return day + mDay + hour + mHour + min + mMin;
    }
}
