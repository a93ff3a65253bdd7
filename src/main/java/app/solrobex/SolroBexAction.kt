/*
 * Maps an integer action id to one behaviour of SolroBexFragment, run when the object is invoked
 * as a no-argument function. Most branches log an analytics event through trackFragmentEvent, then
 * navigate, dial a stored contact number, change tabs or open a bottom sheet. Branches that start
 * a request show a HiltBottomSheetFragment first. They then hand the request's result to
 * Observers.observe, along with a CloseIconListener that holds a weak reference to that sheet and
 * a numeric code. Apart from shared preferences, the state read or changed lives on the fragment,
 * its binding and its view models.
 */
package app.solrobex

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.ui.credits.trackFragmentEvent
import app.applicant.feedback.CmpUiState
import app.credit.ContactSalesFeedbackFragment
import app.credit.ContactSalesSource
import app.credit.CreditPlanBottomSheet
import app.credit.InsufficientSheetSource
import app.credits.sheets.HiltBottomSheetFragment
import observing.LiveDataHelpers as Observers
import app.di3.ScreeningQuestionsDirections
import util.PreferenceUtils
import app.ui.text.setGone
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.PaymentFlow
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.flow.update

// Actions of SolroBexFragment, selected by actionId.
class SolroBexAction(val fragment: SolroBexFragment, val actionId: Int) : Function0<Unit> {
  /**
   * Implementing Function0 lets an instance be passed wherever a () -> Unit is expected. Ids
   * without a branch, such as 13, any negative id or anything above 21, fall to the else branch
   * and open the credit plan sheet.
   */
  override fun invoke(): Unit {
    when (actionId) {
      0 -> fragment.onVerifyEmailClicked()
      1 -> {
        val fm = fragment.getParentFragmentManager()
        val progressDialogFragment = HiltBottomSheetFragment()
        if (fm != null) progressDialogFragment.show(fm, "ProgressDialogFragment")
        // Only a weak reference to the sheet goes into the listener, so the listener alone does
        // not keep the sheet reachable.
        val dialogRef: WeakReference<HiltBottomSheetFragment> = WeakReference<HiltBottomSheetFragment>(progressDialogFragment)
        val selectedSubTab = fragment.selectedSubTab
        // For example, "ALL" gives "CMP-All" and "DIRECT_APPLIES" gives "CMP-Direct-Applies"; any
        // other sub-tab value gives "CMP-Database-Match".
        val sourceName = if (selectedSubTab == "ALL") "CMP-All" else if (selectedSubTab == "DIRECT_APPLIES") "CMP-Direct-Applies" else "CMP-Database-Match"
        // The fragment is passed as the observing owner, and CloseIconListener receives the sheet
        // reference with code 1.
        Observers.observe(fragment, fragment.premiumBannerVM.savePremiumIntentResponse("cohort_1", sourceName),
            CloseIconListener(dialogRef, fragment, 1))
      }
      2 -> {
        fragment.trackFragmentEvent(
            eventName = AnalyticsEvent.PREMIUM_INTENT_CALL,
            paramsMap = mapOf(
                "touchpoint" to "cmp",
                "sub_tab" to fragment.selectedSubTab)
        )
        val intent = Intent(Intent.ACTION_VIEW)
        // If no number is stored, the default empty string leaves the URI as just "tel:".
        intent.setData(Uri.parse("tel:" + AppPrefs.preferences.getString("job_hai_contact_number", "")))
        fragment.startActivity(intent)
      }
      3 -> {
        fragment.trackFragmentEvent(
            eventName = AnalyticsEvent.PREMIUM_BANNER_SHOWN,
            paramsMap = mapOf(
                "touchpoint" to "cmp",
                "intent_shown" to fragment.bannerData?.intentShown.toString(),
                "sub_tab" to fragment.selectedSubTab)
        )
      }
      4 -> {
        val eventName = AnalyticsEvent.ADD_QUESTION_CLICK
        val params = mapOf(
            "job_id" to (fragment.job.jobId.toString() ?: ""),
            "source" to "CMP")
        fragment.trackFragmentEvent(eventName, params)
        // The same job id string is sent to analytics and as the navigation argument, both with
        // source "CMP".
        val action = ScreeningQuestionsDirections().setJobId(fragment.job.jobId.toString()).setSource("CMP")
        NavHostFragment.findNavController(fragment).navigate(action)
      }
      5 -> {
        fragment.closeJob()
        fragment.showJobClosed()
        // getTabAt returns null when the layout has fewer than three tabs, and then no tab is
        // selected.
        val tab = fragment.binding.tabLayout.getTabAt(2)
        if (tab != null) tab.select()
      }
      6 -> {
        val contactSaleSheet = ContactSalesFeedbackFragment()
        contactSaleSheet.source = ContactSalesSource.Widget
        contactSaleSheet.show(fragment.getParentFragmentManager(), "CreditContactSalesBottomSheet")
      }
      7 -> fragment.verifyTooltipShown = false
      8 -> {
        // The sub-tab is set first, so refreshApplicants runs with the new value already in place.
        fragment.selectedSubTab = "DATABASE_MATCHES"
        fragment.refreshApplicants()
      }
      9 -> {
        // Under-review jobs go to company verification. Every other job logs a review-candidate
        // click and moves either to the unactioned tab or to the last sub-tab.
        if (fragment.job.isUnderReview()) {
          fragment.trackFragmentEvent(
              eventName = AnalyticsEvent.UNDER_REVIEW_CMP_ACTIONED_VERIFY_COMPANY_CLICKED,
              paramsMap = mapOf(
                  "tab_id" to fragment.tabId,
                  "job_id" to fragment.job.jobId.toString())
          )
          fragment.verifyCompanyAction()
        } else {
          val eventName = AnalyticsEvent.CMP_REVIEW_CANDIDATE_CLICKED
          val params = mapOf(
              "job_title" to (fragment.job.jobTitle ?: ""),
              "filter_ids" to fragment.filterIds,
              "tab_id" to fragment.tabId,
              "job_id" to fragment.job.jobId.toString())
          fragment.trackFragmentEvent(eventName, params)

          // Index of the last "UNACTIONED" tab, or -1 if there is none
          var position = -1
          // Later matches overwrite earlier ones; with tab ids [ALL, UNACTIONED, X, UNACTIONED],
          // position ends as 3.
          fragment.tabs.forEachIndexed { index, tab ->
            if (tab.id == "UNACTIONED") position = index
          }
          if (fragment.subTabs.value.isEmpty()) {
            // With no UNACTIONED tab, position stays -1, getTabAt returns null and nothing is
            // selected.
            val tab = fragment.binding.tabLayout.getTabAt(position)
            if (tab != null) tab.select()
          } else {
            // When sub-tabs exist, the last one is selected instead of a tab; the emptiness check
            // guards last(), which throws on an empty list.
            fragment.onSubTabSelected(fragment.subTabs.value.last())
          }
        }
      }
      10 -> {
        fragment.trackFragmentEvent(
            eventName = AnalyticsEvent.UNDER_REVIEW_CMP_ACTIONED_VERIFY_COMPANY_CLICKED,
            paramsMap = mapOf(
                "tab_id" to fragment.tabId,
                "job_id" to fragment.job.jobId.toString())
        )
        // Same event and call as the under-review path of action 9, but without checking the
        // review state.
        fragment.verifyCompanyAction()
      }
      11 -> {
        val fm = fragment.getParentFragmentManager()
        val progressDialogFragment = HiltBottomSheetFragment()
        if (fm != null) progressDialogFragment.show(fm, "ProgressDialogFragment")
        val dialogRef: WeakReference<HiltBottomSheetFragment> = WeakReference<HiltBottomSheetFragment>(progressDialogFragment)
        val selectedSubTab = fragment.selectedSubTab
        val sourceName = if (selectedSubTab == "ALL") "CMP-All" else if (selectedSubTab == "DIRECT_APPLIES") "CMP-Direct-Applies" else "CMP-Database-Match"
        // Identical to action 1 except that CloseIconListener receives code 4.
        Observers.observe(fragment, fragment.premiumBannerVM.savePremiumIntentResponse("cohort_1", sourceName),
            CloseIconListener(dialogRef, fragment, 4))
      }
      12 -> {
        fragment.trackFragmentEvent(
            eventName = AnalyticsEvent.PREMIUM_INTENT_CALL,
            paramsMap = mapOf(
                "touchpoint" to "Empty State",
                "sub_tab" to fragment.selectedSubTab)
        )
        // Starting the dial activity can throw; the message, or an empty string when it is null,
        // is then shown in a snackbar.
        try {
          val intent = Intent(Intent.ACTION_VIEW)
          intent.setData(Uri.parse("tel:" + AppPrefs.preferences.getString("job_hai_contact_number", "")))
          fragment.startActivity(intent)
        } catch (e: Exception) {
          fragment.requireContext().showContextSnackbar(e.message.orEmpty())
        }
      }
      14 -> {
        fragment.trackFragmentEvent(
            eventName = AnalyticsEvent.DB_CMP_CTA_CLICKED,
            paramsMap = mapOf(
                "job_id" to fragment.job.jobId.toString())
        )
        fragment.openJobUrl()
      }
      15 -> {
        // The source name uses the same mapping as actions 1 and 11 but is computed before the
        // sheet is shown; the listener receives code 5.
        val sourceName = if (fragment.selectedSubTab == "ALL") "CMP-All" else if (fragment.selectedSubTab == "DIRECT_APPLIES") "CMP-Direct-Applies" else "CMP-Database-Match"
        val fm = fragment.getParentFragmentManager()
        val progressDialogFragment = HiltBottomSheetFragment()
        if (fm != null) progressDialogFragment.show(fm, "ProgressDialogFragment")
        val dialogRef: WeakReference<HiltBottomSheetFragment> = WeakReference<HiltBottomSheetFragment>(progressDialogFragment)
        Observers.observe(fragment, fragment.premiumBannerVM.savePremiumIntentResponse("cohort_1", sourceName),
            CloseIconListener(dialogRef, fragment, 5))
      }
      16 -> {
        fragment.trackFragmentEvent(
            eventName = AnalyticsEvent.PREMIUM_INTENT_CALL,
            paramsMap = mapOf(
                "touchpoint" to "Empty State",
                "sub_tab" to fragment.selectedSubTab)
        )
        // Same dial intent as action 2; only the logged touchpoint differs.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse("tel:" + AppPrefs.preferences.getString("job_hai_contact_number", "")))
        fragment.startActivity(intent)
      }
      // update replaces the state atomically: the first CmpUiState argument becomes false while
      // rect is carried over from the current value.
      17 -> fragment.filterVM.rectState.update { CmpUiState(false, it.rect) }
      18 -> {
        // Same state change as action 17, followed by a logged close and a job close request.
        fragment.filterVM.rectState.update { CmpUiState(false, it.rect) }
        fragment.trackFragmentEvent(
            eventName = AnalyticsEvent.JOB_CLOSE_CMP,
            paramsMap = mapOf(
                "job_title" to (fragment.job.jobTitle ?: ""),
                "tab_id" to fragment.tabId,
                "job_id" to fragment.job.jobId.toString())
        )
        val progressBar = HiltBottomSheetFragment()
        progressBar.show(fragment.getParentFragmentManager(), "ProgressDialogFragment")
        val dialog = WeakReference<HiltBottomSheetFragment>(progressBar)
        // jobId!! requires a non-null job id, otherwise a NullPointerException is thrown before
        // any request is made. The id is converted with toInt(), and the close result goes to
        // CloseIconListener with code 2.
        Observers.observe(fragment, fragment.jobPostVM.closeJob(fragment.job.jobId!!.toInt(), 1, hashSetOf(1), "Closed From Hired Tab"),
            CloseIconListener(dialog, fragment, 2))
      }
      19 -> {
        fragment.trackFragmentEvent(
            eventName = AnalyticsEvent.TRIAL_BAR_DISMISS_CLICKED,
            paramsMap = mapOf(
                "source" to "CMP",
                "job_id" to fragment.job.jobId.toString())
        )
        // The banner is hidden at once, before the preference is written.
        fragment.binding.premiumIntentBanner.setGone()
        PreferenceUtils.putString(
            AppPrefs.preferences,
            "show_premium_trial_banner",
            {
              // This lambda runs immediately: it writes the stored session id if there is one,
              // otherwise a fresh random UUID, so the value written is never null.
              val cachedSessionId = AppPrefs.preferences.getString("pref_session_id", null)
              cachedSessionId ?: UUID.randomUUID().toString()
            }()
        )
      }
      20 -> {
        fragment.trackFragmentEvent(
            eventName = AnalyticsEvent.TRIAL_BAR_CLICKED,
            paramsMap = mapOf(
                "job_id" to fragment.job.jobId.toString(),
                "source" to "CMP")
        )
        val fm = fragment.getParentFragmentManager()
        val progressDialogFragment = HiltBottomSheetFragment()
        if (fm != null) progressDialogFragment.show(fm, "ProgressDialogFragment")
        val dialogRef: WeakReference<HiltBottomSheetFragment> = WeakReference<HiltBottomSheetFragment>(progressDialogFragment)
        // Here the observed source is the profile credit request, and the listener receives code
        // 6.
        Observers.observe(fragment, fragment.profileVM.getProfileCredit(),
            CloseIconListener(dialogRef, fragment, 6))
      }
      21 -> {
        fragment.upgradeJobToPremium(fragment.job)
      }
      else -> {
        // Catch-all branch: logs the buy-credits event and opens a credit plan sheet for upgrading
        // this job to premium.
        fragment.trackFragmentEvent(
            eventName = AnalyticsEvent.UPGRADE_IN_SUFF_BUY_CREDITS,
            paramsMap = mapOf(
                "job_id" to fragment.job.jobId.toString())
        )
        val manager = fragment.getParentFragmentManager()
        val source = InsufficientSheetSource.ACTIVEJOB_INSUFFICIENT_SHEET
        val paymentFlow = PaymentFlow.JOB_UPGRADE
        val jobId = fragment.job.jobId
        val creditPlanSheet = CreditPlanBottomSheet()
        // The sheet's fields are set before show(), so they are already in place when the sheet is
        // added to the manager.
        creditPlanSheet.jobId = jobId
        creditPlanSheet.paymentFlow = paymentFlow
        creditPlanSheet.source = source
        creditPlanSheet.productType = "PREMIUM_JOB"
        creditPlanSheet.show(manager, "PaymentPlanBottomSheet")
      }
    }
  }
}
