package com.lanletra.recruiter.dashboard

import android.content.Context
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.banner.JobPostingDialog
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.R
import com.lanletra.recruiter.click
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.userdashboard.UserDashboardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * With the remote-config flag is_user_dashboard_enabled on, a recruiter who just posted their first job taps
 * "View my jobs" on the job-posted sheet and lands on the Compose user dashboard, which counts their jobs.
 */
@RunWith(RobolectricTestRunner::class)
class UserDashboardTest {
    private val server = StubServer()

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        server.startForApp()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun viewMyJobsOpensTheUserDashboardWithTheRecruitersJobs() {
        val token = server.login("9876543214", "Kiran Das", "Das Movers")
        server.setDocumentStatus("9876543214", "verified")
        server.postJob(token, "{\"job_title\":\"Packing Staff\"}")

        val app = RuntimeEnvironment.getApplication()
        // As login and the post-job form leave them, with the flag as remote config stores it.
        app.getSharedPreferences("remote_config_pref", Context.MODE_PRIVATE).edit().putBoolean("is_user_dashboard_enabled", true).commit()

        val dashboard = dashboardAfterSplash(token, prefs = mapOf("first_time_register" to true)).also { idle() }

        val sheet = dashboard.supportFragmentManager.fragments.filterIsInstance<JobPostingDialog>().single()
        val viewJobs = dashboard.getString(R.string.job_posted_view_jobs)
        click(sheet.dialog!!.window!!.decorView, viewJobs)
        idle()

        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.user_dashboard, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as UserDashboardFragment
        val texts = screenTexts(screen.requireView())
        println("User dashboard shows $texts")
        // The live job the recruiter posted is counted under the dashboard's active jobs.
        assertTrue(texts.toString(), "Active jobs" in texts)
        assertEquals(texts.toString(), "1", texts[texts.indexOf("Active jobs") + 1])
    }
}
