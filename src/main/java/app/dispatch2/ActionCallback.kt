/*
 * Routes many unrelated UI callbacks through one function object: the integer kind picks a branch
 * in invoke, and the owner and payload captured at construction give that branch its screen,
 * adapter or state. The invoke argument carries the event, which is usually an ApiResult, a route,
 * a click target or a LazyListScope. Each branch casts whichever of owner, payload and argument it
 * uses to the types it expects, so pairing a kind with the wrong objects throws ClassCastException
 * when invoke runs. Branches that receive an ApiResult mostly act only on Success and ErrorResult,
 * and respond with sheets, snackbars or analytics events. Other branches update adapter selection,
 * preferences or fragment views, and the Compose branches add lazy list items through
 * composableLambdaInstance and the retyping helper at the end.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.chip.ChipGroup
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.applicant.feedback.SectionContent
import app.applicant.ui.CompanyNamesAdapter
import app.applicant.ui.JobDetailsViewHolder
import app.applicant.ui.RejectUndoViewHolder
import app.banner.PostedJobDialog
import app.bridge.TaggedHolder2
import app.solrobex.ApplicantAdapter
import app.solrobex.CandidateComposableCacheAll
import app.solrobex.DocumentPreviewFragment
import app.solrobex.PremiumJobPaymentAction
import app.solrobex.JobUpgradeClickAction
import app.collections.SelectionList
import com.lanletra.recruiter.base.network.CompanyNamesResponse
import app.common2.WidgetHelper
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.HiltBottomSheetFragment
import app.credits.sheets.JobPlanType
import app.credits.sheets.ProceedCallback
import app.dashboard.ComposeBlockLambda
import app.dashboard.FocusChangeListener
import app.dashboard.UiActionInvoker
import app.dashboard.items.ComposeDashboardViewHolder
import app.dashboard.items.JobViewHolder
import app.dashboard3.DashboardActionHandler
import app.dashboard3.LocalityFragment as LocationFragment
import app.doc.upload.UploadDocumentSheet
import app.brinodor.BrinoDorFragment
import app.brinodor.ReasonOptionsAdapter
import app.brinodor.ReasonViewHolder
import app.brinodor.RecruiterCallback
import app.jobs2.JobTabsViewModel
import app.navigation.DashboardNavOptionsBuilder
import app.postjob.ui.ClientDetailsAction
import app.postjob.ui.JobPostBlockedDialogFragment
import profile.ui.CompanyNameBottomSheet
import profile.ui.CompanyNameBottomSheetVariant
import profile.ui.SheetDismissAction
import profile.ui.SheetDismissLambda
import profile.ui.SuggestionViewHolder
import app.recruiter.serialization.OptionType
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.ui.sheet.ComposeBottomSheetFragment as AppShareBottomSheet
import app.tasks.CallbackTask
import ui.credit.BlacklistType
import ui.credit.PostingDialogFragment
import app.ui.credits.CommonUtils
import app.ui.text.getFragmentStepName
import app.ui.text.getScreenNameForFragment
import app.ui.text.setGone
import app.ui.text.show
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.util4.AppUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.DuplicateJobErrorResponse
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.base.entities.Reason
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entities.verification.Client
import com.lanletra.recruiter.base.entitiesv2.JobData
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.enums.UserDashboard
import com.lanletra.recruiter.data.entities.dashboard.ReferralShare
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import com.lanletra.recruiter.ui.loginv2.VerifiedFragment
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * One callback shared by several screens; [kind] selects the action, [owner] and
 * [payload] are the objects that action works on.
 */
