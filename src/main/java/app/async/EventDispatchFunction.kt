/*
 * Routes an analytics event to Facebook, MoEngage, Firebase and AppsFlyer according to a list of
 * target names. It also starts a verification document upload while a progress sheet is shown, and
 * observes the upload result on the fragment's view lifecycle.
 */
package app.async

import app.postjob.ui.ResultHandler
import app.credits.sheets.HiltBottomSheetFragment
import app.di3.LogUniqueEventCoroutine
import app.doc.upload.DocUploadResultHandler
import app.doc.upload.UploadDocumentSheet
import app.brinodor.FunctionObserver
import app.jobs.ui2.JobEventSender
import app.ui.text.appsFlyerEvents
import app.ui.text.facebookEvents
import app.ui.text.hashOf
import app.common.UiUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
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
import functions.ComposableSlot3

/**
 * One invoke entry serves several callbacks. kind picks the branch and how receiver and p1..p3 are
 * cast. A wrong type throws ClassCastException. Kind 2 sends an analytics event (Services), kind 3
 * uploads the v3 verification screen's document; any other kind throws IllegalArgumentException.
 */
class EventDispatchFunction(private val receiver: Any?, private val kind: Int) : ComposableSlot3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            2 -> {
                p1 as String
                p2 as Map<String, Any?>
                p3 as Array<String>
                // Each provider block is checked on its own, and "All" enables every one; for
                // example p3 = ["Facebook", "Firebase"] sends to those two and skips MoEngage and
                // AppsFlyer.
                if (p3.contains("Facebook") || p3.contains("All")) {
                    // Only events mapped in facebookEvents are sent, under the mapped name rather
                    // than p1, and without p2's properties.
                    if (p1 in facebookEvents) {
                        val eventName = facebookEvents[p1]
                        if (eventName != null) {
                            JobEventSender((receiver as LanleTraRecruiterApplication).applicationContext, null).sendFBEvent(
                                null,
                                eventName
                            )
                        }
                    }
                }
                if (p3.contains("MoEngage") || p3.contains("All")) {
                    var matchedEvent: AnalyticsEvent? = null
                    // Linear search by enum name; a p1 that matches no AnalyticsEvent skips
                    // MoEngage entirely.
                    for (event in AnalyticsEvent.values()) {
                        if (event.name == p1) {
                            matchedEvent = event
                            break
                        }
                    }
                    if (matchedEvent != null) {
                        val propertyBuilder = Properties()
                        // Each entry of p2 becomes an attribute of the MoEngage event.
                        for (entry in p2) {
                            propertyBuilder.addAttribute(entry.key, entry.value)
                        }
                        // A unique event's id is hashed from the event name, the session id and,
                        // when the event's uniqueKey maps to a non-null value in p2, that value.
                        // With no stored session id a random UUID is used, so the id then differs
                        // on every call.
                        if (matchedEvent.isUnique) {
                            val key = matchedEvent.uniqueKey
                            val value = if (key != null) p2[key] else null
                            val uniqueid = if (value != null) {
                                val sessionId = AppPrefs.preferences.getString("pref_session_id", null)
                                    ?: UUID.randomUUID().toString()
                                hashOf(p1, sessionId, value)
                            } else {
                                val sessionId = AppPrefs.preferences.getString("pref_session_id", null)
                                    ?: UUID.randomUUID().toString()
                                hashOf(p1, sessionId)
                            }

                            val scope = (receiver as LanleTraRecruiterApplication).appScope
                            // With no appScope, the unique event is neither launched nor tracked.
                            if (scope != null) {
                                CoroutineLauncher.launch(scope, null, null, LogUniqueEventCoroutine(receiver, uniqueid, p1, propertyBuilder, null), 3)
                            }
                        } else {
                            val applicationContext = (receiver as LanleTraRecruiterApplication).applicationContext
                            // Non-unique events are tracked directly.
                            MoEAnalyticsHelper.trackEvent(applicationContext, p1, propertyBuilder)
                        }
                    }
                }
                if (p3.contains("Firebase") || p3.contains("All")) {
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(receiver as LanleTraRecruiterApplication)
                    // User id becomes "R" plus the stored phone, so phone 9876543210 gives
                    // R9876543210; an empty or missing phone means no user id is set.
                    val phone = AppPrefs.preferences.getString("phone", "")
                    if (!phone.isNullOrEmpty()) {
                        mFirebaseAnalytics.setUserId("R$phone")
                    }

                    // Unlike Facebook and AppsFlyer, Firebase receives p1 as given together with
                    // all of p2 as a bundle.
                    mFirebaseAnalytics.logEvent(
                        p1,
                        UiUtils.bundleOf(*p2.map { Pair(it.key, it.value) }.toTypedArray() as Array<out Pair<String, Any>>)
                    )


                }
                if (p3.contains("AppsFlyer") || p3.contains("All")) {
                    // As with Facebook, only mapped names are logged and no properties are
                    // attached.
                    if (p1 in appsFlyerEvents) {
                        val eventName = appsFlyerEvents[p1]
                        if (eventName != null) {
                            AppsFlyerLib.getInstance().logEvent(
                                (receiver as LanleTraRecruiterApplication).applicationContext,
                                eventName,
                                null
                            )
                        }
                    }
                }
            }
            3 -> {
                // In this branch p1 is the certificate and p2 the document number; p3 must be a
                // String.
                val certificate = p1 as Certificate
                val docNo = p2 as String
                p3 as String
                val verificationScreenv3Fragment = receiver as DocVerificationScreenv3Fragment
                val str = verificationScreenv3Fragment.filePath
                // Nothing happens when the fragment has no file path or an empty one.
                if (str != null && str.isNotEmpty()) {

                    val str2 = verificationScreenv3Fragment.filePath.toString()
                    val supportFragmentManager: FragmentManager? = verificationScreenv3Fragment.parentFragmentManager
                    val dialogFragment: DialogFragment = HiltBottomSheetFragment()
                    // The progress sheet is shown only when a parent fragment manager exists, but
                    // the upload starts either way.
                    if (supportFragmentManager != null) {
                        dialogFragment.show(supportFragmentManager, "ProgressDialogFragment")
                    }

                    // Handed over as a WeakReference, so the result handler's reference does not
                    // keep the sheet from being collected.
                    val weakReference = WeakReference(dialogFragment)
                    val file = File(str2)
                    // Observed with the view lifecycle owner, so results stop arriving once the
                    // fragment's view is destroyed.
                    verificationScreenv3Fragment.profileVM.uploadVerificationDoc(file, certificate.type, docNo).observe(
                        verificationScreenv3Fragment.viewLifecycleOwner,
                        FunctionObserver(
                            DocUploadResultHandler(
                                file,
                                verificationScreenv3Fragment,
                                certificate,
                                weakReference,
                            ), 26
                        )
                    )
                }
            }
            else -> throw IllegalArgumentException("No dispatch for kind $kind")
        }
        // Both handled kinds return Unit; only an unknown kind throws.
        return Unit
    }
}
