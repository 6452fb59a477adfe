/*
 * Tests of sign-in, purchase and exit through the game-center SDK, checked against the calls the
 * engine log receives and the lines logged under the gamecenter tag. Sign-in outcomes depend on
 * the mi.uid system property, which the base class clears before each test: when it is set,
 * sign-in succeeds with that uid, and when it is cleared, sign-in is cancelled.
 */
package com.lanmerix.iron.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sign-in, sign-in with a callback, purchase and exit through the game-center SDK. */
public class GameCenterTest extends IronTestBase {

    @Test
    public void loginTellsTheEngineAndLoadsTheRewardedVideo() {
        System.setProperty("mi.uid", "20240601");
        launchAgreed();

        jni(activity, "login", new Class<?>[]{int[].class}, (Object) new int[0]);

        // The engine must get the login result with the app's data directory, the game login
        // success and the rewarded video loaded; the order is not checked.
        assertTrue(engine().containsAll(Arrays.asList(
                "nativeLoginResult(true, 20240601, , " + activity.getApplicationInfo().dataDir + ")",
                "nativeGameLoginSuccess(20240601, )",
                "nativeRewardedVideoLoaded()")));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelledLoginFinishes() {
        launchAgreed();
        jni(activity, "login", new Class<?>[]{int[].class}, (Object) new int[0]);
        // A cancelled sign-in finishes the activity and sends nothing to the engine.
        assertTrue(activity.isFinishing());
        assertEquals(new ArrayList<String>(), engine());
    }

    @Test
    public void loginCallbackSucceedsOrCancels() {
        launchAgreed();
        List<Object> answers = new ArrayList<>();
        MiLogin.Result<MiAccountInfo> callback = new MiLogin.Result<MiAccountInfo>() {
            @Override
            public void Succeed(long uid, MiAccountInfo account) {
                answers.add(uid);
                answers.add(account.getUid());
            }

            @Override
            public void Cancel() {
                answers.add("cancel");
            }
        };

        // The first Login sees a uid and must call Succeed with it as a long, and the account's
        // uid as a string. The second sees none and must call Cancel.
        System.setProperty("mi.uid", "987654321012");
        MiLogin.getInstance().Login(callback);
        System.clearProperty("mi.uid");
        MiLogin.getInstance().Login(callback);

        assertEquals(Arrays.asList(987654321012L, "987654321012", "cancel"), answers);
    }

    private AlertDialog purchase(String order, int productId) {
        jni(activity, "StartPurchase", new Class<?>[]{String.class, int.class, int.class}, order, productId, 7);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Drains the main looper, then the GL queue, so that calls posted by the click are logged
        // before the asserts.
        idle();
        flushGl();
    }

    @Test
    public void confirmedPurchaseIsPaidUnpaid() {
        launchAgreed();
        AlertDialog dialog = purchase("order-1", 4);

        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Product id 4 maps to row 3 of Iron_Items, so product ids count from 1. The message must
        // show the price 12.00 and the entry at Iron_Items[3][0].
        assertTrue(message.contains("12.00") && message.contains(ecPurchase.Iron_Items[3][0]));
        click(dialog, DialogInterface.BUTTON_POSITIVE);

        assertEquals(Arrays.asList("miUniPay(order-1, iron_victory_medal, 1)"), log("gamecenter"));
        assertEquals(Arrays.asList("nativePurchaseSuccess(1, order-1)"), engine());
    }

    @Test
    public void paidCancelledAndUnknownPurchases() throws Exception {
        launchAgreed();
        // payResult is set to 0 for one purchase and restored in finally, so later purchases see
        // the SDK's default again.
        Field payResult = MiCommplatform.class.getDeclaredField("payResult");
        payResult.setAccessible(true);
        Object unpaid = payResult.get(MiCommplatform.getInstance());
        payResult.set(MiCommplatform.getInstance(), 0);
        try {
            click(purchase("order-2", 4), DialogInterface.BUTTON_POSITIVE);
        } finally {
            payResult.set(MiCommplatform.getInstance(), unpaid);
        }
        click(purchase("order-3", 4), DialogInterface.BUTTON_NEGATIVE);
        // With ids counting from 1, length + 1 is one past the last item. Both this and the
        // cancelled dialog give -1 without calling the SDK, so the gamecenter log holds only the
        // one paid purchase.
        click(purchase("order-4", ecPurchase.Iron_Items.length + 1), DialogInterface.BUTTON_POSITIVE);

        assertEquals(Arrays.asList(
                "nativePurchaseSuccess(0, order-2)",
                "nativePurchaseSuccess(-1, order-3)",
                "nativePurchaseSuccess(-1, order-4)"), engine());
        assertEquals(1, log("gamecenter").size());
    }

    @Test
    public void exitFinishes() {
        launchAgreed();
        jni("sdkExit");
        assertTrue(activity.isFinishing());
    }
}
