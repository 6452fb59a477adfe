package com.lanmerix.lib;

import android.content.Context;

/**
 * Device information for the engine; holds the context it reads from.
 */
public class ecDevice {
    private Context mContext;

    public ecDevice(Context context) {
        mContext = context;
    }
}
