/*
 * Binds Reason rows for a RecyclerView. Each row has a radio button labelled with the reason and a
 * ChipGroup holding one chip per sub-option. Only the row whose index equals selectedPosition
 * shows a checked radio and visible chips, and the other rows hide their group. MULTIPLE_SELECT
 * reasons get filter chips with a click callback. Other types get styled checkable chips whose
 * ReasonChipCheckListener writes selectedOptionIds and calls onSelectionChanged. reasons and
 * selectedOptionIds are lateinit, so the owner must assign both before binding or before any chip
 * is checked.
 */
package app.brinodor

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.ActionCallback
import app.recruiter.serialization.OptionType
import app.ui.text.createFilterChip
import app.ui.text.setGone
import app.ui.text.setThrottledClickListener
import app.ui.text.show
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.Reason

class ReasonOptionsAdapter : RecyclerView.Adapter<ReasonViewHolder>() {
    lateinit var reasons: ArrayList<Reason>

    /**
     * Index of the expanded row; at the default 0 the first row binds as checked.
     */
    var selectedPosition: Int = 0
    /**
     * Starts at 0, which ReasonChipCheckListener already counts as a selection because it only
     * tests for values above -1.
     */
    var selectedSubPosition: Int = 0
    lateinit var selectedOptionIds: HashSet<Int>

    /** The id of the chosen reason; a row click stores it in selectedSubPosition. */
    val selectedReasonId: Int
        get() = selectedSubPosition
    /**
     * Receives whether the choice is complete and the reason's OptionType; while null, no one is
     * told.
     */
    var onSelectionChanged: ((Boolean, OptionType) -> Any?)? = null

    /**
     * Throws if reasons was never assigned, since it is lateinit.
     */
    override fun getItemCount(): Int = reasons.size


    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val reason: Reason = reasons[position]
        val chipGroup = holder.binding.first as ChipGroup
        val radioButton = holder.binding.second as AppCompatRadioButton
        // Row taps go to ActionCallback with this holder and reason, through a listener given 1000
        // ms as its throttle interval.
        radioButton.setThrottledClickListener(
            1000L,
            { ActionCallback(2, holder, reason)(it) }
        )

        // SINGLE_SELECT allows one checked chip and forbids unchecking the last one; every other
        // type allows any number of chips, including none.
        if (reason.optionType == "SINGLE_SELECT") {
            chipGroup.isSelectionRequired = true
            chipGroup.isSingleSelection = true
        } else if (reason.optionType == "MULTIPLE_SELECT") {
            chipGroup.isSelectionRequired = false
            chipGroup.isSingleSelection = false
        } else {
            chipGroup.isSelectionRequired = false
            chipGroup.isSingleSelection = false

        }

        radioButton.text = reason.label


        // Chips are rebuilt on every bind because a recycled holder may still carry chips from
        // another reason.
        chipGroup.removeAllViews()
        if (reason.subOptions != null) {
            for (option in reason.subOptions!!) {
                val chip: Chip
                // MULTIPLE_SELECT chips react to clicks through RecruiterCallback instead of a
                // check listener.
                if (reason.optionType == "MULTIPLE_SELECT") {
                    chip = createFilterChip(holder.rootView.context)
                    chip.setTextEndPaddingResource(R.dimen.close_reason_chip_end_padding)

                    chip.setThrottledClickListener(
                        1000L,
                        RecruiterCallback(holder, option, reason, 0)
                    )
                } else {

                    // Other types get a plain Chip styled here; checking it drives
                    // ReasonChipCheckListener.
                    val context = holder.rootView.context
                    chip = Chip(context, null)

                    chip.apply {
                        isEnabled = true
                        isChipIconVisible = false
                        isCloseIconVisible = false
                        isCheckable = true
                        isCheckedIconVisible = false
                        setChipBackgroundColorResource(R.color.close_reason_chip_background)
                        setChipStrokeColorResource(R.color.close_reason_chip_stroke)
                        chipStrokeWidth = context.resources.getDimension(R.dimen.close_reason_chip_stroke_width)
                        setChipMinHeightResource(R.dimen.close_reason_chip_height)
                        textEndPadding = context.resources.getDimension(R.dimen.close_reason_chip_padding)
                        textStartPadding = context.resources.getDimension(R.dimen.close_reason_chip_padding)
                        chipStartPadding = context.resources.getDimension(R.dimen.close_reason_chip_padding)
                        chipEndPadding =
                            context.resources.getDimension(R.dimen.close_reason_chip_padding)
                        textAlignment = (View.TEXT_ALIGNMENT_CENTER)
                        val textFont = ResourcesCompat.getFont(
                            context, R.font.jo_hai_medium_1
                        )
                        typeface = textFont
                        setTextColor(
                            ContextCompat.getColorStateList(context, R.color.close_reason_chip_text)
                        )
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        // These side-padding resources are applied after the chipStartPadding and
                        // chipEndPadding values above, so they are the ones that take effect.
                        setChipStartPaddingResource(R.dimen.close_reason_chip_side_padding)

                        setChipEndPaddingResource(R.dimen.close_reason_chip_side_padding)

                        setOnCheckedChangeListener(
                            ReasonChipCheckListener(
                                this,
                                holder, option, reason
                            )
                        )
                    }
                }
                // Applies to both chip kinds: this min height replaces close_reason_chip_height on
                // styled chips, and the touch target is not enlarged.
                chip.apply {


                    setChipMinHeightResource(R.dimen.close_reason_chip_min_height)
                    setEnsureMinTouchTargetSize(false)
                    text = option.label
                }


                chipGroup.addView(chip)
            }
        }

        // Uses bindingAdapterPosition, not the bind argument; a NO_POSITION (-1) result never
        // matches, so the row collapses.
        if ((holder.bindingAdapter as ReasonOptionsAdapter).selectedPosition == holder.bindingAdapterPosition) {
            radioButton.setChecked(true)
            chipGroup.show()
        } else {
            radioButton.setChecked(false)
            chipGroup.setGone()
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ReasonViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_close_reason, parent, false)
        return ReasonViewHolder(view)
    }
}
