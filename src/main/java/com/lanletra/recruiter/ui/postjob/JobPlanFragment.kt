/*
 * Sets up and drives the job-plan step of posting a job: onCreate reads the post and flags from
 * the navigation arguments and fills JobPlanVM's UI state once from stored preferences and the
 * saved SKU list. onCreateView hosts a Compose screen bound to that state, and onViewCreated
 * refreshes the credit count after a profile credit fetch. submitJobPost saves the post locally,
 * logs an AppsFlyer event, shows a progress dialog and hands the post to JobPostVM, dismissing the
 * dialog when either returned stream emits. The companion's checkPlanAvailability turns the stored
 * SKU list and credit counts into a count of jobs left for a plan.
 */
package com.lanletra.recruiter.ui.postjob

import app.ui.credits.trackFragmentEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.brinodor.ComposeContentLambda
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.appsflyer.AppsFlyerLib
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.viewModels.JobPlanVM
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.squareup.moshi.Moshi
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import dagger.hilt.android.AndroidEntryPoint
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.common.observeOnce
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import prefs.putBoolean
import app.database.RecruiterTypeConverters
import app.ui.text.saveIncompleteJobPost
import app.company.data.MetadataViewModel
import app.postjob.ui.HiltJobPlanFragment as Hilt_JobPlanFragment
import app.postjob.ui.JobPlanFragmentArgs

@AndroidEntryPoint
class JobPlanFragment : Hilt_JobPlanFragment(0) {
    @Inject
    lateinit var profileVM: ProfileVM

    private var isPostJobV2 = false
    /**
     * Comes from the jobRepost navigation argument and is copied into the UI state as
     * isJobRepostCase.
     */
    var isDraftPost = false
    private var user: User? = null

    @Inject
    lateinit var metadataVV: MetadataVM
    lateinit var jobPost: JobPost

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var converters: RecruiterTypeConverters

    private val dashboardVM: DashboardVM by activityViewModels()

    private val viewModelDelegate: JobPlanFragmentArgs by navArgs()

    @Inject
    lateinit var jobPostVM: JobPostVM

    /**
     * Holds the post's stored plan name; onCreate maps it to previousJobPlan.
     */
    private var jobPlanType: String? = JobPlan.NOTHING.type

    private val jobPlanViewModelDelegate =
        viewModels<JobPlanVM>()

    private val paymentViewModelDelegate =
        viewModels<MetadataViewModel>()

