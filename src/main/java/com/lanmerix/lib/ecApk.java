/*
 * Reads the installed package's info once, at construction, and serves its version code and name.
 */
package com.lanmerix.lib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version code and name of the installed package.
 */
public class ecApk {
    private PackageInfo mPackageInfo;

    public ecApk(Context context) {
        try {
            // If the lookup fails, mPackageInfo stays null and the getters return 0 and an empty
            // string.
            mPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public int getVersionCode() {
        return mPackageInfo == null ? 0 : mPackageInfo.versionCode;
    }

    public String getVersionName() {
        return mPackageInfo == null ? "" : mPackageInfo.versionName;
    }
}
