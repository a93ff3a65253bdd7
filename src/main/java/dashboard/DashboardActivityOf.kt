package dashboard

import androidx.fragment.app.Fragment
import com.lanletra.recruiter.ui.DashboardActivity

/** The dashboard this fragment is shown in, or null in any other activity (or when detached). */
val Fragment.dashboardActivity: DashboardActivity?
    get() = activity as? DashboardActivity
