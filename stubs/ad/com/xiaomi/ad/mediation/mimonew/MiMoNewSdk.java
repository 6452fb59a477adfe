// Stand-in for the ad SDK's entry point (the real SDK is not served by any registry): init
// remembers the app and answers onSuccess on the caller's thread; no ad server is contacted.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static boolean initialized;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        initialized = true;
        listener.onSuccess();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
