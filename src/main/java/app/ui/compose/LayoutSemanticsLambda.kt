package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.constraintlayout.compose.ConstrainScope

class LayoutSemanticsLambda(
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds 0 and 3 cast to ConstrainScope, the rest to SemanticsPropertyReceiver; a mismatched argument
        // throws ClassCastException.
        when (kind) {
            0 -> {
                // Links both anchors of the scope to the matching anchors of the parent
                val s = p1 as ConstrainScope
                s.e.linkTo(s.c.e)
                s.d.linkTo(s.c.d)
            }
            // Same two links as kind 0, applied in reverse order.
            3 -> {
                val s = p1 as ConstrainScope
                s.d.linkTo(s.c.d)
                s.e.linkTo(s.c.e)
            }
            1 -> (p1 as SemanticsPropertyReceiver).testTag = "give_feedback_chip"
            2 -> (p1 as SemanticsPropertyReceiver).testTag = "refer_job_hai_chip"
            else -> (p1 as SemanticsPropertyReceiver).testTag = "whatsapp_toggle"
        }
    }

    /**
     * One shared instance per kind; any kind other than 0 to 3 sets the whatsapp_toggle tag.
     */
    companion object {
        @JvmField val CONSTRAIN_TOP = LayoutSemanticsLambda(0)
        @JvmField val GIVE_FEEDBACK_CHIP = LayoutSemanticsLambda(1)
        @JvmField val REFER_JOB_HAI_CHIP = LayoutSemanticsLambda(2)
        @JvmField val CONSTRAIN_BOTTOM = LayoutSemanticsLambda(3)
        @JvmField val WHATSAPP_TOGGLE = LayoutSemanticsLambda(4)
    }
}
