/*
 * Produces log text for an alarm template's progress and timer settings, with the text chosen by
 * kind: 0, 1, or any other value.
 */
package garbeto

import models.AlarmTemplate

internal class ProgressLogSupplier(
    private val properties: AlarmTemplate,
    private val kind: Int,
) : Function0<String> {
    override fun invoke(): String {
        return when (kind) {
            0 -> "setProgressUpdateProperties() : $properties"
            1 -> "setTimerExpiryAlarm() : progressProperties: $properties"
            else -> " shouldBuildTemplate() : template has expired ${properties}."
        }
    }
}
