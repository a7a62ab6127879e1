/*
 * Wraps android.util.Log with the fixed tag "MyTAG". With DEBUG false, every d call does nothing.
 */
package com.talletra.fxry.utils;

import android.util.Log;

public class Logger {
    
    private static final String TAG = "MyTAG";
    
    private static final boolean DEBUG = false;
    
    public static void d(String msg) {
        if(DEBUG) {
            Log.d(TAG, msg);
        }
    }

}
