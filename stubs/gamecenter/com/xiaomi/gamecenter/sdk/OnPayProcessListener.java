// Stand-in for the game-center SDK's billing callback (the real SDK is not served by any registry).
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
