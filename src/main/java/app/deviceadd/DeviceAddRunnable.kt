/*
 * Task body queued by DeviceAddHandler. Mode 0 rechecks registration through
 * retryDeviceRegistrationIfRequired, and any other mode runs deviceAdd, the network request
 * itself.
 */
package app.deviceadd

import android.content.Context

internal class DeviceAddRunnable(
    private val handler: DeviceAddHandler,
    private val context: Context,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            // Retry scheduled while the SDK instance was not yet initialised
            0 -> {
                handler.sdkInstance.logger.log(3, message = DeviceAddLogLambda(handler))
                handler.retryDeviceRegistrationIfRequired(context)
            }
            else -> handler.deviceAdd(context)
        }
    }
}
