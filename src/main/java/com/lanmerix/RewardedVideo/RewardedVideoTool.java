package com.lanmerix.RewardedVideo;

import com.lanmerix.iron.mi.IronActivity;

public class RewardedVideoTool {
    static RewardedVideo mRewardedVideo;

    /**
     * Tells the engine whether a rewarded video can be shown now.
     */
    public static void CheckRewardedVideoSupport() {
        if (mRewardedVideo != null && mRewardedVideo.isLoaded())
            IronActivity.nativeRewardedVideoLoaded();
        else
            IronActivity.nativeRewardedVideoAdShowFailed();
    }
}
