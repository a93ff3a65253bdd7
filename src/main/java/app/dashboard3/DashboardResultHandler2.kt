/*
 * Routes the result of a dashboard request to a UI reaction, with the constructor's type number
 * choosing one branch of invoke. The two-argument constructor fixes that number at 2. The caller
 * passes only a weak reference to a progress dialog. Most branches dismiss that dialog before
 * reacting, and a dialog that has already been collected is simply skipped. Each branch casts its
 * input to the payload it expects. On success it opens a screen, shares text, stores preferences
 * or navigates; on error it shows the getErrorMessage text through a toast, dialog, snackbar or
 * popup. In the ApiResult branches, a Loading result or a null input leads to nothing beyond the
 * dismissal.
 */
package app.dashboard3

import android.os.Bundle

import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.verification.BannerData
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.data.entities.dashboard.ReferralShare
import com.lanletra.recruiter.ui.DashboardActivity

import app.state.StringResources
import bundles.emptyBundle
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.di3.ActionGlobalEmailVerification
import extensions.share
import extensions.showErrorMessage
import helpers.showSnackbar
import app.ui.text.showToast
import Bb.ApiResult
import popups.ErrorPopups
import app.ui.sheet.ComposeBottomSheetFragment
import state.bannerVisibility
import app.ui.credits.CommonUtils
import app.ui.credits.getErrorMessage

import java.lang.ref.WeakReference

import kotlin.jvm.functions.Function1

/**
 * Holding the dialog weakly means a pending result does not keep it alive, and a null from get()
 * means there is nothing left to dismiss. Implementing Function1<Any?, Any> lets an instance be
 * passed wherever a one-argument callback is expected.
 */
class DashboardResultHandler2 constructor(val reference: WeakReference<ProgressDialogFragment>, val activity: DashboardActivity, val type: Int) : Function1<Any?, Any> {

    /**
     * Takes the activity first and the reference second, the reverse of the primary constructor,
     * and always selects branch 2.
     */
    constructor(activity: DashboardActivity, reference: WeakReference<ProgressDialogFragment>) : this(reference, activity, 2)

