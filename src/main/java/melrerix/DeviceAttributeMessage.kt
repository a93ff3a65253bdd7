/*
 * Supplies the log text for trackDeviceAttribute in DeviceAttributeHandler, selected by type and
 * built only on invoke().
 */
package melrerix

import Ye.DeviceAttributeHandler
import kotlin.jvm.internal.Lambda

// Log message supplier; type selects the message.
class DeviceAttributeMessage(
    val handler: DeviceAttributeHandler,
    val type: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Type 0 reports an attribute already sent, 1 one about to be sent; any other value gives
        // the bare prefix.
        return when (type) {
            0 -> "Core_DeviceAttributeHandler trackDeviceAttribute() : Device attribute already sent once will not be sent again."
            1 -> "Core_DeviceAttributeHandler trackDeviceAttribute() : Device attribute will be sent to server"
            else -> "Core_DeviceAttributeHandler trackDeviceAttribute() : "
        }
    }
}
