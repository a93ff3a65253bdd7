/*
 * Builds the NavDirections for the global actions listed below. Each companion function returns a
 * new object that holds its arguments, ready for NavController.navigate or navigateSafe. Only
 * actionGlobalProfile returns the library's ActionOnlyNavDirections, built from
 * R.id.action_global_profile; every other function returns a class from app.di3. The private
 * constructor leaves the companion as the only way in.
 */
package navgraph

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di3.ActionGlobalCandidateManagementFragment
import app.di3.ActionGlobalDashboard
import app.di3.ActionGlobalDocumentVerification
import app.di3.ActionGlobalEmailVerification
import app.di3.ActionGlobalEmailVerifiedFragment
import app.di3.PostJobNavDirections
import app.di3.UserDashboardDirections
import app.di3.WebViewDialogDirections
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobPostField

/**
 * Global actions of the dashboard navigation graph (res/xml/dashboard_nav_graph.xml), in
 * the form the navigation plugin generates; the action classes are those in app.di3.
 */
class NavGraphDirections private constructor() {
    companion object {
        fun actionGlobalDashboard(): ActionGlobalDashboard = ActionGlobalDashboard()

        fun actionGlobalUserDashboard(): UserDashboardDirections = UserDashboardDirections()

        /**
         * Both arguments are nullable and pass into PostJobNavDirections as given, so either or
         * both can be left null.
         */
        fun actionGlobalPostJob(jobPost: JobPost?, jobPostField: JobPostField?): PostJobNavDirections =
            PostJobNavDirections(jobPost, jobPostField)

        fun actionGlobalCandidateManagementFragment(job: Job): ActionGlobalCandidateManagementFragment =
            ActionGlobalCandidateManagementFragment(job)

        fun actionGlobalEmailVerification(): ActionGlobalEmailVerification = ActionGlobalEmailVerification()

        fun actionGlobalEmailVerifiedFragment(): ActionGlobalEmailVerifiedFragment =
            ActionGlobalEmailVerifiedFragment()

        fun actionGlobalDocumentVerification(): ActionGlobalDocumentVerification =
            ActionGlobalDocumentVerification()

        fun actionGlobalProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_global_profile)

        fun actionGlobalWebViewDialogFragment(url: String): WebViewDialogDirections =
            WebViewDialogDirections(url)
    }
}
