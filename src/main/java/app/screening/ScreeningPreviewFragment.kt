/*
 * Presents a candidate's screening questions as a dialog fragment whose UI is a Compose screen
 * backed by ScreeningViewModel. Callers must set the public id fields before the fragment is
 * created, because onCreate reads them to start the fetch and to log the preview event.
 */
package app.screening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.data.viewModels.ScreeningViewModel
import app.dialog.BaseDialogFragment
import androidx.lifecycle.ViewModelProvider
import factories.DrawerItemsContent

class ScreeningPreviewFragment : BaseDialogFragment() {

    /**
     * Because viewModels() is given no factory, it uses defaultViewModelProviderFactory, so the
     * override below decides how this view model is built.
     */
    private val viewModel: ScreeningViewModel by viewModels()

    var jobId: String? = null
    var userId: String? = null
    var categoryId: String? = null
    var pendingId: String? = null

    /** The candidate's name, set with the ids before the sheet is shown. */
    var fullName: String? = null

    /** The screening view model comes from the app's view model graph, as on the app's screens. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DrawerItemsContent.withHiltFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If either jobId or userId is missing, no questions are requested here.
        if (jobId != null && userId != null) {
            viewModel.getCandidateScreeningQuestions(jobId!!, userId!!)
        }
        // Missing ids are logged as empty strings. recruiter_id is read from the stored preference
        // under "user_id", while user_id in this map is the candidate field.
        CommonUtils.logFragmentEvent(
            this,
            AnalyticsEvent.CANDIDATE_SCREENING_PREVIEW_SHOWN,
            mapOf(
                Pair("job_id", jobId ?: ""),
                Pair("user_id", userId ?: ""),
                Pair("category_id", categoryId ?: ""),
                Pair("recruiter_id", AppPrefs.preferences.getString("user_id", "") ?: "")
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ScreeningPreviewScreen(viewModel)
            }
        }
    }
}
