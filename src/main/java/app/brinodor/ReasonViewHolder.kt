/*
 * Finds the chip group and radio button in an inflated item_close_reason row and keeps them in a
 * TemplateHelper, which the adapter reads as binding.first and binding.second. Construction fails
 * when either view is missing.
 */
package app.brinodor

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TemplateHelper
import com.google.android.material.chip.ChipGroup
import com.lanletra.recruiter.R

class ReasonViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    val binding: TemplateHelper

    init {
        // missingId names the view for the error message: chipGroup until that view is found, then
        // radioButton.
        var missingId = R.id.chipGroup
        val chipGroup =
            ViewBindings.findChildViewById<ChipGroup>(rootView, R.id.chipGroup)
        var radioButton: AppCompatRadioButton? = null
        if (chipGroup != null) {
            missingId = R.id.radioButton
            radioButton =
                ViewBindings.findChildViewById(rootView, R.id.radioButton)
        }

        if (chipGroup == null || radioButton == null) {
            throw NullPointerException(
                ("Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(missingId)
                ))
            )
        }
        // This cast throws ClassCastException if the row root is not a LinearLayout.
        rootView as LinearLayout
        binding = TemplateHelper(5, chipGroup, radioButton)
    }


}
