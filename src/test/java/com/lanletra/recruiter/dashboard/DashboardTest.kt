package com.lanletra.recruiter.dashboard

import android.content.Context
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.resumeComposeFrames
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.ActiveJobsFragment
import app.dashboard.UnderReviewFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** A signed-in recruiter is routed by the splash to the dashboard shell, whose first screen and drawer come up (with no jobs: empty tabs). */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val server = StubServer()

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        resumeComposeFrames()
        server.startForApp()
    }

    @After
    fun stop() {
        server.stop()
    }

    /** The texts a view shows, Compose texts included. */
    /** Signs the recruiter in as login does, follows the splash to its screen and opens it. */
    private fun dashboardOf(token: String): DashboardActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).peekNextStartedActivity()
        repeat(20) { if (next == null) { idle(); next = shadowOf(splash).peekNextStartedActivity() } }
        assertEquals(DashboardActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get().also { idle() }
    }

    @Test
    fun signedInRecruiterLandsOnTheDashboard() {
        val dashboard = dashboardOf(server.login("9876543210", "Asha Rao", "Rao Logistics"))
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        println("Dashboard shows ${screenTexts(dashboard.window.decorView)}")
        assertEquals(R.id.feedFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is DashboardFragment)
        // The drawer's head names the recruiter the server knows.
        assertTrue(screenTexts(dashboard.binding.navView).toString(), idleUntil { "Asha Rao" in screenTexts(dashboard.binding.navView) })
        // The account has no jobs: each tab counts 00, and the active tab lists no job.
        val tabs = host.childFragmentManager.primaryNavigationFragment as DashboardFragment
        assertEquals(listOf("00", "Active Jobs", "00", "Under Review", "00", "Closed / Rejected"), screenTexts(tabs.binding.tabLayout))
        assertEquals(emptyList<String>(), screenTexts(tabs.tabFragments[0].requireView()))
        // No first job post date counts as this month: no monthly reset sheet.
        assertNull(dashboard.supportFragmentManager.findFragmentByTag("MonthlyResetFreeJobBottomSheet"))
    }

    /** The recruiter's live job, posted to the server, is listed under the dashboard's active tab. */
    @Test
    fun recruiterSeesTheirLiveJobUnderActiveJobs() {
        val token = server.login("9876543212", "Ravi Kumar", "Kumar Stores")
        server.setDocumentStatus("9876543212", "verified")
        server.postJob(token, "{\"job_title\":\"Delivery Executive\"}")

        val dashboard = dashboardOf(token)
        val jobs = screenTexts(dashboard.window.decorView)
        println("Dashboard shows $jobs")
        assertTrue(jobs.toString(), "Delivery Executive" in jobs)
        assertTrue(jobs.toString(), "Active Jobs" in jobs)
    }

    /** The dashboard's tabs for the recruiter holding [token], after the splash, with the Under Review tab selected. */
    private fun underReviewTabOf(token: String): DashboardFragment {
        val host = dashboardOf(token).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val tabs = host.childFragmentManager.primaryNavigationFragment as DashboardFragment
        tabs.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        return tabs
    }

    /** A recruiter whose company document is not verified posts a job; it is listed under the under-review tab. */
    @Test
    fun unverifiedRecruitersJobShowsUnderReview() {
        val token = server.login("9876543213", "Meena Iyer", "Iyer Traders")
        server.postJob(token, "{\"job_title\":\"Warehouse Helper\"}")

        val tabs = underReviewTabOf(token)
        val underReview = screenTexts(tabs.tabFragments[1].requireView())
        println("Under review tab shows $underReview")
        assertTrue(underReview.toString(), "Warehouse Helper" in underReview)
        assertTrue(screenTexts(tabs.binding.tabLayout).toString(), screenTexts(tabs.binding.tabLayout).any { it.startsWith("Under Review") })
    }

    /** A job approved while the dashboard is open shows under Active Jobs once the recruiter pulls the list down. */
    @Test
    fun pullingActiveJobsDownShowsAJobApprovedMeanwhile() {
        val token = server.login("9876543216", "Anil Mehta", "Mehta Traders")
        server.postJob(token, "{\"job_title\":\"Store Keeper\"}")
        val dashboard = dashboardOf(token)
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val active = (host.childFragmentManager.primaryNavigationFragment as DashboardFragment).tabFragments[0] as ActiveJobsFragment
        assertFalse("Store Keeper" in screenTexts(active.requireView()))
        server.jobs.values.forEach { server.setJobStatus(it.id, "live") }
        pull(active.binding.swipeRefresh)
        assertTrue(screenTexts(active.requireView()).toString(), "Store Keeper" in screenTexts(active.requireView()))
    }

    /** A job approved while the dashboard is open leaves the Under Review list once the recruiter pulls it down. */
    @Test
    fun pullingUnderReviewDownDropsAJobApprovedMeanwhile() {
        val token = server.login("9876543217", "Kiran Das", "Das Foods")
        server.postJob(token, "{\"job_title\":\"Line Cook\"}")
        val tabs = underReviewTabOf(token)
        val underReview = tabs.tabFragments[1] as UnderReviewFragment
        assertTrue("Line Cook" in screenTexts(underReview.requireView()))
        server.jobs.values.forEach { server.setJobStatus(it.id, "live") }
        pull(underReview.binding.swipeRefresh)
        assertFalse(screenTexts(underReview.requireView()).toString(), "Line Cook" in screenTexts(underReview.requireView()))
    }

    /** The pull-to-refresh gesture ends in the layout's refresh listener. */
    private fun pull(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }
}
