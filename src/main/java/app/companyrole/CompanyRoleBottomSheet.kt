/*
 * Shows the company-role prompt as a Compose bottom sheet and reports its showing and dismissal to
 * analytics, tagged with a source string. Callers set the flags before the view is created, and
 * onCreateView turns them into sourceTag, which onViewCreated, onDismiss and the selection handler
 * read. The role view model is scoped to this fragment and the share view model to the host
 * activity.
 */
package app.companyrole

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.viewModels.ShareViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CompanyRoleBottomSheet : InjectableBottomSheet() {
    val managerViewModel: CompanyRoleViewModel by viewModels()
    val shareViewModel: ShareViewModel by activityViewModels()

    var isUndo: Boolean = false
    var isBanner: Boolean = false
    var hasCustomSource: Boolean = false
    var companyRoleSelected: Boolean = false
    var customSource: String = ""

    var sourceTag: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The first true flag wins in this order, so isUndo and isBanner both true gives "UNDO";
        // with no flag set the tag is "DB_LOGIC".
        sourceTag = when {
            isUndo -> "UNDO"
            isBanner -> "BANNER"
            hasCustomSource -> customSource
            else -> "DB_LOGIC"
        }
        return ComposeView(requireContext()).apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.velvet0))
            setContent {
                // The screen's callback dismisses the sheet when it reports false.
                CompanyRoleBottomSheetScreen(this@CompanyRoleBottomSheet, false, { isShow ->
                    if (!isShow) dismiss()
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.trackFragmentEvent(this, AnalyticsEvent.OWNER_EMPLOYEE_POPUP_SHOWN, mapOf("source" to sourceTag))
        // The mapping call is made only when neither isBanner nor hasCustomSource is set, with
        // lastAction "UNDO" or "VIEW".
        if (!isBanner && !hasCustomSource) {
            managerViewModel.loadMapping(if (isUndo) "UNDO" else "VIEW")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The selection handler sets companyRoleSelected before it dismisses the sheet, so only
        // dismissals without a successful selection log this event.
        if (!companyRoleSelected) {
            CommonUtils.trackFragmentEvent(this, AnalyticsEvent.OWNER_EMPLOYEE_POPUP_DISMISSED, mapOf("source" to sourceTag))
        }
    }
}
