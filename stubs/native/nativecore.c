/*
 * Stand-in for the app's missing native library "nativecore" (libnativecore.so), which
 * com.lanletra.recruiter.nativecore.LanleTraLib loads with System.loadLibrary. The real library
 * is not in the repository; this one is built from this file with the machine's gcc, so it loads
 * on whatever architecture the JVM runs on (see build.sh).
 *
 * Every value comes from a Java system property (a setting), so runs and tests decide them:
 *   lanletra.secret                    the secret (getSecretSauce), shared with the stub server;
 *                                      default "stub-secret", the stub server's default too
 *   lanletra.native.dashboardUrl       getDashboardUrl            default "/dashboard"
 *   lanletra.native.databaseProductUrl getDatabaseProductUrl(job) default "/database/" + job id
 *   lanletra.native.planSelectionUrl   getPlanSelectionUrl        default "/plans"
 *   lanletra.native.postUrl            getPostUrl                 default "/post-job"
 *   lanletra.native.profileUrl         getProfileUrl              default "/profile"
 *   lanletra.native.responseManager    getResponseManager         default "/response-manager"
 *   lanletra.native.transactionHistoryUrl getTransactionHistoryUrl default "/transactions"
 * The app puts these paths after its own web hosts. init() answers "ok".
 * Nothing here reproduces values of the real library.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

/* System.getProperty(name, fallback) through JNI. */
static jstring property(JNIEnv *env, const char *name, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring def = (*env)->NewStringUTF(env, fallback);
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, key, def);
}

JNIEXPORT jstring JNICALL
Java_com_lanletra_recruiter_nativecore_LanleTraLib_getDashboardUrl(JNIEnv *env, jobject self) {
    return property(env, "lanletra.native.dashboardUrl", "/dashboard");
}

JNIEXPORT jstring JNICALL
Java_com_lanletra_recruiter_nativecore_LanleTraLib_getDatabaseProductUrl(JNIEnv *env, jobject self,
        jstring jobId) {
    jstring base = property(env, "lanletra.native.databaseProductUrl", "/database/");
    const char *prefix = (*env)->GetStringUTFChars(env, base, NULL);
    const char *job = jobId != NULL ? (*env)->GetStringUTFChars(env, jobId, NULL) : "";
    char buffer[1024];
    snprintf(buffer, sizeof buffer, "%s%s", prefix, job);
    (*env)->ReleaseStringUTFChars(env, base, prefix);
    if (jobId != NULL) {
        (*env)->ReleaseStringUTFChars(env, jobId, job);
    }
    return (*env)->NewStringUTF(env, buffer);
}

JNIEXPORT jstring JNICALL
Java_com_lanletra_recruiter_nativecore_LanleTraLib_getPlanSelectionUrl(JNIEnv *env, jobject self) {
    return property(env, "lanletra.native.planSelectionUrl", "/plans");
}

JNIEXPORT jstring JNICALL
Java_com_lanletra_recruiter_nativecore_LanleTraLib_getPostUrl(JNIEnv *env, jobject self) {
    return property(env, "lanletra.native.postUrl", "/post-job");
}

JNIEXPORT jstring JNICALL
Java_com_lanletra_recruiter_nativecore_LanleTraLib_getProfileUrl(JNIEnv *env, jobject self) {
    return property(env, "lanletra.native.profileUrl", "/profile");
}

JNIEXPORT jstring JNICALL
Java_com_lanletra_recruiter_nativecore_LanleTraLib_getResponseManager(JNIEnv *env, jobject self) {
    return property(env, "lanletra.native.responseManager", "/response-manager");
}

JNIEXPORT jstring JNICALL
Java_com_lanletra_recruiter_nativecore_LanleTraLib_getSecretSauce(JNIEnv *env, jobject self) {
    return property(env, "lanletra.secret", "stub-secret");
}

JNIEXPORT jstring JNICALL
Java_com_lanletra_recruiter_nativecore_LanleTraLib_getTransactionHistoryUrl(JNIEnv *env, jobject self) {
    return property(env, "lanletra.native.transactionHistoryUrl", "/transactions");
}

JNIEXPORT jstring JNICALL
Java_com_lanletra_recruiter_nativecore_LanleTraLib_init(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "ok");
}
