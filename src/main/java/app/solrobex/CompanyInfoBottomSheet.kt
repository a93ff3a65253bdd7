/*
 * Fragment that shows a Compose screen about the company verification status of the logged-in
 * user. onCreate restores that user from the JSON stored in AppPrefs and reads the extra-data flag
 * from the arguments. onViewCreated logs that the screen was shown, derives a document status and
 * two verification flags from the user, and passes them to DorraDexContent. newInstance is the
 * entry point that sets both the arguments and the verify callback.
 */
package app.solrobex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dashboard.DorraDexContent
import app.database.RecruiterTypeConverters
import app.recruiter.serialization.VerificationType
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.R
import kotlin.jvm.internal.Ref
import javax.inject.Inject

class CompanyInfoBottomSheet : HiltFragment() {

    /**
     * Set in onCreateView; reading it before then throws, because it is lateinit.
     */
    private lateinit var binding: ComposeRenderer
    @Inject
    lateinit var converters: RecruiterTypeConverters
    private var user: User? = null
    var hasExtraData: Boolean = false
    /**
     * Set only through newInstance or onAction. As a plain field it is not kept in the arguments,
     * so a fragment recreated by the system starts with it null.
     */
    var onVerifyClicked: (() -> Unit)? = null
    // The verify action under the name the under-review callback sets it by.
    var onAction: (() -> Any?)?
        get() = onVerifyClicked
        set(value) { onVerifyClicked = value?.let { action -> { action() } } }
   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)

       // With no stored user, user stays null, which later yields "no_document" and the else
       // branch of the verification switch.
       AppPrefs.preferences.getString("user_object", null)?.let {
           user = converters.jsonToUser(it)
       }

       arguments?.let {
           hasExtraData = it.getBoolean(ARG_HAS_EXTRA_DATA)
       }
   }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ComposeRenderer(inflater.inflate(R.layout.fragment_capture_button_sample, container, false) as ComposeView)

        return binding.host
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackFragmentEvent(AnalyticsEvent.UNDER_REVIEW_CMP_INFO_BOTTOMSHEET_SHOWN)
        val cmpInfoDocumentStatus = user?.company?.getDocumentStatusOrDefault() ?: "no_document"
        var companyVerification = false
        var companyVerificationSuccessful = false
        // A null user or a null verification state gives index -1. Index 1 sets both flags, 2 sets
        // only the success flag, 3 sets only the verification flag, and any other index sets
        // neither.
        when (user?.getVerificationState()?.let { VerificationType.verificationTypeIndex(it) } ?: -1) {
            1 -> {
                companyVerification = true
               companyVerificationSuccessful = true
            }

            2 -> {
                companyVerification = false
                companyVerificationSuccessful = true
            }

            3 -> {
                companyVerification = true
                companyVerificationSuccessful= false
            }

            else -> {
                companyVerification = false
                companyVerificationSuccessful= false
            }
        }

       binding.host.setContent {
           DorraDexContent(this, cmpInfoDocumentStatus, Ref.BooleanRef().apply { element = companyVerification }, Ref.BooleanRef().apply { element = companyVerificationSuccessful }, 3).Content()
       }
   }
    companion object {
        private const val ARG_HAS_EXTRA_DATA = "EXTRA_DATA"

        fun newInstance(hasExtraData: Boolean,
                        onActionCompleted: (() -> Unit)? = null,): CompanyInfoBottomSheet {
            val fragment = CompanyInfoBottomSheet()
            fragment.onVerifyClicked = onActionCompleted
            val args = Bundle().apply {
                putBoolean(ARG_HAS_EXTRA_DATA, hasExtraData)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
