package app.credit

import android.content.Context
import app.components.ComponentManager
import app.database.RecruiterTypeConverters
import app.di3.LocationComponent
import app.dialog.BaseDialogFragment

/**
 * Hilt base of ContactSalesFeedbackFragment: on attach it casts this to that sheet and sets its
 * converters and JobPostVM from the fragment component, once.
 */
abstract class BaseFeedbackFragment : BaseDialogFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = ComponentManager(this).generatedComponent() as LocationComponent
            val sheet = this as ContactSalesFeedbackFragment
            sheet.converters = component.applicationComponent.convertersProvider.get() as RecruiterTypeConverters
            sheet.jobPostVM = component.viewModelComponent.jobPostViewModel()
        }
    }
}
