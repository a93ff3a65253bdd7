/*
 * Builds the retry log message lazily from the handler's TAG.
 */
package app.deviceadd

internal class DeviceAddLogLambda(
    private val handler: DeviceAddHandler,
) : () -> String {
    override fun invoke(): String =
        handler.TAG + " initiateDeviceAdd() : retrying device add."
}
