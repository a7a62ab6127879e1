/*
 * Validates a new password with its confirmation and sends it to the server. The button handler
 * checks, in order: empty password, empty confirmation, length under 6, and mismatch. It shows the
 * toast for the first check that fails. When every check passes, changePassword sends the request.
 * A reply code of 200 closes this screen, and any other code sends the user to LoginActivity and
 * closes this screen and HomeActivity.
 */
package com.talletra.fxry.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talletra.fxry.R;
import com.talletra.fxry.application.MyApplication;
import com.talletra.fxry.bean.ChangePasswordBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.NavigationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChangePasswordActivity extends Activity {
    private Button btn_changPassword;
    private EditText et_newPassword;
    private EditText et_confirmPassword;
    private NavigationView mNavigationView;
    private String mSomethingWrong;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        initView();
    }

    private void initView(){
         mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
        mNavigationView.setTitle("修改密码");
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
        mSomethingWrong = getResources().getString(R.string.something_wrong);
        btn_changPassword = (Button) findViewById(R.id.btn_changPassword);
        et_newPassword = (EditText) findViewById(R.id.et_newPassword);
        et_confirmPassword = (EditText) findViewById(R.id.et_confirmPassword);

        btn_changPassword.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Both inputs are trimmed, so surrounding spaces are neither counted in the length
                // check nor sent.
                String newPassword = et_newPassword.getText().toString().trim();
                String confirmPassword = et_confirmPassword.getText().toString().trim();
                if(TextUtils.isEmpty(newPassword)){
                    ToastUtils.showShortToast(ChangePasswordActivity.this,"请输入密码");
                }else if(TextUtils.isEmpty(confirmPassword)){
                    ToastUtils.showShortToast(ChangePasswordActivity.this,"请输入确认密码");
                }else if(newPassword.length() < 6){
                    ToastUtils.showShortToast(ChangePasswordActivity.this,"密码长度必须大于6位");
                }else if(!newPassword.equals(confirmPassword)){
                    ToastUtils.showShortToast(ChangePasswordActivity.this,"两次输入密码不一致");
                }else{
                    changePassword(newPassword);
                }
            }
        });
    }

    /**
     * Sends the new password with appid, person_id and token as query parameters. A network
     * failure only shows a toast and leaves the screen open.
     */
    private void changePassword(String newPassword){
        OkHttpUtils.get().url(Constant.APPACCOUNT_UPDATEPASSWORD)
            .addParams("appid", MyApplication.appId)
            .addParams("person_id", MyApplication.personId)
            .addParams("newpassword", newPassword)
            .addParams("token", MyApplication.token)
            .build().execute(new StringCallback(){
            @Override
            public void onError(Call call, Exception e, int id){
                e.printStackTrace();
                ToastUtils.showShortToast(ChangePasswordActivity.this, "网络异常");
            }

            @Override
            public void onResponse(String response, int id){
                System.out.println(response);
                // Only getCode is used. A failure here also finishes the HomeActivity held in
                // HomeActivity.instance.
                ChangePasswordBean changePasswordBean = MyApplication.getGson().fromJson(response, ChangePasswordBean.class);
                if(changePasswordBean.getCode() == 200){
                    ToastUtils.showShortToast(ChangePasswordActivity.this, "密码修改成功");
                    finish();
                }else{
                    ToastUtils.showShortToast(ChangePasswordActivity.this, mSomethingWrong);
                    startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
                    finish();
                    HomeActivity.instance.finish();
                }
            }
        });
    }
}
