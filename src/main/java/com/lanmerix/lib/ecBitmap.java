package com.lanmerix.lib;

import android.content.Context;

/**
 * Keeps the context through which the engine loads its images.
 */
public class ecBitmap {
    private static Context mContext;

    public static void setContext(Context context) {
        mContext = context;
    }
}
