/*
 * Supplies fixed log text for push helper calls as a () -> String chosen by kind; DummyMediaDrm
 * passes one to LogPrinter, so the text is built only if it is invoked.
 */
package app.notify

class PushHelperMessage(
    val helper: DummyMediaDrm,
    val kind: Int,
) : () -> String {

    /**
     * Kinds 0 and 1 yield the same text, so a log line does not show whether a map or a Bundle was
     * checked; kind 3 and any unknown kind share the pushPermissionResponse() prefix.
     */
    override fun invoke(): String = when (kind) {
        PUSH_PERMISSION_RESPONSE -> {
            helper.javaClass
            "PushBase_7.0.1_MoEPushHelper pushPermissionResponse() : "
        }

        ON_PUSH_PERMISSION_GRANTED -> {
            helper.javaClass
            "PushBase_7.0.1_MoEPushHelper onPushPermissionGranted() : Below Android 13, ignoring"
        }

        IS_FROM_MOENGAGE_MAP -> {
            helper.javaClass
            "PushBase_7.0.1_MoEPushHelper isFromMoEngagePlatform() : "
        }

        IS_FROM_MOENGAGE_BUNDLE -> {
            helper.javaClass
            "PushBase_7.0.1_MoEPushHelper isFromMoEngagePlatform() : "
        }

        else -> {
            helper.javaClass
            "PushBase_7.0.1_MoEPushHelper pushPermissionResponse() : "
        }
    }

    private companion object {
        const val PUSH_PERMISSION_RESPONSE = 3
        const val ON_PUSH_PERMISSION_GRANTED = 2
        const val IS_FROM_MOENGAGE_MAP = 0
        const val IS_FROM_MOENGAGE_BUNDLE = 1
    }
}
