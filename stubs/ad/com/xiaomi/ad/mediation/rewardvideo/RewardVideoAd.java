// Stand-in for the ad SDK's rewarded video (the real SDK is not served by any registry): a load
// succeeds once the SDK is initialised, and a loaded ad plays once, reporting shown, reward and
// closed in that order on the caller's thread. Nothing is fetched or drawn.
package com.xiaomi.ad.mediation.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class RewardVideoAd {
    public static final int ERROR_NOT_INITIALIZED = -1;
    public static final int ERROR_NOT_LOADED = -2;

    public interface LoadListener {
        void onLoaded(RewardVideoAd ad);

        void onLoadFailed(int errorCode);
    }

    public interface ShowListener {
        void onShown();

        void onReward();

        void onClosed();

        void onShowFailed(int errorCode);
    }

    private boolean loaded;

    public RewardVideoAd(Context context) {
    }

    public void load(LoadListener listener) {
        if (!MiMoNewSdk.isInitialized()) {
            listener.onLoadFailed(ERROR_NOT_INITIALIZED);
            return;
        }
        loaded = true;
        listener.onLoaded(this);
    }

    public void show(Activity activity, ShowListener listener) {
        if (!loaded) {
            listener.onShowFailed(ERROR_NOT_LOADED);
            return;
        }
        loaded = false;
        listener.onShown();
        listener.onReward();
        listener.onClosed();
    }
}
