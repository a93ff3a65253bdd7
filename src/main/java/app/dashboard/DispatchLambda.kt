/*
 * Packs many unrelated two-argument callbacks into one class: kind picks a branch of invoke, and
 * first and second hold the values that branch captured, cast back to the types it expects. Kinds
 * 1 to 5, 7 and 10 to 27 render a composable: each takes the composer from p1, ignores p2 and
 * passes the two captured values with a fixed changed-flags value. Kinds 0, 6, 8 and 9 handle
 * screen events: placing a job popup, refreshing or forwarding a job, picking a suggestion and
 * picking a city for a job post. Any other kind records a credit plan choice and reloads plans.
 */
package app.dashboard

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.postjob.ui.CityThanksArgs
import app.postjob.ui.PostJobCallback
import app.jobs2.JobTabsViewModel
import app.applicant.feedback.CandidateFilterViewModel
import app.company.profile.ProfileActionItem
import app.company.profile.QuickLinkItemData
import profile.ui.CompanySuggestionFragment
import app.suggestion.SuggestionData
import app.ui.session.ScreenState
import app.user.prefs.AppPrefs
import app.user.prefs.AnalyticsEvent
import app.premium.PaymentSummaryViewModel
import app.compose.runtime.UiComposer
import app.compose.runtime.changedFlags
import ui.ModifierCompanion
import app.compose.ui.UiModifier
import app.compose.layout.ComposeScope
import app.flow.ObservableState
import app.ui.text.TextFieldState
import app.unlock.UnlockState
import app.ui.graphics.IconPainter
import app.listing.ListingState
import app.appupdate.model.UpdateBannerState
import app.appupdate.model.UpdateTopBarState
import app.appupdate.AppUpdateBanner
import app.appupdate.AppUpdateTopBar
import app.appupdate.AppUpdateComposable
import app.appupdate.UpdateCard
import app.documentverification.DocumentVerificationUiState
import app.verification.documents.DocumentVerificationBanner
import app.verification.documents.DocumentVerificationScreen
import app.verification.ui.CertificateItem
import app.ui.content.ObservedStateContent
import app.ui.content.HighlightedText
import app.ui.cards.UnlockDismissGate
import app.ui.cards.Prb1SuccessCard
import app.ui.screens.DashboardErrorContent
import app.ui.screens.TestListingSheet
import app.ui.screens.ProfileActionRow
import app.ui.banners.GoldenExperimentWarningBanner
import app.ui.common.AppBanner
import app.common.StartShowPostView
import app.jobs.ui.JobCtaButtons
import app.ui.header.ContentHeader
import app.team.ui.TeamMemberItem
import app.ui.text.dpToPx
import app.ui.text.show
import app.util.hide
import app.ui.credits.trackEvent
import app.tracking.trackContextEvent
import app.store.saveString
import app.util4.AppUtils
import app.brinodor.FunctionObserver
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entities.userdashboard.TeamMember
import com.lanletra.recruiter.base.entitiesv2.JobData
import com.lanletra.recruiter.base.entitiesv2.Sku
import com.lanletra.recruiter.data.entities.verification.Certificate
import com.lanletra.recruiter.data.entitiesv2.JdEditable
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageOne
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

