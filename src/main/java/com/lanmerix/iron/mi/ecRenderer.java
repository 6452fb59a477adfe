/*
 * Drives the native game from GLSurfaceView's render thread. The first onSurfaceCreated calls
 * nativeInit with the size and cutout flag read from IronActivity, onSurfaceChanged calls
 * nativeResize, and each frame calls nativeRender. SetActivity must run before the surface exists,
 * since every callback uses mIronActivity. Frames do nothing until the static isAppRunning becomes
 * true.
 */
package com.lanmerix.iron.mi;

import android.opengl.GLSurfaceView;

import com.lanmerix.lib.ecLogUtil;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ecRenderer implements GLSurfaceView.Renderer {
    private static final String TAG = "ecRenderer";

    private IronActivity mIronActivity;
    public void SetActivity(IronActivity iron) {
        mIronActivity = iron;
    }

    public static boolean isAppRunning = false;
    private boolean isAppCreate = false;

    ecRenderer() {
        // Field initializers run before this body, so the logged size already holds the values
        // read from IronActivity.
        ecLogUtil.ecLogInfo(TAG, "ecRender: GameViewWidth:" + mGameViewWidth + ", GameViewHeight:" + mGameViewHeight);
    }
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // GLSurfaceView calls this again after an EGL context loss; the flag limits nativeInit to
        // one call per renderer.
        if (isAppCreate)
            return;

        isAppCreate = true;
        mIronActivity.nativeInit(mGameViewWidth, mGameViewHeight, mScreenCutout);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mIronActivity.nativeResize(width, height);
    }

    long startTime = System.currentTimeMillis();
    long endTime;
    long delta;
    long limit = 1000 / 60;
    void ThreadSleep(long s) {
        try {
            Thread.sleep(s);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private int mGameViewWidth = IronActivity.GetGameViewWidth();
    private int mGameViewHeight = IronActivity.GetGameViewHeight();
    private boolean mScreenCutout = IronActivity.GetScreenCutout() == 1;
    @Override
    public void onDrawFrame(GL10 gl) {
        if (!isAppRunning) {
            return;
        }

        // cap the frame rate at roughly 60 fps
        endTime = System.currentTimeMillis();
        delta = endTime - startTime;
        // limit is 1000/60 = 16 ms by integer division. If 10 ms have passed since startTime, this
        // sleeps 6 ms; a frame slower than 16 ms does not sleep at all.
        if (delta < limit) {
            ThreadSleep(limit - delta);
        }
        startTime = System.currentTimeMillis();

        mIronActivity.nativeRender();
    }

    void onTouch(int type, float x, float y, int fpc) {
        mIronActivity.nativeTouch(type, x, y, fpc);
    }
}
