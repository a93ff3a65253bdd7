/*
 * Turns the ApiResult from an observed request into UI updates on a SolroBexFragment, with caseId
 * choosing the handling and the two-argument constructor fixing it at 0. Every case first casts
 * its input to ApiResult and dismisses the progress dialog if the weak reference still holds it.
 * Cases 0 and 3 go to email verification on success, cases 1, 4 and 5 store the returned
 * BannerData in the fragment, its adapter and AppPrefs, and case 2 marks the job closed; their
 * errors surface as messages. Any other caseId starts observing the job's metadata instead.
 */
package app.solrobex

import app.credits.sheets.HiltBottomSheetFragment
import app.di3.ActionGlobalEmailVerification
import app.lifecycle.LiveDataUtils
import app.navigation.clearFragmentResult
import app.navigation.navigateTo
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.common.UiUtils
import com.lanletra.recruiter.base.entities.verification.BannerData
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import java.lang.ref.WeakReference

class SolroBexResultHandler(
    private val dialogRef: WeakReference<out androidx.fragment.app.DialogFragment>,
    private val fragment: SolroBexFragment,
    private val caseId: Int
) : (Any?) -> Unit {
    constructor(
        fragment: SolroBexFragment,
        dialogRef: WeakReference<out androidx.fragment.app.DialogFragment>
    ) : this(dialogRef, fragment, 0)

    override fun invoke(p: Any?) {
        when (caseId) {
            0 -> {
                // A non-null input that is not an ApiResult throws ClassCastException here; null
                // passes the cast and, after the dismiss, matches no branch, so nothing else
                // happens.
                val r = p as ApiResult<*>?
                CommonUtils.trackFragmentEvent(fragment, AnalyticsEvent.UNDER_REVIEW_CMP_EMAIL_VERIFICATION, mapOf("tab_id" to fragment.tabId, "job_id" to fragment.job.jobId.toString()))
                dialogRef.get()?.dismiss()
                when (r) {
                    is Success -> {
                        fragment.navigateTo(ActionGlobalEmailVerification())
                        UiUtils.showCustomToast(0, fragment.requireContext(), r.data.toString())
                    }
                    is ErrorResult -> {
                        // Errors go through the fragment's own handleEmailError, with the message
                        // taken from the API exception.
                        SolroBexFragment.handleEmailError(fragment, CommonUtils.getErrorMessage(r.apiException))
                    }
                    else -> {}
                }
            }

            1 -> {
                val r = p as ApiResult<*>?
                dialogRef.get()?.dismiss()
                when (r) {
                    is Success -> {
                        CommonUtils.trackFragmentEvent(fragment, AnalyticsEvent.PREMIUM_BANNER_CLICKED, mapOf("touchpoint" to "cmp", "sub_tab" to fragment.subTab))
                        // The data must be a BannerData or null; any other type throws
                        // ClassCastException.
                        val premiumBanner = r.data as BannerData?
                        fragment.premiumBanner = premiumBanner
                        fragment.rmAdapter.banner = premiumBanner
                        // The contact number is stored even when the banner is null, which passes
                        // null along.
                        AppPrefs.setContactNumber(premiumBanner?.phoneNumber)
                        // At most one URL is saved: showBanner true with intentShown false stores
                        // the plain banner URL, both true store the intent URL, and a null or
                        // false showBanner stores neither; for example showBanner=true with
                        // intentShown=null saves no URL.
                        if (premiumBanner?.showBanner == true && premiumBanner?.intentShown == false) {
                            AppPrefs.setPremiumBannerUrl(premiumBanner?.bannerUrl)
                        } else if (premiumBanner?.showBanner == true && premiumBanner?.intentShown == true) {
                            AppPrefs.setPremiumBannerIntentUrl(premiumBanner?.bannerUrl)
                        }
                        // Only adapter item 0 is refreshed, after the banner field has been
                        // replaced.
                        fragment.rmAdapter.refreshItem(0)
                    }
                    is ErrorResult -> {
                        val context = fragment.context
                        // With no attached context the error is dropped.
                        if (context != null) {
                            UiUtils.showSnackBar(context, CommonUtils.getErrorMessage(r.apiException))
                        }
                    }
                    else -> {}
                }
            }

            2 -> {
                val r = p as ApiResult<*>?
                dialogRef.get()?.dismiss()
                if (r is ErrorResult) {
                    // As in cases 1, 4 and 5, the snackbar is skipped if the fragment is
                    // detached.
                    val context = fragment.context
                    if (context != null) {
                        UiUtils.showSnackBar(context, CommonUtils.getErrorMessage(r.apiException))
                    }
                } else if (r is Success) {
                    // The fragment's state is updated and the closed and certificate views are
                    // shown before the dashboard result is cleared, and the whole adapter is
                    // redrawn last.
                    fragment.jobUpdated = true
                    fragment.closeJob()
                    fragment.showJobClosed()
                    fragment.showJobCertificate(fragment.jobCertificate)
                    fragment.clearFragmentResult("REFRESH_DASHBOARD")
                    fragment.rmAdapter.refreshAll()
                }
            }

            3 -> {
                val r = p as ApiResult<*>?
                dialogRef.get()?.dismiss()
                when (r) {
                    is Success -> {
                        // Here the event is tracked only on success, after the dialog is
                        // dismissed.
                        CommonUtils.trackFragmentEvent(fragment, AnalyticsEvent.CMP_EMAIL_VERIFICATION, mapOf("tab_id" to fragment.tabId, "job_id" to fragment.job.jobId.toString()))
                        fragment.navigateTo(ActionGlobalEmailVerification())
                        UiUtils.showCustomToast(0, fragment.requireContext(), r.data.toString())
                    }
                    is ErrorResult -> {
                        SolroBexFragment.handleEmailError(fragment, CommonUtils.getErrorMessage(r.apiException))
                    }
                    else -> {}
                }
            }

            4 -> {
                val r = p as ApiResult<*>?
                dialogRef.get()?.dismiss()
                when (r) {
                    is Success -> {
                        // intent_shown is sent as the string "true" only when intentShown is true;
                        // false, a null field or null data all give "false".
                        CommonUtils.trackFragmentEvent(fragment, AnalyticsEvent.BOOST_JOB_CLICKED, mapOf("touchpoint" to "cmp", "intent_shown" to (true == (r.data as BannerData?)?.intentShown).toString(), "sub_tab" to fragment.subTab))
                        CommonUtils.trackFragmentEvent(fragment, AnalyticsEvent.PREMIUM_EMPTY_STATE_SHOWN, mapOf("touchpoint" to "cmp", "intent_shown" to (true == r.data?.intentShown).toString(), "sub_tab" to fragment.subTab))
                        // From here the handling matches case 1: the banner is stored, at most one
                        // URL is saved and item 0 is refreshed.
                        val premiumBanner = r.data
                        fragment.premiumBanner = premiumBanner
                        fragment.rmAdapter.banner = premiumBanner
                        AppPrefs.setContactNumber(premiumBanner?.phoneNumber)
                        if (premiumBanner?.showBanner == true && premiumBanner?.intentShown == false) {
                            AppPrefs.setPremiumBannerUrl(premiumBanner?.bannerUrl)
                        } else if (premiumBanner?.showBanner == true && premiumBanner?.intentShown == true) {
                            AppPrefs.setPremiumBannerIntentUrl(premiumBanner?.bannerUrl)
                        }
                        fragment.rmAdapter.refreshItem(0)
                    }
                    is ErrorResult -> {
                        val context = fragment.context
                        if (context != null) {
                            UiUtils.showSnackBar(context, CommonUtils.getErrorMessage(r.apiException))
                        }
                    }
                    else -> {}
                }
            }

            // Case 5 is identical to case 4, sending the same two events with the same values.
            5 -> {
                val r = p as ApiResult<*>?
                dialogRef.get()?.dismiss()
                when (r) {
                    is Success -> {
                        CommonUtils.trackFragmentEvent(fragment, AnalyticsEvent.BOOST_JOB_CLICKED, mapOf("touchpoint" to "cmp", "intent_shown" to (true == (r.data as BannerData?)?.intentShown).toString(), "sub_tab" to fragment.subTab))
                        CommonUtils.trackFragmentEvent(fragment, AnalyticsEvent.PREMIUM_EMPTY_STATE_SHOWN, mapOf("touchpoint" to "cmp", "intent_shown" to (true == r.data?.intentShown).toString(), "sub_tab" to fragment.subTab))
                        val premiumBanner = r.data
                        fragment.premiumBanner = premiumBanner
                        fragment.rmAdapter.banner = premiumBanner
                        AppPrefs.setContactNumber(premiumBanner?.phoneNumber)
                        if (premiumBanner?.showBanner == true && premiumBanner?.intentShown == false) {
                            AppPrefs.setPremiumBannerUrl(premiumBanner?.bannerUrl)
                        } else if (premiumBanner?.showBanner == true && premiumBanner?.intentShown == true) {
                            AppPrefs.setPremiumBannerIntentUrl(premiumBanner?.bannerUrl)
                        }
                        fragment.rmAdapter.refreshItem(0)
                    }
                    is ErrorResult -> {
                        val context = fragment.context
                        if (context != null) {
                            UiUtils.showSnackBar(context, CommonUtils.getErrorMessage(r.apiException))
                        }
                    }
                    else -> {}
                }
            }

            else -> {
                // The cast still applies, so a non-ApiResult input throws, but the result is
                // otherwise ignored.
                p as ApiResult<*>?
                dialogRef.get()?.dismiss()
                // The metadata request is keyed by the job ID as a string and handed to
                // LiveDataUtils together with the fragment and a DocumentViewModel built with 23.
                LiveDataUtils.observeLiveData(fragment, fragment.metadataViewModel.observeJobMetadata(fragment.job.jobId.toString()), DocumentViewModel(fragment, 23))
            }
        }
    }
}
