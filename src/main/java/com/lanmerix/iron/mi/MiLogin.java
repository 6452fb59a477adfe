/*
 * Wraps the game center SDK login in a lazily created singleton: Login hands the SDK a listener,
 * which turns the SDK's integer result code into one call on the caller's Result.
 */
package com.lanmerix.iron.mi;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MiLogin {

    private MiLogin() {
    }

    public static MiLogin getInstance() {
        return MiLoginHolder.INSTANCE;
    }

    /**
     * Cancel and Failed default to doing nothing, so a caller may override only Succeed.
     */
    public interface Result<T>{
        void Succeed(long uid, T t);
        default void Cancel(){}
        default void Failed(){}
    }

    public void Login(Result<MiAccountInfo> callback){
        MiCommplatform.getInstance().miLogin(IronActivity.GetActivity(), new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // Code 0 reports success, -12 calls Cancel, -18006 calls nothing at all so the
                // caller hears nothing back, and any other code calls Failed.
                switch (code) {
                    case 0: {
                        // Long.parseLong throws NumberFormatException if the uid string is not a
                        // decimal long, and Succeed is then skipped.
                        long uid = Long.parseLong(miAccountInfo.getUid());
                        callback.Succeed(uid, miAccountInfo);
                        break;
                    }
                    case -12:
                        callback.Cancel();
                        break;
                    case -18006:
                        break;
                    default:
                        callback.Failed();
                        break;
                }
            }
        });
    }

    /**
     * INSTANCE is built on the first getInstance call, and JVM class initialization creates it
     * once.
     */
    private static class MiLoginHolder {
        private static final MiLogin INSTANCE = new MiLogin();
    }

}
