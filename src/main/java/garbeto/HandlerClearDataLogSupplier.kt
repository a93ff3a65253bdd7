/*
 * Supplies a clear-data log message prefixed with the handler's tag, built only when invoked.
 */
package garbeto

import com.moengage.richnotification.internal.RichNotificationHandlerImpl

internal class HandlerClearDataLogSupplier(
    private val impl: RichNotificationHandlerImpl,
    private val kind: Int,
) : Function0<String> {
    override fun invoke(): String {
        return "${impl.tag} clearData() : "
    }
}
