/*
 * Runs a native game engine from the "iron" library inside an Android activity and connects it to
 * an OpenGL surface view, the Xiaomi game-center login and payment SDK, a mediation ad SDK and
 * rewarded video. onCreate stores the activity in static fields and measures the screen
 * asynchronously. The screen-info callback then either shows the privacy clause dialog or, if
 * consent was already given, runs path setup, rewarded-video creation, SDK consent, ad init and
 * game-view creation. Input, lifecycle changes and SDK results reach native code mostly through
 * mGLView.queueEvent, so they run on the render thread. Other classes read the activity and the
 * measured sizes through the static getters.
 */
package com.lanmerix.iron.mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.lanmerix.RewardedVideo.RewardedVideo;
import com.lanmerix.RewardedVideo.RewardedVideoImplement;
import com.lanmerix.RewardedVideo.RewardedVideoTool;
import com.lanmerix.lib.CheckUpdate;
import com.lanmerix.lib.ecApk;
import com.lanmerix.lib.ecBitmap;
import com.lanmerix.lib.ecDevice;
import com.lanmerix.lib.ecDialog;
import com.lanmerix.lib.ecLogUtil;
import com.lanmerix.lib.ecNative;
import com.lanmerix.lib.ecPermissions;
import com.lanmerix.lib.ecScreenInfo;
import com.lanmerix.privacy.ecClauseDialog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.io.File;

public class IronActivity extends Activity {
    /**
     * These native methods are bound in the library loaded by the static block. The ones called
     * here are queued onto the GL thread with queueEvent, except nativeSetPaths, which
     * setPackageName calls directly.
     */
    public native void nativeInit(int _viewWidth, int _viewHeight, boolean _screenCutout);

    public native void nativePause();

    public native void nativeRender();

    public native void nativeResize(int width, int height);

    public static native void nativeResume();

    public native void nativeSetPaths(Context _activity, AssetManager _assetManager, String _packageDataPath, String _packageObbPath);

    public native void nativeTouch(int id, float x, float y, int action);

    public native void nativeEditBoxChanged(String inputText);

    public native void nativeDeviceBackKey();

    public native void nativeMouseScrollWheel(float delta);

    public native void nativeShowMessageBox(String title, String message);

    public native String nativeGetLocalText(String key);

    public static native void naticeRewardedVedeoDontRewarded();

    public native void nativeIdentity();

    public native void nativeShareFinish();

    public native String nativeGetNotifyUrl();

    /**
     * result is one of the ecPurchase.PAY_RESULT_* values, passed through ResPurchase.
     */
    public native void nativePurchaseSuccess(int result, String orderId);

    /**
     * The login callback calls this with the account uid, an empty message and the app data
     * directory taken from mApplicationInfo.
     */
    public native void nativeLoginResult(boolean isSuccess, String playerId, String message, String dataDir);

    public native void nativeExit();

    public static native void nativeRewardedVideoClosed();

    public static native void nativeRewardedVideoLoaded();

    public static native void nativeRewardedVideoOpened();

    public static native void nativeRewardedVideoRewarded();

    public static native void nativeRewardedVideoAdShowFailed();

    public static native void nativeGameLoginSuccess(String mi_uid, String token);

    /**
     * onCreate sets this and objectContext to the same instance. Because they are static, the
     * getters return whichever instance was created last, cast to the type each getter needs.
     */
    private static Object objectActivity;
    /**
     * GetScreenRealSize fills this and mScreenHeight from Display.getRealSize, which includes the
     * system bars.
     */
    private static int mScreenWidth;
    private static int mScreenHeight;
    /**
     * A value of 1 makes the code lock orientation to fixed landscape instead of sensor landscape.
     */
    private static int mScreenCutout;
    /**
     * This and mGameViewHeight are set in the screen-info callback and stay 0 until it fires.
     * Show_Game_View uses them as the GL view's fixed size.
     */
    private static int mGameViewWidth;
    private static int mGameViewHeight;
    /**
     * Created in onCreate. onPause and onResume tell it when the game moves to the background or
     * foreground.
     */
    private static ecNative mNative = null;
    public ecApk mApkInfo;
    ecDevice mDeviceInfo;
    /**
     * Holds the product id from the latest call to PurchaseConfirmDialog.
     */
    public static int productId;
    public static String AppVersionName;
    public static int AppVersionCode;

    /**
     * Set only by the MIAdInit listener: true on success, false on failure.
     */
    public static boolean adInitSuccess = false;

