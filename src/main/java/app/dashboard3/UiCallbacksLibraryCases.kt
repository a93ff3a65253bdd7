/*
 * Serves unrelated UI events with one callback type, chosen by kind. target and extra are untyped,
 * and each case casts them, along with value, to what it needs, so a caller must pass the matching
 * trio or the cast throws. The cases cover a locality pick, the NPS submit result, a splash
 * restart with a job, a Rive view, document cards, a scroll to the top, a document upload, a
 * checkbox, a call link and a tap near a text's end. Only the Rive case returns a view; every
 * other case returns Unit.
 */
package app.dashboard3

import android.content.Context
import app.dashboard3.NpsDialogFragment as NpsBottomSheet
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.Fit
import app.ui.text.getErrorMessage
import app.ui.credits.logEvent
import app.ui.credits.trackFragmentEvent
import app.credit.ContactSalesFeedbackFragment
import app.credits.sheets.HiltBottomSheetFragment
import app.documentverification.DocumentCard
import app.documentverification.DocumentVerificationUiState
import app.documentverification.DocumentVerificationViewModel
import Bb.ApiResult
import Bb.ApiResult.ErrorResult as Error
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.ui.dialogs.showError
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.NpsStatus
import com.lanletra.recruiter.data.entities.verification.Certificate
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.utils.LinkTextView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import app.ui.text.showCustomToast
import app.ui.text.showContextSnackbar
import app.ui.text.setGone
import app.ui.text.show

// Cases of UiCallbacks that only library internals reach (the real library does this work), or
// that nothing reaches: kept aside, out of the build. The app builds kind 9 (the contact-sales
// form's result, ContactSalesFormHandler) and kind 3 (a Rive animation view for
// app.banner2.RemoteAnimations, which stays out with the other Rive users: Rive is not served).

