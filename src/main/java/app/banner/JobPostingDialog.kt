/*
 * Frameless dialog fragment whose view is a ComposeView filled by DialogContentBuilder. Callers
 * set its public flags and callbacks before showing it. The Compose content reads them through the
 * builder and through the index-keyed DialogActionHandler callbacks, which call back into this
 * fragment.
 */
package app.banner

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment
import app.user.prefs.AppPrefs
import app.user.prefs.AnalyticsEvent
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.R
import util.PreferenceUtils

class JobPostingDialog : BaseDialogFragment() {

    /**
     * These fields are read while the content is composed, so they must be set before the dialog
     * is shown.
     */
    var showBanner: Boolean = false
    var showPremiumCard: Boolean = false
    var onReferClick: () -> Unit = {}
    var onDismissAction: () -> Unit = {}
    var onPrimaryClick: () -> Unit = {}
    var onSecondaryClick: () -> Unit = {}
    var onDone: () -> Unit = {}
    var jobIdText: String? = ""

    var isPremium: Boolean = false
    var trackEvents: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ComposeSheetDialogStyle)
        val prefs = AppPrefs.preferences
        prefs.getBoolean("first_time_register", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isComposeContent = true
        return ComposeView(requireContext()).apply {
            setContent { DialogContentBuilder(1, this@JobPostingDialog).Content() }
        }
    }

    /**
     * This runs on every dismissal, including the dismiss() calls from the handlers. The handler
     * paths for index 0 and the else branch already ran onDismissAction and cleared
     * job_posting_bs, so on those paths both happen twice.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissAction()
        PreferenceUtils.putBoolean(AppPrefs.preferences, "job_posting_bs", false)

        if (trackEvents) {
            CommonUtils.trackEvent(
                this,
                AnalyticsEvent.SUCCESS_DRAWER_DISMISS,
                mapOf("job_id" to jobIdText.orEmpty())
            )
        }

        // The callback, the preference write and the event all run before the superclass handles
        // the dismissal.
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This clears first_time_register once the Compose view exists, so the flag is false from
        // then on.
        PreferenceUtils.putBoolean(AppPrefs.preferences, "first_time_register", false)
    }
}