    val jobPlanVM: JobPlanVM get() = jobPlanViewModelDelegate.value
    /**
     * Defaults to PREMIUM; this is the plan reported as jobPlan in the analytics parameters.
     */
    var selectedJobPlan = JobPlan.PREMIUM
    var allowDuplicatePost = false
    /**
     * Starts false and is only set to true by a successful SKU metadata result in onCreate, so
     * analytics sent before that result report cohort_limit as false.
     */
    private var cohortEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPostJobV2 = requireActivity() is PostJobV2Activity
        allowDuplicatePost = viewModelDelegate.allowDuplicate
        jobPost = viewModelDelegate.jobPost
        isDraftPost = viewModelDelegate.jobRepost
        jobPlanType = jobPost.jobPlan
        // The whole initial state is built once per fragment creation. Both first calls need the
        // stored SKU list to hold a PREMIUM_JOB and a BASIC_JOB entry, because first throws
        // NoSuchElementException when nothing matches.
        jobPlanVM.uiStateMutableStateFlow.update { state ->
            state.copy(
                credit = AppPrefs.getTotalAvailableCredits().toLong(),
                premiumJobsLeft = checkPlanAvailability(JobPlan.PREMIUM),
                monthlyBasicJobsLeft = AppPrefs.getPreferences().getInt("monthlyBasicJobsLeft", 0),
                premiumSku = AppPrefs.getSkuList().first { it.productType == "PREMIUM_JOB" },
                basicSku = ArrayList<JobSkuMetadata>().apply {
                    // A missing app_sku_list falls back to an empty JSON array, which gives an
                    // empty list.
                    val skuArray =
                        JSONArray(AppPrefs.preferences.getString("app_sku_list", JSONArray().toString()))
                    for (index in 0 until skuArray.length()) {
                        add(JobSkuMetadata.fromJson(skuArray.getJSONObject(index)))
                    }
                }.first { it.productType == "BASIC_JOB" },
                isJobRepostCase = isDraftPost,
                previousJobPlan = try {
                    // A null plan name and a name that is not a JobPlan constant both give
                    // NOTHING, because valueOf throws IllegalArgumentException for unknown names.
                    jobPlanType?.let { JobPlan.valueOf(it) } ?: JobPlan.NOTHING
                } catch (e: Exception) {
                    JobPlan.NOTHING
                },
                cohortString = null
            )
        }
        // The user is only set when a user_object string is stored; otherwise it stays null.
        AppPrefs.preferences.getString("user_object", null)?.let {
            user = converters.jsonToUser(it)
        }
        observeOnce(
            paymentViewModelDelegate.value.observeSkuMetadata(
                jobPost.categoryId.toString(), jobPost.jobCityId.toString()
            )
        ) {
            if (it != null) {
                // Only a success result enables the cohort flag; null and other results leave it
                // unchanged, and nothing here resets it to false.
                if (it is Bb.ApiResult.Success) {
                    cohortEnabled = true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, with selectedJobPlan and cohortEnabled as they are at that
        // moment.
        trackFragmentEvent(AnalyticsEvent.JOB_PLAN_SELECTION_PAGE_LANDED, buildAnalyticsParams())
        return ComposeView(requireContext()).apply {
            // Ties the composition's lifetime to the view's lifecycle rather than the fragment's,
            // so it is disposed when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JobPlanScreen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only outside PostJobV2Activity does the fragment block on a job-posting-limit fetch
        // behind a progress dialog.
        if (requireActivity() !is PostJobV2Activity) {
            val fragmentManager: FragmentManager? = parentFragmentManager
            val pd = ProgressDialogFragment()
            if (fragmentManager != null) {
                pd.show(fragmentManager, "ProgressDialogFragment")
            }
            // The observer keeps the dialog only through a weak reference, so dismiss is skipped
            // if the dialog has been collected.
            val ref = WeakReference(pd)
            observeOnce(metadataVV.getJobPostingLimit()) {
                ref.get()?.dismiss()
            }
        }
        // The callback ignores the emitted value and rereads the total credits from AppPrefs.
        observeOnce(profileVM.getProfileCredit()) {
            jobPlanVM.uiStateMutableStateFlow.update { state ->
                state.copy(
                    credit = AppPrefs.getTotalAvailableCredits().toLong()
                )
            }
        }
    }

    /**
     * The plan screen's content: ComposeContentLambda kind 15 shows JobPlanScreens.JobPlanScreen on
     * jobPlanVM's state, with this fragment's plan and post callbacks.
     */
    @Composable
    fun JobPlanScreen() {
        ComposeContentLambda(this, 15).invoke(currentComposer, 0)
    }

    /** The plan view model, as the plan screen's content and handlers reach it. */
    fun jobPlanViewModel(): JobPlanVM = jobPlanVM

    /**
     * Builds the string map sent with the page-landed event; job_id is omitted when the post has
     * no id yet.
     */
    fun buildAnalyticsParams(): HashMap<String, String> {
        val params: HashMap<String, String> = HashMap()
        jobPost.jobId?.let {
            params["job_id"] = it.toString()
        }
        params["is_repost"] = jobPost.isFlagged.toString()
        params["jobPlan"] = selectedJobPlan.type
        // A null isDraft is reported as false.
        params["is_draft"] = (jobPost.isDraft ?: false).toString()
        params["available_basic_job"] =
            AppPrefs.preferences.getInt("free_job_count_available", 0).toString()
        params["cohort_limit"] = cohortEnabled.toString()
        return params
    }

    /**
     * Starts publishing the post; isJobEdited sends it without its id, and deleteJob skips saving
     * the duplicate-post preference.
     */
    fun submitJobPost(jobPost: JobPost, isJobEdited: Boolean, deleteJob: Boolean) {
        jobPost.saveIncompleteJobPost(moshi)
        // Example: category "Sales & Marketing" becomes "SALES___MARKETING", and then
        // "jp_SALES_MARKETING" once runs of underscores are collapsed. The AppsFlyer event is then
        // "af_jp_SALES_MARKETING". A null category gives "jp_null".
        val jobTitle = jobPost.categoryName?.replace(Regex("[^a-zA-Z0-9_-]"), "_")?.uppercase()
        val appsEvent = "jp_$jobTitle".replace(Regex("_+"), "_")

        // The id is kept so that it can be put back after an edited post, sent without an id, gets
        // its first result.
        val currentJobId = jobPost.jobId
        if (isJobEdited) {
            jobPost.jobId = null
        }

        val fragmentManager: FragmentManager? = parentFragmentManager
        val pd = ProgressDialogFragment()
        if (fragmentManager != null) {
            pd.show(fragmentManager, "ProgressDialogFragment")
        }
        val ref = WeakReference(pd)
        if (!deleteJob) {
            AppPrefs.preferences.putBoolean("allow_duplicate_job_post", allowDuplicatePost)
        }
        AppsFlyerLib.getInstance().logEvent(requireContext(), "af_$appsEvent", null)

        // Fill the company-name placeholder of the enhanced description
        jobPost.enhancedJobDescription?.let { enhancedDesc ->
            if (enhancedDesc.contains("&lsqb;&midast;&midast;company&lowbar;name&lowbar;label&midast;&midast;&rsqb;")) {
                // The placeholder is swapped for "at " plus the client name, or just "at " when
                // clientName is null.
                jobPost.enhancedJobDescription = enhancedDesc.replace(
                    "&lsqb;&midast;&midast;company&lowbar;name&lowbar;label&midast;&midast;&rsqb;",
                    "at ${jobPost.clientName ?: ""}"
                )
            }
        }

        jobPostVM.postJobV5(jobPost).run {
            // Both result streams dismiss the dialog; only the first also restores the saved job
            // id, and only when one existed.
            first.observe(viewLifecycleOwner) {
                ref.get()?.dismiss()
                if (currentJobId != null) {
                    jobPost.jobId = currentJobId
                }
            }
            second.observe(viewLifecycleOwner) {
                ref.get()?.dismiss()
            }
        }
    }

    companion object {
        /**
         * Returns 0 for any plan when no PREMIUM_JOB SKU is stored. BASIC yields the monthly basic
         * count. Other plans yield totalAvailableCredits divided by discountedCredits, e.g. 8 / 2 = 4,
         * or 0 when discountedCredits is missing or not positive.
         */
        fun checkPlanAvailability(sortedBy: JobPlan): Int {
            // With no stored list the array is empty, no SKU matches and every plan yields 0.
            val skuList = ArrayList<JobSkuMetadata>()
            val skuArray =
                JSONArray(AppPrefs.preferences.getString("app_sku_list", JSONArray().toString()))
            for (index in 0 until skuArray.length()) {
                skuList.add(JobSkuMetadata.fromJson(skuArray.getJSONObject(index)))
            }
            val planData = skuList.firstOrNull { it.productType == "PREMIUM_JOB" } ?: return 0
            return when (sortedBy) {
                JobPlan.BASIC -> {
                    AppPrefs.preferences.getInt("monthlyBasicJobsLeft", 0)
                }

                else -> {
                    val perJobCost = planData.discountedCredits ?: 0
                    if (perJobCost > 0) {
                        AppPrefs.preferences.getInt("totalAvailableCredits", 0).div(perJobCost)
                    } else {
                        0
                    }
                }
            }
        }
    }
}
