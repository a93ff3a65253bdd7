/*
 * Shows the screening questions for a job given through navigation arguments. onCreate copies the
 * arguments into fields, asks the screening view model for questions and job details when a job id
 * exists, and logs a landing event. The composed route's back and skip handlers log events built
 * from the same fields and then pop the back stack, while send pops without logging.
 */
package com.lanletra.recruiter.ui.home

import app.ui.credits.trackFragmentEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.lanletra.recruiter.data.viewModels.ScreeningViewModel
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import factories.DrawerItemsContent

@AndroidEntryPoint
class ScreeningQuestionsFragment : Fragment() {

    /**
     * Created on first access in onCreate through the factory override below, and kept for this
     * fragment across configuration changes.
     */
    val screeningViewModel: ScreeningViewModel by viewModels()

    /**
     * Copied from args in onCreate; a null value is sent to analytics as an empty string.
     */
    var jobId: String? = null
    var categoryId: String? = null
    var source: String? = null

    /**
     * Read lazily from the fragment's arguments bundle, so arguments must be set before onCreate
     * reads it.
     */
    private val args: ScreeningQuestionsFragmentArgs by navArgs()

    /** The screening view model comes from the app's view model graph, as on the app's screens. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DrawerItemsContent.withHiltFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize arguments from navigation
        jobId = args.jobId
        categoryId = args.categoryId
        source = args.source

        // With a null job id nothing is requested, yet the landing event below still fires with an
        // empty job_id.
        jobId?.let { postId ->
            screeningViewModel.getQuestionsList(postId)
            screeningViewModel.getJobDetailsH1(postId)
        }
        
        // Track screen load
        val props = mapOf(
            "job_id" to (jobId ?: ""),
            "source" to (source ?: ""),
            "category_id" to (args.categoryId ?: ""),
            "recruiter_id" to (AppPrefs.preferences.getString("user_id", "") ?: "")
        )
        // recruiter_id comes from the stored user_id preference and falls back to an empty string
        // when it is missing.
        trackFragmentEvent(AnalyticsEvent.CANDIDATE_SCREENING_LANDED, props)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, so it ends with this
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // All three callbacks leave by popping the parent fragment manager's back stack.
                ScreeningQuestionsRoute(
                    onBackClick = {
                        // Fire prev press on back nav
                        val prevProps = mapOf(
                            "job_id" to (jobId ?: ""),
                            "category_id" to (categoryId ?: ""),
                            "source" to (source ?: "")
                        )
                        trackFragmentEvent(AnalyticsEvent.CANDIDATE_SCREENING_PREV_PRESS, prevProps)
                        parentFragmentManager.popBackStack()
                    },
                    onSkip = {
                        // Fire skip press event on skip
                        val skipProps = mapOf(
                            "job_id" to (jobId ?: ""),
                            "category_id" to (categoryId ?: ""),
                            "source" to (source ?: "")
                        )
                        trackFragmentEvent(AnalyticsEvent.CANDIDATE_SCREENING_SKIP_PRESS, skipProps)
                        parentFragmentManager.popBackStack()
                    },
                    onSend = {
                        // Navigate back to job details/candidate list after sending
                        parentFragmentManager.popBackStack()
                    }
                )
            }
        }
    }
}
