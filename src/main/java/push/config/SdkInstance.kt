package push.config

import logging.SdkLogger

/**
 * One initialised SDK instance of the app's messaging SDK. Code of the SDK reaches its logger
 * through it.
 */
class SdkInstance {
    @JvmField
    val logger: SdkLogger = SdkLogger()
}
