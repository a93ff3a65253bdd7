/*
 * Supplies fixed log messages for rich-push action, timer, layout, evaluator and logout paths,
 * chosen by an integer kind and produced only when invoked. The companion holds shared instances
 * for kinds 0 to 8 so callers can reuse them rather than allocate new ones. Kinds 9 and above are
 * reached only by constructing an instance directly.
 */
package garbeto


internal class RichPushLogSupplier(private val kind: Int) : Function0<Any> {

    constructor(owner: Any?, kind: Int) : this(kind)

    companion object {
        // Each @JvmField lets Java callers read the shared instance as a plain static field,
        // without a getter.
        @JvmField
        val DEFAULT_ACTION_UPDATER = RichPushLogSupplier(0)
        @JvmField
        val ALARM_CANCEL = RichPushLogSupplier(1)
        @JvmField
        val PROGRESS_PROPERTIES = RichPushLogSupplier(2)
        @JvmField
        val TIMER_END_TIME = RichPushLogSupplier(3)
        @JvmField
        val SMALL_LAYOUT = RichPushLogSupplier(4)
        @JvmField
        val DEFAULT_LAYOUT = RichPushLogSupplier(5)
        @JvmField
        val BIG_LAYOUT = RichPushLogSupplier(6)
        @JvmField
        val BIG_SMALL_LAYOUT = RichPushLogSupplier(7)
        @JvmField
        val LOGOUT = RichPushLogSupplier(8)
    }

    override fun invoke(): Any {
        // Kinds 0 to 11 map to fixed strings; every other value, including negatives and 12, gives
        // the progress-update message.
        return when (kind) {
            0 -> "RichPush_4.7.1_DefaultActionUpdater updateDefaultAction() : Not a valid default action."
            1 -> "RichPush_4.7.1_RichPushTimerUtils cancelAlarmIfAny(): "
            2 -> "setProgressUpdateProperties() : total Duration  left is in notin the range of 15 minutes to 12 hours."
            3 -> "RichPush_4.7.1_RichPushTimerUtils setUpTimerAndProgressComponents(): endTime is -1"
            4 -> "RichPush_4.7.1_RichPushUtils getDecoratedStyleTemplateLayout(): Small layout selected"
            5 -> "RichPush_4.7.1_RichPushUtils getDecoratedStyleTemplateLayout(): Default layout selected"
            6 -> "RichPush_4.7.1_RichPushUtils getTemplateLayout() : Big layout selected"
            7 -> "RichPush_4.7.1_RichPushUtils getTemplateLayout() : Big small selected"
            8 -> "RichPush_4.7.1_RichPushUtils onLogout() : "
            9 -> "RichPush_4.7.1_Evaluator getCollapsedType() : "
            10 -> "RichPush_4.7.1_Evaluator getExpandedType() : "
            11 -> "RichPush_4.7.1_IntentActionHandler handleAction() : "
            else -> "RichPush_4.7.1_IntentActionHandler handleProgressUpdateAction() : will update progress value in the notification"
        }
    }
}