    /**
     * p1 is not type-checked up front. Because type arguments are erased, the generic casts below
     * check only that p1 is an ApiResult or null, so a payload of the wrong type fails later,
     * where its data is read.
     */
    override fun invoke(p1: Any?): Any {


        // Values 0 through 9 pick their own branch. Any other value, negatives included, falls to
        // else, which matches branch 9 except for how errors are shown.
        when(type){

            0 -> {
                // A null message reaches the toast as the text "null", because toString on a null
                // String? returns that text.
                val boostMessage = p1 as String?
                val progressDialog = reference.get()
                progressDialog?.dismiss()
                activity.showToast(boostMessage.toString())
            }

            1 -> {
                val result = p1 as ApiResult<ReferralShare>?

            val progressDialog = reference.get()
            // The dialog is dismissed before the result is examined, so even a Loading result
            // removes it.
            progressDialog?.dismiss()

            // Loading is filtered here, and a null result matches neither branch below, so both do
            // nothing.
            if (result !is ApiResult.Loading) {
                if (result is ApiResult.Success) {
                    // A missing data object or shareText shares an empty string rather than
                    // skipping the share.
                    activity.share(result.data?.shareText ?: "")
                } else if (result is ApiResult.ErrorResult) {
                    activity.showErrorMessage(getErrorMessage(result.throwable))
                }
            }

            }

            2 -> {
                val result = p1 as ApiResult<Pair<JobPost?, JobPostField>>?

                if (result is ApiResult.Success) {
                    val postData = result.data?.first
                    // A success with null data still opens the form, with a null post and null
                    // field data.
                    DashboardActivity.openJobPostForm(
                        activity, postData, result.data?.second
                    )
                } else if (result is ApiResult.ErrorResult) {
                    StringResources.showErrorDialog(
                        activity.supportFragmentManager,
                        getErrorMessage(result.throwable)
                    )
                }
                // Unlike the other branches, this one dismisses the dialog only after the form or
                // error dialog has been started.
                val progressDialog = reference.get()
                progressDialog?.dismiss()
            }

            3 -> {
                val result = p1 as ApiResult<Pair<JobPost?, JobPostField>>?

                val progressDialog = reference.get()
                progressDialog?.dismiss()
                // If the data or its first element is null, post stays null and the form opens
                // without a post.
                var post: JobPost? = null
                if (result is ApiResult.Success) {
                    val data = result.data
                    if (data != null) {
                        post = data.first
                    }
                    // Every post that loads successfully is marked as open to freshers before the
                    // form sees it.
                    post?.isFresherAllowed = true

                    DashboardActivity.openJobPostForm(
                        activity, post, result.data?.second
                    )
                } else if (result is ApiResult.ErrorResult) {
                    // Errors here use showErrorAlert with the extra argument 4L, not the dialog
                    // that branch 2 uses.
                    StringResources.showErrorAlert(
                        activity.supportFragmentManager,
                        getErrorMessage(result.throwable), 4L
                    )
                }
            }

            4 -> {
                var result = p1 as ApiResult<Pair<JobPost?, JobPostField>>?

                val progressDialog = reference.get()
                progressDialog?.dismiss()
                // Same flow as branch 2, except the dialog is dismissed first, the post is left
                // unchanged, and errors go through showErrorMessage.
                if (result is ApiResult.Success) {
                    val data = result.data
                    DashboardActivity.openJobPostForm(
                        activity, data?.first, result.data?.second
                    )
                } else if (result is ApiResult.ErrorResult) {
                    activity.showErrorMessage(
                        getErrorMessage((result as ApiResult.ErrorResult).throwable)
                    )
                }
            }

            5 -> {
                val result = p1 as ApiResult<Boolean>?

            val progressDialog = reference.get()
            progressDialog?.dismiss()
            // Branches 5 and 6 differ only in the flag given to onActionSuccess and in how errors
            // appear: a snackbar on the activity's root view here, and showErrorMessage in branch
            // 6.
            if (result != null) {
                if (result is ApiResult.Success) {
                    activity.onActionSuccess(true);
                } else if (result is ApiResult.ErrorResult) {
                    activity.binding.root.showSnackbar(
                        getErrorMessage(result.throwable)
                    )
                }
            }

            }

            6 -> {
                val result = p1 as ApiResult<Boolean>?

            val progressDialog = reference.get()
            progressDialog?.dismiss()
            if (result != null) {
                if (result is ApiResult.Success) {
                    activity.onActionSuccess(false);
                } else if (result is ApiResult.ErrorResult) {
                    activity.showErrorMessage(
                        getErrorMessage(result.throwable)
                    )
                }
            }

            }

            7 -> {
                val result = p1 as ApiResult<ReferralShare>?

            val progressDialog = reference.get()
            progressDialog?.dismiss()
            if (result !is ApiResult.Loading) {
                if (result is ApiResult.Success) {
                    val shareText =
                        (result as ApiResult.Success<ReferralShare>).data?.shareText ?: ""
                    // The share text reaches the sheet only through its arguments Bundle under the
                    // key "share_text". The sheet is shown in the activity's fragment manager with
                    // the tag "AppShareBottomSheet".
                    val composeBottomSheetFragment = ComposeBottomSheetFragment()
                    val args = Bundle()
                    args.putString("share_text", shareText)
                    composeBottomSheetFragment.arguments = args
                    composeBottomSheetFragment.show(
                        activity.supportFragmentManager,
                        "AppShareBottomSheet"
                    )
                } else if (result is ApiResult.ErrorResult) {
                    activity.showErrorMessage(
                        getErrorMessage((result as ApiResult.ErrorResult).throwable)
                    )
                }
            }

            }

            8 -> {
                val mPremiumBannerResponse = p1 as ApiResult<BannerData?>?

                val progressDialog = reference.get()
                progressDialog?.dismiss()
                if (mPremiumBannerResponse is ApiResult.Success) {
                    // Both events are logged for every successful banner response, before its
                    // contents are checked. Errors log nothing.
                    CommonUtils.trackActivityEvent(activity, AnalyticsEvent.PREMIUM_BANNER_CLICKED,
                        mapOf("touchpoint" to "JobPostingForm"))
                    // intent_shown reports showBanner, not intentShown. Null data or a showBanner
                    // of false gives "false".
                    CommonUtils.trackActivityEvent(activity, AnalyticsEvent.PREMIUM_BANNER_SHOWN, mapOf(
                        "touchpoint" to "job-posting", "intent_shown" to (mPremiumBannerResponse.data?.showBanner == true).toString()))
                    // The contact number is passed on as it is, null included.
                    AppPrefs.setContactNumber(mPremiumBannerResponse.data?.phoneNumber)
                    // The banner URL goes to one of two prefs. showBanner true with intentShown
                    // false stores it as the banner URL. showBanner true with intentShown true
                    // stores it as the intent URL. If showBanner is not true, or intentShown is
                    // null, neither URL is stored.
                    if (mPremiumBannerResponse.data?.showBanner == true && mPremiumBannerResponse.data?.intentShown == false) {
                        AppPrefs.setPremiumBannerUrl(mPremiumBannerResponse.data?.bannerUrl)
                    } else if (mPremiumBannerResponse.data?.showBanner == true && mPremiumBannerResponse.data?.intentShown == true) {
                        AppPrefs.setPremiumBannerIntentUrl(mPremiumBannerResponse.data?.bannerUrl)
                    }
                    // Set on every success whatever showBanner was. With showBanner false the flag
                    // still becomes true, although no URL was stored by this call.
                    bannerVisibility.value = true
                } else if (mPremiumBannerResponse is ApiResult.ErrorResult) {
                    activity.showErrorMessage(
                        getErrorMessage(mPremiumBannerResponse.throwable)
                    )
                }
            }

            9 -> {
                val result = p1 as ApiResult<JobPost?>?

            val progressDialog = reference.get()
            progressDialog?.dismiss()
            if (result is ApiResult.Success) {
                CommonUtils.trackActivityEvent(activity, AnalyticsEvent.EMAIL_VERIFICATION_OPENED)
                activity.supportFragmentManager.e0(
                    emptyBundle(), "REFRESH_DASHBOARD"
                )
                // Navigation to email verification runs only after the event is tracked and the
                // REFRESH_DASHBOARD call is made on the fragment manager.
                activity.navController.navigate(ActionGlobalEmailVerification())
            } else if (result is ApiResult.ErrorResult) {
                // Branch 9 shows errors through ErrorPopups, while the else branch hands them to
                // ContactDetailsEntryPoint.start.
                ErrorPopups.show(
                    activity,
                    getErrorMessage((result as ApiResult.ErrorResult).throwable)
                )
            }

            }

            else -> {
                val result = p1 as ApiResult<JobPost?>?

                val progressDialog = reference.get()
                progressDialog?.dismiss()
                if (result is ApiResult.Success) {
                    CommonUtils.trackActivityEvent(activity, AnalyticsEvent.EMAIL_VERIFICATION_OPENED)
                    activity.supportFragmentManager.e0(
                        emptyBundle(), "REFRESH_DASHBOARD"
                    )
                    activity.navController.navigate(ActionGlobalEmailVerification())
                } else if (result is ApiResult.ErrorResult) {
                    ContactDetailsEntryPoint.start(
                        activity,
                        getErrorMessage((result as ApiResult.ErrorResult).throwable)
                    )
                }
            }
        }

        // Unit satisfies the non-null Any return type that Function1<Any?, Any> requires.
        return Unit
    }
}
