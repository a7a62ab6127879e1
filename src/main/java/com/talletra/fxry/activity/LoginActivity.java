/*
 * Validates the typed account and password, then logs in with a GET request. On code 200 the
 * reply's token, person id, name and period go into MyApplication's static fields, HomeActivity
 * starts and this screen finishes. Any other code shows the server's message, and the user can try
 * again.
 */
package com.talletra.fxry.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talletra.fxry.R;
import com.talletra.fxry.application.MyApplication;
import com.talletra.fxry.bean.LoginBean;
import com.talletra.fxry.utils.Constant;
import com.talletra.fxry.utils.ToastUtils;
import com.talletra.fxry.view.NavigationView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 登录界面
 */
public class LoginActivity extends Activity {
	private NavigationView mNavigationView;
	private EditText mEtAccount;
	private EditText mEtPassword;
	private Button mBtnLogin;
	private Resources mResources;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initView();
	}

	private void initView() {
		mResources = getResources();
		mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
		mEtAccount = (EditText) findViewById(R.id.et_account);
		mEtPassword = (EditText) findViewById(R.id.et_password);
		mBtnLogin = (Button) findViewById(R.id.btn_login);

		mNavigationView.setTitle(mResources.getString(R.string.login));
		mBtnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both fields are trimmed, so input made only of spaces counts as empty.
				String account = mEtAccount.getText().toString().trim();
				String password = mEtPassword.getText().toString().trim();
				// The account is checked first: with both fields empty, only the account prompt
				// shows and no request is sent.
				if (TextUtils.isEmpty(account)) {
					ToastUtils.showShortToast(LoginActivity.this, mResources.getString(R.string.login_account));
				} else if (TextUtils.isEmpty(password)) {
					ToastUtils.showShortToast(LoginActivity.this, mResources.getString(R.string.login_password));
				} else {
					login(account, password);
				}
			}
		});
	}

	/**
	 * 登录，成功后保存登录信息并进入首页
	 */
	private void login(String account, String password) {
		// Account and password travel as query parameters alongside the app id.
		OkHttpUtils.get().url(Constant.LOGIN_FX)
				.addParams(Constant.KEY_APP_ID, MyApplication.appId)
				.addParams(Constant.KEY_LOGIN_NAME, account)
				.addParams(Constant.KEY_LOGIN_PASSWORD, password)
				.build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						e.printStackTrace();
						// A network failure shows a generic message and leaves the screen open for
						// another try.
						ToastUtils.showShortToast(LoginActivity.this, mResources.getString(R.string.exception_message));
					}

					@Override
					public void onResponse(String response, int id) {
						LoginBean loginBean = MyApplication.getGson().fromJson(response, LoginBean.class);
						if (loginBean.getCode() == 200) {
							// These must be stored before HomeActivity starts: its initView reads
							// the name and period, and its requests send the token and person id.
							MyApplication.token = loginBean.getToken();
							MyApplication.personId = loginBean.getRcperonid();
							MyApplication.personName = loginBean.getRcperonname();
							MyApplication.rcperiod = loginBean.getRcperiod();
							startActivity(new Intent(LoginActivity.this, HomeActivity.class));
							// Finishing removes login from the back stack, so Back from home does
							// not return here.
							finish();
						} else {
							// The server's own message is shown as it is, for example after a
							// wrong password.
							ToastUtils.showShortToast(LoginActivity.this, loginBean.getMessage());
						}
					}
				});
	}
}
