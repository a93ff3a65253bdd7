package app.main

import app.dashboard.UiActionInvoker
import com.lanletra.recruiter.ui.DashboardActivity

/**
 * A click on the dashboard activity's share card; [kind] 13 starts the share through the card's
 * handler (which captures the card and sends it).
 */
class ActivityShareAction(
    private val kind: Int,
    private val activity: DashboardActivity,
    private val handler: UiActionInvoker,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> if (!activity.isFinishing) handler.invoke()
        }
    }
}
