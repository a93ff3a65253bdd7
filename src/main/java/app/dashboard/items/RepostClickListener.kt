package app.dashboard.items

import android.view.View
import app.common2.EditTextUtils
import com.lanletra.recruiter.base.entitiesv2.PriorExperienceTypeField
import com.lanletra.recruiter.base.entitiesv2.WorkingDaysField
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

/**
 * Click listener shared by several screens; kind picks the action. Kind 3 adds the typed custom
 * industry of the post form (the add button beside the industry field), kind 4 the typed custom
 * working days, as EnterKeyValidator does on the Enter key.
 */
class RepostClickListener(val kind: Int, val owner: Any?, val payload: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            3 -> {
                val page = owner as PostJobPageTwo
                val b = page.binding
                if (b.etIndustry.text.trim().isEmpty() || !b.etIndustry.text.trim().matches(Regex("^[A-Za-z0-9 /-]*"))) {
                    page.showTypeOfSalesError(true)
                    return
                }
                page.addCustomIndustryChip(true, (payload as PriorExperienceTypeField).options, b.etIndustry.text.trim().toString())
                EditTextUtils.hideKeyboard(b.etIndustry)
            }
            4 -> {
                val page = owner as PostJobPageTwo
                val b = page.binding
                val text = b.etWorkingDays.text.trim().toString()
                if (text.isEmpty() || !text.matches(Regex("^[A-Za-z0-9 /-]*"))) {
                    page.updateDaysLabel(true)
                    return
                }
                page.addCustomWorkingDaysChip(true, (payload as WorkingDaysField).options, text)
                EditTextUtils.hideKeyboard(b.etWorkingDays)
            }
        }
    }
}
