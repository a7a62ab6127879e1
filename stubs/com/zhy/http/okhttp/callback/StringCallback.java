/*
 * Stand-in for the callback of the HTTP helper library com.zhy.http.okhttp (see OkHttpUtils):
 * the body of an answer as a String, or the error, on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
