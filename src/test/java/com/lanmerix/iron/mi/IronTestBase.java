package com.lanmerix.iron.mi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts IronActivity as Android does (the manifest's launcher intent) and reaches the engine the
 * way libiron does: JNI calls on the GL thread, its log read back from the stand-in (tag "iron").
 * No test drives the activity to onDestroy, which ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class IronTestBase {
    protected ActivityController<IronActivity> controller;
    protected IronActivity activity;

    @Before
    public void forgetLastLaunch() {
        // statics outlive an activity; a view left by another test must not take this test's calls
        IronActivity.mGLView = null;
        IronActivity.adInitSuccess = false;
        System.clearProperty("mi.uid");
    }

    protected IronActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertTrue(IronActivity.class.getName().equals(intent.getComponent().getClassName()));
        controller = Robolectric.buildActivity(IronActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Launches and agrees to the privacy dialog, so the game view stands. */
    protected IronActivity launchAgreed() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.agree).performClick();
        idle();
        flushGl();
        ShadowLog.reset();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs on the GL thread and waits for it, then lets the main looper run what it posted. */
    protected static void onGl(ThrowingRunnable runnable) {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        IronActivity.mGLView.queueEvent(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                failure.set(t);
            } finally {
                done.countDown();
            }
        });
        try {
            assertTrue("GL thread did not answer", done.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure.get() != null)
            throw new AssertionError(failure.get());
        idle();
    }

    /** Waits until what was queued to the GL thread so far has run. */
    protected static void flushGl() {
        onGl(() -> { });
        onGl(() -> { });
    }

    /** Calls a method of the activity (null target: static) as the engine does, through JNI on the GL thread. */
    protected Object jni(Object target, String name, Class<?>[] types, Object... args) {
        AtomicReference<Object> result = new AtomicReference<>();
        onGl(() -> {
            Method method = IronActivity.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            result.set(method.invoke(target, args));
        });
        flushGl();
        return result.get();
    }

    protected Object jni(String name) {
        return jni(activity, name, new Class<?>[0]);
    }

    /** The text views under view, in tree order. */
    protected static List<TextView> texts(View view) {
        List<TextView> texts = new ArrayList<>();
        if (view instanceof TextView)
            texts.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    protected static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    protected static List<String> engine() {
        return log("iron");
    }

    protected interface ThrowingRunnable {
        void run() throws Throwable;
    }
}
