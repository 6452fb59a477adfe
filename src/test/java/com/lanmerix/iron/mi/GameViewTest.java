/*
 * Tests of the GL game view: the renderer lifecycle, touch, mouse wheel and back key input, pause
 * and resume, and the soft keyboard's text box. Each test is checked against the ordered list of
 * calls the engine log received. Renderer callbacks are invoked by hand on the GL thread through
 * onGl. Input is dispatched to the view or the activity, then flushed through the GL queue before
 * the log is read.
 */
package com.lanmerix.iron.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Rendering, touch, wheel and back key, pause and resume, text entry. */
public class GameViewTest extends IronTestBase {

    @Test
    public void rendererInitsOnceThenResizesAndRenders() {
        launchAgreed();
        ecRenderer renderer = IronActivity.mGLView.mRenderer;

        onGl(() -> {
            // onSurfaceCreated runs twice to check that nativeInit happens only once. The init
            // gets the game view's size, not the 640 by 360 later given to onSurfaceChanged.
            renderer.onSurfaceCreated(null, null);
            renderer.onSurfaceCreated(null, null);
            renderer.onSurfaceChanged(null, 640, 360);
            renderer.onDrawFrame(null);
        });

        assertEquals(Arrays.asList(
                "nativeInit(" + IronActivity.GetGameViewWidth() + ", " + IronActivity.GetGameViewHeight() + ", false)",
                "nativeResize(640, 360)",
                "nativeRender()"), engine());
    }

    /**
     * Builds a touch event with one finger pointer per x,y pair, with pointer ids counting up from
     * 0. For example, 4 values give 2 pointers, and an odd trailing value is dropped.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void touchesReachTheEngineInOrder() {
        launchAgreed();
        ecGLSurfaceView view = IronActivity.mGLView;
        // Action codes for the second pointer, index 1, going down and up, made by shifting the
        // index into the action's pointer-index bits.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
        view.dispatchTouchEvent(touch(secondDown, 10, 20, 30, 40));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 11, 21, 31, 41));
        view.dispatchTouchEvent(touch(secondUp, 11, 21, 31, 41));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 11, 21));
        flushGl();

        // The first argument is the MotionEvent action code: 0 down, 1 up, 2 move. The second
        // pointer's down reports only that pointer, a move reports every pointer, and each up
        // reports the pointer that left. Only the first down has 1 as its last argument.
        assertEquals(Arrays.asList(
                "nativeTouch(0, 10, 20, 1)",
                "nativeTouch(0, 30, 40, 0)",
                "nativeTouch(2, 11, 21, 0)",
                "nativeTouch(2, 31, 41, 0)",
                "nativeTouch(1, 31, 41, 0)",
                "nativeTouch(1, 11, 21, 0)"), engine());
    }

    @Test
    public void wheelAndBackKeyReachTheEngine() {
        launchAgreed();
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_VSCROLL, -1.5f);
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.toolType = MotionEvent.TOOL_TYPE_MOUSE;
        long now = SystemClock.uptimeMillis();
        MotionEvent scroll = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1,
                new MotionEvent.PointerProperties[]{properties}, new MotionEvent.PointerCoords[]{coords},
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_MOUSE, 0);

        // The activity must report the scroll as handled, and the -1.5 value must reach the engine
        // unchanged.
        assertTrue(activity.dispatchGenericMotionEvent(scroll));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // a long press is swallowed
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0,
                KeyEvent.FLAG_LONG_PRESS));
        // Of the down, the plain up and the long-press up, exactly one nativeDeviceBackKey reaches
        // the engine.
        flushGl();

        assertEquals(Arrays.asList("nativeMouseScrollWheel(-1.5)", "nativeDeviceBackKey()"), engine());
    }

    @Test
    public void pauseStopsFramesAndResumeStartsThem() {
        launchAgreed();
        ecRenderer renderer = IronActivity.mGLView.mRenderer;

        controller.pause();
        // While paused, a frame drawn by hand must not reach nativeRender.
        onGl(() -> renderer.onDrawFrame(null));
        List<String> paused = engine();
        assertTrue(paused.containsAll(Arrays.asList("nativePause()", "onEnterBackground()")));
        assertFalse(paused.contains("nativeRender()"));

        // Orientation is forced to portrait before resume, so the test can see it put back to
        // sensor landscape within 750 ms of looper time.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        controller.resume();
        onGl(() -> renderer.onDrawFrame(null));
        // Only calls logged after the paused snapshot count for the resume.
        List<String> resumed = engine().subList(paused.size(), engine().size());
        assertTrue(resumed.containsAll(Arrays.asList("nativeResume()", "onEnterForeground()", "nativeRender()")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void keyboardOpensTypesAndCloses() {
        launchAgreed();
        EditText input = activity.findViewById(R.id.editText1);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Opening with an empty string shows and focuses the text box and raises the soft
        // keyboard.
        jni(activity, "OpenKeyboard", new Class<?>[]{String.class}, "");
        assertEquals(View.VISIBLE, input.getVisibility());
        assertTrue(input.hasFocus());
        assertTrue(shadowOf(imm).isSoftInputVisible());

        input.append("abc");
        flushGl();
        assertEquals(Arrays.asList("nativeEditBoxChanged(abc)"), engine());

        jni("CloseKeyboard");
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // the engine's text goes into an empty box
        input.setText("");
        // Clearing the box would log its own change, so the log is reset after the flush. Opening
        // with text then fills the box and reports that text once.
        flushGl();
        ShadowLog.reset();
        jni(activity, "OpenKeyboard", new Class<?>[]{String.class}, "hi");
        assertEquals("hi", input.getText().toString());
        assertEquals(Arrays.asList("nativeEditBoxChanged(hi)"), engine());
    }
}
