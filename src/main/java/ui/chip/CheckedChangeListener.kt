package ui.chip

import android.view.View
import android.widget.CompoundButton
import app.profile.DeactivateQuestionFragment

/**
 * Check listener of the deactivation questions: the "other reason" box shows the reason field
 * while it is checked and hides it again when unchecked.
 */
class CheckedChangeListener(
    private val fragment: DeactivateQuestionFragment,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding.reasonText.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
