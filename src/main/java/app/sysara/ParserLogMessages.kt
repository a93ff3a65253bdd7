/*
 * Produces parser log prefixes on demand. Invoking an instance picks one by caseIndex, and any
 * index besides 0–2 gives the hasTemplate() text.
 */
package app.sysara

import app.push.PushHandler

class ParserLogMessages(val owner: PushHandler, val caseIndex: Int) : () -> Any? {

    override fun invoke(): Any = when (caseIndex) {
        0 -> "PushBase_7.0.1_Parser actionButtonsFromJson() : "
        1 -> "PushBase_7.0.1_Parser buttonFromJson() : "
        2 -> "PushBase_7.0.1_Parser getText() : "
        else -> "PushBase_7.0.1_Parser hasTemplate() : "
    }
}
