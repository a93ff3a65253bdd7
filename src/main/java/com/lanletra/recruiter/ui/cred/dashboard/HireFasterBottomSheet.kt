/*
 * A bottom sheet for the hire-faster prompt. It logs when it is shown and when it is dismissed,
 * tagging both events with whether the user opened it. Closing the sheet turns off its preference
 * flag.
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
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import prefs.putBoolean
import ui.credit.PaymentCallback

class HireFasterBottomSheet : BaseDialogFragment() {
    /**
     * The cast throws ClassCastException if the host activity does not implement PaymentCallback.
     */
    private lateinit var host: PaymentCallback
    private var userInvoked: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            R.style.BottomSheetDialogRoundedCornerStyle
        )

        host = requireActivity() as PaymentCallback
        // The fallback true applies only when there is no arguments bundle. A bundle without the
        // "userInvoked" key yields false, because Bundle.getBoolean defaults to false.
        userInvoked = arguments?.getBoolean("userInvoked") ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged on every onCreateView, so a recreated view logs it again. The flag is sent as the
        // string "true" or "false".
        CommonUtils.trackFragmentEvent(
            this,
            AnalyticsEvent.HIRE_FASTER_SHOWN,
            mapOf(
                "user_invocation" to "$userInvoked"
            )
        )
        return ComposeView(requireContext()).apply {
            setContent {
                Content()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Written on every dismiss, whether or not the user opened the sheet.
        AppPrefs.preferences.putBoolean(
            HIRE_FASTER_BOTTOM_SHEET_PREF_KEY, false
        )
        CommonUtils.trackFragmentEvent(
            this,
            AnalyticsEvent.HIRE_FASTER_BOTTOM_SHEET_DISMISS,
            mapOf(
                "user_invocation" to "$userInvoked"
            )
        )
    }
}

const val HIRE_FASTER_BOTTOM_SHEET_PREF_KEY = "show_hire_faster_bs"
/**
 * Matches the literal key that onCreate reads.
 */
const val KEY_USER_INVOKED = "userInvoked"