    /**
     * Static flag, so the privacy toast in ShowPrivacyInfo appears at most once per process.
     */
    private static boolean SHOW_PRIVACY = false;

    public static CheckUpdate version;

    /**
     * Set by getPackageInfo. The login success path reads its dataDir, so login needs
     * getPackageInfo to have run first.
     */
    private ApplicationInfo mApplicationInfo;//用于读取于应用信息
    /**
     * A hidden EditText that collects text for native edit boxes. OpenKeyboard shows it, and a
     * watcher mirrors each edit to native code.
     */
    private EditText input;
    /**
     * Kept as a field so OpenKeyboard can remove the previous watcher before adding a new one.
     */
    private TextWatcher inputWatcher;
    public static String PLAYER_ID;
    /**
     * Stays null until the privacy consent path creates it. showRewardedVideo and the login
     * callback use it without a null check.
     */
    private RewardedVideoImplement mRewardedVideo = null;
    /**
     * Static and null until Show_Game_View runs. The lifecycle and input handlers check for null,
     * but ResPurchase, OpenKeyboard and the login callback do not.
     */
    public static ecGLSurfaceView mGLView;
    protected static Object objectContext; //SDK中的context
    protected static String TAG = "IronActivity";

    /**
     * The pay callback reads this field when the result arrives, so it reports whichever order was
     * confirmed most recently.
     */
    public static String ORDERNO = "";

    /**
     * Returns the same object as GetContext, without the cast.
     */
    public static Object rtnActivity() {
        return objectContext;
    }

    public static Activity GetActivity() {
        return (Activity) objectActivity;
    }

    public static Context GetContext() {
        return (Context) objectContext;
    }

    public static IronActivity GetGameActivity() {
        return (IronActivity) objectActivity;
    }

    public static int GetGameViewWidth() {
        return mGameViewWidth;
    }

    public static int GetGameViewHeight() {
        return mGameViewHeight;
    }

    public static int GetScreenWidth() {
        return mScreenWidth;
    }

    public static int GetScreenHeight() {
        return mScreenHeight;
    }

    public static int GetScreenCutout() {
        return mScreenCutout;
    }

    /**
     * Queues the native result on the GL thread, then reapplies landscape orientation 700 ms
     * later.
     */
    public void ResPurchase(final int result, final String orderno) {
        mGLView.queueEvent(new Runnable() {
            @Override
            public void run() {
                nativePurchaseSuccess(result, orderno);
            }
        });
        SetScreenLandScape(700);
    }

    static {
        // Runs when the class loads, so libiron.so is loaded before any native method can be
        // called.
        System.loadLibrary("iron");
    }

