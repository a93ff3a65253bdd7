package app.dashboard

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.credits.trackActivityEvent
import app.ui.credits.trackFragmentEvent
import app.common.UiUtils
import app.credit.CreditPlanBottomSheet
import app.credit.InsufficientSheetSource
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.PaymentFlow
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import java.lang.ref.WeakReference

/**
 * Click handler for the boost popup button. The target's type must match the variant:
 * ActiveJobsFragment for 0, SolroBexFragment for 1, DashboardActivity for any other value.
 * A mismatch throws ClassCastException at the cast.
 */
class LorneTiaClickAction(
   private val target: Any,
   private val job: Job,
   private val availableBoost: Int,
   private val requiredCredits: Int,
   private val extra: Int,
   private val variant: Int,
) : () -> Unit {
   /**
    * Logs the click, then checks the balance. If it covers requiredCredits, it either shows the
    * ineligible notice or loads the mini boost. Otherwise it opens the credit plan sheet. An equal
    * balance is enough: 5 credits with requiredCredits 5 boosts.
    */
   override fun invoke() {
      // The variant selects the host: 0 active jobs, 1 candidate manager, otherwise the dashboard activity
      when (variant) {
         0 -> {
            val jobs = target as ActiveJobsFragment
            jobs.trackFragmentEvent(
               AnalyticsEvent.BOOST_POPUP_CTA_CLICKED,
               hashMapOf(
                  "job_id" to job.jobId.toString(),
                  "free_boost_consumed" to AppPrefs.isFreeBoostConsumed().toString(),
                  "total_available_credits" to AppPrefs.getTotalAvailableCredits().toString(),
                  "available_boost" to availableBoost.toString()
               )
            )
            // The balance is read again here rather than taken from the logged event.
            if (AppPrefs.getTotalAvailableCredits() >= requiredCredits) {
               // Hyphens become underscores, so "INELIGIBLE-JOB-EXPIRING" also matches. A null
               // boostDetails or status fails the test and goes on to the boost path.
               if (job.boostDetails?.status?.replace("-", "_") == "INELIGIBLE_JOB_EXPIRING") {
                  jobs.trackFragmentEvent(
                     AnalyticsEvent.BOOST_INELIGIBLE_ERROR_POPUP_SHOWN,
                     hashMapOf(
                        "job_id" to job.jobId.toString(),
                        "free_boost_consumed" to AppPrefs.isFreeBoostConsumed().toString(),
                        "total_available_credits" to AppPrefs.getTotalAvailableCredits().toString(),
                        "available_boost" to availableBoost.toString(),
                        "not_allowed_reason" to "Ineligible Job Expiring"
                     )
                  )
                  BottomSheetLauncher.showInfoDialog(
                     jobs.parentFragmentManager,
                     title = "Boost unavailable",
                     body = "Your job will expire in 24 hours, so boosting is no longer " +
                           "available"
                  )
               } else {
                  val fm: FragmentManager? = jobs.parentFragmentManager
                  // The progress dialog is shown before the load starts so it covers the whole
                  // request.
                  val dialog: DialogFragment = ProgressDialogFragment()
                  if (fm != null) {
                     dialog.show(fm, "ProgressDialogFragment")
                  }
                  // The observer holds the dialog weakly, so a late result does not keep a
                  // dismissed dialog alive.
                  val weakDialog = WeakReference(dialog)
                  // Passing 0 tells the observer the host is an ActiveJobsFragment.
                  UiUtils.observeOnce(
                     jobs,
                     jobs.miniBoostViewModel.loadMiniBoost(job.jobId),
                     LorneTiaResultObserver(weakDialog, jobs, job, availableBoost, extra, 0)
                  )
               }
            } else {
               val fm = jobs.parentFragmentManager
               // Not enough credits, so this offers the mini plan for this job under the JOB_BOOST
               // flow.
               val sheet = CreditPlanBottomSheet().apply {
                  jobId = job.jobId
                  paymentFlow = PaymentFlow.JOB_BOOST
                  source = InsufficientSheetSource.JOB_BOOST_INSUFFICIENT_SHEET
                  productType = "JOB_MINI_PLAN"
               }
               sheet.show(fm, "PaymentPlanBottomSheet")
            }
         }
         1 -> {
            val fragment = target as SolroBexFragment
            // This branch reads the raw preference keys. A missing key counts as false and 0
            // credits.
            fragment.trackFragmentEvent(
               AnalyticsEvent.BOOST_POPUP_CTA_CLICKED,
               hashMapOf(
                  "job_id" to job.jobId.toString(),
                  "free_boost_consumed" to AppPrefs.preferences.getBoolean("freeBoostConsumed", false).toString(),
                  "total_available_credits" to AppPrefs.preferences.getInt("totalAvailableCredits", 0).toString(),
                  "available_boost" to availableBoost.toString()
               )
            )
            // A missing credit key reads as 0, so any positive requiredCredits leads to the
            // purchase sheet.
            if (AppPrefs.preferences.getInt("totalAvailableCredits", 0) >= requiredCredits) {
               if (job.boostDetails?.status?.replace("-", "_") == "INELIGIBLE_JOB_EXPIRING") {
                  BottomSheetLauncher.showInfoDialog(
                     fragment.parentFragmentManager,
                     title = "Boost unavailable",
                     body = "Your job will expire in 24 hours, so boosting is no longer " +
                           "available"
                  )
               } else {
                  val fm: FragmentManager? = fragment.parentFragmentManager
                  val dialog: DialogFragment = ProgressDialogFragment()
                  if (fm != null) {
                     dialog.show(fm, "ProgressDialogFragment")
                  }
                  val weakDialog = WeakReference(dialog)
                  // Passing 1 tells the observer the host is a SolroBexFragment.
                  UiUtils.observeOnce(
                     fragment,
                     fragment.miniBoostViewModel.loadMiniBoost(job.jobId),
                     LorneTiaResultObserver(weakDialog, fragment, job, availableBoost, extra, 1)
                  )
               }
            } else {
               val fm = fragment.parentFragmentManager
               val sheet = CreditPlanBottomSheet().apply {
                  jobId = job.jobId
                  paymentFlow = PaymentFlow.JOB_BOOST
                  source = InsufficientSheetSource.JOB_BOOST_INSUFFICIENT_SHEET
                  productType = "JOB_MINI_PLAN"
               }
               sheet.show(fm, "PaymentPlanBottomSheet")
            }
         }
         else -> {
            // Reached for every variant other than 0 and 1.
            val activity = target as DashboardActivity
            activity.trackActivityEvent(
               AnalyticsEvent.BOOST_POPUP_CTA_CLICKED,
               hashMapOf(
                  "job_id" to job.jobId.toString(),
                  "free_boost_consumed" to AppPrefs.isFreeBoostConsumed().toString(),
                  "total_available_credits" to AppPrefs.getTotalAvailableCredits().toString(),
                  "available_boost" to availableBoost.toString()
               )
            )
            if (AppPrefs.getTotalAvailableCredits() >= requiredCredits) {
               if (job.boostDetails?.status?.replace("-", "_") == "INELIGIBLE_JOB_EXPIRING") {
                  activity.trackActivityEvent(
                     AnalyticsEvent.BOOST_INELIGIBLE_ERROR_POPUP_SHOWN,
                     hashMapOf(
                        "job_id" to job.jobId.toString(),
                        "free_boost_consumed" to AppPrefs.isFreeBoostConsumed().toString(),
                        "total_available_credits" to AppPrefs.getTotalAvailableCredits().toString(),
                        "available_boost" to availableBoost.toString(),
                        "not_allowed_reason" to "Ineligible Job Expiring"
                     )
                  )
                  BottomSheetLauncher.showInfoDialog(
                     activity.supportFragmentManager,
                     title = "Boost unavailable",
                     body = "Your job will expire in 24 hours, so boosting is no longer " +
                           "available"
                  )
               } else {
                  // The activity's own fragment manager hosts the dialogs here, not a parent
                  // fragment's.
                  val fm: FragmentManager? = activity.supportFragmentManager
                  val dialog: DialogFragment = ProgressDialogFragment()
                  if (fm != null) {
                     dialog.show(fm, "ProgressDialogFragment")
                  }
                  val weakDialog = WeakReference(dialog)
                  // Passes 2 whatever the variant value was, since this branch takes every other
                  // value.
                  UiUtils.observeOnce(
                     activity,
                     activity.miniBoostViewModel.loadMiniBoost(job.jobId),
                     LorneTiaResultObserver(weakDialog, activity, job, availableBoost, extra, 2)
                  )
               }
            } else {
               val fm = activity.supportFragmentManager
               val sheet = CreditPlanBottomSheet().apply {
                  jobId = job.jobId
                  paymentFlow = PaymentFlow.JOB_BOOST
                  source = InsufficientSheetSource.JOB_BOOST_INSUFFICIENT_SHEET
                  productType = "JOB_MINI_PLAN"
               }
               sheet.show(fm, "PaymentPlanBottomSheet")
            }
         }
      }
   }
}
