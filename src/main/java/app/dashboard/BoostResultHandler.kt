/*
 * Reacts to the outcome of a job boost request for the screen that started it. The handler is a
 * plain (Any?) -> Unit, so it can be passed as a result callback. Each call first closes the
 * loading dialog, then the mode fixed at construction picks the owner type. An error shows an
 * error sheet. A success logs BOOST_SUCCESS_SHOWN with stored credit values, marks the job boosted
 * in the way that owner needs, and shows a success sheet with a boosts-left footer through
 * showSuccessBottomSheet.
 */
package app.dashboard

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.credits.ui.PremiumUpsellUtils.setJobBoostedFlag
import app.credits.sheets.HiltBottomSheetFragment as LoadingDialog
import app.credits.sheets.MessageBottomSheet as SuccessBottomSheet
import app.bottomsheet.showErrorBottomSheet
import app.ui.credits.CommonUtils
import app.common.UiUtils
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.dashbaord.miniboost.MiniBoostBottomSheet
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import java.lang.ref.WeakReference

/**
 * All fields are fixed per request, so one instance serves one boost call. boostsLeft is the count
 * before this boost, and the footer subtracts one: boostsLeft 3 with totalBoosts 5 shows "2/5
 * boosts left". The dialog is held through a WeakReference, so if it has already been collected
 * the dismiss step is skipped.
 */
