/*
 * Dialog that renders JoinCompanyContent in a ComposeView with the caller-supplied
 * companyAlreadyExists. A join request from the content goes to profileVM.joinRecruiter, tagged
 * with the source name. The response message is passed to a parent ProfileFragment, and the dialog
 * then dismisses itself. The caller must assign profileVM before a request is sent.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment
import com.lanletra.recruiter.base.entitiesv2.CompanyAlreadyExists
import com.lanletra.recruiter.base.enums.CompanyAlreadyExistsSource
import com.lanletra.recruiter.base.enums.JoinRequest
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.ui.profile.ProfileFragment

class JoinCompanyFragment : BaseDialogFragment() {

    /**
     * Lateinit: a request sent before the caller assigns this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileVM: ProfileVM
    var companyAlreadyExists: CompanyAlreadyExists? = null
    var source: CompanyAlreadyExistsSource? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            JoinCompanyContent(
                companyAlreadyExists = companyAlreadyExists,
                onSendJoinRequest = ::sendJoinRequest,
                onClose = { dismiss() }
            )
        }
        return view
    }

    private fun sendJoinRequest(request: JoinRequest) {
        // When source is null, source?.name is null and toString() sends the text "null" as the
        // source. A parent that is not a ProfileFragment is skipped by the safe cast, but the
        // dialog still dismisses.
        observeNotNull(profileVM.joinRecruiter(request, source?.name.toString())) {
            (parentFragment as? ProfileFragment)?.onSuccessJoinCompanyResponseReceived(it.message.toString())
            dismiss()
        }
    }
}
