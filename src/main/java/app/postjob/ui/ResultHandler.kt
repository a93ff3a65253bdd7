/*
 * Dispatches one callback to one of three UI flows, chosen by the integer kind. The flows are
 * submitting an app rating from a bottom sheet, finishing an OTP verification from an API result,
 * and recording an app-update response on the dashboard. The constructor's owner and payload, and
 * the invoked argument, are cast to different types in each branch, so the kind must match the
 * objects supplied or a ClassCastException is thrown. Every branch returns Unit.
 */
package app.postjob.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.Chip
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobLimitResponse
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.metadata.Metadata
import com.lanletra.recruiter.base.entities.metadata.WorkLocationType
import com.lanletra.recruiter.base.entities.verification.BannerData
import com.lanletra.recruiter.base.entitiesv2.AppUpdate
import com.lanletra.recruiter.base.entitiesv2.JobLocationType
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.base.entitiesv2.PriorExperience
import com.lanletra.recruiter.base.network.FileResponse
import com.lanletra.recruiter.data.entities.dashboard.ReferralShare
import com.lanletra.recruiter.data.entities.responsemanager.ApplicantDao_Impl
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.postjob.PostJobPageOne
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import com.lanletra.recruiter.ui.postjob.ThanksFragment
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.banner.JobPostingDialog
import app.brinodor.AppUpdateDialog
import app.common.ItemActionHandler
import app.companysearch.ChoiceAdapter
import app.companysearch.ListDropdownAdapter
import app.dialog.LoadingDialog
import app.dashboard3.LocalityFragment
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.profile.AppRatingBottomSheet
import app.profile.CompanyDetailsFragment
import app.profile.DeactivateOtpDialogFragment
import app.profile.DialogActionCallback
import app.profile.OtpVerifyFragment
import app.profile.PersonalDetailsFragment2
import app.profile.ProfileViewModel
import rating.RatingFeedbackBottomSheet
import app.tracking.AnalyticsLogger
import app.ui.snackbar.SnackbarUtils
import app.common.findActivity
import app.ui.text.hideKeyboard
import app.ui.util.hideView
import app.ui.text.loadImage
import app.ui.text.showActionSnackbar
import app.ui.util.showActivityError
import app.ui.util.showError
import app.ui.text.showToast
import app.ui.util.showView
import app.util2.AppActionHelper
import util.PreferenceUtils

/**
 * Callback shared by several screens: [kind] selects the handler that runs,
 * [owner] and [payload] are the values it works on.
 */
class ResultHandler(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : (Any?) -> Any? {
    /**
     * Any kind other than 11 or 21 falls through to the app-update branch, so an unexpected kind
     * fails on that branch's casts rather than being ignored.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            11 -> {
                // The argument is only checked to be a View; a non-View value throws here before
                // any work is done.
                p1 as View
                val bottomSheet = owner as AppRatingBottomSheet
                // The non-null assertion on binding requires the sheet's view to still exist, so
                // invoking this after the view is destroyed throws. The rating read here is reused
                // for analytics, the request and the five-star check, so all three see the same
                // value.
                val rating = bottomSheet.binding!!.ratingView.currentRating
                AnalyticsLogger.logFragmentEvent(
                    bottomSheet, AnalyticsEvent.APP_RATING_SUBMIT, hashMapOf(
                        Pair("APP_RATING", rating.toString()),
                        Pair("source", bottomSheet.source),
                        Pair("TRIGGER_APP_RATING", bottomSheet.triggerAppRating)
                    )
                )
                val description = bottomSheet.binding!!.etFeedback.text.toString()
                val appViewModel = bottomSheet.appViewModel
                // The first and second members of the returned pair are each observed with the
                // view lifecycle owner, so their observers stop when the sheet's view is
                // destroyed.
                val ratingResponseWrapper = appViewModel.rating(rating, description, bottomSheet.triggerAppRating)

                // Here payload must be a View; it is handed to ItemActionHandler together with the
                // feedback text.
                val submitHandler = ItemActionHandler(bottomSheet, description, payload as View, 21)
                ratingResponseWrapper.first.observe(bottomSheet.viewLifecycleOwner) { submitHandler(it) }
                val errorHandler = DialogActionCallback(bottomSheet, 1)
                ratingResponseWrapper.second.observe(bottomSheet.viewLifecycleOwner) { errorHandler(it) }
                // Only a rating of exactly 5 opens the follow-up sheet; for example, 4 skips it.
                // The follow-up opens right away and does not wait for the rating response.
                if (rating == 5) {
                    val bundle = Bundle()
                    bundle.putString("source", bottomSheet.source)
                    bundle.putString("TRIGGER_APP_RATING", bottomSheet.triggerAppRating)
                    val bottomSheet1 = RatingFeedbackBottomSheet()
                    FirebaseCrashlytics.getInstance().log("Log : opening PlayStoreRatingFeedbackBottomSheet")
                    bottomSheet1.arguments = bundle
                    bottomSheet1.show(bottomSheet.parentFragmentManager, "PlayStoreRatingFeedbackBottomSheet")
                }
                // The flag is cleared once the request has been dispatched and the observers are
                // attached, not when a response arrives.
                bottomSheet.pendingSubmit = false
                return Unit
            }

            // Kind 15 (only library internals build it) is kept aside in ResultHandlerLibraryCases.kt.

            21 -> {
                // Here p1 must be an ApiResult. A Loading value matches neither branch below, so
                // it only dismisses the dialog.
                val result = p1 as ApiResult<*>
                (owner as WeakReference<LoadingDialog?>).get()?.dismiss()
                val p0 = payload as OtpVerifyFragment
                if (result is Success) {
                    // The listener receives the verified data before the success snackbar appears
                    // and the fragment closes.
                    p0.listener.onVerified(p0.verifiedData)
                    SnackbarUtils.showSuccess(p0.requireBinding().rootLayout, p0.getString(R.string.phone_number_updated))
                    p0.dismiss()
                } else if (result is ErrorResult) {
                    SnackbarUtils.showError(
                        p0.requireBinding().rootLayout,
                        AnalyticsLogger.errorMessage(result.throwable)
                    )
                    // On error, the verify button is enabled again so the user can press it once
                    // more.
                    p0.requireBinding().btnVerify.isEnabled = true
                }
                return Unit
            }

            else -> {
                val appUpdate = p1 as AppUpdate
                val activity = owner as DashboardActivity
                // The update is stored on the activity even when no dialog is shown.
                activity.latestAppUpdate = appUpdate
                if (appUpdate.showDialog) {
                    val appUpdateDialog = AppUpdateDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("Data", appUpdate)
                    appUpdateDialog.arguments = bundle
                    // Here payload must be an AppUpdateInfo. It is passed to AppActionHelper
                    // together with the activity and the parsed update.
                    appUpdateDialog.updateListener = AppActionHelper(
                        activity,
                        payload as AppUpdateInfo,
                        appUpdate,
                        7
                    )
                    // The dialog is shown under the "AppUpdateBottomSheet" tag on the activity's
                    // fragment manager.
                    appUpdateDialog.show(activity.supportFragmentManager, "AppUpdateBottomSheet")
                }
                return Unit
            }
        }
    }
}
