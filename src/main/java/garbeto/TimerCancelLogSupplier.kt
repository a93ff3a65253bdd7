/*
 * Builds a cancellation log line with the notification id and the progress-alarm id, formatted
 * only when invoked.
 */
package garbeto


internal class TimerCancelLogSupplier(
    private val notificationId: Int,
    private val progressAlarmId: Int,
) : Function0<String> {
    override fun invoke(): String {
        return "RichPush_4.7.1_RichPushTimerUtils cancelProgressAlarmIfAny(): " +
            "notificationId:$notificationId" +
            ", progressAlarmId: ${progressAlarmId}"
    }
}