class ActionCallback(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : (Any?) -> Any? {
    /**
     * Dispatches on kind, and each branch reads owner, payload and arg as the types that kind was
     * built with. Kinds with no branch of their own fall to the else branch, which expects a
     * ContactDetailsFragment owner. Those kinds include 7, 9, 11, 12, 14, 17 and 25, and any value
     * above 28.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The tap position arrives as an Offset, and its x value is used as a character
                // index.
                val offset = arg as Offset
                // Example: an x of 12.7 truncates to 12, and the end uses the same value, so the
                // query covers the single index 12.
                val referenceStart = offset.x.toInt()
                val referenceEnd = offset.x.toInt()
                // Takes the first annotation tagged email that covers that index. When none is
                // found, mailTo is null and nothing is launched.
                val mailTo =
                    (owner as AnnotatedString).getStringAnnotations(
                        "email",
                        referenceStart,
                        referenceEnd,
                    ).firstOrNull()

                // The annotation's item becomes the address of a mailto URI sent with
                // ACTION_SENDTO. The payload must be a Context that can start the activity.
                mailTo?.let {
                    (payload as Context).startActivity(
                        Intent(Intent.ACTION_SENDTO).apply {
                            data = "mailto:${it.item}".toUri()
                        },
                    )
                }
            }

            1 -> {
                // Referral share result. The progress sheet held weakly by owner is dismissed on
                // every call, Loading included. A sheet that has already been collected is
                // skipped.
                val result = arg as ApiResult<*>

                (owner as WeakReference<HiltBottomSheetFragment>).get()?.dismiss()

                // Only a finished result touches the fragment, so Loading leaves it open.
                if (result != Loading) {
                    val fragment = payload as BrinoDorFragment
                    if (result is Success) {
                        // String interpolation turns a null data or a null share text into the
                        // text null inside share_text.
                        val referralShare = (result.data as ReferralShare?)?.shareText

                        // The share sheet is shown through the fragment's parent manager before
                        // the fragment is dismissed, so it is not a child of the fragment being
                        // closed.
                        AppShareBottomSheet()
                            .apply {
                                arguments =
                                    Bundle().apply {
                                        putString(
                                            "share_text",
                                            "$referralShare",
                                        )
                                    }
                            }.show(
                                fragment.parentFragmentManager,
                                "AppShareBottomSheet",
                            )

                        fragment.dismiss()
                    } else if (result is ErrorResult) {
                        // Errors keep the fragment open and report the mapped message in a
                        // snackbar.
                        val errorMessage =
                            CommonUtils.getErrorMessage(result.error)
                        showContextSnackbar(fragment.requireContext(), errorMessage)
                    }
                }
            }

            2 -> {
                // Reason row tapped. A tap on the row that is already selected does nothing.
                // Otherwise the old row is refreshed, this row becomes the selection and its
                // sub-option choices are reset.
                val viewHolder = owner as ReasonViewHolder
                val selected =
                    viewHolder.bindingAdapter as ReasonOptionsAdapter

                if (selected.selectedPosition == viewHolder.bindingAdapterPosition) {
                } else {
                    // Refresh the row that was selected before.
                    viewHolder.bindingAdapter?.let {
                        // This must run before selectedPosition is overwritten below, because it
                        // reads the old index to redraw the row that is losing its selection.
                        it.notifyItemChanged((it as ReasonOptionsAdapter).selectedPosition)
                    }

                    (viewHolder.binding.first as ChipGroup).show()

                    (viewHolder.bindingAdapter as ReasonOptionsAdapter).selectedPosition =
                        viewHolder.bindingAdapterPosition

                    (viewHolder.bindingAdapter as ReasonOptionsAdapter).selectedOptionIds
                        .clear()

                    // The reason's id becomes selectedSubPosition, with -1 used when the id is
                    // null.
                    val data = payload as Reason
                    (viewHolder.bindingAdapter as ReasonOptionsAdapter).selectedSubPosition =
                        data.id ?: -1

                    // Read back from the adapter, so the check below uses the value the adapter
                    // now holds.
                    val selectedId =
                        (viewHolder.bindingAdapter as ReasonOptionsAdapter).selectedSubPosition

                    (viewHolder.bindingAdapter as ReasonOptionsAdapter).onSelectionChanged?.invoke(
                        if ((data.optionType == "SINGLE_SELECT" ||
                                data.optionType == "MULTIPLE_SELECT") &&
                            selectedId <= -1
                        ) {
                            // Select-type reasons without an id report false, and every other case
                            // reports true. Example: SINGLE_SELECT with a null id stores -1 and
                            // reports false. An optionType other than the two select types reports
                            // true even with a null id.
                            false
                        } else {
                            // When onSelectionChanged is set, OptionType.valueOf throws
                            // IllegalArgumentException for an optionType that names no constant.
                            true
                        },
                        OptionType.valueOf(data.optionType),
                    )
                }
            }

            3 -> {
                // Shares a dashboard job. The argument string goes, with the fragment and the job,
                // into the UiActionInvoker whose invoke is passed as the follow-up action.
                val fragment = owner as DashboardFragment
                val job = payload as Job
                DashboardFragment.shareJobAndShow(
                    fragment,
                    job,
                    UiActionInvoker(fragment, job, arg as String, 0)::invoke,
                )
            }

            // Forwards the card tap with the payload job. A null onCardClick makes this a no-op.
            4 -> {
                (owner as JobViewHolder).onCardClick?.invoke(payload as Job)
            }

            5 -> {
                // The tapped view supplies only the resources for the two offsets. The menu
                // position comes from the holder's root view, not from this view.
                val rect = arg as View

                val yOffSet =
                    rect.context.resources
                        .getDimensionPixelOffset(
                            R.dimen.spacing_48,
                        )
                val marginOffset =
                    rect.context.resources
                        .getDimensionPixelOffset(
                            R.dimen.dimens_challenge,
                        )

                // getLocationInWindow fills index 0 with x and index 1 with y, in window pixels.
                val coordinates = IntArray(2)
                val viewHolder = owner as ComposeDashboardViewHolder
                viewHolder.root.getLocationInWindow(coordinates)

                // The spacing_48 offset is taken from x and dimens_challenge from y before the
                // menu opens. If the holder has no fragment, nothing is shown.
                viewHolder.fragment?.showActiveJobMenu(
                    payload as Job,
                    (coordinates[0] - yOffSet),
                    (coordinates[1] - marginOffset),
                )
            }

            6 -> {
                // Premium upgrade check for a job. Loading, or any other result type, falls
                // through with no action.
                val fragment = owner as SolroBexFragment
                val result = arg as ApiResult<*>

                if (result is ErrorResult) {
                    // The snackbar needs a context, so a detached fragment drops the error without
                    // showing anything.
                    fragment.context?.let {
                        showContextSnackbar(
                            it,
                            CommonUtils.getErrorMessage(result.error),
                        )
                    }
                } else if (result is Success) {
                    // Only PREMIUM_JOB entries matter. A null list, an empty list or a list with
                    // no such entry ends the branch without a sheet.
                    val meta =
                        result.data as List<JobSkuMetadata>?
                    val premiumJobPlan =
                        (meta ?: emptyList()).filter { metadata ->
                            metadata.productType == "PREMIUM_JOB"
                        }
                    if (premiumJobPlan.isNotEmpty()) {
                        // When there are several premium entries, the first one in list order is
                        // the plan offered.
                        val plan = premiumJobPlan[0]
                        val sharedPreference = AppPrefs.preferences
                        // The stored credit count defaults to 0 when it was never saved.
                        val currentUserCredits =
                            sharedPreference.getInt(
                                "totalAvailableCredits",
                                0,
                            )
                        // A missing discounted price counts as 0. Any non-negative credit count
                        // meets that, so the sufficient-credit path is taken.
                        val premiumJobCreditsRequired =
                            plan.discountedCredits ?: 0
                        val data = payload as Job

                        // Example: 5 stored credits against a price of 3 takes this path, which
                        // tracks the landing event and proceeds with JobUpgradeClickAction. 2
                        // credits against 3 takes the else path with PremiumJobPaymentAction. Both
                        // paths open the same UPGRADE sheet for the same plan, city and category.
                        if (currentUserCredits >=
                            premiumJobCreditsRequired
                        ) {
                            // Only the sufficient-credit path records
                            // UPGRADE_SUFFICIENT_CREDIT_LANDED, tagged with source CMP.
                            data.id.toString().let { jobId ->
                                CommonUtils.trackFragmentEvent(
                                    fragment,
                                    AnalyticsEvent.UPGRADE_SUFFICIENT_CREDIT_LANDED,
                                    mapOf(
                                        "job_id" to jobId,
                                        "source" to "CMP",
                                    ),
                                )
                            }

                            BottomSheetLauncher.showCreditStateBottomSheet(
                                uiState = JobPlanType.UPGRADE,
                                skuMetadata = plan,
                                cityName = data.cityName,
                                categoryName = data.categoryName,
                                proceedCallback = ProceedCallback(JobUpgradeClickAction(fragment, data)),
                                availableMiniBoostCnt = null,
                                fragmentManager = fragment.parentFragmentManager,
                            )
                        } else {
                            BottomSheetLauncher.showCreditStateBottomSheet(
                                uiState = JobPlanType.UPGRADE,
                                skuMetadata = plan,
                                cityName = data.cityName,
                                categoryName = data.categoryName,
                                proceedCallback = ProceedCallback(PremiumJobPaymentAction(fragment, data)),
                                availableMiniBoostCnt = null,
                                fragmentManager = fragment.parentFragmentManager,
                            )
                            // Returns early with Unit, the same value invoke returns at its end.
                            return Unit
                        }
                    }
                }
            }

            8 -> {
                // Document preview result. The weakly held progress sheet is dismissed if it is
                // still alive, then the preview itself is dismissed, then the message string is
                // shown as a snackbar.
                val resultMsg = arg as String
                (owner as WeakReference<HiltBottomSheetFragment>).get()?.dismiss()
                val fragment = payload as DocumentPreviewFragment
                fragment.dismiss()
                showContextSnackbar(fragment.requireContext(), resultMsg)
            }

            // Rejection undo in the applicant list. The applicant arrives as the argument and
            // goes, with the value taken from the holder, to the adapter's listener. If there is
            // no listener, no call is made.
            10 -> {
                (owner as ApplicantAdapter).actionListener?.onAction(
                    (payload as RejectUndoViewHolder).b(),
                    arg as Applicant,
                )
            }

            13 -> {
                // The argument is the lazy list scope being built, and two items are added in
                // order: the header first, then the selection block.
                arg as LazyListScope
                arg.item(
                    // Already the runtime's composable lambda (a composable singleton); wrapped again it fails.
                    content = SectionContent.headerItem,
                )
                // The block item wraps ComposeBlockLambda kind 3 with the shared Boolean state and
                // the selection list. The integer and true are the key and tracking arguments of
                // composableLambdaInstance, and asItemContent retypes the result for item.
                arg.item(
                    content =
                        composableLambdaInstance(
                            -713293559,
                            true,
                            ComposeBlockLambda(3, (owner as MutableState<Boolean>), (payload as SelectionList)),
                        ).asItemContent(),
                )
            }

            // Passes the Boolean argument and the payload job data to the owner's two-argument
            // function.
            15 -> {
                (owner as (Boolean, JobData) -> Unit).invoke(arg as Boolean, payload as JobData)
            }

            // Loads the tab named by payload, using the argument map as its parameters.
            16 -> {
                (owner as JobTabsViewModel).loadJobsForTab(payload as String, arg as Map<String, Any>)
            }

            18 -> {
                // Adds one lazy item built the same way as kind 13's block, but with
                // ComposeBlockLambda kind 7 and a two-argument function as its second value.
                arg as LazyListScope

                arg.item(
                    content =
                        composableLambdaInstance(
                            1710424204,
                            true,
                            ComposeBlockLambda(7, (owner as MutableState<Boolean>), (payload as Function2<*, *, *>)),
                        ).asItemContent(),
                )
            }

            19 -> {
                // Company name confirmation from the first sheet. Loading is ignored, and any
                // other non-Success result only clears the in-progress flag.
                val result = arg as ApiResult<*>

                if (result != Loading) {
                    val updateInProgress = payload as MutableState<Boolean>

                    if (result is Success) {
                        val sheet = owner as CompanyNameBottomSheet
                        // Both keys are cleared through AppUtils before FRAGMENT_PROFILE_UPDATE is
                        // set again below, with an empty bundle.
                        AppUtils.clearFragmentResult(
                            sheet,
                            "REFRESH_DASHBOARD",
                        )
                        AppUtils.clearFragmentResult(
                            sheet,
                            "com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE",
                        )
                        // Set on the activity's fragment manager, so a listener registered there
                        // under this key receives the empty bundle.
                        sheet.requireActivity()
                            .supportFragmentManager
                            .setFragmentResult(
                                "com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE",
                                bundleOf(),
                            )

                        // The flag is cleared before any follow-up sheet opens.
                        updateInProgress.value = false

                        // A null user, or a blank companyNameChangedString, skips the upload
                        // sheet. A non-blank value opens it with change_document set to false.
                        val userData = result.data as User?

                        if (!userData?.companyNameChangedString.isNullOrBlank()) {
                            UploadDocumentSheet()
                                .apply {
                                    arguments =
                                        bundleOf(
                                            "com.lanletra.recruiter.change_document" to false,
                                        )
                                    // SheetDismissLambda kind 1, bound to this sheet, runs when
                                    // the upload sheet completes.
                                    onCompleteCallback =
                                        SheetDismissLambda(
                                            sheet,
                                            1,
                                        )::invoke
                                }.show(
                                    sheet.parentFragmentManager,
                                    "EditDocumentBottomSheet",
                                )
                        }

                        // The event flag repeats the same check, so it is true exactly when the
                        // upload sheet was shown.
                        val eventParams =
                            mutableMapOf(
                                "doc_upload_flow_suggested" to
                                    if (!result.data
                                            ?.companyNameChangedString
                                            .isNullOrBlank()
                                    ) {
                                        "true"
                                    } else {
                                        "false"
                                    },
                            )

                        CommonUtils.trackFragmentEvent(
                            sheet,
                            AnalyticsEvent.COMPANY_NAME_CONFIRM_CLICKED,
                            eventParams,
                        )
                        // The sheet is dismissed last. The upload sheet lives in the parent
                        // manager, so dismissing this sheet does not remove it.
                        sheet.dismiss()
                    } else {
                        updateInProgress.value = false
                    }
                }
            }

            20 -> {
                // Same flow as the previous kind, for the variant sheet, with these differences:
                // onConfirm runs first, and only REFRESH_DASHBOARD is cleared, with no
                // profile-update result set. The upload sheet completes through SheetDismissAction
                // kind 1, and the event is COMPANY_NAME_UPDATE_CLICKED.
                val result = arg as ApiResult<*>

                if (result != Loading) {
                    val updateInProgress = payload as MutableState<Boolean>

                    if (result is Success) {
                        val sheet = owner as CompanyNameBottomSheetVariant
                        // onConfirm is optional. When it is null, the flow still clears the
                        // result, tracks the event and dismisses the sheet.
                        sheet.onConfirm?.invoke()
                        AppUtils.clearFragmentResult(
                            sheet,
                            "REFRESH_DASHBOARD",
                        )

                        updateInProgress.value = false

                        val userData = result.data as User?

                        if (!userData?.companyNameChangedString.isNullOrBlank()) {
                            UploadDocumentSheet()
                                .apply {
                                    arguments =
                                        bundleOf(
                                            "com.lanletra.recruiter.change_document" to false,
                                        )
                                    onCompleteCallback =
                                        SheetDismissAction(
                                            sheet,
                                            1,
                                        )::invoke
                                }.show(
                                    sheet.parentFragmentManager,
                                    "EditDocumentBottomSheet",
                                )
                        }

                        val eventParams =
                            mutableMapOf(
                                "doc_upload_flow_suggested" to
                                    if (!result.data?.companyNameChangedString.isNullOrBlank()) {
                                        "true"
                                    } else {
                                        "false"
                                    },
                            )

                        CommonUtils.trackFragmentEvent(
                            sheet,
                            AnalyticsEvent.COMPANY_NAME_UPDATE_CLICKED,
                            eventParams,
                        )

                        sheet.dismiss()
                    } else {
                        // Any non-Loading result that is not Success only clears the in-progress
                        // flag and keeps the sheet open.
                        updateInProgress.value = false
                    }
                }
            }

            21 -> {
                // Company name suggestion tapped. The adapter's context must be null or a
                // FocusChangeListener. A null context skips the call, and any other type makes the
                // cast throw.
                val adapter = owner as CompanyNamesAdapter
                (adapter.context as FocusChangeListener?)?.let {
                    val viewHolder = payload as SuggestionViewHolder
                    // The listener gets the name at the holder's current adapter position, with a
                    // null name sent as an empty string, plus that position.
                    it.invoke(
                        (adapter.items as List<CompanyNamesResponse>)[viewHolder.bindingAdapterPosition].companyName ?: "",
                        viewHolder.bindingAdapterPosition,
                    )
                }
            }

            22 -> {
                // Verification result. Success schedules CallbackTask kind 11, with the user and
                // the fragment, on the owner view after 2000 milliseconds. Errors show a snackbar
                // at once, and Loading does nothing.
                val result = arg as ApiResult<*>
                if (result != Loading) {
                    val fragment = payload as VerifiedFragment

                    if (result is Success) {
                        val userData = result.data as User?
                        (owner as View).postDelayed(
                            CallbackTask(
                                11,
                                userData,
                                fragment,
                            ),
                            2000,
                        )
                    } else if (result is ErrorResult) {
                        val errorMessage =
                            CommonUtils.getErrorMessage(result.error)
                        showContextSnackbar(fragment.requireContext(), errorMessage)
                    }
                }
            }

            23 -> {
                (arg as RecruiterRoute).let {
                    // The route's event, when present, is logged first, and then the handler
                    // receives the route.
                    val event = it.event
                    if (event != null) {
                        CommonUtils.logEvent((payload as Context), event)
                    }
                    (owner as DashboardActionHandler).invoke(it)
                }
            }

            24 -> {
                arg as RecruiterRoute
                // Only the UserDashboard route is navigated here, using nav options from
                // DashboardNavOptionsBuilder kind 6. Every other route goes to the payload
                // function.
                if (arg == UserDashboard) {
                    (owner as NavController).navigate(
                        arg,
                        DashboardNavOptionsBuilder(6),
                    )
                } else {
                    (payload as (RecruiterRoute) -> Unit).invoke(arg)
                }
            }

            26 -> {
                // Duplicate job check for the client details step. On every call, Loading
                // included, the duplicate-post preference is reset to false and the progress sheet
                // is dismissed.
                val result = arg as ApiResult<*>
                AppPrefs.preferences.edit {
                    putBoolean("allow_duplicate_job_post", false)
                }
                (owner as WeakReference<HiltBottomSheetFragment>).get()?.dismiss()
                val fragment = payload as ClientDetailsFragment
                fragment.apply {
                    if (result is ErrorResult) {
                        // On error the next button is disabled and the message appears inside the
                        // form. binding.root must be a NestedScrollView, or the cast throws.
                        binding.saveNext.isEnabled = false
                        WidgetHelper.showErrorSnackbarInView(
                            binding.root as NestedScrollView,
                            CommonUtils.getErrorMessage(result.error),
                        )
                    } else if (result is Success) {
                        // Success data is a JSON string decoded into DuplicateJobErrorResponse
                        // with the fragment's Moshi instance. Null data gives null, and malformed
                        // JSON makes fromJson throw out of invoke.
                        val responseAdapter =
                            converters.moshi
                                .adapter(DuplicateJobErrorResponse::class.java)
                        val duplicateJobData =
                            (result.data as String?)?.let { responseAdapter.fromJson(it) }

                        // If the decoded body has no error key, no sheet opens and the button is
                        // left unchanged.
                        duplicateJobData?.error?.let { errorkey ->

                            if (errorkey == "BLACKLISTED_JOB_POSTING_BLOCKED") {
                                // A blacklisted poster gets the posting dialog, which answers
                                // through ClientDetailsAction kind 0.
                                PostingDialogFragment()
                                    .apply {
                                        postingMode = BlacklistType.POSTING
                                        callback =
                                            ClientDetailsAction(fragment, 0)
                                    }.show(parentFragmentManager, "BlacklistedUserBottomSheet")
                            } else {
                                val details = duplicateJobData?.details
                                // Eligibility details take priority over duplicate details. When
                                // eligibility is present, only the blocked sheet can appear, and
                                // only when canPost is exactly false; true or null does nothing.
                                if (details?.jobPostEligibility != null) {
                                    val jobPostEligibility = details.jobPostEligibility

                                    jobPostEligibility?.let { eligibility ->
                                        if (eligibility.canPost == false) {
                                            val sheet =
                                                JobPostBlockedDialogFragment()
                                            sheet.apply {
                                                source =
                                                    eligibility.limitExhaustH1
                                                this.title =
                                                    eligibility.limitExhaustH2
                                                subtitle =
                                                    eligibility.limitExhaustH3
                                                ctaText =
                                                    eligibility.jobLimitCallCta
                                                // A missing exhaust type is sent as FREE_EXHAUSTED.
                                                eventType =
                                                    eligibility.limitExhaustType
                                                        ?: "FREE_EXHAUSTED"
                                                // The helpline number comes from the response first.
                                                // Failing that, it comes from the stored
                                                // job_post_mod_number preference, and failing that,
                                                // from the default given in the call.
                                                helplineNumber =
                                                    (eligibility.contactNumber)
                                                        ?: AppPrefs.preferences
                                                            .getString("job_post_mod_number", "18005550100")

                                                jobPost =
                                                    fragment.jobPost
                                                contactInformation =
                                                    eligibility
                                                        .emailContactInformation
                                                // ClientDetailsAction kind 1 handles the blocked
                                                // sheet's answer.
                                                callback =
                                                    ClientDetailsAction(
                                                        fragment,
                                                        1,
                                                    )
                                                show(
                                                    fragment.parentFragmentManager,
                                                    "JobPostLimitExceededBottomSheet",
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // Without eligibility details, the duplicate case re-enables
                                    // the next button and shows the earlier job's status, date and
                                    // id.
                                    binding.saveNext.isEnabled = true

                                    PostedJobDialog()
                                        .apply {
                                            jobLocation =
                                                details?.duplicate?.prevJobStatus
                                            postedDate =
                                                details?.duplicate?.postedOn
                                            Calendar
                                                .getInstance()
                                                .timeInMillis
                                            val crawlTime =
                                                details?.duplicate?.refreshedOn

                                            // A crawled job, or a live one with a posted date, shows as under review.
                                            if (crawlTime == null) {
                                                // Example: a set refreshedOn gives UNDER_REVIEW
                                                // whatever the status. With no refreshedOn, LIVE
                                                // plus a posted date becomes UNDER_REVIEW, while
                                                // LIVE with no date, or any other status, is kept.
                                                if (jobLocation == "LIVE") {
                                                    if (postedDate != null) {
                                                        jobLocation = "UNDER_REVIEW"
                                                    }
                                                }
                                            } else {
                                                jobLocation = "UNDER_REVIEW"
                                            }
                                            jobId =
                                                details?.duplicate?.jobId
                                            // RecruiterCallback kind 15 receives the dialog twice,
                                            // as its first and third values, with the fragment
                                            // between them.
                                            onResult =
                                                RecruiterCallback(
                                                    this,
                                                    fragment,
                                                    this,
                                                    15,
                                                )
                                        }.show(parentFragmentManager, "DuplicateJobCheckBS")
                                }
                            }
                        }
                    }
                }
            }

            27 -> {
                // Client picked for the job post. When jobPost exists, its consultant and client
                // ids both take the client's id, and its company name and interview address take
                // the client's values. The form fields are set and the client chips hidden whether
                // or not jobPost exists.
                val client = payload as Client
                (owner as ClientDetailsFragment).apply {
                    // Read once into a local, so every null check below sees the same object.
                    val post = jobPost
                    if (post != null) {
                        post.consultantId = client.id
                    }
                    if (post != null) {
                        post.clientId = client.id
                    }
                    if (post != null) {
                        post.companyName = client.clientName
                    }
                    if (post != null) {
                        post.interviewAddress = client.clientAddress
                    }

                    binding.etClientName.setText(client.clientName)
                    binding.etInterviewAddress.setText(client.clientAddress)
                    binding.cgClients.setGone()
                }
            }

            28 -> {
                // City picked. The chip shows the label, and both the error view and the
                // placeholder view are hidden. The id and label are stored under current_city_id
                // and current_city_name in two separate edits.
                val city = arg as LocationCity
                (owner as ContactDetailsFragment).apply {
                    binding.chipCity.show()
                    binding.tvCityError.setGone()
                    binding.chipCity.text = city.label
                    binding.tvCity.setGone()

                    AppPrefs.preferences.edit {
                        putString(
                            "current_city_id",
                            city.id,
                        )
                    }

                    AppPrefs.preferences.edit {
                        putString(
                            "current_city_name",
                            city.label,
                        )
                    }

                    // selectedCity is set before the event, so job_city and job_city_id report the
                    // new choice.
                    selectedCity = city

                    val locationFragment = payload as LocationFragment
                    // Tracked on the location fragment. With no jobPost, job_id and job_edit are
                    // sent as the text null.
                    CommonUtils.trackFragmentEvent(
                        locationFragment,
                        AnalyticsEvent.CONTACT_DETAILS_CITY_SELECTED,
                        mapOf(
                            "screen_name" to
                                locationFragment.getScreenNameForFragment(),
                            "page" to getFragmentStepName(locationFragment),
                            "job_id" to jobPost?.jobId.toString(),
                            "job_edit" to jobPost?.hasJobId().toString(),
                            "job_city" to selectedCity?.label.toString(),
                            "job_city_id" to selectedCity?.id.toString(),
                            "is_first_job" to isPostJobV2.toString(),
                        ),
                    )
                    binding.tvCityError.setGone()
                }
            }

            else -> {
                // Fallback for every other kind. The argument message shows as an error snackbar
                // in the contact details view, then the weakly held sheet in payload is dismissed
                // if it is still alive.
                val message = arg as String
                WidgetHelper.showErrorSnackbarInView((owner as ContactDetailsFragment).binding.root, message)
                (payload as WeakReference<HiltBottomSheetFragment>).get()?.dismiss()
            }
        }
        // Every branch either ends here or returns Unit early, so callers always get Unit back.
        return Unit
    }
}

/**
 * The runtime's composable lambda as a lazy item's content. It is a Function3 as the compiled form
 * passes it, but Kotlin's checked cast to a function type counts it a Function2 and throws.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedAs(): T = this as T

/**
 * Both lazy-item branches in invoke pass their composableLambdaInstance result through here before
 * handing it to item.
 */
private fun Any.asItemContent(): @Composable LazyItemScope.() -> Unit = uncheckedAs()
