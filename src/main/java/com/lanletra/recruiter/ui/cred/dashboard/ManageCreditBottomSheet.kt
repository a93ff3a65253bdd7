/*
 * A bottom sheet for managing credits. It logs an analytics event when created and another each
 * time it is dismissed. It requires a host activity that implements ProfileCallback.
 */
package com.lanletra.recruiter.ui.cred.dashboard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.R
import ui.credit.ProfileCallback
import ui.credit.CreditNotificationType
import androidx.fragment.app.FragmentActivity

class ManageCreditBottomSheet : BaseDialogFragment() {
    /**
     * Set in onCreate; the cast throws ClassCastException if the activity does not implement
     * ProfileCallback.
     */
    private lateinit var host: ProfileCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            R.style.BottomSheetDialogRoundedCornerStyle
        )
        // Logged in onCreate, so it fires once per fragment instance, including when the fragment
        // is recreated. It comes before the host cast, so it is logged even if that cast fails.
        CommonUtils.trackFragmentEvent(
            this,
            AnalyticsEvent.MANAGE_CREDIT_SHOWN
        )
        host = requireActivity() as ProfileCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            Content()
        }
    }

    /** Shows this sheet over [activity], as the credit education sheet opens it. */
    fun _show(activity: FragmentActivity, tag: String, source: CreditNotificationType) {
        // show commits the transaction with commit, so calling it after the activity has saved its
        // state throws IllegalStateException.
        show(activity.supportFragmentManager, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Logged on every dismiss, however the sheet was closed.
        CommonUtils.trackFragmentEvent(
            this,
            AnalyticsEvent.MANAGE_CREDIT_BOTTOM_SHEET_DISMISS
        )
    }
}
