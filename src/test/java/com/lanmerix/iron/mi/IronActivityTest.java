/*
 * Tests of the first-launch consent flow. The clause dialog holds back the game view until Agree
 * is clicked. A back press or Disagree never starts the game. A launch after agreeing goes
 * straight to the game view with no new dialog.
 */
package com.lanmerix.iron.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.lanmerix.RewardedVideo.RewardedVideo;
import com.lanmerix.privacy.ecClauseDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The consent dialog, Agree, Disagree and a later launch. */
public class IronActivityTest extends IronTestBase {

    /**
     * The game view is the view with id 100, an ecGLSurfaceView placed directly in mainLayout. Its
     * reported size must be positive and equal its measured size.
     */
    private static void assertGameView(IronActivity activity) {
        View view = activity.findViewById(100);
        assertTrue(view instanceof ecGLSurfaceView);
        assertSame(activity.findViewById(R.id.mainLayout), view.getParent());
        assertTrue(IronActivity.GetGameViewWidth() > 0 && IronActivity.GetGameViewHeight() > 0);
        assertEquals(IronActivity.GetGameViewWidth(), view.getWidth());
        assertEquals(IronActivity.GetGameViewHeight(), view.getHeight());
    }

    @Test
    public void firstLaunchShowsConsentAndAgreeStartsTheGame() throws Exception {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ecClauseDialog && dialog.isShowing());
        assertNull(activity.findViewById(100));

        dialog.findViewById(R.id.agree).performClick();
        idle();
        flushGl();

        assertFalse(dialog.isShowing());
        // Agree stores the flag, so isShowClauseDialog now returns true. The engine also gets its
        // paths, the rewarded video object exists, and the SDK logs the agreement.
        assertTrue(((ecClauseDialog) dialog).isShowClauseDialog());
        assertEquals(BuildConfig.VERSION_NAME, IronActivity.AppVersionName);
        assertTrue(engine().contains("nativeSetPaths(context, assets, " + activity.getApplicationInfo().dataDir + ", CN)"));
        Field video = IronActivity.class.getDeclaredField("mRewardedVideo");
        video.setAccessible(true);
        assertTrue(video.get(activity) instanceof RewardedVideo);
        assertTrue(log("gamecenter").contains("onUserAgreed"));
        assertGameView(activity);
    }

    @Test
    public void disagreeFinishesWithoutGameView() {
        launch();
        ecClauseDialog dialog = (ecClauseDialog) ShadowDialog.getLatestDialog();
        // A back press must leave the dialog open, since it is not cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.disagree).performClick();
        idle();

        assertTrue(activity.isFinishing());
        assertNull(activity.findViewById(100));
        assertFalse(dialog.isShowClauseDialog());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        launchAgreed();
        Dialog first = ShadowDialog.getLatestDialog();

        IronActivity second = launch();

        // The same dialog is still the latest, so the second launch showed none.
        assertSame(first, ShadowDialog.getLatestDialog());
        assertGameView(second);
    }
}
