package activities

import androidx.fragment.app.Fragment
import com.lanletra.recruiter.ui.DashboardActivity

/** The dashboard activity hosting [fragment], or null when another activity (or none) hosts it. */
fun dashboardActivity(fragment: Fragment): DashboardActivity? = fragment.activity as? DashboardActivity
