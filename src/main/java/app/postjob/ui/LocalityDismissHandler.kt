package app.postjob.ui

import androidx.fragment.app.Fragment
import app.dashboard3.LocalityFragment

/**
 * Runs when the city picker [picker] opened from [fragment]'s form closes: the picker sheet is
 * dismissed unless it is already detached. [kind] is the form's case number.
 */
class LocalityDismissHandler(
    private val picker: LocalityFragment,
    private val fragment: Fragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // A detached picker is not dismissed again when it closes.
        if (!picker.isDetached) picker.dismiss()
    }
}
