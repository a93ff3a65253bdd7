/*
 * Provides thirteen shared log-message functions for core utility helpers. Each companion field is
 * created once with arity 0 and its own caseIndex, and invoke turns that index into a fixed string
 * without reading any other state. Callers can therefore pass the same instance on every log call
 * instead of building a new function.
 */
package core.utils

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * arity is handed straight to Lambda; every shared instance below passes 0, matching its
 * no-argument invoke.
 */
class CoreUtilsMessages(
    arity: Int,
    private val caseIndex: Int,
) : Lambda<Any>(arity), Function0<Any> {
    /**
     * The chosen string is returned exactly as written, including any trailing colon and space; no
     * captured value is appended.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "Core_ApiUtils jsonArrayToStringSet() : "
        1 -> "Core_Utils addRequiredNetworkTypeToJob() : Setting required network type on API level 34 or above."
        2 -> "Core_Utils addRequiredNetworkTypeToJob() : "
        3 -> "Core_Utils getAppVersionMeta() : "
        4 -> "Core_Utils getNetworkType()"
        5 -> "Core_Utils hasPermission() : "
        6 -> "Core_Utils isGif() : "
        7 -> "Core_Utils isMainThread() : "
        8 -> "Core_Utils isUserRegistered(): User registration is not enabled, the check is not required."
        9 -> "Core_Utils jsonToBundle() : "
        10 -> "Core_Utils logJsonArray() : "
        11 -> "Core_DeviceUtils getAndroidId()"
        else -> "Core_Mapper fromJson() : "
    }

    companion object {
        @JvmField
        val jsonArrayToStringSetLog = CoreUtilsMessages(0, 0)

        @JvmField
        val addRequiredNetworkTypeLog = CoreUtilsMessages(0, 1)

        @JvmField
        val addRequiredNetworkTypeDetailLog = CoreUtilsMessages(0, 2)

        @JvmField
        val appVersionMetaLog = CoreUtilsMessages(0, 3)

        @JvmField
        val networkTypeLog = CoreUtilsMessages(0, 4)

        @JvmField
        val hasPermissionLog = CoreUtilsMessages(0, 5)

        @JvmField
        val isGifLog = CoreUtilsMessages(0, 6)

        @JvmField
        val isMainThreadLog = CoreUtilsMessages(0, 7)

        @JvmField
        val userRegisteredLog = CoreUtilsMessages(0, 8)

        @JvmField
        val jsonToBundleLog = CoreUtilsMessages(0, 9)

        @JvmField
        val logJsonArrayLog = CoreUtilsMessages(0, 10)

        @JvmField
        val androidIdLog = CoreUtilsMessages(0, 11)

        /**
         * Index 12 has no branch of its own and reaches the else text, as would any index outside
         * 0 to 11.
         */
        @JvmField
        val mapperFromJsonLog = CoreUtilsMessages(0, 12)
    }
}