class BoostResultHandler(
    private val dialogRef: WeakReference<*>,
    private val owner: Any,
    private val job: Job,
    private val boostsLeft: Int,
    private val totalBoosts: Int,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // The argument must be an ApiResult; null or any other type makes this cast throw before
        // the dialog is dismissed.
        val apiResult = result as ApiResult<*>

        // This runs before the mode switch, so the loading dialog closes on every outcome. A
        // referent that is not a LoadingDialog throws here.
        val dialog = dialogRef.get() as LoadingDialog?
        dialog?.dismiss()

        // mode decides the owner type: 0 is ActiveJobsFragment, 1 is SolroBexFragment, 2
        // is DashboardActivity, and anything else is MiniBoostBottomSheet. An owner that does not
        // match its mode throws ClassCastException.
        when (mode) {
            0 -> {
                val fragment = owner as ActiveJobsFragment
                when (apiResult) {
                    is ErrorResult -> {
                        val errorMsg = CommonUtils.getErrorMessage(apiResult.error)
                        fragment.parentFragmentManager.showErrorBottomSheet(errorMsg)
                    }
                    is Success -> {
                        // Credit values are read from AppPrefs as stored at this moment.
                        // available_boost is the pre-boost count, not the one shown in the footer.
                        CommonUtils.trackFragmentEvent(
                            fragment, AnalyticsEvent.BOOST_SUCCESS_SHOWN, mapOf(
                                "job_id" to job.jobId.toString(),
                                "free_boost_consumed" to AppPrefs.preferences.getBoolean("freeBoostConsumed", false).toString(),
                                "total_available_credits" to AppPrefs.preferences.getInt("totalAvailableCredits", 0).toString(),
                                "available_boost" to boostsLeft.toString()
                            )
                        )
                        // This mode updates the list row in place through the fragment's adapter
                        // instead of going through navigation or fragment results.
                        fragment.getAdapter().markJobBoosted(job.jobId)
                        // With no boosts left the footer is an empty string rather than a negative
                        // count. An empty string is still non-null, so showSuccessBottomSheet
                        // stores it under "footer".
                        val remainingText = if (boostsLeft > 0) {
                            "${boostsLeft - 1}/$totalBoosts boosts left"
                        } else {
                            ""
                        }
                        fragment.parentFragmentManager.showSuccessBottomSheet(
                            message = fragment.getString(R.string.great_job_your_job_has_been_boosted_successfully),
                            description = "Your premium job will be visible to even more candidates for the next 24 hours",
                            footer = remainingText
                        )
                    }
                    // Loading: nothing beyond dismissing the loading dialog.
                    else -> {}
                }
            }
            1 -> {
                val fragment = owner as SolroBexFragment
                when (apiResult) {
                    is ErrorResult -> {
                        val errorMsg = CommonUtils.getErrorMessage(apiResult.error)
                        fragment.parentFragmentManager.showErrorBottomSheet(errorMsg)
                    }
                    is Success -> {
                        CommonUtils.trackFragmentEvent(
                            fragment, AnalyticsEvent.BOOST_SUCCESS_SHOWN, mapOf(
                                "job_id" to job.jobId.toString(),
                                "free_boost_consumed" to AppPrefs.preferences.getBoolean("freeBoostConsumed", false).toString(),
                                "total_available_credits" to AppPrefs.preferences.getInt("totalAvailableCredits", 0).toString(),
                                "available_boost" to boostsLeft.toString()
                            )
                        )
                        // The boosted flag goes through the navigation controller with the
                        // handler's job, so this fragment must sit in a navigation host or
                        // findNavController throws. The footer below always subtracts one from
                        // boostsLeft.
                        setJobBoostedFlag(fragment.findNavController(), job)
                        fragment.parentFragmentManager.showSuccessBottomSheet(
                            message = fragment.getString(R.string.great_job_your_job_has_been_boosted_successfully),
                            description = "Your premium job will be visible to even more candidates for the next 24 hours",
                            footer = "${(boostsLeft - 1)}/$totalBoosts boosts left"
                        )
                    }
                    // Loading: nothing beyond dismissing the loading dialog.
                    else -> {}
                }
            }
            2 -> {
                val activity = owner as DashboardActivity
                when (apiResult) {
                    is ErrorResult -> {
                        val errorMsg = CommonUtils.getErrorMessage(apiResult.error)
                        activity.supportFragmentManager.showErrorBottomSheet(errorMsg)
                    }
                    is Success -> {
                        CommonUtils.trackActivityEvent(
                            activity, AnalyticsEvent.BOOST_SUCCESS_SHOWN, mapOf(
                                "job_id" to job.jobId.toString(),
                                "free_boost_consumed" to AppPrefs.preferences.getBoolean("freeBoostConsumed", false).toString(),
                                "total_available_credits" to AppPrefs.preferences.getInt("totalAvailableCredits", 0).toString(),
                                "available_boost" to boostsLeft.toString()
                            )
                        )
                        // Instead of touching a view, the activity publishes the boost under the
                        // key "refresh_job_page" on its support fragment manager. A listener
                        // registered for that key gets job_id and boost_success=true. If none is
                        // registered yet, the manager keeps the result until one is.
                        activity.supportFragmentManager.setFragmentResult(
                            "refresh_job_page",
                            UiUtils.bundleOf("job_id" to job.jobId, "boost_success" to true)
                        )
                        val remainingText = if (boostsLeft > 0) {
                            "${boostsLeft - 1}/$totalBoosts boosts left"
                        } else {
                            ""
                        }
                        activity.supportFragmentManager.showSuccessBottomSheet(
                            message = activity.getString(R.string.great_job_your_job_has_been_boosted_successfully),
                            description = "Your premium job will be visible to even more candidates for the next 24 hours",
                            footer = remainingText
                        )
                    }
                    // Loading: nothing beyond dismissing the loading dialog.
                    else -> {}
                }
            }
            else -> {
                // Mode for the mini boost sheet; on success the sheet closes itself after the
                // follow-up steps.
                val bottomSheet = owner as MiniBoostBottomSheet
                when (apiResult) {
                    is ErrorResult -> {
                        val errorMsg = CommonUtils.getErrorMessage(apiResult.error)
                        bottomSheet.parentFragmentManager.showErrorBottomSheet(errorMsg)
                    }
                    is Success -> {
                        CommonUtils.trackFragmentEvent(
                            bottomSheet, AnalyticsEvent.BOOST_SUCCESS_SHOWN, mapOf(
                                "job_id" to job.jobId.toString(),
                                "free_boost_consumed" to AppPrefs.preferences.getBoolean("freeBoostConsumed", false).toString(),
                                "total_available_credits" to AppPrefs.preferences.getInt("totalAvailableCredits", 0).toString(),
                                "available_boost" to boostsLeft.toString()
                            )
                        )
                        // The job comes from the sheet rather than the handler's own job field, so
                        // the flag follows whatever the sheet holds. findNavController throws if
                        // the sheet has no navigation host.
                        setJobBoostedFlag(bottomSheet.findNavController(), bottomSheet.job)
                        // The free boost is used up, so the credits (freeBoostConsumed) are
                        // fetched again, as after an upgrade.
                        (bottomSheet.requireActivity() as DashboardActivity).profileVM.getProfileCredit()
                        bottomSheet.parentFragmentManager.showSuccessBottomSheet(
                            message = bottomSheet.getString(R.string.great_job_your_job_has_been_boosted_successfully),
                            description = "Your premium job will be visible to even more candidates for the next 24 hours",
                            footer = "${(boostsLeft - 1)}/$totalBoosts boosts left"
                        )
                        // The sheet is dismissed last. The success sheet was added to the parent
                        // fragment manager, so closing this sheet leaves it showing.
                        bottomSheet.dismiss()
                    }
                    // Loading: nothing beyond dismissing the loading dialog.
                    else -> {}
                }
            }
        }
    }

    /**
     * Builds the success sheet's arguments. The description key is uppercase "DESCRIPTION" while
     * the others are lowercase, so the sheet must read exactly these spellings. A null footer
     * omits its key, but callers here always pass a string, so the key is always present. show
     * commits on the receiver manager under the tag "SuccessBottomSheet" and throws if that
     * manager has already saved its state.
     */
    private fun FragmentManager.showSuccessBottomSheet(message: String, description: String, footer: String?) {
        val successSheet = SuccessBottomSheet()
        val bundle = Bundle()
        bundle.putString("message", message)
        bundle.putString("DESCRIPTION", description)
        if (footer != null) {
            bundle.putString("footer", footer)
        }
        successSheet.arguments = bundle
        successSheet.show(this, "SuccessBottomSheet")
    }
}
