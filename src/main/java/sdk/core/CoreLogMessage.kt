/*
 * Supplies lazy log messages for core SDK helpers, with the text chosen by level each time invoke
 * runs. The companion holds shared ready-made instances for levels 0 to 5, and callers build the
 * other levels through the secondary constructor. Levels 3 and 4 read PlatformRemoteConfig at call
 * time, so their text shows the instance state when the message is produced.
 */
package sdk.core

/**
 * The arity argument is accepted but never stored or read; only level chooses the message.
 */
public class CoreLogMessage(arity: Int, public val level: Int) : () -> Any {

    /**
     * The owner argument is dropped. For example, CoreLogMessage(controller, 6) behaves like
     * CoreLogMessage(0, 6) and yields the ComplianceHelper clearData() prefix.
     */
    public constructor(owner: Any?, level: Int) : this(0, level)

    public companion object {
        public val UNIQUE_ID_EMPTY: Function0<Any> = CoreLogMessage(0, 0)
        public val STORAGE_DISABLED: Function0<Any> = CoreLogMessage(0, 1)
        public val COUPON_DIALOG: Function0<Any> = CoreLogMessage(0, 2)
        public val INSTANCE_COUNT: Function0<Any> = CoreLogMessage(0, 3)
        public val DEFAULT_INSTANCE_STATUS: Function0<Any> = CoreLogMessage(0, 4)
        public val INSTANCE_LIMIT_REACHED: Function0<Any> = CoreLogMessage(0, 5)
    }

    override fun invoke(): Any {
        // Any level outside 0 to 14 falls to the final branch, which reports the incoming instance
        // as default.
        when (level) {
            0 -> return "Unique Id cannot be empty. Not Accepted"
            1 -> return "Core_CoreInternalHelper isStorageAndAPICallEnabled(): Storage and network calls are disabled."
            2 -> return "Core_CouponCodeHandler showDialogIfRequired() : "
            3 -> {
                // The count is taken on each invoke, not at construction, so the shared
                // INSTANCE_COUNT reports the current number every time it is logged.
                val size = PlatformRemoteConfig.instances.size
                return "Core_SdkInstanceManager addInstanceIfPossible() Current Instance Count: $size"
            }
            4 -> {
                val isInitialised = PlatformRemoteConfig.defaultInstance != null
                return "Core_SdkInstanceManager addInstanceIfPossible() Is default instance initialised? $isInitialised"
            }
            5 -> return "Core_SdkInstanceManager addInstanceIfPossible() Ignoring instance max limit reached."
            6 -> return "Core_ComplianceHelper clearData() : "
            7 -> return "Core_ComplianceHelper clearData() : "
            8 -> return "Core_ComplianceHelper updateInstanceConfig() : "
            9 -> return "Core_CoreController logoutUser() : "
            10 -> return "Core_CoreController setAlias() : "
            11 -> return "Core_CoreController setUniqueId() : "
            12 -> return "Core_CoreController setUserAttribute() : "
            13 -> return "Core_CoreController trackAppStatus() : "
            14 -> return "Core_MoECoreEvaluator isInteractiveEvent() : "
            else -> return "Core_SdkInstanceManager addInstanceIfPossible() Is incoming instance default? true"
        }
    }
}
