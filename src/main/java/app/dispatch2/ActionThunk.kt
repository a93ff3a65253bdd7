package app.dispatch2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.JobTitlesDao
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.data.repository.ApplicantRepository
import com.lanletra.recruiter.data.repository.datasource.RmCandidatePagingSource
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.home.ScreeningQuestionsFragment
import Bb.RecruiterApi
import app.banner.PostedJobDialog
import app.bridge.ConnectionMonitor
import app.bridge.DashboardScreen
import app.applicant.feedback.CandidateFilterViewModel
import app.bundle.BundleUtils
import app.jobpost.JobTitlePagingSource
import app.joblist.JobListState
import app.ui.sheet.ComposeBottomSheetFragment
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
import app.solrobex.CompanyInfoBottomSheet
import app.solrobex.ResultCallback
import app.credits.sheets.ErrorBottomSheet
import app.credits.sheets.MessageBottomSheet
import app.credits.sheets.ComposeBaseFragment
import app.ui.credits.CommonUtils
import app.ui.text.captureViewBitmap
import app.ui.text.shareToWhatsApp
import app.dashboard.ActiveJobsFragment
import app.dashboard.ClosedJobsTab
import app.dashboard.JobActionHandler
import app.dashboard.UnderReviewFragment
import app.common.UiUtils
import app.otp.OtpCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// Runs one of several small actions on [target], selected by [kind].
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class ActionThunk(
    val target: Any,
    val kind: Int
) : () -> Any? {
    /**
     * The result depends on kind: some branches return a value, others Unit or whatever their last
     * call returns. Any kind not listed falls through to the paging branch, and a target of the
     * wrong type throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val stats = (target as DocVerificationFragment).stats
            val count = stats.count
            // A null count is reported as 0.
            count ?: 0
        }
        1 -> {
            val state = target as State<*>
            // Any Number is accepted and narrowed to Float; a non-Number value throws.
            val aFloat: Float = (state.value as Number).toFloat()
            aFloat
        }
        2 -> {
            val this_ = target as ScreeningQuestionsFragment
            // Only these two sources pop the back stack; any other source leaves navigation
            // unchanged. Passing false keeps the target destination on the stack.
            if (this_.source == "Dashboard") {
                this_.findNavController()
                    .popBackStack(R.id.companyProfileFragment, false)
            } else if (this_.source == "CMP") {
                this_.findNavController()

                    .popBackStack(
                    R.id.action_screeningQuestions_to_dashboardFragment1, false
                )
            }
            Unit
        }
        3 -> {
            val composeView = target as androidx.compose.ui.platform.ComposeView
            DashboardScreen.bindTo(composeView)
                .refresh()
            Unit
        }
        4 -> {
            val this_ = target as ScreeningSuccessBottomSheet
            val onDismissCallback = this_.onDismissCallback
            onDismissCallback.invoke()
            this_.dismiss()
        }
        5 -> {
            (target as Throwable).printStackTrace()
        }
        6 -> {
            val this_ = target as ActiveJobsFragment
            val fragmentActivity: FragmentActivity? = this_.requireActivity()
            // The host must be a DashboardActivity; any other activity type throws here.
            val activity = fragmentActivity as DashboardActivity?
            if (activity != null) {
                activity.openCreditSource(ContactSalesSource.Dashboard)
            }
            Unit
        }
        7 -> {
            val jobActionHandler = target as ClosedJobsTab
            // Loading is flagged before requesting pageSize closed, rejected or archived jobs.
            jobActionHandler.isLoading = true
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
            // The event is tracked before the sheet is shown.
            CommonUtils.trackFragmentEvent(this_, analyticsEvent, hashMap)
            val contactSalesFeedbackFragment = ContactSalesFeedbackFragment()
            val aCMP = ContactSalesSource.Dashboard
            contactSalesFeedbackFragment.source = aCMP
            contactSalesFeedbackFragment.show(
                this_.parentFragmentManager,
                "CreditContactSalesBottomSheet"
            )
        }
        9 -> {
            val parentFragment = (target as CompanyInfoBottomSheet).requireParentFragment()
            val parentFragmentManager = parentFragment.parentFragmentManager
            val aKey = "com.lanletra.recruiter.FRAGMENT_DASHBOARD_VERIFY"
            // The result is posted on the parent fragment's manager under this key with an empty
            // bundle. requireParentFragment throws if there is no parent.
            parentFragmentManager.setFragmentResult(aKey, BundleUtils.emptyBundle())
        }
        10 -> {
            val analyticsEvent = AnalyticsEvent.CANDIDATE_SCREENING_PREVIEW_DISMISS
            val this_ = target as ScreeningPreviewFragment
            val jobId = this_.jobId
            // Missing ids are sent as empty strings so every key is always present. recruiter_id
            // comes from the stored user_id preference.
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
            val str = preferences.getString("user_id", "")
            val aString4 = if (str != null) {
                str
            } else {
                ""
            }
            val pair4 = Pair("recruiter_id", aString4)
            val hashMap =
                hashMapOf(pair, pair2, pair3, pair4)
            CommonUtils.trackFragmentEvent(this_, analyticsEvent, hashMap)
            this_.dismiss()
        }
        11 -> {
            val analyticsEvent = AnalyticsEvent.CALL_FEEDBACK_DISMISS
            val this_ = target as CallFeedbackDialogFragment
            CommonUtils.trackFragmentEvent(this_, analyticsEvent)
            this_.dismiss()
        }
        12 -> {
            val this_ = target as CandidateFeedbackFragment
            val applicantVM = this_.applicantVM
            val cOMPANY = this_.job.jobId
            // The feedback is submitted with an empty option list and null as the third argument.
            val aNooperator = ArrayList<Int>()
            val residualOption = applicantVM.submitCandidateFeedbackOption(cOMPANY, aNooperator, null)
            val viewLifecycleOwner = this_.viewLifecycleOwner
            val address = ResultCallback(this_, 1)
            // Observed on the view lifecycle, so delivery stops once the view is destroyed.
            residualOption.observe(viewLifecycleOwner, FunctionObserver(address, 4))
        }
        13 -> {
            val connectionMonitor = target as ConnectionMonitor
            val jobTitlesDao = connectionMonitor.jobTitlesDao as JobTitlesDao
            val apiInterface = connectionMonitor.apiInterface as RecruiterApi
            val instance = JobTitlePagingSource(jobTitlesDao, apiInterface)
            instance
        }
        14 -> {
            val this_ = target as CandidateFilterViewModel
            val selectedTab = this_.selectedTab
            // Clears the selection flag on every bucket.
            selectedTab.value = selectedTab.value.map { bucket -> bucket.copy(false) }
            this_.refresh()
            Unit
        }
        15 -> {
            val holder = target as Ref.ObjectRef<*>
            // The holder is read when the thunk runs, so a callback assigned after creation is the
            // one invoked. A non-function element throws.
            val callback = holder.element as () -> Any?
            callback.invoke()
            Unit
        }
        16 -> {
            (target as JobListState).pager.invalidate()
            Unit
        }
        17 -> {
            (target as PostedJobDialog).dismiss()
        }
        18 -> {
            val postJobUiState = target as PostJobUiState
            // If triggered is a MutableStateFlow, collectors see nothing when it is already true,
            // because equal values are conflated.
            postJobUiState.triggered.update { true }
        }
        19 -> {
            val view = target as View
            val inEditMode = view.isInEditMode
            // Returns a new state seeded with the current isInEditMode; later changes are not
            // tracked.
            val state = mutableStateOf(inEditMode)
            state
        }
        20 -> {
            val onClick = (target as ContactInfoItem).onClick
            // Does nothing when onClick is null.
            onClick?.invoke()
            Unit
        }
        21 -> {
            (target as CreditActionLink).onClick.invoke()
            Unit
        }
        23 -> {
            val composeBottomSheetFragment = target as ComposeBottomSheetFragment
            // Set before the capture and share start.
            composeBottomSheetFragment.dismissPending = true
            val requireContext = composeBottomSheetFragment.requireContext()
            val arguments = composeBottomSheetFragment.arguments
            val aString = arguments?.getString("share_text")
            val requireContext2 = composeBottomSheetFragment.requireContext()
            // The binding must still be set, so this only works while the view exists.
            val binding = composeBottomSheetFragment.binding!!
            val composeView = binding.root
            var uri: Uri? = null
            // An IOException from file creation, compression or closing is only logged. The share
            // still runs, with a null uri.
            try {
                val context = composeView.context
                val directoryPictures = Environment.DIRECTORY_PICTURES
                val externalFilesDir = context.getExternalFilesDir(directoryPictures)
                val str = "AcmeRecruiter"
                val currentTimeMillis = System.currentTimeMillis()
                // The name is the fixed prefix, then the current millis, then ".png". For example,
                // millis 42 gives the prefix followed by "42.png", so each capture gets its own
                // file.
                val string = "$str$currentTimeMillis"
                val str2 = ".png"
                val string2 = "$string$str2"
                val file = File(externalFilesDir, string2)
                val fileOutputStream = FileOutputStream(file)

                val captureViewBitmap = composeView.captureViewBitmap()
                val aFormat = Bitmap.CompressFormat.JPEG
                // Quality 50 on the 0 to 100 scale.
                captureViewBitmap.compress(
                    aFormat,
                    50,
                    fileOutputStream
                )
                // Closed before the uri is built so the written bytes are complete when shared.
                fileOutputStream.close()
                // The authority is the package name plus ".provider". A mismatch makes
                // getUriForFile throw IllegalArgumentException, which this catch does not handle.
                val string3 = "${requireContext2.applicationContext.packageName}.provider"
                uri = FileProvider.getUriForFile(requireContext2, string3, file)
            } catch (ioException: IOException) {
                CommonUtils.debugLog(ioException.message)
            }
            val share_to = "Refer Acme to recruiters"
            requireContext.shareToWhatsApp(aString, uri, false, share_to)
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
            val function0 = (target as ComposeBaseFragment).host
            // Does nothing when host is null.
            function0?.invoke()
            Unit
        }
        else -> {
            val rmCandidatePagingSource = target as RmCandidatePagingSource
            val result = ApplicantRepository.loadPage(rmCandidatePagingSource)
            result
        }
    }
}
