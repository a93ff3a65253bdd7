/*
 * Runs one stored action per object: each class holds a target and an integer kind fixed at
 * construction, and its no-argument invoke() picks a branch by kind, casts the target to the type
 * that branch expects and returns the branch's result or Unit. Nothing is cached, so each call
 * repeats the work and any side effect. A target of the wrong type for its kind fails with a
 * ClassCastException at the cast. ActionThunkLibraryCases rejects unknown kinds with
 * IllegalArgumentException, while ActionThunkUnreachedCases sends every unlisted kind to its
 * paging-source branch.
 */
package app.dispatch2

// Cases of ActionThunk that only library internals reach (the real library does this work);
// kept aside, out of the build.

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.data.repository.ApplicantRepository
import com.lanletra.recruiter.data.repository.datasource.RmCandidatePagingSource
import app.bridge.DashboardScreen
import app.applicant.feedback.CandidateFilterViewModel
import app.joblist.JobListState
import app.company.profile.ContactInfoItem
import app.company.profile.CreditActionLink
import app.jobpost2.PostJobUiState
import app.brinodor.ScreeningSuccessBottomSheet
import app.brinodor.FunctionObserver
import app.credit.ContactSalesFeedbackFragment
import app.credit.ContactSalesSource
import app.screening.ScreeningPreviewFragment
import app.user.prefs.AppPrefs
import app.user.prefs.AnalyticsEvent
import app.solrobex.CallFeedbackDialogFragment
import app.solrobex.CandidateFeedbackFragment
import app.solrobex.ResultCallback
import app.credits.sheets.ErrorBottomSheet
import app.credits.sheets.MessageBottomSheet
import app.credits.sheets.ComposeBaseFragment
import app.ui.credits.CommonUtils
import app.dashboard.ClosedJobsTab
import app.dashboard.JobActionHandler
import app.dashboard.UnderReviewFragment
import app.common.UiUtils
import app.otp.OtpCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/**
 * A no-argument function object whose branch is chosen only by kind; target must match what that
 * branch casts to.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class ActionThunkLibraryCases(
    val target: Any,
    val kind: Int
) : () -> Any? {
    /**
     * Only kinds 22 and 25 are handled; any other value throws IllegalArgumentException naming the
     * kind.
     */
    override fun invoke(): Any? = when (kind) {
        // Builds an open polymorphic descriptor named kotlinx.serialization.Polymorphic, fills it
        // through PolymorphicBuilder, and returns what Yh.b_2 produces from it and the
        // serializer's baseClass.
        22 -> {
            val polymorphicSerializer = target as PolymorphicSerializer<*>
            val aPolymorphicKind = PolymorphicKind.OPEN
            val emptyArray = arrayOf<SerialDescriptor>()
            // The builder gets the same serializer whose base class is passed on below, so both
            // describe one hierarchy.
            val polymorphicBuilder = PolymorphicBuilder(polymorphicSerializer, 14)
            // Spreading the empty array gives the descriptor no type-parameter descriptors.
            val serialDescriptor = buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                aPolymorphicKind,
                *emptyArray,
                builder = polymorphicBuilder
            )
            val kClass = polymorphicSerializer.baseClass
            val descriptorSerializer = Yh.b_2(serialDescriptor, kClass)
            descriptorSerializer
        }
        25 -> {
            // The target's k is read off the same object and passed back alongside it; the call's
            // result is returned unchanged.
            val serialDescriptor = target as Yh.h_2
            val typeParams = serialDescriptor.k
            val result = ai.SerializationInternals.d(serialDescriptor, typeParams)
            result
        }
        else -> throw IllegalArgumentException("ActionThunkLibraryCases: no case $kind")
    }
}

