package com.lanmerix.lib;

import android.util.Log;

/**
 * Log switch for the whole app: nothing is written until ShowLog(true).
 */
public class ecLogUtil {
    private static boolean isShowLog = false;

    public static void ShowLog(boolean show) {
        isShowLog = show;
    }

    public static void ecLogInfo(String tag, String msg) {
        if (isShowLog)
            Log.i(tag, msg);
    }

    public static void ecLogDebug(String tag, String msg) {
        if (isShowLog)
            Log.d(tag, msg);
    }
}
