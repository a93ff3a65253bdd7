package app.premium

import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

/** Full-screen plan selection dialog that listens for credit notifications while shown. */
class CreditSystemDialogFragment : androidx.fragment.app.x_2() {
    @JvmField
    var onDismissCallback: () -> Unit = DismissAction(0)

    @JvmField
    var source: DashboardAction = DashboardAction.NOTHING

    @JvmField
    val creditReceiver = F5.t_2(this, 16)

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val event = app.user.prefs.AnalyticsEvent.PLAN_SELECTION_PAGE_LANDED
        val sourcePair = Pair("source", source.name)
        val preferences = qb.b_2.a
        // A missing key yields the empty default, so the event still carries recruiter_id.
        val recruiterId = preferences.getString("user_id", "").toString()
        ih.o_2.q(this, event, mapOf(sourcePair, Pair("recruiter_id", recruiterId)), 4)
        val context = requireContext()
        val composeView = ComposeView(context)
        val content = CreditSystemDialogContent(this, 1)
        composeView.setContent(n0.b_2(content, -772079053, true))
        return composeView
    }

    override fun onPause() {
        super.onPause()
        // Removes the receiver registered in onStart.
        D2.c_2.a(requireContext()).d(creditReceiver)
    }

    override fun onStart() {
        super.onStart()
        val broadcastManager = D2.c_2.a(requireContext())
        val intentFilter = IntentFilter("com.lanletra.recruiter.CREDIT_SYSTEM_NOTIFICATION_RECEIVED")
        // Registered here so credit notifications arrive while the fragment is started.
        broadcastManager.b(creditReceiver, intentFilter)
        // Both dialog and window may be null, as when the fragment is not shown as a dialog.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setDimAmount(0.0f)
                // -1 is MATCH_PARENT for both sides. With zero dim and a transparent background,
                // the Compose content draws the whole screen.
                window.setLayout(-1, -1)
                window.setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }
}
