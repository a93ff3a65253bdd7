/*
 * Routes many callbacks of the response-manager fragment through one Function1, using an integer
 * kind fixed at construction to pick the branch that handles each incoming value. Each branch
 * casts the untyped argument to the type it expects. It then writes to the fragment's fields, its
 * adapters, its view bindings or the filter view model's flows, and many branches also log an
 * analytics event. Several branches defer work through the fragment's launchAfter, so their effect
 * lands after a delay rather than at call time. Kinds 0 to 22 have their own branches, and any
 * other kind falls through to the job SKU metadata branch, so each instance must be attached only
 * to a source that delivers that branch's type.
 */
package app.solrobex

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.CombinedLoadStates
import androidx.navigation.fragment.findNavController
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.JobPlanType
import app.credits.sheets.ProceedCallback
import app.ui.text.getErrorMessage
import app.ui.credits.logEvent
import app.ui.credits.trackEvent
import app.ui.credits.trackFragmentEvent
import app.prefs.putString
import Bb.ApiResult
import Bb.EmptyCreditState
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.screening.ScreeningPreviewFragment
import app.startup.CertificateAction
import app.ui.fragments.CandidateCallAction
import app.ui.text.getScreenNameForFragment
import app.ui.text.hideKeyboard
import app.ui.text.setGone
import app.ui.text.setInvisible
import app.ui.text.show
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entities.verification.BannerData
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.data.entities.metadata.MetadataResponse
import com.lanletra.recruiter.data.entities.metadata.RecruiterRejectReason
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import com.lanletra.recruiter.data.entities.responsemanager.SubTab
import com.lanletra.recruiter.data.entities.responsemanager.Tab
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.data.entitiesv2.JobCertificateShown
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import counts.Counts
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the fragment it acts on and a kind that never changes, so a given instance always takes
 * the same branch. A value of the wrong type for that kind fails at the cast, and null fails for
 * the branches that cast to a non-null type (9, 10, 17, 20, 21, 22).
 */
