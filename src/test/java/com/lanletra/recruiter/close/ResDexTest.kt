/*
 * Opens the ResDex destination through the nav controller, the way the graph declares it, with a
 * job taken from the dashboard's active-jobs list. It checks that the page shows the job title and
 * company, then presses the page's back control and expects the feed destination again. One
 * StubServer serves the whole class: it starts in @BeforeClass and stops in @AfterClass, so
 * anything posted here stays until the class ends. The argument is the adapter's own loaded item,
 * so the page receives the object the dashboard received.
 */
package com.lanletra.recruiter.close

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.ActiveJobsFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ResDexFragment
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** The dashboard graph's ResDex destination, opened for a job of the dashboard, shows that job; back returns. */
@RunWith(RobolectricTestRunner::class)
class ResDexTest {
    /**
     * Static, so the server outlives the per-test instances JUnit creates.
     */
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun start() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Test
    fun pageShowsTheJob() {
        // Set up inside the test, since the class-level setup only starts the server.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543215", "Asha Rao", "Rao Foods")
        server.setDocumentStatus("9876543215", "verified")
        server.postJob(token, "{\"job_title\":\"Cook\"}")

        val dashboard = dashboardAfterSplash(token, { idle(4) })
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A lambda, so each call re-reads the tabs and adapters as they load. It takes items only
        // from ActiveJobsFragment tabs that are added and have a view, and merges the snapshots of
        // all such tabs.
        val jobs = { (host.childFragmentManager.primaryNavigationFragment as DashboardFragment).tabFragments
            .filterIsInstance<ActiveJobsFragment>().filter { it.isAdded && it.view != null }.flatMap { it.getAdapter().snapshot().items } }
        // idleUntil reports whether the condition came true, and the message names what never
        // loaded.
        assertTrue("job loaded on the dashboard", idleUntil { jobs().isNotEmpty() })

        // Opened as the graph declares it: the destination with the job as its argument.
        host.navController.navigate(R.id.resDexFragment, bundleOf("job" to jobs().first()))
        // Lets the navigation transaction and the page's loading settle before its view is read.
        idle(4)
        // The cast fails if navigation did not land on ResDexFragment.
        val page = host.childFragmentManager.primaryNavigationFragment as ResDexFragment
        val texts = screenTexts(page.requireView())
        // "Cook" is the posted job title and "Rao Foods" is the company given at login.
        assertTrue(texts.toString(), texts.containsAll(listOf("Cook", "Rao Foods")))

        // Back only: the page returns to the dashboard.
        page.requireView().findViewById<android.view.View>(R.id.go_back)!!.performClick()
        idle(4)
        // Back pops ResDex off the stack, leaving the feed destination current.
        assertEquals(R.id.feedFragment, host.navController.currentDestination?.id)
    }
}
