package com.lanmerix.lib;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Screen and layout sizes, read once the layout has been measured.
 */
public class ecScreenInfo {
    public interface OnScreenInfoReadyListener {
        void OnScreenInfoReady(int Width, int AndroidApplicationHeight, int screenCutout, int screenWidth, int screenHeight);
    }

    private Activity mActivity;

    public ecScreenInfo(Activity activity) {
        mActivity = activity;
    }

    /**
     * @param mode a WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_* value
     */
    public void SetDisplayCutoutMode(int mode) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = mode;
            mActivity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Waits until the layout has its size, then reports it once with the cutout flag (1 when the
     * window has a display cutout) and the screen's real size.
     */
    public void GetScreenInfo(final ConstraintLayout layout, final OnScreenInfoReadyListener listener) {
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (layout.getWidth() == 0 || layout.getHeight() == 0)
                    return;
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int cutout = 0;
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowInsets insets = layout.getRootWindowInsets();
                    if (insets != null && insets.getDisplayCutout() != null)
                        cutout = 1;
                }
                Point real = new Point();
                mActivity.getWindowManager().getDefaultDisplay().getRealSize(real);
                listener.OnScreenInfoReady(layout.getWidth(), layout.getHeight(), cutout, real.x, real.y);
            }
        });
    }
}
