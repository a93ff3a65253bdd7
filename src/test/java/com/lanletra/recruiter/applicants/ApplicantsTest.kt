package com.lanletra.recruiter.applicants

import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import androidx.navigation.fragment.NavHostFragment
import app.solrobex.CandidateListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** From a live job's card on the dashboard the recruiter opens its applicants, sees the candidate the server holds and shortlists them. */
@RunWith(RobolectricTestRunner::class)
class ApplicantsTest {
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Each case starts with no applicants on the server (the cases that count them read them all). */
    @After
    fun dropApplicants() = server.applicants.clear()

    /** A verified recruiter with the phone [phone] who has posted a job titled [title], signed in on the server; returns the token. */
    private fun verifiedRecruiterWithJob(phone: String, title: String): String {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login(phone, "Ravi Kumar", "Kumar Stores")
        server.setDocumentStatus(phone, "verified")
        server.postJob(token, "{\"job_title\":\"$title\"}")
        return token
    }

    /** Signs in with [token] as login does, and opens the first job card's applicants from the dashboard. */
    private fun applicantsOf(token: String): NavHostFragment {
        val dashboard = dashboardAfterSplash(token).also { idle() }

        // The job card's "view candidates" opens the job's applicants.
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val cards = views(dashboard.window.decorView).filter { it.id == R.id.tvViewCandidates && it.isShown }
        assertTrue("no job card", cards.isNotEmpty())
        cards.first().performClick()
        idle()

        assertEquals(R.id.solroBexFragment, host.navController.currentDestination?.id)
        return host
    }

    @Test
    fun recruiterOpensTheApplicantsOfTheirJobAndShortlistsOne() {
        val token = verifiedRecruiterWithJob("9876543212", "Delivery Executive")
        server.addApplicant(server.jobs.keys.last(), "Meena Iyer", "9123456780")
        server.applicants.single().unlocked = true // the recruiter already unlocked her contact

        val host = applicantsOf(token)
        val shown = screenTexts(host.requireView())
        println("Applicants shows $shown")
        assertTrue(shown.toString(), shown.any { "Meena Iyer" in it })

        // Shortlisting the candidate from the card changes their status on the server.
        val invite = views(host.requireView()).first { it.id == R.id.chipInvite && it.isShown }
        invite.performClick()
        idle()
        assertEquals("SHORTLISTED", server.applicants.single().status)
    }

    @Test
    fun aJobWithNoApplicantsShowsTheEmptyState() {
        val token = verifiedRecruiterWithJob("9876543213", "Store Helper")

        val host = applicantsOf(token)
        // The empty first page sets the New tab's empty state under the list.
        val shown = screenTexts(host.requireView())
        assertTrue(shown.toString(), "No new candidates" in shown)
    }

    @Test
    fun aFailedLoadShowsTheServersError() {
        val token = verifiedRecruiterWithJob("9876543214", "Packer")
        val host = applicantsOf(token)

        // A teammate deletes the job while its applicants are open: the next tab's list fails to load.
        server.jobs.remove(server.jobs.keys.last())
        views(host.requireView()).filterIsInstance<TabLayout>().first { it.isShown }.getTabAt(1)!!.select()
        idle()
        val shown = screenTexts(host.requireView())
        assertTrue(shown.toString(), "Job not found" in shown)
    }

    @Test
    fun theNewTabShowsTheServersSubTabs() {
        val token = verifiedRecruiterWithJob("9876543215", "Cashier")

        // The list observer hands the server's sub-tabs to the sub-tab row, which shows the selected one, "All".
        val shown = screenTexts(applicantsOf(token).requireView())
        assertTrue(shown.toString(), "All" in shown.map { it.trim() })
    }

    @Test
    fun scrollingTheApplicantsLogsTheCandidatesTheListSettlesOn() {
        val token = verifiedRecruiterWithJob("9876543216", "Sales Associate")
        repeat(8) { server.addApplicant(server.jobs.keys.last(), "Candidate $it", "912345678$it") }
        val host = applicantsOf(token)
        val seen = server.applicants.count { it.impressions > 0 }

        // Scrolled to its end, the list logs the candidates it then shows as seen (kind 1's refresh on idle).
        val list = views(host.requireView()).filterIsInstance<RecyclerView>().first { it.id == R.id.rvRecyclerView }
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue("impressions stay at $seen", idleUntil { server.applicants.count { it.impressions > 0 } > seen })
    }

    @Test
    fun theSecondPageKeepsEveryCandidate() {
        val token = verifiedRecruiterWithJob("9876543217", "Loader")
        repeat(19) { server.addApplicant(server.jobs.keys.last(), "Candidate $it", "91234567${10 + it}") }
        val host = applicantsOf(token)

        // The second page holds nine candidates; its DB banner comes among them, as on the first page, and takes none's place.
        val list = views(host.requireView()).filterIsInstance<RecyclerView>().first { it.id == R.id.rvRecyclerView }
        val adapter = list.adapter as CandidateListAdapter
        fun names() = adapter.snapshot().items.mapNotNull { it.applicantProfile?.fullName }.filter { it.startsWith("Candidate ") }
        list.scrollToPosition(adapter.itemCount - 1)
        idleUntil { names().size == 19 }
        assertEquals((0 until 19).map { "Candidate $it" }.toSet(), names().toSet())
    }

    @Test
    fun refreshingTheApplicantsShowsACandidateWhoAppliedMeanwhile() {
        val token = verifiedRecruiterWithJob("9876543218", "Driver")
        server.addApplicant(server.jobs.keys.last(), "Meena Iyer", "9123456780")
        val host = applicantsOf(token)

        // A candidate applies while the list is open; refreshing the list (as a card's cancel does) loads them.
        server.addApplicant(server.jobs.keys.last(), "Arjun Rao", "9123456781")
        val list = views(host.requireView()).filterIsInstance<RecyclerView>().first { it.id == R.id.rvRecyclerView }
        (list.adapter as CandidateListAdapter).refresh()
        assertTrue(screenTexts(host.requireView()).toString(), idleUntil { screenTexts(host.requireView()).any { "Arjun Rao" in it } })
    }
}
