/*
 * Shows one prize event fetched from the server and lets the user sign up for it. onCreate caches
 * label strings and views in initView, then getDataFromServer requests the detail with the ids and
 * token kept as static fields on MyApplication. A response code of 200 reveals the detail panel
 * and passes the parsed bean to setData; any other code sends the user back to login. setData
 * fills the texts, decides whether the sign-up button can be used, and wires it to a second
 * request whose result code is handed to PrizeResultActivity.
 */
package com.talletra.fxry.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletra.fxry.R;
import com.talletra.fxry.application.MyApplication;
import com.talletra.fxry.bean.PrizeDetailBean;
import com.talletra.fxry.bean.PrizeResultBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.NavigationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class PrizeDetailActivity extends Activity {

    private NavigationView mNavigationView;
    private TextView mTvPrizeDetailType;
    private TextView mTvPrizeDetailTitle;
    private TextView mTvPrizeDetailMax;
    private TextView mTvPrizeDetailRemain;
    private TextView mTvPrizeDetailDate;
    private TextView mTvPrizeDetailContent;
    private Button mBtnPrizeDetail;
    private LinearLayout mLlPrizeDetail;
    private LinearLayout mLlLoading;
    /**
     * These labels are read once in initView, before any request is sent, so the network callbacks
     * and setData can concatenate them without reaching for Resources again.
     */
    private String mPrizeDetail;
    private String mPrizeList;
    private String mNumber;
    private String mSomethingWrong;
    private String mPrizeMax;
    private String mPrizeRemain;
    private String mPrizeEnd;
    private String mPrizeAgain;
    private String mPrizeFull;
    private Resources mResources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_detail);
        // initView must run before the request, because both callbacks touch mLlLoading and
        // mLlPrizeDetail, and a response arriving before binding would hit null views.
        initView();
        getDataFromServer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the screen returns to the foreground, so the remaining count and
        // button state follow the server after the user has been elsewhere.
        getDataFromServer();
    }

    private void initView() {
        mResources = getResources();
        mPrizeDetail = mResources.getString(R.string.prize_detail);
        mPrizeList = mResources.getString(R.string.prize_list);
        mNumber = mResources.getString(R.string.number);
        mSomethingWrong = mResources.getString(R.string.something_wrong);
        mPrizeMax = mResources.getString(R.string.prize_max);
        mPrizeRemain = mResources.getString(R.string.prize_remain);
        mPrizeEnd = mResources.getString(R.string.prize_end);
        mPrizeAgain = mResources.getString(R.string.prize_again);
        mPrizeFull = mResources.getString(R.string.prize_full);

        mTvPrizeDetailType = (TextView) findViewById(R.id.tv_prize_detail_type);
        mTvPrizeDetailTitle = (TextView) findViewById(R.id.tv_prize_detail_title);
        mTvPrizeDetailMax = (TextView) findViewById(R.id.tv_prize_detail_max);
        mTvPrizeDetailRemain = (TextView) findViewById(R.id.tv_prize_detail_remain);
        mTvPrizeDetailDate = (TextView) findViewById(R.id.tv_prize_detail_date);
        mTvPrizeDetailContent = (TextView) findViewById(R.id.tv_prize_detail_content);
        mBtnPrizeDetail = (Button) findViewById(R.id.btn_prize_detail);
        mLlPrizeDetail = (LinearLayout) findViewById(R.id.ll_prize_detail);
        mLlLoading = (LinearLayout) findViewById(R.id.ll_loading);
        mNavigationView = (NavigationView) findViewById(R.id.navigation_view);

        // The detail panel stays hidden until a response with code 200 arrives, so a failed or
        // rejected request never shows empty fields.
        mLlPrizeDetail.setVisibility(View.GONE);
        mNavigationView.setTitle("公益驿站详情");
        mNavigationView.showBack();
        // Only the back action is handled; the right action is left empty because this screen
        // shows no right button.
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

    /**
     * Looks up the event named by MyApplication.prizeId for the current person, sending appid,
     * token and person_id as query parameters.
     */
    private void getDataFromServer() {
        OkHttpUtils
                .get()
                .url(Constant.ACTIVITY_DETAIL)
                .addParams("appid", MyApplication.appId)
                .addParams("activity_id", MyApplication.prizeId)
                .addParams("token", MyApplication.token)
                .addParams("person_id", MyApplication.personId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a transport failure the loading overlay is hidden but the detail
                        // panel stays hidden, leaving only the toast on an empty screen.
                        mLlLoading.setVisibility(View.GONE);
                        e.printStackTrace();
                        ToastUtils.showShortToast(PrizeDetailActivity.this, "网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response);
                        mLlLoading.setVisibility(View.GONE);
                        PrizeDetailBean prizeDetailBean = MyApplication.getGson().fromJson(response, PrizeDetailBean.class);
                        if (prizeDetailBean.getCode() == 200) {
                            mLlPrizeDetail.setVisibility(View.VISIBLE);
                            setData(prizeDetailBean);
                        } else {
                            ToastUtils.showShortToast(PrizeDetailActivity.this, mSomethingWrong);
                            startActivity(new Intent(PrizeDetailActivity.this, LoginActivity.class));
                            finish();
                            HomeActivity.instance.finish();
                        }
                    }
                });
    }


    /**
     * Parses a "yyyy-MM-dd HH:mm" string in the device's default time zone and returns true once
     * the current time is strictly later than that minute.
     */
    private boolean isLate(String prize) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date now = new Date(System.currentTimeMillis());
        Date date = null;
        try {
            date = format.parse(prize);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        assert date != null;
        return now.getTime() > date.getTime();
    }


    /**
     * Fills the detail panel from the bean's activity object and sets up the sign-up button; it
     * runs only after a response with code 200.
     */
    private void setData(PrizeDetailBean prizeDetailBean) {
        PrizeDetailBean.PrizeDetail prizeDetail = prizeDetailBean.getActivity();
        // The button is disabled if the user has already signed up, the status is 2, or no places
        // remain. The label follows that same order of precedence: with prizeIsSingUp 0, status 2
        // and cutcount 0, the text is mPrizeEnd, not mPrizeFull.
        if (MyApplication.prizeIsSingUp == 1 || prizeDetail.getStatus() == 2 || prizeDetail.getCutcount() == 0) {
            mBtnPrizeDetail.setEnabled(false);
            mBtnPrizeDetail.setBackgroundResource(R.drawable.btn_prize_disable);
            if (MyApplication.prizeIsSingUp == 1) {
                mBtnPrizeDetail.setText(mPrizeAgain);
            } else if (prizeDetail.getStatus() == 2) {
                mBtnPrizeDetail.setText(mPrizeEnd);
            } else if (prizeDetail.getCutcount() == 0) {
                mBtnPrizeDetail.setText(mPrizeFull);
            }
        }
        mTvPrizeDetailType.setText(prizeDetail.getActivitytype());
        mTvPrizeDetailTitle.setText(prizeDetail.getActivitytitle());
        // Labels are built by plain concatenation: a count of 30 gives mPrizeMax + "30" + mNumber,
        // with no spacing or formatting added.
        mTvPrizeDetailMax.setText(mPrizeMax + prizeDetail.getCount() + mNumber);
        mTvPrizeDetailRemain.setText(mPrizeRemain + prizeDetail.getCutcount() + mNumber);
        mTvPrizeDetailDate.setText(prizeDetail.getActivitystartime());
        mTvPrizeDetailContent.setText(prizeDetail.getActivitycontent());
        // Each call to setData, including those triggered by onResume, installs a fresh listener
        // that replaces the previous one.
        mBtnPrizeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay covers the screen until the sign-up request returns, either with an
                // error or with a response.
                mLlLoading.setVisibility(View.VISIBLE);
                // The sign-up request sends the same appid, activity_id and person_id as the
                // detail request, but no token.
                OkHttpUtils
                        .get()
                        .url(Constant.ACTIVITY_SING_UP)
                        .addParams("appid", MyApplication.appId)
                        .addParams("activity_id", MyApplication.prizeId)
                        .addParams("person_id", MyApplication.personId)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                mLlLoading.setVisibility(View.GONE);
                                ToastUtils.showShortToast(PrizeDetailActivity.this, mSomethingWrong);
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                mLlLoading.setVisibility(View.GONE);
                                // Only the response code is forwarded. PrizeResultActivity reads
                                // it from the "prize_result" extra and treats 200 as success.
                                PrizeResultBean prizeResultBean = MyApplication.getGson().fromJson(response, PrizeResultBean.class);
                                Intent intent = new Intent(PrizeDetailActivity.this, PrizeResultActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("prize_result", prizeResultBean.getCode());
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // This screen is finished after launching the result, so leaving
                                // the result returns to whatever screen came before the detail.
                                finish();
                            }
                        });
            }
        });
    }

}
