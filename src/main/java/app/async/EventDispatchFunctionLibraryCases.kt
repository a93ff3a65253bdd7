/*
 * Runs one of three cases on an untyped receiver, chosen by kind. Each argument is cast first, so
 * a wrong type throws ClassCastException before any work is done. Kinds 0 and 1 read the arguments
 * as a throwable and its coroutine context. Any other kind uploads the file the receiver sheet has
 * chosen for a certificate, with a progress sheet shown while the upload's result is observed.
 * Whatever runs, a completed call returns Unit.
 */
package app.async

// Cases of EventDispatchFunction that nothing builds; kept aside, out of the build: kinds 0 and 1
// are coroutine exception handlers no scope installs, and the last branch is the upload flow for
// UploadDocumentSheet, which never creates this function (only DocVerificationScreenv3Fragment
// does, as kind 3).

import app.postjob.ui.ResultHandler
import sync.ExceptionHandler
import app.credits.sheets.HiltBottomSheetFragment
import app.di3.LogUniqueEventCoroutine
import app.dashboard.CallbackHandler
import app.doc.upload.UploadDocumentSheet
import app.brinodor.FunctionObserver
import app.jobs.ui2.JobEventSender
import app.ui.text.appsFlyerEvents
import app.ui.text.facebookEvents
import app.ui.text.hashOf
import app.common.UiUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import events.ActionHandler
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletra.recruiter.LanleTraRecruiterApplication
import com.lanletra.recruiter.data.entities.verification.Certificate
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.CoroutineContext
import sdk.core.InstanceRegistry
import sdk.core.PlatformRemoteConfig
import functions.ComposableSlot3

class EventDispatchFunctionLibraryCases(private val receiver: Any?, private val kind: Int) {
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                p1 as Throwable
                // In kind 0 only p1 and p3 are checked; p2 may be anything.
                p3 as CoroutineContext
                (receiver as ResultHandler)(p1)
            }
            1 -> {
                p1 as Throwable
                // The throwable is checked but not passed on; p2 must be Unit.
                p2 as Unit
                p3 as CoroutineContext
                (receiver as ExceptionHandler).onException()
            }
            else -> {
                // Same flow as kind 3, for UploadDocumentSheet; p3 is checked but unused.
                val certificate2 = p1 as Certificate
                val docNo2 = p2 as String
                p3 as String
                val uploadDocumentSheet = receiver as UploadDocumentSheet
                val str3 = uploadDocumentSheet.filePath
                // With no file path, or an empty one, nothing is shown or uploaded and the call
                // just returns Unit.
                if (str3 != null && str3.isNotEmpty()) {

                    val str4 = uploadDocumentSheet.filePath.toString()
                    val supportFragmentManager2: FragmentManager? =
                        uploadDocumentSheet.parentFragmentManager
                    val dialogFragment2: DialogFragment = HiltBottomSheetFragment()
                    // Without a fragment manager the progress sheet is never shown, but the upload
                    // still starts.
                    if (supportFragmentManager2 != null) {
                        dialogFragment2.show(supportFragmentManager2, "ProgressDialogFragment")
                    }
                    // The result handler gets only a weak reference to the progress sheet, so the
                    // observer it lives in does not keep that dialog reachable after the dialog
                    // goes away.
                    val weakReference2 = WeakReference(dialogFragment2)
                    val file2 = File(str4)
                    // The certificate's type and the document number from p2 go with the file. The
                    // result is observed for the sheet's view lifecycle, and the handler also gets
                    // the file, the sheet and the certificate.
                    uploadDocumentSheet.profileVM.uploadVerificationDoc(
                        file2,
                        certificate2.type,
                        docNo2
                    ).observe(
                        uploadDocumentSheet.viewLifecycleOwner,
                        FunctionObserver(
                            CallbackHandler(
                                file2,
                                uploadDocumentSheet,
                                certificate2,
                                weakReference2,
                                22
                            ), 27
                        )
                    )
                }
            }
        }
        return Unit
    }
}
