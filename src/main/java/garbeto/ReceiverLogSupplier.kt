/*
 * Builds receiver log text prefixed with the receiver's a field; kind 0 announces intent
 * processing, and any other kind gives the bare prefix.
 */
package garbeto

import com.moengage.richnotification.internal.MoERichPushReceiver

class ReceiverLogSupplier(
    private val receiver: MoERichPushReceiver,
    private val kind: Int,
) : Function0<String> {
    override fun invoke(): String {
        return when (kind) {
            0 -> "${receiver.a} onReceive() : Will attempt to process intent"
            else -> "${receiver.a} onReceive() : "
        }
    }
}
