// Stand-in for the game-center SDK's exit callback (the real SDK is not served by any registry).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
