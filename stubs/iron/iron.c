/*
 * Stand-in for libiron, the game engine (a native library that is not part of this project).
 * It runs no game: each native method that the Java side calls only logs its name and arguments
 * through android.util.Log under the tag "iron", so a run shows what the engine received.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void logi(JNIEnv *env, const char *fmt, ...) {
    char buf[2048];
    va_list args;
    va_start(args, fmt);
    vsnprintf(buf, sizeof buf, fmt, args);
    va_end(args);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    if (log == NULL)
        return;
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "iron");
    jstring msg = (*env)->NewStringUTF(env, buf);
    (*env)->CallStaticIntMethod(env, log, i, tag, msg);
    (*env)->DeleteLocalRef(env, msg);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, log);
}

/* Logs prefix, one string argument (or two when count is 2), then suffix; a NULL logs "null". */
static void log_strings(JNIEnv *env, const char *prefix, int count, jstring a, jstring b, const char *suffix) {
    const char *ca = a ? (*env)->GetStringUTFChars(env, a, NULL) : NULL;
    const char *cb = b ? (*env)->GetStringUTFChars(env, b, NULL) : NULL;
    if (count == 2)
        logi(env, "%s%s, %s%s", prefix, ca ? ca : "null", cb ? cb : "null", suffix);
    else
        logi(env, "%s%s%s", prefix, ca ? ca : "null", suffix);
    if (ca) (*env)->ReleaseStringUTFChars(env, a, ca);
    if (cb) (*env)->ReleaseStringUTFChars(env, b, cb);
}

#define IRON(name) Java_com_lanmerix_iron_mi_IronActivity_##name
#define BOOL(b) ((b) ? "true" : "false")

JNIEXPORT void JNICALL IRON(nativeInit)(JNIEnv *env, jobject thiz, jint w, jint h, jboolean cutout) {
    logi(env, "nativeInit(%d, %d, %s)", w, h, BOOL(cutout));
}

JNIEXPORT void JNICALL IRON(nativePause)(JNIEnv *env, jobject thiz) {
    logi(env, "nativePause()");
}

JNIEXPORT void JNICALL IRON(nativeRender)(JNIEnv *env, jobject thiz) {
    logi(env, "nativeRender()");
}

JNIEXPORT void JNICALL IRON(nativeResize)(JNIEnv *env, jobject thiz, jint w, jint h) {
    logi(env, "nativeResize(%d, %d)", w, h);
}

JNIEXPORT void JNICALL IRON(nativeResume)(JNIEnv *env, jclass cls) {
    logi(env, "nativeResume()");
}

JNIEXPORT void JNICALL IRON(nativeSetPaths)(JNIEnv *env, jobject thiz, jobject context, jobject assets,
                                            jstring dataPath, jstring obbPath) {
    log_strings(env, context && assets ? "nativeSetPaths(context, assets, " : "nativeSetPaths(null, null, ",
                2, dataPath, obbPath, ")");
}

JNIEXPORT void JNICALL IRON(nativeTouch)(JNIEnv *env, jobject thiz, jint id, jfloat x, jfloat y, jint action) {
    logi(env, "nativeTouch(%d, %g, %g, %d)", id, x, y, action);
}

JNIEXPORT void JNICALL IRON(nativeEditBoxChanged)(JNIEnv *env, jobject thiz, jstring text) {
    log_strings(env, "nativeEditBoxChanged(", 1, text, NULL, ")");
}

JNIEXPORT void JNICALL IRON(nativeDeviceBackKey)(JNIEnv *env, jobject thiz) {
    logi(env, "nativeDeviceBackKey()");
}

JNIEXPORT void JNICALL IRON(nativeMouseScrollWheel)(JNIEnv *env, jobject thiz, jfloat delta) {
    logi(env, "nativeMouseScrollWheel(%g)", delta);
}

JNIEXPORT void JNICALL IRON(naticeRewardedVedeoDontRewarded)(JNIEnv *env, jclass cls) {
    logi(env, "naticeRewardedVedeoDontRewarded()");
}

JNIEXPORT void JNICALL IRON(nativePurchaseSuccess)(JNIEnv *env, jobject thiz, jint itemId, jstring orderId) {
    char prefix[64];
    snprintf(prefix, sizeof prefix, "nativePurchaseSuccess(%d, ", itemId);
    log_strings(env, prefix, 1, orderId, NULL, ")");
}

JNIEXPORT void JNICALL IRON(nativeLoginResult)(JNIEnv *env, jobject thiz, jboolean ok, jstring playerId,
                                               jstring message, jstring dataDir) {
    char prefix[64];
    const char *dir = dataDir ? (*env)->GetStringUTFChars(env, dataDir, NULL) : NULL;
    char suffix[1024];
    snprintf(prefix, sizeof prefix, "nativeLoginResult(%s, ", BOOL(ok));
    snprintf(suffix, sizeof suffix, ", %s)", dir ? dir : "null");
    if (dir) (*env)->ReleaseStringUTFChars(env, dataDir, dir);
    log_strings(env, prefix, 2, playerId, message, suffix);
}

JNIEXPORT void JNICALL IRON(nativeRewardedVideoClosed)(JNIEnv *env, jclass cls) {
    logi(env, "nativeRewardedVideoClosed()");
}

JNIEXPORT void JNICALL IRON(nativeRewardedVideoLoaded)(JNIEnv *env, jclass cls) {
    logi(env, "nativeRewardedVideoLoaded()");
}

JNIEXPORT void JNICALL IRON(nativeRewardedVideoOpened)(JNIEnv *env, jclass cls) {
    logi(env, "nativeRewardedVideoOpened()");
}

JNIEXPORT void JNICALL IRON(nativeRewardedVideoRewarded)(JNIEnv *env, jclass cls) {
    logi(env, "nativeRewardedVideoRewarded()");
}

JNIEXPORT void JNICALL IRON(nativeRewardedVideoAdShowFailed)(JNIEnv *env, jclass cls) {
    logi(env, "nativeRewardedVideoAdShowFailed()");
}

JNIEXPORT void JNICALL IRON(nativeGameLoginSuccess)(JNIEnv *env, jclass cls, jstring uid, jstring token) {
    log_strings(env, "nativeGameLoginSuccess(", 2, uid, token, ")");
}

JNIEXPORT void JNICALL Java_com_lanmerix_lib_ecNative_onEnterBackground(JNIEnv *env, jobject thiz) {
    logi(env, "onEnterBackground()");
}

JNIEXPORT void JNICALL Java_com_lanmerix_lib_ecNative_onEnterForeground(JNIEnv *env, jobject thiz) {
    logi(env, "onEnterForeground()");
}
