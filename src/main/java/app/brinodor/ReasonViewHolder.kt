package app.brinodor

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TemplateHelper
import com.google.android.material.chip.ChipGroup

class ReasonViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    val binding: TemplateHelper

    init {
        // missingId moves to the radio button only once the chip group is found, so the exception
        // names the first view that is absent.
        var missingId = 2131362095
        val chipGroup =
            ViewBindings.findChildViewById<ChipGroup>(rootView, 2131362095)
        var radioButton: AppCompatRadioButton? = null
        if (chipGroup != null) {
            missingId = 2131362787
            radioButton =
                ViewBindings.findChildViewById(rootView, 2131362787)
        }

        if (chipGroup == null || radioButton == null) {
            throw NullPointerException(
                ("Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(missingId)
                ))
            )
        }
        // The row root must be a LinearLayout. Any other root throws ClassCastException.
        rootView as LinearLayout
        binding = TemplateHelper(5, chipGroup, radioButton)
    }


}