class UiCallbacksLibraryCases(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) {
    fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A null locality leaves the selection untouched, but the dialog is dismissed
                // either way.
                val loc = target as Locality?
                loc?.let {
                    (extra as LocalityPickerDialog).localitySelection.setValue(it)
                }
                (extra as LocalityPickerDialog).dismiss()
            }
            1 -> {
                val npsSheet = target as NpsBottomSheet
                // Loading does nothing. Success records and reports the answer. An error shows a
                // snackbar and leaves the sheet open.
                val result = value as ApiResult<*>
                when (result) {
                    is Loading -> {
                        //  show loading, if you want
                    }
                    is Success<*> -> {
                        //  Handle success
                        val npsStatus = NpsStatus.Given
                        // apply writes asynchronously, but the in-memory preferences show
                        // NpsStatus.Given at once.
                        val editor = AppPrefs.preferences.edit()
                        editor.putString("is_nps_given", npsStatus.name)
                        editor.apply()

                        val mutableList = JSONArray()
                        // Every item the adapter holds goes into the array in list order, and the
                        // array's JSON text is sent as nps_answers; map is used only for its side
                        // effect.
                        npsSheet.adapter.items.map {
                            mutableList.put(it.optionLabel)
                        }

                        // extra must be a Ref.IntRef here; its current element is sent as
                        // nps_other_reason.
                        npsSheet.trackFragmentEvent(
                            eventName = AnalyticsEvent.NPS_SUBMITTED, paramsMap = hashMapOf(
                                "nps_answers" to mutableList.toString(),
                                "nps_other_reason" to (extra as Ref.IntRef).element.toString(),
                                "nps_score_value" to npsSheet.rating.toString()
                            )
                        )

                        //  show thank you toast
                        npsSheet.requireContext().showCustomToast(message = "Thanks for feedback")
                        //  let the dialog stay if the rating is above 8 and show the referral section
                        if (npsSheet.rating >= 9) {
                            // A rating of 9 or more keeps the sheet, swapping the score section
                            // for the referral one; a rating of 8 dismisses it.
                            npsSheet.trackFragmentEvent(eventName = AnalyticsEvent.NPS_REFERRAL_SHOW)
                            npsSheet.binding.clNPS.setGone()
                            npsSheet.binding.clReferral.show()
                        } else {
                            //dismiss the dialog
                            npsSheet.dismiss()
                        }
                    }
                    is Error -> {
                        //  show the error message
                        npsSheet.requireContext().showContextSnackbar(result.error.getErrorMessage())
                    }
                }
            }
            2 -> {
                // A null JobPost does nothing; otherwise the Job carries only id, title and
                // category, with a missing jobId becoming 0.
                val post = value as JobPost?
                post?.let {
                    val dashboardJob = Job(
                        id = it.jobId?.toLong() ?: 0L,
                        title = it.jobTitle,
                        categoryId = it.categoryId?.toLong()
                    )

                    // Reuses the activity's own launch intent with the job and filter id added,
                    // starts it again and finishes this instance, so the splash screen restarts
                    // with those extras; extra must be a String.
                    val activity = target as SplashActivity
                    // restart with the job passed in the intent
                    activity.intent.putExtra("EXTRA_SERIALIZABLE", dashboardJob)
                    activity.intent.putExtra("EXTRA_CMP_FILTER_ID", extra as String)
                    activity.startActivity(activity.intent)
                    activity.finish()
                }

            }
            3 -> {
                // The only case that returns a result: a Rive view built in the target Context
                // from the File in extra, with Fit.LAYOUT and CDN asset loading switched on.
                return RiveAnimationView.Builder(target as Context)
                    .setResource(extra as File)
                    .setFit(Fit.LAYOUT)
                    .setShouldLoadCDNAssets(true)
                    .build()
            }
            4 -> {
                val scope = value as LazyListScope
                val uiState = target as DocumentVerificationUiState
                // Adds one lazy item per document. A lone document has all corners rounded by 12
                // dp. With more documents, the first rounds top-start and bottom-end, and each
                // later one rounds top-end and bottom-start, leaving the other corners square.
                // With three documents, index 0 takes the first shape and indexes 1 and 2 take the
                // second.
                scope.items(uiState.documents.size, itemContent = { index ->
                    val document = uiState.documents[index]
                    when (uiState.documents.size) {
                        1 -> {
                            DocumentCard(document,
                                onUploadClick = (extra as (Certificate) -> Unit),
                                shape = RoundedCornerShape(12.dp)
                            )
                        }
                        else -> {
                            DocumentCard(document,
                                onUploadClick = (extra as (Certificate) -> Unit),
                                shape = when (index) {
                                    0 -> RoundedCornerShape(topStart = 12.dp, bottomEnd = 12.dp, bottomStart = 0.dp)
                                    else -> RoundedCornerShape(topEnd = 12.dp, bottomStart = 12.dp, bottomEnd = 0.dp)
                                }
                            )
                        }
                    }
                })

            }
            5 -> {
                // launch returns at once; the scroll to item 0 runs in the target scope and is
                // cancelled with it.
                val listState = extra as LazyListState
                (target as CoroutineScope).launch {
                    listState.animateScrollToItem(0)
                }
            }
            6 -> {
                // The file and selected document are read from the state at call time, so the
                // upload uses whatever was picked last.
                val documentNo = value as String
                val uiState = extra as MutableState<DocumentVerificationUiState>
                val file = uiState.value.file
                val selectedDocument = uiState.value.selectedDocument
                (target as DocumentVerificationViewModel).upload(file, selectedDocument?.type.toString(), documentNo)
            }
            // Logs CHECKBOX_CONFIRM_CLICK on every change, whether the box is checked or
            // unchecked.
            7 -> {
                (extra as MutableState<Boolean>).value = value as Boolean
                (target as Context).logEvent(event = AnalyticsEvent.CHECKBOX_CONFIRM_CLICK, params = hashMapOf("source" to "PAID"))
            }
            8 -> {
                val locality = value as View
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; the click is logged with the screen name of the LinkTextView in extra.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:18005550100"))
                (target as Context).startActivity(intent)
                (target).logEvent(event = AnalyticsEvent.BOTTOM_LINK_CALL_CLICKED, params = hashMapOf("screen_name" to (extra as LinkTextView).screenName.toString()))
            }
            else -> {
                val displayBounds = value as Int
                val annotatedString = target as AnnotatedString
                // Fires the callback when the offset falls in the last 16 positions of the text,
                // ends included: for a 40-character text, offsets 24 through 40.
                if (displayBounds <= annotatedString.text.length && displayBounds >= annotatedString.text.length - 16) {
                    (extra as () -> Unit).invoke()
                }
            }
        }
        return Unit
    }
}
