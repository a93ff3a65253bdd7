/*
 * Checks, in Robolectric against a stub server, that a job card on the dashboard pager's second
 * page opens a sheet about review and company documents. One StubServer lives in the companion
 * from startServer to stopServer. The test gives it a recruiter, recruiter fields and a posted job
 * before the dashboard is built, so the app reads that state on its first load. It then moves the
 * pager, clicks the card and searches the fragment managers for the sheet. It idles the main
 * thread after each step so views and fragments settle before they are looked up.
 */
package com.lanletra.recruiter.applicants

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.R
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.views
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** On the under-review tab, a job card with no candidates yet opens the sheet that tells the recruiter the job is under review and where their company's verification stands. */
@RunWith(RobolectricTestRunner::class)
class CompanyInfoTest {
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
    fun underReviewJobCardShowsTheCompanyVerificationSheet() {
        // Creates the Firebase init provider so Firebase is set up before the dashboard activity
        // is built.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        // Pauses Robolectric's Choreographer so frames do not advance on their own while the test
        // steps the UI.
        ShadowChoreographer.setPaused(true)
        // No company document yet, so the job the recruiter posts waits in review.
        val token = server.login("9876543214", "Ravi Kumar", "Kumar Stores")
        // The !! fails at once if login made no recruiter for this phone; the fields are set
        // before the dashboard starts.
        server.recruiterByPhone("9876543214")!!.apply {
            npsDeclined = true
            profile["email"] = "ravi@kumarstores.in"; verifiedEmail = "ravi@kumarstores.in" // only the company is left to verify
        }
        server.postJob(token, "{\"job_title\":\"Delivery Executive\"}")
        // Takes the job just posted from the end of the server's jobs; the assertion then confirms
        // it went into review.
        val job = server.jobs.values.last()
        assertEquals("under_review", job.status)
        // Written straight into the stored job's fields, so the dashboard's job fetch sees it.
        job.fields["show_under_review_reco"] = true

        val dashboard = dashboardAfterSplash(token).also { idle() }

        // Setting currentItem on the first ViewPager2 in the window switches to page index 1
        // without a swipe.
        views(dashboard.window.decorView).filterIsInstance<ViewPager2>().first().currentItem = 1
        idle()
        val viewAll = dashboard.getString(R.string.view_all_candidates)
        // Matches the card by its localized label and skips hidden or disabled copies, so only the
        // current page's card is clicked.
        val card = views(dashboard.window.decorView).firstOrNull { it is TextView && it.text.toString() == viewAll && it.isShown && it.isEnabled }
        assertNotNull("no under-review job card", card)
        card!!.performClick()
        idle()

        // Searches the activity's fragments and two levels of child fragments; the nullable cast
        // gives null when no fragment has the tag, but throws if the tagged fragment is not a
        // DialogFragment.
        val sheet = dashboard.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
            .firstOrNull { it.tag == "UnderReviewActionBottomSheet" } as DialogFragment?
        assertNotNull("no company info sheet", sheet)
        // Reads texts from the dialog's own window, because a dialog is not drawn in the
        // activity's view tree.
        val shown = screenTexts(sheet!!.requireDialog().window!!.decorView)
        println("Company info shows $shown")
        // The collected texts are the failure message; each check is a substring match on one
        // text.
        assertTrue(shown.toString(), shown.any { "under review" in it })
        assertTrue(shown.toString(), shown.any { "company document" in it })
    }
}
