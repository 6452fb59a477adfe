/*
 * Checks that the ad SDK starts only after the consent dialog's agree button is clicked. It also
 * checks that a rewarded video becomes available after sign-in, plays once, and that the support
 * check's answer follows whether a video is loaded.
 */
package com.lanmerix.iron.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The ad SDK starts after consent, and rewarded videos load and show. */
public class RewardedVideoTest extends IronTestBase {

    private void login() {
        System.setProperty("mi.uid", "42");
        jni(activity, "login", new Class<?>[]{int[].class}, (Object) new int[0]);
        // Drops log entries from launch and sign-in so later assertions see only what follows.
        ShadowLog.reset();
    }

    @Test
    public void adSdkStartsAfterAgree() {
        launch();
        assertFalse(IronActivity.adInitSuccess);
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        idle();
        assertTrue(IronActivity.adInitSuccess);
        assertEquals(Arrays.asList("init(debug false, staging false)"), log("mimo"));
    }

    @Test
    public void loadedVideoShowsOnceAndRewards() {
        launchAgreed();
        login();

        jni("showRewardedVideo");
        jni("showRewardedVideo");

        assertEquals(Arrays.asList(
                "nativeRewardedVideoOpened()",
                "nativeRewardedVideoRewarded()",
                "nativeRewardedVideoClosed()",
                "nativeRewardedVideoAdShowFailed()"), engine());
    }

    @Test
    public void supportCheckFollowsTheLoad() {
        launchAgreed();
        jni(null, "CheckRewardedVideoSupport", new Class<?>[0]);
        assertEquals(Arrays.asList("nativeRewardedVideoAdShowFailed()"), engine());
        // Signing in is what lets the later check report a loaded video.
        login();
        jni(null, "CheckRewardedVideoSupport", new Class<?>[0]);
        assertEquals(Arrays.asList("nativeRewardedVideoLoaded()"), engine());
    }
}
