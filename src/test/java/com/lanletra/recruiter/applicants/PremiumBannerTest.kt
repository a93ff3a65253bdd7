/*
 * Checks in Robolectric that tapping the premium banner on a candidate card records premium intent
 * on the stub server and hides the premium layout. The recruiter is verified and given one
 * applicant before the dashboard is built, so the job's view-candidates link leads to a list with
 * a card. Views are found by id and visibility, and the main thread is idled after each click so
 * replies and fragment changes settle before the next lookup.
 */
package com.lanletra.recruiter.applicants

import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.views
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/** The premium banner on a basic job's first candidate card saves the recruiter's premium intent. */
@RunWith(RobolectricTestRunner::class)
class PremiumBannerTest {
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
    fun tappingThePremiumBannerSavesThePremiumIntent() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543216", "Ravi Kumar", "Kumar Stores")
        // A verified document keeps the posted job out of the review state that CompanyInfoTest
        // relies on.
        server.setDocumentStatus("9876543216", "verified")
        server.postJob(token, "{\"job_title\":\"Delivery Executive\"}")
        // keys.last() is the id of the job just posted, which the applicant is attached to.
        server.addApplicant(server.jobs.keys.last(), "Meena Iyer", "9123456780")
        val dashboard = dashboardAfterSplash(token).also { idle() }
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // isShown skips copies of the link on hidden pages; first throws if none is visible.
        views(dashboard.window.decorView).first { it.id == R.id.tvViewCandidates && it.isShown }.performClick()
        idle()

        // The first card of the New tab carries the premium banner the server offers; tapping it tells the server.
        views(host.requireView()).first { it.id == R.id.premiumBanner && it.isShown }.performClick()
        idle()
        // single fails unless exactly one recruiter has this phone; the flag is read from the
        // server's record, not from the app.
        assertTrue(server.recruiters.values.single { it.phone == "9876543216" }.premiumIntent)
        // After the tap, no premium layout under the nav host may be visible.
        assertFalse(views(host.requireView()).any { it.id == R.id.premiumLayout && it.isShown })
    }
}