// Cases of ActionThunk that no code builds: app code whose creators are missing from this code
// base (nothing constructs these kinds); kept aside, out of the build.
class ActionThunkUnreachedCases(
    val target: Any,
    val kind: Int
) : () -> Any? {
    /**
     * Kinds 0-28 listed below run their own branch; every other kind, including 2, 6, 9, 13, 17,
     * 22, 23, 25 and any negative value, ends in the paging-source branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val stats = (target as DocVerificationFragment).stats
            val count = stats.count
            // A null count is reported as 0 rather than null.
            count ?: 0
        }
        1 -> {
            val state = target as State<*>
            // Any Number is accepted and widened or narrowed to Float, for example Int 3 becomes
            // 3.0f; a null or non-numeric value makes the cast throw.
            val aFloat: Float = (state.value as Number).toFloat()
            aFloat
        }
        3 -> {
            val composeView = target as androidx.compose.ui.platform.ComposeView
            // Binds the screen to the given view and refreshes it right away.
            DashboardScreen.bindTo(composeView)
                .refresh()
            Unit
        }
        4 -> {
            val this_ = target as ScreeningSuccessBottomSheet
            val onDismissCallback = this_.onDismissCallback
            // The callback runs while the sheet is still shown, and the branch returns whatever
            // dismiss() returns.
            onDismissCallback.invoke()
            this_.dismiss()
        }
        5 -> {
            (target as Throwable).printStackTrace()
        }
        7 -> {
            val jobActionHandler = target as ClosedJobsTab
            // The loading flag is raised before the close-job request starts, so the handler
            // passed to observeOnce sees it set when the result arrives.
            jobActionHandler.isLoading = true
            // The request asks for pageSize items of the CLOSE_REJECT_ARCHIVED tab type, and the
            // result is observed only once.
            UiUtils.observeOnce(
                jobActionHandler, jobActionHandler.viewModel.getCloseJob(
                    jobActionHandler.pageSize, TabType.CLOSE_REJECT_ARCHIVED.type
                ), JobActionHandler(jobActionHandler, 2)
            )
            Unit
        }
        8 -> {
            val analyticsEvent = AnalyticsEvent.CREDIT_SELECTION_CONTACT_SALES_CLICKED
            val hashMap = hashMapOf(Pair("pageUrlSource", "DASHBOARD"))
            val this_ = target as UnderReviewFragment
            // The click is tracked before the sheet appears, with DASHBOARD as its page source.
            CommonUtils.trackFragmentEvent(this_, analyticsEvent, hashMap)
            val contactSalesFeedbackFragment = ContactSalesFeedbackFragment()
            val aCMP = ContactSalesSource.Dashboard
            // The source must be set before show() so the sheet has it when it starts.
            contactSalesFeedbackFragment.source = aCMP
            // The sheet goes on the parent fragment manager under this tag, not on the fragment's
            // own child manager.
            contactSalesFeedbackFragment.show(
                this_.parentFragmentManager,
                "CreditContactSalesBottomSheet"
            )
        }
        10 -> {
            val analyticsEvent = AnalyticsEvent.CANDIDATE_SCREENING_PREVIEW_DISMISS
            val this_ = target as ScreeningPreviewFragment
            val jobId = this_.jobId
            // Each missing id becomes an empty string, so all four map values are non-null.
            val aString = if (jobId != null) {
                jobId
            } else {
                ""
            }
            val pair = Pair("job_id", aString)
            val userId = this_.userId
            val aString2 = if (userId != null) {
                userId
            } else {
                ""
            }
            val pair2 = Pair("user_id", aString2)
            val categoryId = this_.categoryId
            val aString3 = if (categoryId != null) {
                categoryId
            } else {
                ""
            }
            val pair3 = Pair("category_id", aString3)
            val preferences = AppPrefs.preferences
            // The recruiter id comes from the stored user_id preference, not from the fragment's
            // userId, and defaults to "" when absent.
            val str = preferences.getString("user_id", "")
            val aString4 = if (str != null) {
                str
            } else {
                ""
            }
            val pair4 = Pair("recruiter_id", aString4)
            val hashMap =
                hashMapOf(pair, pair2, pair3, pair4)
            // The event is sent before the dismiss so it uses the fragment while it is still
            // attached.
            CommonUtils.trackFragmentEvent(this_, analyticsEvent, hashMap)
            this_.dismiss()
        }
        11 -> {
            val analyticsEvent = AnalyticsEvent.CALL_FEEDBACK_DISMISS
            val this_ = target as CallFeedbackDialogFragment
            // Tracking happens before the dialog is dismissed.
            CommonUtils.trackFragmentEvent(this_, analyticsEvent)
            this_.dismiss()
        }
        12 -> {
            val this_ = target as CandidateFeedbackFragment
            val applicantVM = this_.applicantVM
            val cOMPANY = this_.job.jobId
            val aNooperator = ArrayList<Int>()
            // Submits feedback for the job's id with an empty option list and a null third
            // argument.
            val residualOption = applicantVM.submitCandidateFeedbackOption(cOMPANY, aNooperator, null)
            val viewLifecycleOwner = this_.viewLifecycleOwner
            val address = ResultCallback(this_, 1)
            // The result is observed with the view lifecycle owner, so observation stops when the
            // fragment's view is destroyed.
            residualOption.observe(viewLifecycleOwner, FunctionObserver(address, 4))
        }
        14 -> {
            val this_ = target as CandidateFilterViewModel
            val selectedTab = this_.selectedTab
            // Clears the selection flag on every bucket.
            selectedTab.value = selectedTab.value.map { bucket -> bucket.copy(false) }
            // Refresh runs after the flags are cleared, so it sees the reset selection.
            this_.refresh()
            Unit
        }
        15 -> {
            val holder = target as Ref.ObjectRef<*>
            // The callback is read from the holder at call time, so replacing element later
            // changes what runs; a null or non-function element makes the cast throw.
            val callback = holder.element as () -> Any?
            callback.invoke()
            Unit
        }
        16 -> {
            (target as JobListState).pager.invalidate()
            Unit
        }
        18 -> {
            val postJobUiState = target as PostJobUiState
            // update sets triggered to true atomically; the branch returns Unit.
            postJobUiState.triggered.update { true }
        }
        19 -> {
            val view = target as View
            val inEditMode = view.isInEditMode
            // Each call makes a new state object seeded with the view's current edit-mode flag;
            // earlier states are not reused.
            val state = mutableStateOf(inEditMode)
            state
        }
        20 -> {
            val onClick = (target as ContactInfoItem).onClick
            // A missing click handler is skipped silently.
            onClick?.invoke()
            Unit
        }
        21 -> {
            (target as CreditActionLink).onClick.invoke()
            Unit
        }
        24 -> {
            (target as OtpCallback).invoke()
            Unit
        }
        26 -> {
            (target as ErrorBottomSheet).dismiss()
        }
        27 -> {
            (target as MessageBottomSheet).dismiss()
        }
        28 -> {
            // The host function is optional; when it is null nothing runs.
            val function0 = (target as ComposeBaseFragment).host
            function0?.invoke()
            Unit
        }
        else -> {
            val rmCandidatePagingSource = target as RmCandidatePagingSource
            // Loads one page for the given paging source and returns that result as is.
            val result = ApplicantRepository.loadPage(rmCandidatePagingSource)
            result
        }
    }
}
