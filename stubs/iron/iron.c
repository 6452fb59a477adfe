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

/* Copies a Java string into buf as UTF-8 ("null" for NULL) and returns buf. */
static const char *str(JNIEnv *env, jstring s, char *buf, size_t size) {
    if (s == NULL) {
        snprintf(buf, size, "null");
        return buf;
    }
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(buf, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return buf;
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
    char data[512], obb[512];
    logi(env, "nativeSetPaths(%s, %s, %s, %s)", context ? "context" : "null", assets ? "assets" : "null",
         str(env, dataPath, data, sizeof data), str(env, obbPath, obb, sizeof obb));
}

JNIEXPORT void JNICALL IRON(nativeTouch)(JNIEnv *env, jobject thiz, jint id, jfloat x, jfloat y, jint action) {
    logi(env, "nativeTouch(%d, %g, %g, %d)", id, x, y, action);
}

JNIEXPORT void JNICALL IRON(nativeEditBoxChanged)(JNIEnv *env, jobject thiz, jstring text) {
    char box[1024];
    logi(env, "nativeEditBoxChanged(%s)", str(env, text, box, sizeof box));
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

JNIEXPORT void JNICALL IRON(nativePurchaseSuccess)(JNIEnv *env, jobject thiz, jint result, jstring orderId) {
    char order[512];
    logi(env, "nativePurchaseSuccess(%d, %s)", result, str(env, orderId, order, sizeof order));
}

JNIEXPORT void JNICALL IRON(nativeLoginResult)(JNIEnv *env, jobject thiz, jboolean ok, jstring playerId,
                                               jstring message, jstring dataDir) {
    char player[256], msg[512], dir[512];
    logi(env, "nativeLoginResult(%s, %s, %s, %s)", BOOL(ok), str(env, playerId, player, sizeof player),
         str(env, message, msg, sizeof msg), str(env, dataDir, dir, sizeof dir));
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
    char id[256], tok[512];
    logi(env, "nativeGameLoginSuccess(%s, %s)", str(env, uid, id, sizeof id), str(env, token, tok, sizeof tok));
}

JNIEXPORT void JNICALL Java_com_lanmerix_lib_ecNative_onEnterBackground(JNIEnv *env, jobject thiz) {
    logi(env, "onEnterBackground()");
}

JNIEXPORT void JNICALL Java_com_lanmerix_lib_ecNative_onEnterForeground(JNIEnv *env, jobject thiz) {
    logi(env, "onEnterForeground()");
}
