package sdk.core

import push.config.SdkInstance

/**
 * The SDK instances initialised in this process, by app id, and the default one. Instances are
 * kept in the order they were added.
 */
object PlatformRemoteConfig {

    @JvmField
    val instances: LinkedHashMap<String, SdkInstance> = LinkedHashMap()

    @JvmField
    @Volatile
    var defaultInstance: SdkInstance? = null

    /** Every initialised instance, by app id. */
    @JvmStatic
    val sdkInstances: LinkedHashMap<String, SdkInstance>
        get() = instances

    /** The default instance, or null before the SDK is initialised. */
    @JvmStatic
    val sdkInstance: SdkInstance?
        get() = defaultInstance

    @JvmStatic
    fun getInstanceForAppId(appId: String): SdkInstance? = instances[appId]

    @JvmStatic
    fun getInstance(appId: String): SdkInstance? = instances[appId]
}
