/*
 * Builds the click handler for the blocked-job-posting dialog, chosen by index. One branch logs a
 * dismiss event, runs the dialog's optional callback and closes it. The other logs a call-click
 * event, then opens either an e-mail draft or the phone dialer, depending on the contact
 * information's restricted-hour flag. The returned lambda reads the dialog's contactInformation,
 * eventParams and activity only when it is invoked, so it sees their values at click time. A
 * launch that fails for lack of a handling app is recorded to Crashlytics and not rethrown.
 */
package app.postjob.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.dashboard.EmailContactInformation
import com.google.firebase.crashlytics.FirebaseCrashlytics

// Index 0 dismisses the blocked-posting banner; any other index opens an e-mail draft or the dialer.
fun BlockedBannerClickAction(
    dialog: JobPostBlockedDialogFragment,
    index: Int
): () -> Unit {
    return invoke@{
        when (index) {
            0 -> {
                CommonUtils.trackFragmentEvent(
                    fragment = dialog,
                    event = AnalyticsEvent.JOB_POSTING_BLOCKED_BANNER_DISMISSED,
                    params = dialog.eventParams
                )
                // The callback runs before dismiss(), so it executes while the dialog is still
                // open; a null callback is skipped.
                dialog.callback?.invoke()
                dialog.dismiss()
            }
            else -> {
                CommonUtils.trackFragmentEvent(
                    fragment = dialog,
                    event = AnalyticsEvent.JOB_POSTING_BLOCKED_BANNER_CALL_CLICKED,
                    params = dialog.eventParams
                )
                // A null contactInformation or a null flag counts as false, which sends the click
                // to the dialer branch.
                var isRestrictedHour: Boolean =
                    dialog.contactInformation?.isRestrictedHour == true
                if (isRestrictedHour) {
                    var contactInformation: EmailContactInformation? = dialog.contactInformation
                    if (contactInformation != null) {
                        var activity: Activity? = dialog.activity
                        if (activity != null) {
                            // Subject and body are percent-encoded so that spaces, ampersands or
                            // question marks in them cannot break the mailto query.
                            var encodedSubject: String = Uri.encode(contactInformation.subject.toString())
                            var encodedBody: String = Uri.encode(contactInformation.emailBody.toString())
                            var recipientEmail: String =
                                "mailto:"
                                    .plus(contactInformation.recipientEmail)
                                    .plus("?cc=")
                                    .plus(contactInformation.ccEmail)
                                    .plus("&subject=")
                                    .plus(encodedSubject)
                                    .plus("&body=")
                                    .plus(encodedBody)
                            // SENDTO with a mailto URI limits the handlers to apps that accept
                            // that scheme.
                            var sendToAction: String = "android.intent.action.SENDTO"
                            var intent: Intent = Intent(sendToAction)
                            var mailUri: Uri = Uri.parse(recipientEmail)
                            intent.setData(mailUri)
                            // With no e-mail app installed, the exception goes to Crashlytics and nothing
                            // else happens.
                            try {
                                activity.startActivity(intent)
                            } catch (androidNotFoundException: ActivityNotFoundException) {
                                FirebaseCrashlytics.getInstance().recordException(androidNotFoundException)
                            }
                        }
                    }
                } else {
                    // The number comes from contactInformation first, then from the stored
                    // job_post_mod_number preference, and then from the built-in default when that
                    // key is unset.
                    var contactNumber: String? =
                        dialog.contactInformation?.contactNumber
                            ?: AppPrefs.preferences.getString("job_post_mod_number", "18005550100")
                    // The chosen number is stored on the dialog, and the dial URI below is built
                    // from that field.
                    dialog.helplineNumber = contactNumber
                    // requireContext() throws IllegalStateException if the dialog is no longer
                    // attached, whereas the e-mail branch silently does nothing when activity is
                    // null.
                    var requireContext: Context = dialog.requireContext()
                    var dialAction: String = "android.intent.action.DIAL"
                    // DIAL only opens the dialer with the number filled in and places no call, so
                    // it needs no call permission.
                    var dialUri: Uri = Uri.parse("tel:".plus(dialog.helplineNumber))
                    var dialIntent: Intent = Intent(dialAction, dialUri)
                    try {
                        requireContext.startActivity(dialIntent)
                    } catch (androidNotFoundException: ActivityNotFoundException) {
                        FirebaseCrashlytics.getInstance().recordException(androidNotFoundException)
                    }
                }
            }
        }
    };
}
