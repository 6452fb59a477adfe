package com.lanmerix.iron.mi;

import android.view.inputmethod.InputMethodManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/**
 * Robolectric connects no input method, so isActive() is always false there; on a device it is
 * true while an editable view is served. Named in robolectric.properties for every test, so that
 * all tests share one sandbox (libiron loads into one class loader only).
 */
@Implements(InputMethodManager.class)
public class ShadowActiveInputMethodManager extends ShadowInputMethodManager {
    @Implementation
    protected boolean isActive() {
        return true;
    }
}
