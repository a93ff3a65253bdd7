/*
 * Keeps a chip's checkable group in step when the chip is toggled, then passes the change on. For
 * kind 0 the owner is a Chip: the group reached through its DelegateHolder records the check or
 * uncheck, is notified only if its state changed, and the chip's own listener is called last. Any
 * other kind does nothing.
 */
package ui.chip

import app.user.prefs.AnalyticsEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import checkable.CheckGroup
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
import app.profile.DeactivateQuestionFragment
import app.ui.credits.CommonUtils
import app.util.MapUtils
import support.DelegateHolder
import app.ui.text.CommonUtilsKt

/**
 * Cases of ChipGroupOnCheckedChangeListener that only library internals reach (the real library
 * does this work); kept aside, out of the build. Kind 0 is Material ChipGroup's checkable-group
 * listener on each Chip.
 */
class ChipGroupOnCheckedChangeListenerLibraryCases(
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val chip = owner as Chip
                val internalListener = chip.A
                if (internalListener != null) {
                    val group = (internalListener as DelegateHolder).target as CheckGroup
                    // Unchecking also passes the group's selectionRequired flag; the returned flag
                    // alone decides whether the group is notified.
                    val changed = if (isChecked) group.check(chip) else group.uncheck(
                        chip, group.selectionRequired
                    )
                    if (changed) {
                        group.notifyChanged()
                    }
                }
                // This runs whether or not chip.A is set, and always after the group update.
                val checkedChangeListener = chip.w
                checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
