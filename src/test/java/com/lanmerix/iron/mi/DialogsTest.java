/*
 * Robolectric tests that drive IronActivity's dialog, toast, permission and screen-size calls the
 * way the engine does, through jni on the GL thread. Each test then checks the dialogs, toasts,
 * permission requests or sizes that result.
 */
package com.lanmerix.iron.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmerix.lib.ecDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Dialogs and messages, storage permissions, screen size. */
public class DialogsTest extends IronTestBase {

    /** Shows an ecDialog through ShowDialog, checks its words and clicks its button. */
    private ecDialog showAndClick(boolean willExit) {
        // ShowDialog takes a title, a message and the willExit flag. The shown dialog is the
        // latest one Robolectric recorded.
        jni(activity, "ShowDialog", new Class<?>[]{String.class, String.class, boolean.class}, "标题", "内容", willExit);
        ecDialog dialog = (ecDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<TextView> texts = texts(dialog.getWindow().getDecorView());
        List<String> words = new ArrayList<>();
        for (TextView text : texts)
            words.add(text.getText().toString());
        // Checks the title, the message and the button label together, without depending on which
        // view holds which text.
        assertTrue(words.containsAll(Arrays.asList("标题", "内容", "确认")));
        for (TextView text : texts)
            if (text instanceof Button)
                text.performClick();
        // Lets the main looper run what the click posted before checking that the dialog is gone.
        idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void showDialogDismissesAndFinishesWhenAsked() {
        launchAgreed();
        // A click with willExit false only dismisses the dialog; with true it also finishes the
        // activity.
        showAndClick(false);
        assertFalse(activity.isFinishing());
        showAndClick(true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void executeAlertFinishes() {
        launchAgreed();
        // execute shows a framework AlertDialog, not an ecDialog, and its positive button finishes
        // the activity.
        jni(activity, "execute", new Class<?>[]{String.class, String.class}, "更新", "请更新游戏");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("更新", shadowOf(dialog).getTitle().toString());
        assertEquals("请更新游戏", shadowOf(dialog).getMessage().toString());
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("知道了", button.getText().toString());
        button.performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messagesAndPrivacyToastOnce() throws Exception {
        launchAgreed();
        activity.showMessage("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        // SHOW_PRIVACY is reset by reflection so that the privacy toast can appear again. The
        // expected count of 2 is the showMessage toast plus one from the two ShowPrivacyInfo
        // calls, so the second call shows nothing.
        Field shown = IronActivity.class.getDeclaredField("SHOW_PRIVACY");
        shown.setAccessible(true);
        shown.set(null, false);
        jni("ShowPrivacyInfo");
        jni("ShowPrivacyInfo");
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void storagePermissionsAreRequested() {
        launchAgreed();
        IronActivity.getPermissions();
        // Both storage permissions must be requested, read before write.
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void screenRealSizeAndViewSize() {
        launch();
        activity.GetViewSize();
        idle();
        View view = activity.findViewById(100);
        assertEquals(IronActivity.GetGameViewWidth(), view.getWidth());
        assertEquals(IronActivity.GetGameViewHeight(), view.getHeight());

        // The reported size must equal what Display.getRealSize gives.
        jni("GetScreenRealSize");
        Point real = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(real);
        assertEquals(real.x, IronActivity.GetScreenWidth());
        assertEquals(real.y, IronActivity.GetScreenHeight());
    }
}
