/*
 * Holds app-wide state in static fields that activities read and write, fills a few defaults in a
 * static block before any instance exists, and on start sets up JPush and the shared OkHttp
 * client.
 */
package com.talletra.fxry.application;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.talletra.fxry.bean.RcgroupListBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {




	public static String appId, token, personId, source, personRctype, personTerm, personType,
			unitCode, pageSize,
			personName, personIDCard, personSex, personBornDate,
			personPhone, personLivingAddress, personNativeAddress,
			personPrisonReason, personMonitorLevel, personMonitorLevelStr,
			personRctypeStr, personStartdate, personEndDate,
			crossAreaId, prizeId, rcperiod,rewardId,noticeId,personOriName,locTime,explain;
	public static int prizeIsSingUp;
	private static Gson gson;
	public static List<RcgroupListBean.RcgroupListVo> rcgroupLists;

	static {
		appId = "foshan";
		personType = "2";
		source = "1";
		personTerm = "";
		unitCode = "44";
		pageSize = "10";
	}



	@Override
	public void onCreate() {
		super.onCreate();

		JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush

		// OkHttpUtils requests, such as the study list call, go through this client with 10-second
		// connect and read timeouts.
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(10000L, TimeUnit.MILLISECONDS).readTimeout(
						10000L, TimeUnit.MILLISECONDS)
				.build();
		OkHttpUtils.initClient(okHttpClient);

	}

	/**
	 * Creates one Gson on the first call and returns that same instance afterwards.
	 */
	public static Gson getGson() {
		if (gson == null) {
			gson = new Gson();
		}
		return gson;
	}

}