// Dispatcher for several distinct Function2 implementations, selected by [kind].
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds kind 19, storing the callback as first and the job as second to match the casts in
     * that branch; marker is not used.
     */
    constructor(job: Job, onWarning: Function0<Unit>, marker: Int) : this(19, onWarning, job)

    /**
     * Lets the caller choose the kind directly through discriminator; presenter becomes first and
     * elementSpace second, and marker is not used.
     */
    constructor(presenter: Any?, elementSpace: Any?, marker: Int, discriminator: Int) : this(discriminator, presenter, elementSpace)

    /**
     * The meaning of p1 and p2 depends on kind. Each branch casts them and the captured values
     * without checks, so a mismatched call throws ClassCastException instead of being skipped. Any
     * kind outside 0 to 27, negatives included, falls to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val fragment = first as DashboardFragment
                val item = second as Job
                // p1 and p2 are read as a width and a height in pixels.
                val width = p1 as Int
                val height = p2 as Int
                val leftMarginPx = fragment.requireContext().dpToPx(110f)
                val topOverlapPx = fragment.requireContext().dpToPx(40f)
                // The popup is placed at the given width less the pixel size of 110 dp and the
                // given height less that of 40 dp, both measured with the fragment's context;
                // requireContext throws if the fragment is not attached.
                fragment.showJobPopup(item, width - leftMarginPx, height - topOverlapPx)
            }
            1 -> {
                // The composer arrives as p1 and p2 is ignored; the captured state and modifier
                // are handed on together with the composer and a fixed changed-flags value.
                val composer = p1 as UiComposer
                val presenter = first as TextFieldState
                val elementSpace = second as ModifierCompanion
                com.bumptech.glide.b_2.n(presenter, elementSpace, composer, changedFlags(9))
            }
            2 -> {
                val composer = p1 as UiComposer
                val block = first as Function0<Unit>
                val patch = second as Function1<Any?, Unit>
                // Both captured callbacks are passed through unchanged, in the order they were
                // stored.
                com.bumptech.glide.c_2.d(block, patch, composer, changedFlags(1))
            }
            3 -> {
                val composer = p1 as UiComposer
                val stateFlow = first as ObservableState
                val onRetry = second as Function1<Any?, Unit>
                // The observed state and the retry callback are forwarded as captured; this
                // composable receives no other input.
                ObservedStateContent(stateFlow, onRetry, composer, changedFlags(1))
            }
            4 -> {
                val composer = p1 as UiComposer
                val filterController = first as CandidateFilterViewModel
                val onApplyFiltersClick = second as () -> Unit
                // The filter view model and the apply-click callback go to the composable
                // together, so the callback can act on the same filters the view model holds.
                com.bumptech.glide.c_2.c(filterController, onApplyFiltersClick, composer, changedFlags(1))
            }
            5 -> {
                val composer = p1 as UiComposer
                val infoState = first as UnlockState
                val searchUiState = second as ModifierCompanion
                // The unlock state goes in together with the modifier companion stored in second.
                UnlockDismissGate(infoState, searchUiState, composer, changedFlags(1))
            }
            6 -> {
                // p1 selects the path: true refreshes the job through the view model in first,
                // false hands the JobData to the callback stored in second.
                val dispatchIn = p1 as Boolean
                val releaseProfile = p2 as JobData
                if (dispatchIn) {
                    // A null job id falls back to 0, so refreshJob is then called with 0 rather
                    // than skipped.
                    val jobId = releaseProfile.jobId?.toLong() ?: 0L
                    val singleFlushCallback = first as JobTabsViewModel
                    // The refresh runs in the view model's own coroutine scope, so it is cancelled
                    // together with that view model and not with the caller.
                    singleFlushCallback.viewModelScope.launch {
                        singleFlushCallback.refreshJob(jobId)
                    }
                } else {
                    val intel = second as Function1<Any?, Unit>
                    intel(releaseProfile)
                }
            }
            7 -> {
                val composer = p1 as UiComposer
                val certificate = first as Certificate
                val loadFailed = second as Function1<Any?, Unit>
                // The certificate and its load-failure callback are forwarded as captured.
                CertificateItem(certificate, loadFailed, composer, changedFlags(1))
            }
            8 -> {
                val selectedName = p1 as String
                val selectedIndex = p2 as Int
                // A blank name makes the whole selection a no-op: the callback does not run and
                // the sheet stays open.
                if (selectedName.isNotBlank()) {
                    val firstCompanyViewModel = first as CompanySuggestionFragment
                    // onItemSelected is nullable; when it is null the call is skipped but the
                    // sheet is still dismissed below. The callback gets the full item list of the
                    // captured SuggestionData together with the chosen name and its index.
                    firstCompanyViewModel.onItemSelected?.invoke(
                        (second as SuggestionData).items,
                        selectedName,
                        selectedIndex,
                    )
                    firstCompanyViewModel.dismiss()
                }
            }
            9 -> {
                // first is the list of known cities and may be null; second is the post-job page
                // that owns the views and the job post.
                val dispatchIn = first as List<LocationCity>?
                val feature = (second as PostJobPageOne)
                val shouldDismiss = p1 as String?
                val ctaLabel = p2 as LocationCity?
                if (!shouldDismiss.isNullOrEmpty()) {
                    if (ctaLabel != null) {
                        // Stays false when the list is null or has no entry with the selected id,
                        // which leads to the clearing branch below.
                        var cityFound = false
                        if (dispatchIn != null) {
                            for (city in dispatchIn) {
                                val cityId = ctaLabel.id
                                // Every entry matching the selected city id applies the selection.
                                if (cityId == city.id) {
                                    with(feature) {
                                        // The city chip shows the chosen city and the placeholder
                                        // text hides, while the locality chip is emptied and
                                        // hidden until a new locality is picked.
                                        binding.chipCity.show()
                                        getLocationData()
                                        val cityName = ctaLabel.label
                                        binding.chipCity.text = cityName
                                        binding.tvCity.hide()
                                        binding.tvLocality.text = null
                                        binding.chipLocality.text = null
                                        binding.chipLocality.hide()
                                        // Locality id, name and coordinates are cleared before the new
                                        // city id is set, so no locality from the previous city
                                        // stays attached to the post.
                                        val jobDescriptor = jobPost
                                        jobDescriptor.jobLocalityId = null
                                        jobDescriptor.jobLocality = null
                                        jobDescriptor.jobLocationLng = null
                                        jobDescriptor.jobLocationLat = null
                                        updateJobPost(jobDescriptor)
                                        val cityPost = jobPost
                                        // The id written to the post comes from the selected city,
                                        // which equals the matched entry's id here.
                                        cityPost.jobCityId = cityId
                                        updateJobPost(cityPost)
                                        // The chosen city id and name are kept in preferences
                                        // under fixed keys, so they outlive this screen.
                                        AppPrefs.preferences.saveString("current_city_id", cityId)
                                        AppPrefs.preferences.saveString("current_city_name", cityName)
                                        updateJobPost(jobPost)
                                        val analyticsEvents = AnalyticsEvent.POST_PAGEONE_CITY_SELECTED
                                        // The event carries the job id, the edit flag, the city
                                        // name and id, and whether this is the first job.
                                        val arg0 = Pair("job_id", jobPost.jobId.toString())
                                        val arg1 = Pair("job_edit", jobPost.question().toString())
                                        val arg2 = Pair("job_city", cityName.toString())
                                        val arg3 = Pair("job_city_id", cityId)
                                        val arg4 = Pair("is_first_job", isFirstJob.toString())
                                        trackEvent(this, analyticsEvents, hashMapOf(arg0, arg1, arg2, arg3, arg4))
                                        val isEditPost = jobPost.question()
                                        // For an edited post, the city change is recorded in
                                        // jdEditables as needing review; a null jdEditables skips
                                        // this.
                                        if (isEditPost) {
                                            jdEditables?.add(JdEditable("job_city_id", "REVIEW_REQUIRED"))
                                        }
                                        getLocationData()
                                        val fragmentManager = parentFragmentManager
                                        val dialog = ProgressDialogFragment()
                                        // Without a fragment manager the dialog is never shown,
                                        // but localities are still requested below.
                                        if (fragmentManager != null) {
                                            dialog.show(fragmentManager, "ProgressDialogFragment")
                                        }
                                        // The observer gets the dialog only through a weak
                                        // reference, so it does not keep the dialog reachable once
                                        // nothing else holds it.
                                        val dialogRef = WeakReference(dialog)
                                        // Localities are loaded while the progress dialog is shown.
                                        locationVM.loadLocalities(cityId, null, null).first.observe(
                                            viewLifecycleOwner,
                                            FunctionObserver(PostJobCallback(3, this, dialogRef), 9),
                                        )
                                        getLocationData()
                                        cityFound = true
                                    }
                                }
                            }
                        }
                        // With no match, the city and its locality are dropped from both the
                        // preferences and the job post and the placeholders return. This is the
                        // same reset as when no city was selected, but without navigating.
                        if (!cityFound) {
                            with(feature) {
                                AppPrefs.preferences.saveString("current_city_id", null)
                                AppPrefs.preferences.saveString("current_city_name", null)
                                val jobDescriptor = jobPost
                                jobDescriptor.jobCityId = null
                                jobDescriptor.jobCity = null
                                jobDescriptor.jobLocalityId = null
                                jobDescriptor.jobLocality = null
                                binding.chipCity.text = null
                                binding.chipLocality.text = null
                                binding.tvCity.show()
                                binding.tvLocality.show()
                                binding.chipCity.hide()
                                binding.chipLocality.hide()
                                updateJobPost(jobPost)
                            }
                        }
                    } else {
                        // No city was selected: the same reset as for an unmatched city runs, then
                        // the page navigates with the p1 text as the argument of CityThanksArgs.
                        with(feature) {
                            AppPrefs.preferences.saveString("current_city_id", null)
                            AppPrefs.preferences.saveString("current_city_name", null)
                            val jobDescriptor = jobPost
                            jobDescriptor.jobCityId = null
                            jobDescriptor.jobCity = null
                            jobDescriptor.jobLocalityId = null
                            jobDescriptor.jobLocality = null
                            binding.chipCity.text = null
                            binding.chipLocality.text = null
                            binding.tvCity.show()
                            binding.tvLocality.show()
                            binding.chipCity.hide()
                            binding.chipLocality.hide()
                            updateJobPost(jobPost)
                            val directions = CityThanksArgs(shouldDismiss)
                            AppUtils.navigateToDestination(this, directions)
                        }
                    }
                }
            }
            10 -> {
                val composer = p1 as UiComposer
                val suggestions = first as List<String>
                val query = second as String
                // The suggestion list and the query are forwarded unchanged with the composer.
                HighlightedText(suggestions, query, composer, changedFlags(1))
            }
            11 -> {
                val composer = p1 as UiComposer
                val uiState = first as ScreenState
                val onRetry = second as Function1<Any?, Unit>
                // The screen state and the retry callback are passed through as captured.
                DashboardErrorContent(uiState, onRetry, composer, changedFlags(1))
            }
            12 -> {
                val composer = p1 as UiComposer
                val menuItem = first as ProfileActionItem
                val rightChevron = second as UiModifier
                // The menu item and the UiModifier from second are handed on in the order they
                // were stored.
                ProfileActionRow(menuItem, rightChevron, composer, changedFlags(1))
            }
            13 -> {
                val composer = p1 as UiComposer
                val onDismissRequest = first as String
                val onAction = second as Function1<Any?, Unit>
                // The captured string and callback are forwarded with the composer, using a
                // different fixed flags value than most branches.
                com.bumptech.glide.e_2.g(onDismissRequest, onAction, composer, changedFlags(385))
            }
            14 -> {
                val composer = p1 as UiComposer
                val indication = first as IconPainter
                val configOverride = second as String
                GoldenExperimentWarningBanner(indication, configOverride, composer, changedFlags(1))
            }
            15 -> {
                val composer = p1 as UiComposer
                val data = first as QuickLinkItemData
                val modifier = second as ModifierCompanion
                // The quick-link data is rendered with the modifier companion stored in second.
                Prb1SuccessCard(data, modifier, composer, changedFlags(1))
            }
            16 -> {
                val composer = p1 as UiComposer
                val messageRes = first as String
                val onDismiss = second as Function0<Unit>
                // The message string and the dismiss callback reach the banner unchanged.
                AppBanner(messageRes, onDismiss, composer, changedFlags(1))
            }
            17 -> {
                val composer = p1 as UiComposer
                val concat = first as AnalyticsEvent
                val associatedPostItem = second as HashMap<String, String>
                // The analytics event and its string map are passed on together, so the composable
                // receives the event with its parameters.
                StartShowPostView(concat, associatedPostItem, composer, changedFlags(7))
            }
            18 -> {
                val composer = p1 as UiComposer
                val ratingColor = first as ListingState
                val data = second as () -> Unit
                // The listing state and the plain callback are forwarded as captured.
                TestListingSheet(ratingColor, data, composer, changedFlags(1))
            }
            19 -> {
                val composer = p1 as UiComposer
                val localUiStrings = first as Function0<Unit>
                val job = second as Job
                // The job is passed before the callback, the reverse of the order in which first
                // and second store them.
                JobCtaButtons(job, localUiStrings, composer, changedFlags(1))
            }
            20 -> {
                val composer = p1 as UiComposer
                val optionalDrawable = first as Function1<Any?, Unit>
                val typedValue = second as Function1<Any?, Unit>
                // Both captured callbacks go to the header in the order they were stored.
                ContentHeader(optionalDrawable, typedValue, composer, changedFlags(1))
            }
            21 -> {
                val composer = p1 as UiComposer
                val banner = first as UpdateBannerState
                val gmsLink = second as Function1<Any?, Unit>
                // The banner state and its callback are forwarded as captured.
                AppUpdateBanner(banner, gmsLink, composer, changedFlags(1))
            }
            22 -> {
                val composer = p1 as UiComposer
                val model = first as UpdateTopBarState
                val onAvatarClick = second as () -> Unit
                // The top-bar state and the click callback are passed through unchanged.
                AppUpdateTopBar(model, onAvatarClick, composer, changedFlags(1))
            }
            23 -> {
                val composer = p1 as UiComposer
                val questions = first as List<Any?>
                val onClose = second as Function1<Any?, Unit>
                // The captured list and the close callback are forwarded as they are.
                AppUpdateComposable(questions, onClose, composer, changedFlags(1))
            }
            24 -> {
                val composer = p1 as UiComposer
                val headerTextStyle = first as UiModifier
                val style = second as TeamMember
                // The modifier goes first and the team member second, matching how they were
                // stored.
                TeamMemberItem(headerTextStyle, style, composer, changedFlags(7))
            }
            25 -> {
                val composer = p1 as UiComposer
                val gmsLink = first as ComposeScope
                val onModeChange = second as () -> Unit
                // The layout scope from first and the callback from second go to the banner with
                // their own fixed flags value.
                DocumentVerificationBanner(gmsLink, onModeChange, composer, changedFlags(49))
            }
            26 -> {
                val composer = p1 as UiComposer
                val andResult = first as DocumentVerificationUiState
                val onDismissRequest = second as (Any?) -> Unit
                // The verification state and the dismiss callback are forwarded as captured.
                DocumentVerificationScreen(andResult, onDismissRequest, composer, changedFlags(1))
            }
            27 -> {
                val composer = p1 as UiComposer
                val authorAvatar = first as ObservableState
                val onShowToast = second as () -> Unit
                // The observed state and the toast callback reach the card unchanged.
                UpdateCard(authorAvatar, onShowToast, composer, changedFlags(1))
            }
            else -> {
                // Reached by any kind outside 0 to 27: p1 is the chosen Sku and p2 an int that
                // becomes the second argument of loadPlans.
                val productId = p1 as Sku
                val arrow = p2 as Int
                val context = first as Context
                // The radio-button event is recorded through the captured context before the plan
                // load starts.
                trackContextEvent(context, AnalyticsEvent.CREDIT_PLAN_BS_RADIO_BUTTON)
                // A sku without an id loads plans for id 0.
                val planId = productId.skuId ?: 0
                val buttonText = second as PaymentSummaryViewModel
                buttonText.loadPlans(planId, arrow)
            }
        }
    }
}
