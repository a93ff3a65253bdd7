/*
 * Shows the plan selection screen as a full-window dialog whose body is a ComposeView that runs
 * SkuSheetContent. Creating the view records an analytics landing event tagged with source and the
 * stored user id. onStart registers creditReceiver for the credit notification action and removes
 * the window's dim and background. onPause unregisters the receiver.
 */
package app.premium

import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.credit.ContactSalesSource
import app.receiver.MultiEventReceiver
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AppPrefs
import factories.DrawerItemsContent

/** Full-screen plan selection dialog that listens for credit notifications while shown. */
class CreditSystemDialogFragment : DialogFragment() {
    @JvmField
    var onDismissCallback: () -> Unit = DismissAction(0)

    /**
     * Read only in onCreateView, where its name goes into the landing event, so it must be set
     * before the view is created for the event to report it.
     */
    @JvmField
    var source: DashboardAction = DashboardAction.NOTHING

    @JvmField
    var onClickSales: (ContactSalesSource) -> Unit = {}

    /**
     * Created once with the fragment, registered in onStart and unregistered in onPause.
     */
    @JvmField
    val creditReceiver = MultiEventReceiver(this, 16)

    /** The plan page's view model (the SKUs it lists) comes from the app's view model graph. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DrawerItemsContent.withHiltFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val event = app.user.prefs.AnalyticsEvent.PLAN_SELECTION_PAGE_LANDED
        val sourcePair = Pair("source", source.name)
        val preferences = AppPrefs.preferences
        // getString returns the empty default when no user_id is stored, so the event then carries
        // an empty recruiter id.
        val recruiterId = preferences.getString("user_id", "").toString()
        trackFragmentEvent(event, mapOf(sourcePair, Pair("recruiter_id", recruiterId)))
        val context = requireContext()
        val composeView = ComposeView(context)
        val content = SkuSheetContent(this, 1)
        // A new ComposeView and SkuSheetContent are built each time the view is created.
        composeView.setContent { content.invoke(currentComposer, 0) }
        return composeView
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(creditReceiver)
    }

    override fun onStart() {
        super.onStart()
        val broadcastManager = LocalBroadcastManager.getInstance(requireContext())
        // Only local broadcasts with exactly this action reach creditReceiver.
        val intentFilter = IntentFilter("com.lanletra.recruiter.CREDIT_SYSTEM_NOTIFICATION_RECEIVED")
        broadcastManager.registerReceiver(creditReceiver, intentFilter)
        // dialog is null when the fragment is not shown as a dialog, and then no window styling is
        // done.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setDimAmount(0.0f)
                // -1 is MATCH_PARENT for both width and height. With zero dim and a transparent
                // background, the Compose content alone decides what covers the screen.
                window.setLayout(-1, -1)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
