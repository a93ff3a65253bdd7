/*
 * Runs onAction when the argument fits `kind`: kind 3 needs an Int from 3 up to 15, so 3 and 15
 * fire and 2 or 16 do not, while every other kind needs a Z.
 */
package app.job.status

import Q.Z

class KeyboardActionHandler(val kind: Int, val onAction: () -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1, 2 -> {
                // The cast result is unused, but a non-Z argument throws before onAction runs.
                p1 as Z
                onAction()
            }
            3 -> {
                val intValue = p1 as Int
                if (3 <= intValue && intValue < 16) {
                    onAction()
                }
            }
            else -> {
                p1 as Z
                onAction()
            }
        }
    }
}
