/*
 * Routes values from LiveData into dashboard actions for a DashboardFragment, and the
 * constructor's kind fixes how onChanged reads each value. Kind 0 expects a Boolean and starts
 * observing the profile view model's user profile. Any other kind expects a link String, which
 * goes through three separate checks in turn: an exact match against fixed links, a first-match
 * substring search that opens sheets, navigation or a job lookup, and a repost check. One link can
 * trigger more than one of these, so a candidate-listing link carrying repost=true runs both the
 * listing lookup and the repost flow.
 */
package app.dashboard

import android.net.Uri

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import lornetia.ui.BoostComposables
import crash.CrashReporter
import app.credits.sheets.ComposeScreenFragment
import app.credits.sheets.CreditProgressSpinner
import app.doc.upload.UploadDocumentSheet
import app.dashboard3.NpsDialogFragment
import app.common.observeLiveData
import app.premium.DashboardAction
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.ui.credits.debugLog
import app.ui.credits.trackFragmentEvent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import ui.credit.CreditNotificationType
import ui.credit.EducationDialogFragment

import java.lang.ref.WeakReference
import lornetia.ui.BoostComposables.dashboardActivityOf

class DeeplinkObserver(private val fragment: DashboardFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws when value is null or is not a Boolean, so a kind-0 observer
                // must only be fed Booleans.
                val it = value as Boolean
                fragment.observeLiveData(fragment.profileVM.userProfile) { result ->
                    result.observeData {
                    }
                }
            }

            else -> {
                // The cast throws for null or a non-String value, so every kind other than 0 must
                // receive link strings.
                val it = value as String
                // Whole-string comparison: the two verification links open verification, and the
                // post-new-job link selects the new-job navigation item. A link with any extra
                // query text matches nothing here.
                when (it) {
                    "https://go.example/RecVerify", "https://go.example/verify" -> {
                        // dashboardActivityOf may give null, and then the link is ignored.
                        val activity = fragment.dashboardActivityOf()
                        activity?.openVerification()
                    }

                    "https://go.example/post_new_job" -> {
                        val activity = fragment.dashboardActivityOf()
                        activity?.selectNavItem(R.id.nav_new_job)
                    }
                }
                when {
                    it.contains("/hire/job-posting-form") -> {
                        val activity = fragment.dashboardActivityOf()
                        activity?.selectNavItem(R.id.nav_new_job)
                    }

                    it.contains("/hire/feedback") -> {
                        val bttomsheet = NpsDialogFragment.newInstance()
                        // The feedback sheet goes to the activity's fragment manager, and
                        // requireActivity throws if the fragment is detached.
                        bttomsheet.show(fragment.requireActivity().supportFragmentManager, "NPSBottomSheet")
                    }

                    it.contains("/hire/candidate-listing") -> {
                        val uri: Uri?
                        var job_id: Long? = null
                        // Everything from parsing to observer registration sits in this try, but
                        // the observer callbacks run later, outside it. Example: job_id=42 gives
                        // 42L and shows a spinner; job_id=abc throws NumberFormatException before
                        // the spinner is built, and only the message is logged; no job_id passes
                        // null to getJobById.
                        try {
                            uri = Uri.parse(it)
                            val jobIdString = uri.getQueryParameter("job_id")
                            job_id = jobIdString?.toLong()
                            val fm = fragment.activity?.supportFragmentManager
                            val progressDialog = CreditProgressSpinner()
                            // With no attached activity the spinner is built but never shown.
                            if (fm != null) {
                                progressDialog.show(fm, "ProgressDialogFragment")
                            }
                            // The observers reach the spinner only through this weak reference, so
                            // dismiss is skipped once it has been collected.
                            val reference = WeakReference(progressDialog)
                            val jobById = fragment.jobPostVM.getJobById(job_id)
                            // Either half of the pair from getJobById dismisses the spinner,
                            // whichever emits first.
                            fragment.observeLiveData(jobById.first) {
                                reference.get()?.dismiss()
                            }
                            fragment.observeLiveData(jobById.second) {
                                reference.get()?.dismiss()
                            }
                        } catch (e: Exception) {
                            val exception = e.message
                            debugLog(exception)
                        }
                    }

                    it.contains("/hire?app-action=nonbetapopup") -> {
                        // Both flags default to false, so a missing login flag shows nothing and a
                        // missing beta flag counts as non-beta.
                        val isLoggedin = AppPrefs.preferences.getBoolean("is_logged_in", false)
                        if (isLoggedin) {
                            val isCreditBetaUser = AppPrefs.preferences.getBoolean("isCreditBetaUser", false)
                            if (!isCreditBetaUser) {
                                val bottomSheet = EducationDialogFragment.newInstance(CreditNotificationType.Deeplink)
                                bottomSheet.show(fragment.requireActivity().supportFragmentManager, "CreditComingSoonBottomSheet")
                            }
                        }
                    }

                    it.contains("/hire/plan-selection") -> {
                        // The host is cast to DashboardActivity, and any other host throws here.
                        val activity = fragment.requireActivity() as DashboardActivity
                        activity.openPlanSelection(DashboardAction.DEEPLINK)
                    }

                    it.contains("hire/profile?action=upload-document") -> {
                        // The sheet gets two boolean arguments and reports completion to the
                        // dashboard fragment's dashboardAction.
                        val details = UploadDocumentSheet().apply {
                            arguments = bundleOf(
                                "com.lanletra.recruiter.change_document" to true,
                                "com.lanletra.recruiter.hide_animation" to true
                            )
                            onCompleteCallback = fragment::dashboardAction
                        }
                        // Shown on the dashboard fragment's parent manager, not on the activity's
                        // manager as the feedback sheet is.
                        details.show(fragment.parentFragmentManager, "EditDocumentBottomSheet")
                    }

                    it.contains("hire/promotion?campaign=miniboost") -> {
                        val bottomSheet = ComposeScreenFragment()
                        bottomSheet.show(fragment.parentFragmentManager, "LaunchInfoBottomSheet")
                    }

                }
                // This check runs after the branch search and separately from it, so a listing
                // link with repost=true runs both lookups and shows two spinners.
                if (it.contains("repost=true")) {
                    val uri: Uri?
                    var job_id: Long? = null
                    try {
                        uri = Uri.parse(it)
                        val jobIdString = uri.getQueryParameter("job_id")
                        job_id = jobIdString?.toLong()
                        val fm = fragment.activity?.supportFragmentManager
                        val progressDialog = CreditProgressSpinner()
                        if (fm != null) {
                            progressDialog.show(fm, "ProgressDialogFragment")
                        }
                        val reference = WeakReference(progressDialog)
                        // When the link has no job_id, job_id.toString() gives the text null, and
                        // the event is still sent.
                        val eventMeta = mapOf("job_id" to job_id.toString())
                        fragment.trackFragmentEvent(AnalyticsEvent.FROM_REPOST_CAMPAIGN, eventMeta)
                        // The observeData callback dismisses the spinner, then casts the data to
                        // JobDetailsBody and opens the repost sheet with it.
                        fragment.observeLiveData(fragment.jobPostVM.getJobAndJobField(job_id)) {
                             result->
                                result.observeData { result->
                                    reference.get()?.dismiss()
                                    openRepostBottomsheet(result as JobDetailsBody, fragment)
                                }
                        }
                    } catch (e: Exception) {
                        // Parsing and setup failures here go to the crash reporter, while the
                        // listing branch above only logs the message.
                        CrashReporter.getInstance()
                            .recordException(e)
                    }
                }
            }
        }
    }
}
