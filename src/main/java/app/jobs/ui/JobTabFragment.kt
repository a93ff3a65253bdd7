/*
 * Hosts a Compose job list in a dialog fragment after loading a view model with the fragment's
 * arguments. onCreate reads the job, the tab list, the sub-tab name and an optional count, and
 * writes them into the view model's state. onCreateView then shows JobListUi over that same view
 * model instance. The view model is created by viewModels the first time getViewModel is called
 * and is scoped to this fragment.
 */
package app.jobs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.applicant.feedback.CandidateFilterViewModel
import app.applicant.feedback.SubTabType
import app.dialog.BaseDialogFragment
import com.lanletra.recruiter.base.entities.dashboard.Job
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JobTabFragment() : BaseDialogFragment() {
    fun getViewModel(): CandidateFilterViewModel {
        return viewModelLazy.value
    }

    /**
     * Scoped to this fragment, so its state survives configuration changes but is cleared when the
     * fragment is finally destroyed.
     */
    private val viewModelLazy: Lazy<CandidateFilterViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tag: List<Any>? = arguments?.getSerializable("EXTRA_SERIALIZABLE") as List<Any>?
        val job: Job = arguments?.getSerializable("com.lanletra.recruiter.EXTRA_JOB") as Job
        // Falls back to "ALL"; the valueOf call below throws IllegalArgumentException for any name
        // that is not in SubTabType.
        val string = arguments?.getString("com.lanletra.recruiter.ui.home.responsemanager.EXTRA_SUB_TAB_ID") ?: "ALL"
        // selectedIndex is left unchanged when the count key is absent.
        if (arguments?.containsKey("com.lanletra.recruiter.ui.home.responsemanager.EXTRA_FILTER_COUNT") == true) {
            val num: Int? = arguments?.getInt("com.lanletra.recruiter.ui.home.responsemanager.EXTRA_FILTER_COUNT")
            getViewModel().selectedIndex.value = num ?: -1
        }
        getViewModel().statusFilter.value = SubTabType.valueOf(string)
        getViewModel().selectedJob.value = job
        // A missing tab list becomes an empty list, so the state is never null.
        getViewModel().selectedTab.value = tag ?: emptyList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val composeView = ComposeView(context)
        composeView.setDescendantFocusability(262144 /*ViewGroup.FOCUS_AFTER_DESCENDANTS*/)
        composeView.setContent {
            // The content reads the same view model that onCreate loaded with the arguments.
            JobListUi(getViewModel())
        }
        return composeView
    }
}
