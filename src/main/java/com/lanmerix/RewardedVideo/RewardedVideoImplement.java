/*
 * The load and show operations that RewardedVideo provides.
 */
package com.lanmerix.RewardedVideo;

public interface RewardedVideoImplement {
    void showRewardedVideo();

    void doLoadRewardedVideo();
}
