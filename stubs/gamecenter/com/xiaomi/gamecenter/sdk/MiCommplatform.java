// Stand-in for the game-center SDK (the real SDK is not served by any registry). It answers on the
// caller's thread and reaches no server:
// - sign-in answers 0 with the account whose uid the system property mi.uid gives, else -12
//   (the user cancelled);
// - billing always answers a failure, never paid;
// - exit answers 10001 (the player confirmed).
// Agreement and orders are logged under the tag "gamecenter".
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_CANCEL = -12;
    public static final int PAY_FAILURE = -18003;
    public static final int EXIT_CONFIRMED = 10001;

    private static final String TAG = "gamecenter";
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private int payResult = PAY_FAILURE;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
        Log.i(TAG, "onUserAgreed");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        String uid = System.getProperty("mi.uid");
        if (uid == null || uid.isEmpty()) {
            listener.finishLoginProcess(LOGIN_CANCEL, null);
            return;
        }
        listener.finishLoginProcess(LOGIN_SUCCESS, new MiAccountInfo(uid));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay(" + buyInfo.getCpOrderId() + ", " + buyInfo.getProductCode() + ", " + buyInfo.getCount() + ")");
        listener.finishPayProcess(payResult);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(EXIT_CONFIRMED);
    }
}
