/*
 * Hosts the game's OpenGL surface and passes touch input to the renderer. Both constructors run
 * init, which must finish before setRenderer: on emulators it asks for an 8-bit RGBA, 16-bit
 * depth, no-stencil config, then requests an ES 3 context if the device reports ES 3.0 or higher,
 * else ES 2. SetActivity must be called before SetRenderer, which hands the stored activity to a
 * new ecRenderer and starts the GL thread. Touch handlers copy coordinates and post them with
 * queueEvent so that ecRenderer.onTouch runs on the GL thread.
 */
package com.lanmerix.iron.mi;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class ecGLSurfaceView extends GLSurfaceView {
    private boolean isSupportES3(Context context) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ConfigurationInfo info = am.getDeviceConfigurationInfo();
            // reqGlEsVersion keeps the major version in the upper 16 bits and the minor version in
            // the lower 16, so 0x30000 means 3.0, and 0x30002 (3.2) also passes.
            if (info.reqGlEsVersion >= 0x30000) {
                return true;
            }
        }
        return false;
    }

    private void init(Context context) {
        if(isAndroidEmulator()) {
            // The arguments are the red, green, blue, alpha, depth and stencil sizes in bits;
            // other devices keep GLSurfaceView's default chooser.
            this.setEGLConfigChooser(8,8,8,8,16,0);
        }

        if (isSupportES3(context)) {
            setEGLContextClientVersion(3);
        } else {
            setEGLContextClientVersion(2);
        }
    }

    public ecGLSurfaceView(Context context) {
        this(context, null);
    }

    public ecGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private IronActivity mIronActivity;
    public void SetActivity(IronActivity iron) {
        mIronActivity = iron;
    }

    ecRenderer mRenderer;
    /**
     * Each call builds a fresh renderer wired to whatever SetActivity stored, so call SetActivity
     * first; GLSurfaceView rejects a second setRenderer on the same view.
     */
    public void SetRenderer() {
        mRenderer = new ecRenderer();
        mRenderer.SetActivity(mIronActivity);

        setRenderer(mRenderer);
    }

    static final boolean USE_OPEN_GL_ES_3 = true;


    private static class ContextFactory implements EGLContextFactory {
        private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

        @Override
        public EGLContext createContext(EGL10 egl10, EGLDisplay egl, EGLConfig config) {
            // The attributes are key/value pairs ended by EGL_NONE; USE_OPEN_GL_ES_3 is true, so
            // this asks for a version 3 context on every call.
            int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, USE_OPEN_GL_ES_3 ? 3 : 2, EGL10.EGL_NONE};
            return egl10.eglCreateContext(egl, config,
                    EGL10.EGL_NO_CONTEXT, attrib_list);
        }

        @Override
        public void destroyContext(EGL10 egl10, EGLDisplay egl, EGLContext context) {
            egl10.eglDestroyContext(egl, context);
        }
    }

    public static class ConfigChooser implements EGLConfigChooser {
        @Override
        public EGLConfig chooseConfig(EGL10 egl10, EGLDisplay egl) {
            // RGB565, ES2-renderable, 4x multisampling, 16-bit depth, no stencil
            int[] configSpec = {
                    EGL10.EGL_RED_SIZE,5,
                    EGL10.EGL_GREEN_SIZE, 6,
                    EGL10.EGL_BLUE_SIZE, 5,
                    EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_SAMPLES, 4,
                    EGL10.EGL_DEPTH_SIZE, 16,
                    EGL10.EGL_STENCIL_SIZE, 0,
                    EGL10.EGL_NONE
            };

            int [] numConfigs = new int[1];

            // This first call passes no array, only to learn how many configs match; the second
            // call fills an array of exactly that size.
            egl10.eglChooseConfig(egl, configSpec, null, 0, numConfigs);

            EGLConfig [] configs = new EGLConfig[numConfigs[0]];
            egl10.eglChooseConfig(egl, configSpec, configs, numConfigs[0], numConfigs);

            // Returns the match that EGL ranks first for this spec.
            return configs[0];
        }
    }

    private static boolean isAndroidEmulator() {
        String product = Build.PRODUCT;
        if (product == null) {
             return false;
        }
        // A product named exactly "sdk", or one containing "_sdk" or "sdk_", counts as an
        // emulator; for example "sdk_x86" matches.
        return product.equals("sdk") || product.contains("_sdk") || product.contains("sdk_");
    }

    /**
     * onTouchEvent calls this on each handled action, so click listeners and accessibility click
     * events still fire.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        final int point_count = event.getPointerCount();
        // The pointer index sits in the bits above the action code. When a second finger goes
        // down, getAction() is 0x0105, so action is 5 (ACTION_POINTER_DOWN) and point_index is 1.
        final int point_index = event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                this.performClick();
                // The values are copied into finals now because the runnable runs later on the GL
                // thread, after this MotionEvent may have been recycled.
                final float point_x = event.getX(0);
                final float point_y = event.getY(0);
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        // Type 0 with a last argument of 1 marks the first finger down; a later
                        // finger going down sends type 0 with 0.
                        mRenderer.onTouch(0, point_x, point_y, 1);
                    }
                });
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                this.performClick();
                final float point_x = event.getX(point_index);
                final float point_y = event.getY(point_index);
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        mRenderer.onTouch(0, point_x, point_y, 0);
                    }
                });
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                this.performClick();
                // One move is queued per active pointer, in index order, with no pointer id.
                for (int i = 0; i < point_count; ++i) {
                    final float point_x = event.getX(i);
                    final float point_y = event.getY(i);
                    queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            mRenderer.onTouch(2, point_x, point_y, 0);
                        }
                    });
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                this.performClick();
                final float point_x = event.getX(0);
                final float point_y = event.getY(0);
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        mRenderer.onTouch(1, point_x, point_y, 0);
                    }
                });
                break;
            }
            // Lifting a non-primary finger and a touch outside the view both send type 1, the same
            // as the final ACTION_UP.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_OUTSIDE: {
                this.performClick();
                final float point_x = event.getX(point_index);
                final float point_y = event.getY(point_index);
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        mRenderer.onTouch(1, point_x, point_y, 0);
                    }
                });
                break;
            }
            default:
                break;
        }
        // Returning true for every action, unhandled ones included, keeps this view receiving the
        // rest of each gesture.
        return true;
    }
}
