package com.lanmerix.lib;

/**
 * Tells the engine (libiron) that the app goes to the background or comes back.
 */
public class ecNative {
    public native void onEnterBackground();

    public native void onEnterForeground();
}
