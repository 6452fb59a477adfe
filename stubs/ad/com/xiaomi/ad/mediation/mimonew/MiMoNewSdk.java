// Stand-in for the ad SDK's entry point (the real SDK is not served by any registry): init
// marks the SDK initialised, logs its mode under the tag "mimo" and answers onSuccess on the
// caller's thread; no ad server is contacted.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static boolean initialized;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        initialized = true;
        Log.i("mimo", "init(debug " + config.debug + ", staging " + config.staging + ")");
        listener.onSuccess();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
