/*
 * Builds timer-template log lines only when invoke runs. Indices 0 to 3 cast the captured
 * builder's template to TimerTemplate at that moment and print its collapsed or expanded part.
 * Every other index returns the exact-alarm permission message.
 */
package app.messaging.logs

import kotlin.jvm.internal.Lambda
import richpush.builder.TimerTemplateBuilder
import richpush.model.TimerTemplate

class TimerTemplateMessages(
    private val timerBuilder: TimerTemplateBuilder,
    private val caseIndex: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        // Indices 0 and 1 read collapsedTemplate, while 2 and 3 read expandedTemplate; a template
        // of another type makes the cast throw.
        0 -> "RichPush_4.7.1_TimerTemplateBuilder buildCollapsedProgressTemplate() : Template: ${(timerBuilder.template as TimerTemplate).collapsedTemplate}"
        1 -> "RichPush_4.7.1_TimerTemplateBuilder buildCollapsedTimerTemplate() : Template: ${(timerBuilder.template as TimerTemplate).collapsedTemplate}"
        2 -> "RichPush_4.7.1_TimerTemplateBuilder buildExpandedProgressTemplate() : Template: ${(timerBuilder.template as TimerTemplate).expandedTemplate}"
        3 -> "RichPush_4.7.1_TimerTemplateBuilder buildExpandedTimerTemplate() : Template: ${(timerBuilder.template as TimerTemplate).expandedTemplate}"
        else -> "RichPush_4.7.1_TimerTemplateBuilder buildExpandedProgressTemplate() : Does not have permission to schedule exact alarm."
    }
}