class SolroBexCallback(private val fragment: SolroBexFragment, private val kind: Int) : Function1<Any?, Unit> {
    /**
     * p1 has no fixed meaning: the kind decides whether it is read as counts, tabs, a load result,
     * an action enum and so on.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { // Dismiss click on the call feedback card
                // Log dismiss event
                fragment.trackFragmentEvent(AnalyticsEvent.CALL_FEEDBACK_DISMISS, mapOf("job_id" to fragment.job.jobId.toString()))

                // Hide keyboard and collapse the expanded applicant
                hideKeyboard(fragment.binding.root)
                // Tells the adapter's click listener that nothing is expanded, before the expanded
                // row itself is reset below.
                fragment.rmAdapter.onApplicantClick.invoke(false)
                // When no applicant is found at the stored position, the row reset is skipped, but
                // d() below still runs.
                val expandedApplicant = fragment.rmAdapter.getApplicantOrNull(fragment.rmAdapter.expandedPosition)
                if (expandedApplicant != null) {
                    // Putting the row back to the INFO view type, clearing its feedback flag and
                    // storing -1 as the expanded position leaves the adapter with no open row.
                    expandedApplicant.viewType = ViewType.INFO.ordinal
                    expandedApplicant.applicantProfile?.recruiterCallFeedbackSubmitted = false
                    fragment.rmAdapter.expandedPosition = -1
                }
                fragment.rmAdapter.d()
            }
            1 -> { // Counts update
                (p1 as Counts?)?.let {
                    // A null Counts is ignored, so the fragment keeps its previous counts instead
                    // of clearing them.
                    fragment.counts = it
                }
            }
            2 -> { // Total count update
                // Null maps to 0, so the flow always receives an Int.
                val total = (p1 as Int?) ?: 0
                fragment.filterVM.totalCountFlow.value = total
            }
            3 -> { // Feedback sheet visibility, applied after a delay
                val show = p1 as Boolean?
                fragment.launchAfter(300000L) {
                    // Job state is read when the delayed block runs, not when the callback fires.
                    // The flag is true only if the job is still under review then and show was
                    // exactly true, so null and false both give false.
                    fragment.rmAdapter.showFeedbackSheet = fragment.job.isUnderReview && show == true
                    showFeedbackSheetCoroutine(fragment, show)
                }
            }
            4 -> { // Tabs update
                val tabs = p1 as List<Tab>?
                if (fragment.tabList.isEmpty()) {
                    val items = JSONArray()
                    tabs?.forEach { tab ->
                        if (tab.id.equals(fragment.primaryTabId)) {
                            fragment.primaryTabCount = tab.count
                        } else {
                            fragment.otherTabCount = tab.count
                        }
                        val tabJson = JSONObject()
                        tabJson.put("id", tab.id)
                        tabJson.put("label", tab.label)
                        tabJson.put("count", tab.count)
                        tabJson.put("is_selected", tab.isSelected)
                        items.put(tabJson)
                    }
                }
                // The list is replaced, not merged, so a null tabs argument leaves it empty.
                fragment.tabList.clear()
                tabs?.forEach { tab ->
                    if (tab.isSelected == true) {
                        fragment.rmAdapter.selectedTab = tab
                    }
                    fragment.tabList.add(tab)
                }
                fragment.tabAdapter.submitList(tabs)
                // This overrides the choice made in the loop. The adapter ends up with the tab
                // whose id equals selectedTabId, or null when none matches, whatever isSelected
                // said.
                fragment.rmAdapter.selectedTab = fragment.tabList.firstOrNull { it.id == fragment.selectedTabId }
                if (fragment.rmAdapter.selectedTab?.id == "HIRED") {
                    fragment.rmAdapter.e(0)
                }
                // Depends on otherTabCount, which only changes on a delivery made while tabList
                // was empty, so later tab updates usually leave hasOtherTabs unchanged. For
                // example, an otherTabCount of 0 gives false.
                fragment.hasOtherTabs = (fragment.otherTabCount > 0)
            }
            5 -> { // Applicant items update
                val items = p1 as List<SubTab>?
                fragment.applicantItemsFlow.update { items ?: emptyList() }
            }
            6 -> { // Buckets update
                // Null becomes an empty list, so nothing below handles null.
                val buckets = p1 as List<Bucket>? ?: emptyList()
                // Events fire only while bucketList is empty: before the first delivery, and again
                // after any delivery with no buckets, since the list is replaced below.
                if (fragment.bucketList.isEmpty()) {
                    // Track page and filters shown the first time buckets arrive
                    val bucketMapList = JSONArray()
                    buckets.forEach { bucket ->
                        val bucketJson = JSONObject()
                        bucketJson.put("id", bucket.id)
                        bucketJson.put("label", bucket.label)
                        bucketJson.put("count", bucket.count)
                        bucketJson.put("is_selected", bucket.isSelected)
                        bucketMapList.put(bucketJson)
                    }
                    
                    // Under-review jobs log the UNDER_REVIEW_ variants and other jobs the plain
                    // CMP ones. Each path sends a page-shown event, then a filter-shown event that
                    // also carries sub_tab_id.
                    if (fragment.job.isUnderReview) {
                        fragment.trackFragmentEvent(
                            AnalyticsEvent.UNDER_REVIEW_CMP_PAGE_SHOWN,
                            mapOf(
                                "tab_id" to fragment.selectedTabId,
                                "show_sub_tabs_on_cmp" to AppPrefs.sharedPreferences.getBoolean("wa_allowed_for_js_direct", false).toString(),
                                "wa_allowed_for_js_direct" to AppPrefs.sharedPreferences.getBoolean("wa_allowed_for_js_direct", false).toString(),
                                "job_id" to fragment.job.jobId.toString(),
                                "filters" to bucketMapList.toString()
                            )
                        )
                        fragment.trackFragmentEvent(
                            AnalyticsEvent.UNDER_REVIEW_CMP_FILTER_SHOWN,
                            mapOf(
                                "tab_id" to fragment.selectedTabId,
                                "show_sub_tabs_on_cmp" to AppPrefs.sharedPreferences.getBoolean("wa_allowed_for_js_direct", false).toString(),
                                "wa_allowed_for_js_direct" to AppPrefs.sharedPreferences.getBoolean("wa_allowed_for_js_direct", false).toString(),
                                "sub_tab_id" to fragment.selectedSubTabId,
                                "job_id" to fragment.job.jobId.toString(),
                                "filters" to bucketMapList.toString()
                            )
                        )
                    } else {
                        fragment.trackFragmentEvent(
                            AnalyticsEvent.CMP_PAGE_SHOWN,
                            mapOf("tab_id" to fragment.selectedTabId,
                                "show_sub_tabs_on_cmp" to AppPrefs.sharedPreferences.getBoolean("wa_allowed_for_js_direct", false).toString(),
                                "wa_allowed_for_js_direct" to AppPrefs.sharedPreferences.getBoolean("wa_allowed_for_js_direct", false).toString(), "job_id" to fragment.job.jobId.toString(), "filters" to bucketMapList.toString())
                        )
                        fragment.trackFragmentEvent(
                            AnalyticsEvent.CMP_FILTER_SHOWN,
                            mapOf(
                                "tab_id" to fragment.selectedTabId,
                                "show_sub_tabs_on_cmp" to AppPrefs.sharedPreferences.getBoolean("wa_allowed_for_js_direct", false).toString(),
                                "wa_allowed_for_js_direct" to AppPrefs.sharedPreferences.getBoolean("wa_allowed_for_js_direct", false).toString(),
                                "sub_tab_id" to fragment.selectedSubTabId,
                                "job_id" to fragment.job.jobId.toString(),
                                "filters" to bucketMapList.toString()
                            )
                        )
                    }
                }
                // Replaced wholesale, so this list mirrors only the latest delivery.
                fragment.bucketList.clear()
                fragment.bucketList.addAll(buckets)
                if (buckets.isNotEmpty()) {
                    // With buckets present, only bottom padding is set, taken from the
                    // cm_list_bottom_padding dimension.
                    val bottomPadding = fragment.resources.getDimensionPixelSize(R.dimen.cm_list_bottom_padding)
                    fragment.binding.rvRecyclerView.setPadding(
                        0,
                        0,
                        0,
                        bottomPadding
                    )
                } else {
                    // An empty bucket list zeroes all four paddings, not just the bottom one.
                    fragment.binding.rvRecyclerView.setPadding(0, 0, 0, 0)
                }
                // Update hasResults in ViewModel
                fragment.filterVM.hasResultsFlow.value = buckets.isNotEmpty()
                // hasResultsFlow is written before bucketsFlow, so a collector reacting to the new
                // buckets can already read the matching hasResults value.
                fragment.filterVM.bucketsFlow.value = buckets
            }
            7 -> { // Applicant list load state
                // loadingFlow becomes true only on Loading and false on Success, EmptyCreditState
                // or ErrorResult; any other value leaves it as it was.
                val loading = p1 as ApiResult<*>?
                val shouldLoad = fragment.loadingFlow
                when (loading) {
                    is Loading -> {
                        fragment.binding.rvRecyclerView.setInvisible()
                        // The app bar is expanded with animation while the list is hidden for
                        // loading.
                        fragment.binding.appBarLayout.setExpanded(true, true)
                        shouldLoad.update { true }
                    }
                    is Success -> {
                        fragment.binding.rvRecyclerView.show()
                        fragment.setItemAnimatorEnabled(true)
                        shouldLoad.update { false }
                        // These ifs have no braces and nest, so showJobClosed runs only when the
                        // selected tab is HIRED and the job is also closed or expired.
                        if(fragment.selectedTabId == "HIRED")
                        if (fragment.job.isClosedOrExpired)
                            fragment.showJobClosed()
                        // Null or empty data counts as size 0 and leaves the filter state alone;
                        // one or more items call updateFilterState with both flags false.
                        if (((loading.data as List<*>?)?.size ?: 0) > 0) {
                            fragment.updateFilterState(false, before = false)
                        }
                    }
                    is EmptyCreditState -> {
                        fragment.updateFilterState(shouldVisible = true, before = true)
                        shouldLoad.update { false }
                    }
                    is ErrorResult -> {
                        shouldLoad.update { false }
                        // The error text is published to the view model before the filter state is
                        // changed.
                        fragment.viewModel.errorMessage.value = loading.throwable.getErrorMessage()
                        fragment.updateFilterState(shouldVisible = true, before = true)
                    }
                    else -> {}
                }
            }
            8 -> { // Search keyword update
                val query = p1 as String?
                if (!query.isNullOrBlank()) {
                    fragment.searchQuery = query
                }
            }
            9 -> { // Scroll to the given candidates after a delay
                val hashset = p1 as HashSet<Int>
                // Scrolling is deferred by 200, so the list can take in pending changes before
                // candidates are looked up by id.
                fragment.launchAfter(200L) {
                    fragment.scrollToCandidateById(hashset)
                }
            }
            10 -> { // Candidate call action
                val action = p1 as CandidateCallAction
                // Branches on ordinal, so the order of CandidateCallAction's constants decides the
                // behaviour. Ordinals 0 to 2 log the on-view click and pass true, 3 logs the
                // call-invited click and passes false, 4 starts email verification, and any higher
                // ordinal does nothing.
                when (action.ordinal) {
                    0, 1, 2 -> {
                        fragment.requireContext().logEvent(AnalyticsEvent.UNDER_REVIEW_CMP_CANDIDATE_ON_VIEW_CLICKED, mapOf("tab_id" to fragment.selectedTabId, "job_id" to fragment.job.jobId.toString()))
                        fragment.showUnderReviewAction(true)
                    }
                    3 -> {
                        fragment.requireContext().logEvent(AnalyticsEvent.UNDER_REVIEW_CMP_CANDIDATE_ON_CALL_INVITED_CLICKED, mapOf("tab_id" to fragment.selectedTabId, "job_id" to fragment.job.jobId.toString()))
                        fragment.showUnderReviewAction(false)
                    }
                    4 -> {
                        fragment.onVerifyEmailClicked()
                    }
                }
            }
            11 -> { // View screening answers of an applicant
                // A null applicant does nothing: no event and no sheet.
                val applicant = p1 as Applicant?
                if (applicant != null) {
                    fragment.trackFragmentEvent(
                        AnalyticsEvent.VIEW_ANSWER_CLICK,
                        mapOf(
                            "job_id" to fragment.job.jobId.toString(),
                            "user_id" to (applicant.user_id?.toString() ?: "")
                        )
                    )
                    val userId = applicant.user_id
                    val job = fragment.job
                    // All fields are set on the sheet before show. userId may stay null, and
                    // fullName falls back to an empty string.
                    val answersSheet = ScreeningPreviewFragment()
                    answersSheet.userId = userId?.toString()
                    answersSheet.jobId = job.jobId.toString()
                    answersSheet.categoryId = job.categoryId.toString()
                    answersSheet.fullName = applicant.applicantProfile?.fullName ?: ""
                    answersSheet.show(fragment.parentFragmentManager, "JobSeekerSubmittedAnswerBS")
                }
            }
            12 -> { // Load states update
                val loadStates = p1 as CombinedLoadStates?
                if (loadStates?.append is LoadState.NotLoading && loadStates.refresh is LoadState.NotLoading && loadStates.prepend is LoadState.NotLoading) {
                    fragment.startJobRefresh()
                    fragment.showVerifyInfoTooltip()
                }
            }
            13 -> { // Paging data update
                val pagingData = p1 as PagingData<*>?
                fragment.launchAfter {
                    fragment.submitApplicants(pagingData)
                }
            }
            14 -> { // Apply filter to list
                val shouldApply = p1 as Boolean?
                if (shouldApply == true) {
                    val properties = HashMap<String, String>()
                    (fragment.filterVM.bucketsFlow.value as Iterable<Bucket>).forEach { bucket ->
                        properties[bucket.label.toString()] = bucket.isSelected.toString()
                    }
                    fragment.requireContext().trackEvent(AnalyticsEvent.CMP_FILTER_APPLIED, properties, true)
                    fragment.filterVM.filterAppliedFlow.value = shouldApply
                } else {
                    // Reset filter applied when applyFilterToList is false
                    fragment.filterVM.filterAppliedFlow.value = false
                }
                // The scroll back to the top is queued for both outcomes, applied or reset.
                fragment.launchAfter(300L) {
                    fragment.binding.rvRecyclerView.smoothScrollToPosition(0)
                }
            }
            15 -> { // Banner data
                when (val result = p1 as ApiResult<*>?) {
                    is Success -> {
                        val bannerData = result.data as BannerData?
                        fragment.bannerData = bannerData
                        fragment.rmAdapter.banner = bannerData

                        // Store banner URL in preferences when shown
                        if (bannerData?.showBanner == true && bannerData.intentShown == false) {
                            AppPrefs.preferences.putString("premium_banner_url", bannerData.bannerUrl)
                        } else if (bannerData?.showBanner == true && bannerData.intentShown == true) {
                            // Store intent URL if available
                            AppPrefs.preferences.putString("premium_banner_intent_url", bannerData.bannerUrl)
                        }

                        // Store contact number
                        AppPrefs.preferences.putString("job_hai_contact_number", bannerData?.phoneNumber)

                        fragment.rmAdapter.e(0)
                    }
                    is ErrorResult -> {
                        // A detached fragment has no context, so the snackbar is skipped.
                        fragment.context?.let {
                            showContextSnackbar(it, result.throwable.getErrorMessage())
                        }
                    }
                    else -> {}
                }
            }
            16 -> { // Reject reasons
                when (val result = p1 as ApiResult<*>?) {
                    is Success -> {
                        val adapter = fragment.rmAdapter
                        (result.data as MetadataResponse?)?.recruiterRejectReason?.options?.let { reasons ->
                            val rejectReasons = adapter.rejectReasons
                            // Clears and refills the list, then appends an "Other" option with id
                            // -1, so three server reasons give four entries. Missing options and
                            // non-success results leave the existing list untouched.
                            rejectReasons.clear()
                            rejectReasons.addAll(reasons)
                            rejectReasons.add(RecruiterRejectReason(id = -1, label = "Other"))
                        }
                    }
                    else -> {}
                }
            }
            17 -> { // App bar backdrop visibility
                val shouldShow = p1 as Boolean
                if (shouldShow) {
                    fragment.binding.appBarBackdrop.show()
                    // The dirty flag is set only after a 200 delay, while hiding clears it at
                    // once.
                    fragment.launchAfter(200L) {
                        fragment.rmAdapter.isDirty = true
                    }
                } else {
                    fragment.binding.appBarBackdrop.setGone()
                    fragment.rmAdapter.isDirty = false
                }
            }
            18 -> { // Job certificate shown state
                val certificate = p1 as JobCertificateShown?
                if ((certificate == null || !certificate.isShown)) {
                    fragment.applicantVM.certificateShown(fragment.job.jobId)
                    fragment.showJobCertificate(
                        fragment.certificateState.copy(
                            isHiredComplete = false
                        )
                    )
                }
            }
            19 -> { // Share job
                val share = p1 as Job?
                if (share != null) {
                    fragment.shareJob(share)
                }
            }
            20 -> { // Job action
                val reupload = p1 as Job
                fragment.jobActions.handleJob(job = reupload)
            }
            21 -> { // Verification sheet actions
                when (p1 as CertificateAction) {
                    CertificateAction.DISMISS -> {
                        // Setting empty composable content clears whatever the verify-info view
                        // was showing.
                        fragment.binding.verifyInfoComposeView.setContent {}
                    }
                    CertificateAction.DOCUMENTS_VERIFICATION -> {
                        fragment.trackFragmentEvent(
                            AnalyticsEvent.UNDER_REVIEW_CMP_VERIFY_DIALOG_DOCUMENT_VERIFICATION_CLICKED,
                            mapOf(
                                "tab_id" to fragment.selectedTabId,
                                "job_id" to fragment.job.jobId.toString(),
                                "screen_name" to fragment.getScreenNameForFragment()
                            )
                        )
                        fragment.onVerifyEmailClicked()
                    }
                    CertificateAction.EMAIL_VERIFICATION -> {
                        fragment.trackFragmentEvent(
                            AnalyticsEvent.UNDER_REVIEW_CMP_VERIFY_DIALOG_EMAIL_VERIFICATION_CLICKED,
                            mapOf(
                                "tab_id" to fragment.selectedTabId,
                                "job_id" to fragment.job.jobId.toString(),
                                "screen_name" to fragment.getScreenNameForFragment()
                            )
                        )
                        fragment.sendVerificationEmail2()
                    }
                    else -> {}
                }
            }
            22 -> { // Deep navigation
                val jobId = p1 as String
                // Pops the current screen first, then hands the job id to the shared view model,
                // so the destination that remains can act on it.
                fragment.findNavController().popBackStack()
                val shareView = fragment.shareViewModel
                shareView.setDeepNavigation(jobId)
            }
            else -> { // Job SKU metadata
                // Reached by any kind other than 0 to 22.
                when (val result = p1 as ApiResult<*>?) {
                    is ErrorResult -> {
                        fragment.context?.let {
                            showContextSnackbar(it, result.throwable.getErrorMessage())
                        }
                    }
                    is Success -> {
                        // Only PREMIUM_JOB SKUs count, and the first one is used; null data or no
                        // match shows nothing.
                        val premiumSkus = ((result.data as List<JobSkuMetadata>?) ?: emptyList())
                            .filter { it.productType == "PREMIUM_JOB" }
                        if (premiumSkus.isNotEmpty()) {
                            val upgradeOption = premiumSkus[0]
                            // Compares stored credits (default 0) with the discounted price (null
                            // counts as 0). With 12 credits and a price of 12, the sheet proceeds
                            // to the upgrade. With 10 credits against 12, the insufficient-credit
                            // event is logged and the same sheet proceeds to buying credits
                            // instead.
                            if (AppPrefs.preferences.getInt("totalAvailableCredits", 0) >= (upgradeOption.discountedCredits ?: 0)) {
                                BottomSheetLauncher.showCreditStateBottomSheet(
                                    JobPlanType.UPGRADE,
                                    upgradeOption,
                                    fragment.job.cityName,
                                    fragment.job.categoryName,
                                    ProceedCallback {
                                        fragment.onUpgradeProceed()
                                    },
                                    null,
                                    fragment.parentFragmentManager
                                )
                            } else {
                                fragment.trackFragmentEvent(
                                    AnalyticsEvent.UPGRADE_LIMIT_INSUFF_CREDIT_LANDED,
                                    mapOf("job_id" to fragment.job.jobId.toString())
                                )
                                BottomSheetLauncher.showCreditStateBottomSheet(
                                    JobPlanType.UPGRADE,
                                    upgradeOption,
                                    fragment.job.cityName,
                                    fragment.job.categoryName,
                                    ProceedCallback {
                                        fragment.onBuyCreditsProceed()
                                    },
                                    null,
                                    fragment.parentFragmentManager
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
