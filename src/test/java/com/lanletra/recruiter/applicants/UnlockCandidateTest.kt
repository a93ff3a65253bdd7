/*
 * Walks a recruiter with five credits from the dashboard to a job's candidates and unlocks its one
 * applicant. It then checks both the server's records and the redrawn card. Credits and the
 * applicant are set on the server before the dashboard starts, so the app loads them on first
 * fetch. The expected balance uses server.unlockCredits rather than a fixed charge, so the test
 * follows whatever the stub charges.
 */
package com.lanletra.recruiter.applicants

import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.views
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

/** On a job's applicants the recruiter unlocks a locked candidate from its card; the server unlocks them and takes the credits it charges. */
@RunWith(RobolectricTestRunner::class)
class UnlockCandidateTest {
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun recruiterUnlocksALockedCandidate() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543213", "Ravi Kumar", "Kumar Stores")
        server.setDocumentStatus("9876543213", "verified")
        // Starting balance from which the final assertion subtracts the server's unlock charge.
        server.setCredits("9876543213", 5)
        server.postJob(token, "{\"job_title\":\"Delivery Executive\"}")
        server.addApplicant(server.jobs.keys.last(), "Meena Iyer", "9123456780")

        // Passes idle as a lambda to dashboardAfterSplash, then idles once more after it returns.
        val dashboard = dashboardAfterSplash(token, { idle() }).also { idle() }

        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        views(dashboard.window.decorView).first { it.id == R.id.tvViewCandidates && it.isShown }.performClick()
        idle()
        // Confirms the click navigated to the candidates destination before the nav host's views
        // are searched.
        assertEquals(R.id.solroBexFragment, host.navController.currentDestination?.id)

        // The locked candidate's card offers only the unlock chip.
        val unlock = views(host.requireView()).filter { it.id == R.id.chipUnlock && it.isShown }
        assertTrue("no unlock chip", unlock.isNotEmpty())
        // single also fails if more than one unlock chip is visible; one applicant should give
        // exactly one.
        unlock.single().performClick()
        idle()

        // single fails unless the server holds exactly one applicant.
        assertTrue(server.applicants.single().unlocked)
        assertEquals(5 - server.unlockCredits, server.recruiterByPhone("9876543213")!!.credits)
        // The card now shows the contact actions instead of the unlock chip.
        assertTrue(views(host.requireView()).none { it.id == R.id.chipUnlock && it.isShown })
        // A visible call chip shows the card redrew with the contact actions.
        assertTrue(views(host.requireView()).any { it.id == R.id.chipCall && it.isShown })
    }
}
