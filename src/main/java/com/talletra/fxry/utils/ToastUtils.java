/*
 * Shows text as a short toast through one static helper, with no state of its own.
 */
package com.talletra.fxry.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 弹出提示的工具类
 */
public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