    /**
     * 旋转屏幕
     */
    private static void SetScreenLandScape(long millisecond) {
        // new Handler() binds to the calling thread's Looper, so callers must be on a looper
        // thread such as the UI thread. When the cutout flag is 1, orientation is fixed landscape;
        // otherwise the sensor may pick either landscape direction.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (IronActivity.GetScreenCutout() == 1)
                    IronActivity.GetGameActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
                else
                    IronActivity.GetGameActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);//横屏
            }
        }, millisecond);
    }


    private View mDecorView;


    /**
     * Permission results are ignored, so nothing waits for getPermissions to finish.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // log打印
        ecLogUtil.ShowLog(BuildConfig.DEBUG);
        // This must come before the screen-info callback, because ecClauseDialog and the Toast
        // there get their context from GetContext().
        objectActivity = this;
        objectContext = this;
        //获取屏幕信息
        ecScreenInfo screenInfo = new ecScreenInfo(this);
        //设置刘海屏显示模式
        screenInfo.SetDisplayCutoutMode(3);
        // 初始化xml界面文件
        setContentView(R.layout.background);
        //设置自定义输入框
        input = findViewById(R.id.editText1);
        // The field stays invisible until OpenKeyboard shows it.
        input.setVisibility(View.INVISIBLE);

        mNative = new ecNative();
        ecBitmap.setContext(this);
        mApkInfo = new ecApk(this);
        mDeviceInfo = new ecDevice(this);

        mDecorView = getWindow().getDecorView();
        // Any visibility change, such as a swipe that reveals the bars, hides the system UI again
        // after 3 seconds.
        mDecorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSystemUI();
                    }
                }, 3000);
            }
        });
        // On API 19 and above, the navigation bar is made translucent.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Startup is deferred to this callback so that the game-view size is known before
        // Show_Game_View sizes the GL view.
        screenInfo.GetScreenInfo((ConstraintLayout) findViewById(R.id.mainLayout), new ecScreenInfo.OnScreenInfoReadyListener() {
            @Override
            public void OnScreenInfoReady(int Width, int AndroidApplicationHeight, int screenCutout, int screenWidth, int screenHeight) {
                mGameViewHeight = AndroidApplicationHeight;
                mGameViewWidth = Width;
                mScreenCutout = screenCutout;
                // On devices with a cutout, orientation is locked to one landscape direction.
                if (mScreenCutout == 1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
                }
                TextView txt = findViewById(R.id.textView);
                txt.setText("Update Server Powered by Android Client Department.");
                txt.setVisibility(View.INVISIBLE);
                // 显示隐私协议对话框
                ecClauseDialog clauseDialog = new ecClauseDialog(GetContext(), R.layout.game_agreement_dialog, new int[]{R.id.agree, R.id.disagree});
                // A false result shows the consent dialog. The else branch is the path for consent
                // already given, which runs the same setup calls without the dialog.
                if (!clauseDialog.isShowClauseDialog()) {
                    clauseDialog.show();
                    clauseDialog.setOnClickListener(new ecClauseDialog.ClauseListener() {
                        @Override
                        public void onClickAgree(View item, ecClauseDialog dialog, boolean isAgree) {
                            switch (item.getId()) {
                                case R.id.agree:
                                    // 用户同意隐私协议
                                    if (isAgree) {
                                        dialog.cancel();
                                        // 保存用户同意
                                        dialog.SavePrivacyInfo();
                                        //获取游戏包名
                                        getPackageInfo();
                                        //调用激励视频
                                        mRewardedVideo = new RewardedVideo(IronActivity.this, IronActivity.this);
                                        //用户同意协议
                                        MiCommplatform.getInstance().onUserAgreed(IronActivity.this);
                                        //SDK初始化
                                        MIAdInit();
                                        // 开始游戏
                                        Game_Init();
                                    }
                                    break;
                                case R.id.disagree:
                                    // 就退出了
                                    finish();
                                    break;
                                default:
                                    // Any other view id shows a toast and closes the activity, the
                                    // same as declining.
                                    Toast.makeText(GetContext(), "欧陆战争5遇到一些特殊的情况，请重新启动游戏。", Toast.LENGTH_SHORT).show();
                                    // 就退出了
                                    finish();
                                    break;
                            }
                        }
                    });
                } else { //用户已经同意
                    //用户同意协议
                    MiCommplatform.getInstance().onUserAgreed(IronActivity.this);
                    //获取游戏包名
                    getPackageInfo();
                    //调用激励视频
                    mRewardedVideo = new RewardedVideo(IronActivity.this, IronActivity.this);
                    //SDK初始化
                    MIAdInit();
                    // 用户已同意，直接开始游戏
                    Game_Init();
                }
            }
        });
    }

    /**
     * 获取 packagename 和应用信息
     */
    private void getPackageInfo() {
        String packageName = getApplication().getPackageName();
        PackageManager pkManager = getApplication().getPackageManager();
        try {
            // Flag 0 requests the plain ApplicationInfo. The checked NameNotFoundException is
            // turned into a RuntimeException, which ends startup.
            mApplicationInfo = pkManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException("Unable to locate assets, aborting...");
        }
        setPackageName(GetContext(), mApplicationInfo, packageName);
    }

    /**
     * Builds the game view directly on the calling thread, using the measured size. startShowGame
     * instead posts the same work to the UI thread.
     */
    public void GetViewSize() {
        Show_Game_View(mGameViewWidth, mGameViewHeight);
    }

    public void hideSystemUI() {
        // From API 14 to 18 the bars are only dimmed. From API 19 up, sticky immersive mode hides
        // both bars and lays out content as if they were absent. Below API 14 nothing changes.
        if (Build.VERSION.SDK_INT < 19 && Build.VERSION.SDK_INT >= 14) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            mDecorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the system UI again whenever the window regains focus, for example after a dialog
        // or the keyboard closes.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    /**
     * 获得屏幕实际宽高
     */
    private void GetScreenRealSize() {
        final WindowManager windowManager = getWindowManager();
        final Display display = windowManager.getDefaultDisplay();

        Point outPoint = new Point();
        // getRealSize reports the full display, including the navigation bar. For example, a phone
        // whose app area is 2110 wide may report 2340 here.
        display.getRealSize(outPoint);
        mScreenWidth = outPoint.x;
        mScreenHeight = outPoint.y;
    }

    /**
     * Game AppInit Division Screen
     */
    private void Game_Init() {
        startShowGame(mGameViewWidth, mGameViewHeight);
    }


    public void startShowGame(final int viewWidth, final int viewHeight) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Show_Game_View(viewWidth, viewHeight);
            }
        });
    }


    /**
     * Sets isAppRunning before creating the view so the renderer starts in the running state.
     */
    private void Show_Game_View(int viewWidth, int viewHeight) {
        // 监听渲染状态
        ecRenderer.isAppRunning = true;
        // Create an OpenGL ES context.
        mGLView = new ecGLSurfaceView(this);
        mGLView.SetActivity(this);
        mGLView.SetRenderer();
        // Set our view.
        ConstraintLayout mainLayout = findViewById(R.id.mainLayout);
        ConstraintSet constraintSet = new ConstraintSet();
        // The clone copies the layout's current constraints, so applyTo keeps the existing
        // children's positions while adding the new ones.
        constraintSet.clone(mainLayout);
        // A fixed id is needed because ConstraintSet addresses views by id. It must not clash with
        // ids already in mainLayout.
        mGLView.setId(100);
        mainLayout.addView(mGLView);
        // 连接 View 到指定位置
        constraintSet.connect(mGLView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        constraintSet.connect(mGLView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        constraintSet.connect(mGLView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        constraintSet.connect(mGLView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

        // 将 View“拉伸”至屏幕可用大小
        constraintSet.constrainWidth(mGLView.getId(), viewWidth);
        constraintSet.constrainHeight(mGLView.getId(), viewHeight);

        constraintSet.applyTo(mainLayout);
        // The screen stays on for as long as the game view is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    public void showMessage(String strMessage) {
        Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
    }

    private void OpenKeyboard(String text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                input.setVisibility(View.VISIBLE);
                input.requestFocus();
                // Empty text leaves the field's existing contents untouched. Otherwise the cursor
                // goes to the end of the new text.
                if (text.length() > 0) {
                    input.setText(text);
                    input.setSelection(text.length());
                }
            }
        });
        // If the field already holds text, it is sent to native code once so the native edit box
        // matches the field.
        if (input.getText().toString().length() > 0) {
            mGLView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    nativeEditBoxChanged(input.getText().toString());
                }
            });
        }
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            // toggleSoftInput flips the keyboard state, so it opens the keyboard when it is
            // hidden.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Removing the old watcher before adding a new one keeps repeated calls from stacking
        // watchers, each of which would send duplicate updates.
        input.removeTextChangedListener(inputWatcher);
        inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After every edit, the whole current text is sent, read from the field on the GL
                // thread at run time.
                mGLView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        nativeEditBoxChanged(input.getText().toString());
                    }
                });
            }
        };
        input.addTextChangedListener(inputWatcher);
    }

    public void CloseKeyboard() {
        // 强制关闭键盘
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide is posted to the UI thread, but only when the input method manager reports an
        // active view.
        if (imm != null && imm.isActive()) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 强制关闭键盘
                    input.requestFocus();
                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                }
            });
        }
    }

    /**
     * Posts the confirmation dialog to the UI thread, because callers may be on other threads.
     */
    public void StartPurchase(final String order_id, final int inProductId, final int inItemId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PurchaseConfirmDialog(order_id, inProductId, inItemId);
            }
        });
    }


    public void PurchaseConfirmDialog(final String order_id, final int inProductId, int inItemId) {

        // inProductId is a 1-based index into Iron_Items, where each entry is {name, price}, and
        // callers must pass at least 1. For example, id 3 uses Iron_Items[2]. An id above the
        // table length shows a blank name and price, and confirming reports a cancel.
        final String[] item = inProductId <= ecPurchase.Iron_Items.length ? ecPurchase.Iron_Items[inProductId - 1] : new String[]{"", ""};
        final String price = item[1];
        final String name = item[0];
        // Stored before the dialog so the pay callback reports this order.
        ORDERNO = order_id;
        productId = inProductId;

        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        builder.setMessage("确定要花费 ￥" + price + " 购买 " + name + " 吗？");
        builder.setTitle("提示");
        // The dialog cannot be dismissed without a button, so each outcome sends a result back
        // through ResPurchase.
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (inProductId <= ecPurchase.Iron_Items.length) {
                    // SKUS uses the same 1-based index as Iron_Items. The buy count is always 1.
                    pay(ecPurchase.SKUS[inProductId - 1], 1, ORDERNO);
                } else
                    ResPurchase(ecPurchase.PAY_RESULT_CANCEL, order_id);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 触发充值，取消充值
                ResPurchase(ecPurchase.PAY_RESULT_CANCEL, order_id);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * 向 C++ 传递资源与数据路径
     *
     * @param activity    Context
     * @param info        ApplicationInfo
     * @param packageName String
     */
    private void setPackageName(Context activity, ApplicationInfo info, String packageName) {

        File sdDir = getApplicationContext().getFilesDir();// 获取根目录


        // The app's private data directory is passed to native code as the data path.
        String packageDataPath = info.dataDir;

        String packageObbPath = "CN";
        AssetManager assetManager = this.getResources().getAssets();

        // Version code and name are recorded before nativeSetPaths, so they are available once
        // native code starts.
        AppVersionCode = mApkInfo.getVersionCode();
        AppVersionName = mApkInfo.getVersionName();
        nativeSetPaths(activity, assetManager, packageDataPath, packageObbPath);
    }

    //处理鼠标滚轮事件
    @Override
    public boolean onGenericMotionEvent(final MotionEvent event) {
        // Only scroll events from pointer-class devices are handled. AXIS_VSCROLL is positive when
        // scrolling up and negative when scrolling down. The event is consumed even when no game
        // view exists yet.
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0 && event.getAction() == MotionEvent.ACTION_SCROLL) {
            final float value = event.getAxisValue(MotionEvent.AXIS_VSCROLL);// 垂直值
            final ecGLSurfaceView view = mGLView;// 成员变量，也就是SurfaceView
            if (view != null) {
                view.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        nativeMouseScrollWheel(value);
                    }
                });
            }
            return true;
        }
        return super.onGenericMotionEvent(event);
    }

    /**
     * 系统监听返回事件
     *
     * @param keyCode
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Long presses are consumed and ignored.
        if (event.isLongPress()) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final ecGLSurfaceView view = mGLView;
            if (view != null) {
                view.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        nativeDeviceBackKey();
                    }
                });
            }
            // Returning true stops the activity's default back handling, so native code decides
            // what Back does.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ecLogUtil.ecLogDebug(TAG, "Life Cycle: onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        // 使用者及游戏暂停
        ecLogUtil.ecLogDebug(TAG, "Life Cycle: onPause");
        // The field is copied to a local before use. nativePause is queued on the GL thread before
        // the renderer flag is cleared.
        final ecGLSurfaceView view = mGLView;
        if (view != null) {
            view.queueEvent(new Runnable() {
                @Override
                public void run() {
                    nativePause();
                }
            });
            mNative.onEnterBackground();
            ecRenderer.isAppRunning = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 使用者及游戏继续
        ecLogUtil.ecLogDebug(TAG, "Life Cycle: onResume");
        // Skipped while the game view has not been created. Landscape orientation is reapplied 750
        // ms after resuming.
        if (mGLView != null) {
            ecRenderer.isAppRunning = true;
            mGLView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    nativeResume();
                }
            });
            mNative.onEnterForeground();
            SetScreenLandScape(750);
        }
    }

    @Override
    protected void onStop() {

        super.onStop();
        ecLogUtil.ecLogDebug(TAG, "Life Cycle: onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ecLogUtil.ecLogDebug(TAG, "Life Cycle: onDestroy");
        // Pauses the GL view's render thread before the process ends.
        if (mGLView != null)
            mGLView.onPause();
        // Ends the whole process, so the static fields and native state do not carry over into a
        // later instance.
        System.exit(0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Logs the new orientation only; no state changes.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 此时为横屏
            ecLogUtil.ecLogDebug(TAG, "Screen Orientation: Landscape");

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 此时为竖屏
            ecLogUtil.ecLogDebug(TAG, "Screen Orientation: Portrait");
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. When willExit is true, confirming finishes the
     * activity, which leads to onDestroy and process exit.
     */
    public void ShowDialog(final String Title, final String Message, final boolean willExit) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ecDialog.Builder builder = new ecDialog.Builder(IronActivity.this);
                builder.setMessage(Message);
                builder.setTitle(Title);
                builder.setCancelable(false);
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (willExit) {
                            IronActivity.this.finish();
                        }
                    }
                });

                ecDialog dialog = builder.create();
                dialog.show();
            }
        });
    }


    public static void getPermissions() {
        // The request result is not handled, because onRequestPermissionsResult is empty.
        ecPermissions.requestStoragePermissions(GetActivity());
    }

    /*
     *调用支付方法,支付金额
     */
    private void pay(final String skuCode, final int count, final String orderNo) {
        // Builds the purchase from the game's order id, the product code and the count.
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(orderNo);
        miBuyInfo.setProductCode(skuCode);
        miBuyInfo.setCount(count);
        MiCommplatform.getInstance().miUniPay(GetActivity(), miBuyInfo, new OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {
                // The SDK codes map to ecPurchase results: 0 means success, -18004 means cancel,
                // -18006 means unknown, and any other code means failure.
                switch (code) {
                    case 0:
                        // 购买成功
                        ResPurchase(ecPurchase.PAY_RESULT_SUCCESS, ORDERNO);
                        break;
                    case -18004:
                        ResPurchase(ecPurchase.PAY_RESULT_CANCEL, ORDERNO);
                        break;
                    case -18006:
                        ResPurchase(ecPurchase.PAY_RESULT_UNKNOWN, ORDERNO);
                        break;
                    default:
                        // 购买失败
                        ResPurchase(ecPurchase.PAY_RESULT_FAILED, ORDERNO);
                        break;
                }
            }

        });
    }


    private void sdkExit() {
        MiCommplatform.getInstance().miAppExit(GetActivity(), new OnExitListner() {
            //退出登录状态的回调在这个方法
            @Override
            public void onExit(int code) {
                // Only exit code 10001 closes the game. Any other code keeps it running.
                if (code == 10001) {
                    finish();//将当前游戏退出
                }
            }
        });
    }


    /**
     * Needs mRewardedVideo, which exists only after the privacy consent path has run.
     */
    private void showRewardedVideo() {
        mRewardedVideo.showRewardedVideo();
    }

    private static void CheckRewardedVideoSupport() {
        RewardedVideoTool.CheckRewardedVideoSupport();
    }


    /**
     * The int arguments are ignored.
     */
    private void login(int... ints) {

        MiCommplatform.getInstance().miLogin(GetActivity(), new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {

                switch (code) {
                    // On success the uid is stored, native code gets the login result and the uid
                    // with an empty token on the GL thread, and a rewarded video starts loading.
                    case 0:
                        PLAYER_ID = accountInfo.getUid();
                        mGLView.queueEvent(new Runnable() {

                            @Override

                            public void run() {
                                nativeLoginResult(true, PLAYER_ID, "", mApplicationInfo.dataDir);
                                nativeGameLoginSuccess(PLAYER_ID, "");
                            }
                        });
                        //加载激励视频广告
                        mRewardedVideo.doLoadRewardedVideo();
                        break;
                    // Code -12 closes the game. Any other code is ignored.
                    case -12://这个是退出
                        finish();
                        break;
                    default:
                        break;
                }
            }

        });
        // Consent is reported to the SDK again here, after the login request has been started.
        MiCommplatform.getInstance().onUserAgreed(GetActivity());
    }

    //广告Init
    private void MIAdInit() {
        // Debug and staging modes follow BuildConfig.DEBUG. adInitSuccess records the outcome of
        // the asynchronous init.
        MiMoNewSdk.init(this, "YOUR_MIMO_APP_ID", getString(R.string.app_name), new MIMOAdSdkConfig.Builder()
                        .setDebug(BuildConfig.DEBUG)
                        .setStaging(BuildConfig.DEBUG)
                        .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        adInitSuccess = true;
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        adInitSuccess = false;
                    }
                });
    }

    public void execute(String title, String message) {

        // The dialog is built on the UI thread. Its only button finishes the activity, and it
        // cannot be cancelled.
        runOnUiThread(() -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(GetContext());
            builder.setTitle(title);
            builder.setMessage(message);

            builder.setPositiveButton("知道了", (dialogInterface, i) -> finish());

            builder.setCancelable(false);
            builder.show();

        });

    }

    private void ShowPrivacyInfo() {
        // After the first call, the flag makes every later call return before showing the toast.
        if (SHOW_PRIVACY)
            return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GetContext(), "请从游戏设置界面查看隐私政策", Toast.LENGTH_LONG).show();
            }
        });

        SHOW_PRIVACY = true;
    }


}
