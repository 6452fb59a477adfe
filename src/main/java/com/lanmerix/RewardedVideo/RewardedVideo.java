/*
 * Loads one rewarded video at a time through the ad SDK and reports each step to the engine
 * through IronActivity's static callbacks. The constructor registers the instance in
 * RewardedVideoTool so that the static support check can ask isLoaded. A successful load stores
 * the ad. showRewardedVideo takes the ad out before showing it, so each loaded ad is shown at most
 * once and another doLoadRewardedVideo is needed before the next show.
 */
package com.lanmerix.RewardedVideo;

import android.app.Activity;
import android.content.Context;

import com.lanmerix.iron.mi.IronActivity;
import com.lanmerix.lib.ecLogUtil;
import com.xiaomi.ad.mediation.rewardvideo.RewardVideoAd;

/**
 * Loads and shows rewarded videos through the ad SDK and tells the engine how they went.
 */
public class RewardedVideo implements RewardedVideoImplement {
    private static final String TAG = "RewardedVideo";

    private Context mContext;
    private Activity mActivity;
    private RewardVideoAd mLoadedAd;
    /**
     * Set only by onReward and read in onClosed. It is reset before each show so that a reward
     * from an earlier video does not count for this one.
     */
    private boolean isRewarded;

    public RewardedVideo(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
        RewardedVideoTool.mRewardedVideo = this;
    }

    boolean isLoaded() {
        return mLoadedAd != null;
    }

    @Override
    public void doLoadRewardedVideo() {
        new RewardVideoAd(mContext).load(new RewardVideoAd.LoadListener() {
            @Override
            public void onLoaded(RewardVideoAd ad) {
                mLoadedAd = ad;
                IronActivity.nativeRewardedVideoLoaded();
            }

            @Override
            public void onLoadFailed(int errorCode) {
                ecLogUtil.ecLogInfo(TAG, "rewarded video load failed: " + errorCode);
            }
        });
    }

    @Override
    public void showRewardedVideo() {
        if (mLoadedAd == null) {
            IronActivity.nativeRewardedVideoAdShowFailed();
            return;
        }
        RewardVideoAd ad = mLoadedAd;
        mLoadedAd = null;
        isRewarded = false;
        ad.show(mActivity, new RewardVideoAd.ShowListener() {
            @Override
            public void onShown() {
                IronActivity.nativeRewardedVideoOpened();
            }

            @Override
            public void onReward() {
                isRewarded = true;
                IronActivity.nativeRewardedVideoRewarded();
            }

            @Override
            public void onClosed() {
                IronActivity.nativeRewardedVideoClosed();
                // A close with no onReward before it also tells the engine that no reward is due;
                // the closed call is always sent first.
                if (!isRewarded)
                    IronActivity.naticeRewardedVedeoDontRewarded();
            }

            @Override
            public void onShowFailed(int errorCode) {
                IronActivity.nativeRewardedVideoAdShowFailed();
            }
        });
    }
}
