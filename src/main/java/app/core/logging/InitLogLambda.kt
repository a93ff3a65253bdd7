/*
 * Supplies log message text for an SDK initialisation flow, built only when the message is needed.
 * Each instance holds an index, and invoking it as a no-argument function returns the message for
 * that index. The secondary constructor ignores its SdkInstance and always selects index 0.
 * Messages 2 and 3 read the SDK version and the current thread state when invoke runs, not when
 * the instance is built.
 */
package app.core.logging

import app.banner2.RichPushUtils
import app.dispatch.MultiTypeCallback
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import push.config.SdkInstance

/** Builds the initialisation log message selected by [i]. */
class InitLogLambda(
    @JvmField val handler: MultiTypeCallback,
    @JvmField val i: Int
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Discards sdkInstance and fixes the index at 0, so invoking gives the max-instance-count
     * rejection message.
     */
    constructor(handler: MultiTypeCallback, sdkInstance: SdkInstance) : this(handler, 0)

    override fun invoke(): Any {
        when (i) {
            0 -> return "Core_InitialisationHandler initialiseSdk() : Max instance count reached," +
                    " rejecting instance. App-id: YOUR_APP_ID"

            1 -> return "Core_InitialisationHandler initialiseSdk() : initialisation started"
            // The version is fetched on each invoke, so the text reflects the value at logging
            // time.
            2 -> return "Core_InitialisationHandler initialiseSdk() : SDK version : " + RichPushUtils.getSdkVersion()
            3 -> return "Core_InitialisationHandler initialiseSdk(): Is SDK initialised on main thread: " +
                    RichPushUtils.isMainThread()

            4 -> return "Core_InitialisationHandler initialiseSdk() : "
            5 -> return "Core_InitialisationHandler loadConfigurationFromDisk() "
            6 -> return "Core_InitialisationHandler loadConfigurationFromDisk() "
            7 -> return "Core_InitialisationHandler onSdkInitialised(): will notify listeners"
            8 -> return "Core_InitialisationHandler onSdkInitialised() : Notifying initialisation listeners"
            9 -> return "Core_InitialisationHandler onSdkInitialised() : "
            10 -> return "Core_InitialisationHandler onSdkInitialised() : "
            11 -> return "Core_InitialisationHandler onStorageEncryptionDisabled() : " +
                    "Storage Encryption is disabled, will clear the encrypted data"

            12 -> return "Core_InitialisationHandler onStorageEncryptionEnabled() : " +
                    "Storage Encryption is enabled, will encrypt stored data"

            13 -> return "Core_InitialisationHandler setUpStorage() :"
            14 -> return "Core_InitialisationHandler setUpStorage() "
            15 -> return "Core_InitialisationHandler syncRemoteConfigIfRequired(): will try to sync config " +
                    "if required"
        }
        // Reached for any index the when does not match, for example 16 or -1.
        return "Core_InitialisationHandler syncRemoteConfigIfRequired(): "
    }
}
