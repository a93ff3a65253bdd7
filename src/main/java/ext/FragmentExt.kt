package ext

import androidx.fragment.app.Fragment
import com.lanletra.recruiter.ui.DashboardActivity

/** Fragment helpers for screens hosted by the dashboard. */
object FragmentExt {
    /** The hosting DashboardActivity, or null when the fragment is detached or hosted elsewhere. */
    @JvmStatic
    fun dashboardActivity(fragment: Fragment): DashboardActivity? = fragment.activity as? DashboardActivity
}
