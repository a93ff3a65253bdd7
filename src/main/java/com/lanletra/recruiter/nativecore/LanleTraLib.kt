/*
 * Declares JNI functions that return URL and other strings from the "nativecore" library, which
 * the init block loads on first use of the object, before any of these calls can reach native
 * code.
 */
package com.lanletra.recruiter.nativecore

// Bindings to functions implemented in the "nativecore" native library.
object LanleTraLib {
   external fun getDashboardUrl(): String
   external fun getDatabaseProductUrl(jobId: String): String
   external fun getPlanSelectionUrl(): String
   external fun getPostUrl(): String
   external fun getProfileUrl(): String
   external fun getResponseManager(): String
   external fun getSecretSauce(): String
   external fun getTransactionHistoryUrl(): String
   external fun init(): String

    init {
        System.loadLibrary("nativecore")
    }
}
