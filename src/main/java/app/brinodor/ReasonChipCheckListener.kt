/*
 * Handles a styled chip in a reason row being checked or unchecked. It updates the owning
 * ReasonOptionsAdapter's selectedOptionIds and switches the chip between the semi-bold and medium
 * fonts. It then reports through onSelectionChanged whether the choice is complete, along with the
 * reason's OptionType.
 */
package app.brinodor

import android.widget.CompoundButton
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.Reason
import com.lanletra.recruiter.base.entities.SubOption
import app.recruiter.serialization.OptionType

class ReasonChipCheckListener(
    val chip: Chip,
    val holder: ReasonViewHolder,
    val option: SubOption,
    val reason: Reason,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        val adapter = holder.bindingAdapter as ReasonOptionsAdapter
        if (isChecked) {
            // Clearing first leaves at most one id in the set after a check; a null option id is
            // stored as -1.
            adapter.selectedOptionIds.clear()
            adapter.selectedOptionIds.add(option.id ?: -1)
            chip.typeface = ResourcesCompat.getFont(chip.context, R.font.jo_hai_semi_bold_1)
        } else {
            adapter.selectedOptionIds.remove(option.id ?: -1)
            chip.typeface = ResourcesCompat.getFont(chip.context, R.font.jo_hai_medium_1)
        }

        val adapter1 = holder.bindingAdapter as ReasonOptionsAdapter
        val itemSelected = adapter1.selectedSubPosition
        // Reasons of neither select type always report true, while select types report true only
        // when selectedSubPosition is above -1; OptionType.valueOf throws for a string with no
        // matching constant.
        adapter1.onSelectionChanged?.invoke(
            (
                reason.optionType != "MULTIPLE_SELECT" && reason.optionType != "SINGLE_SELECT"
            ) || itemSelected > -1,
            OptionType.valueOf(reason.optionType),
        )
    }
}
