/*
 * Shows the outcome of a sign-up request, using the response code that PrizeDetailActivity passes
 * in the "prize_result" extra. A code of 200 selects the success image, text and button style;
 * every other code selects the failure set. The screen closes when its button is pressed, or on
 * its own after END_TIME milliseconds.
 */
package com.talletra.fxry.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talletra.fxry.R;

public class PrizeResultActivity extends Activity {

    /**
     * Delay in milliseconds before the result screen closes itself.
     */
    private static final int END_TIME = 2000;
    private ImageView mIvPrizeResult;
    private TextView mTvPrizeResult;
    private Button mBtnPrizeResult;
    private Resources mResources;
    private String mPrizeSuccess;
    private String mPrizeFail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_result);
        initView();
    }

    private void initView() {
        mResources = getResources();
        mPrizeSuccess = mResources.getString(R.string.prize_success);
        mPrizeFail = mResources.getString(R.string.prize_fail);
        // getExtras() is called directly, so the screen expects to be started with the bundle that
        // PrizeDetailActivity builds.
        int resultCode = getIntent().getExtras().getInt("prize_result");
        mIvPrizeResult = (ImageView) findViewById(R.id.iv_prize_result);
        mTvPrizeResult = (TextView) findViewById(R.id.tv_prize_result);
        mBtnPrizeResult = (Button) findViewById(R.id.btn_prize_result);
        mBtnPrizeResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showResult(resultCode);
        // The Handler is created on the main thread, so finish runs there two seconds later,
        // whether or not the button has already closed the screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, END_TIME);
    }

    private void showResult(int resultCode) {
        if (resultCode == 200) {
            mIvPrizeResult.setImageResource(R.drawable.prize_success);
            mTvPrizeResult.setText(mPrizeSuccess);
            mBtnPrizeResult.setBackgroundResource(R.drawable.btn_prize_success_selector);
        } else {
            mIvPrizeResult.setImageResource(R.drawable.prize_fail);
            mTvPrizeResult.setText(mPrizeFail);
            mBtnPrizeResult.setBackgroundResource(R.drawable.btn_prize_fail_selector);
        }
    }
}
