package push.config

import logging.SdkLogger
import taskhandler.TaskHandler

/**
 * One initialised SDK instance of the app's messaging SDK. Code of the SDK reaches its logger
 * and its job runner through it.
 */
class SdkInstance {
    @JvmField
    val logger: SdkLogger = SdkLogger()

    @JvmField
    val taskHandler: TaskHandler = TaskHandler(logger)
}
