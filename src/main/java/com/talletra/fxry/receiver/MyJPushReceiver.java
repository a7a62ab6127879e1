/*
 * Handles broadcasts from the JPush SDK by branching on the intent action. A custom-message
 * broadcast carries a number that is shown as the new-message badge on the home screen's notice
 * card. Every other action, including unknown ones, is only passed to Logger.d.
 */
package com.talletra.fxry.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.talletra.fxry.activity.HomeActivity;
import com.talletra.fxry.utils.Logger;

public class MyJPushReceiver extends BroadcastReceiver {

	/**
	 * Writes one line per extra, each starting with a newline; Bundle.getString returns null for
	 * non-String values, so those print as "null".
	 */
	public static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
		}
		return sb.toString();
	}

	/**
	 * Scans the keys for the JPush message extra and returns its String value, or null when that
	 * key is absent.
	 */
	public static String getMessage(Bundle bundle) {
		String msg = null;
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_MESSAGE)) {
				msg = bundle.getString(key);
				break;
			}
		}
		return msg;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();


		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Logger.d("JPush用户注册成功");

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Logger.d("接受到推送下来的自定义消息");

			// The message body must be a decimal integer string. For example, "3" sets the badge
			// to 3, and a non-numeric body makes Integer.parseInt throw NumberFormatException.
			// When HomeActivity.instance is null, the count is dropped.
			String message = getMessage(bundle);
			if (message != null && HomeActivity.instance != null) {
				HomeActivity.instance.mPcNotice.setNewMsgCount(Integer.parseInt(message));
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

			Logger.d("接受到推送下来的通知");

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

			Logger.d("用户点击打开了通知");

		} else {
			Logger.d("Unhandled intent - " + intent.getAction());
		}
	}
}
