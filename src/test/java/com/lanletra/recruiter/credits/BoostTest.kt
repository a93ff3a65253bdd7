/*
 * Checks boosting of premium jobs from dashboard cards against a class-wide StubServer, whose
 * recruiters, credits and jobs the assertions read directly. recruiterWithJobs builds a verified
 * recruiter with credits and premium jobs, and dashboardOf opens the dashboard after the splash
 * with saved preferences. The two boostButton helpers find either the first shown button or the
 * button on a named card. Dialogs are found by tag through fragments, which walks child managers
 * recursively, so sheets added by nested fragments are found too. Each test signs in with its own
 * phone number because the server state is shared across the class.
 */
package com.lanletra.recruiter.credits

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.click
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.views
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.dashbaord.miniboost.MiniBoostBottomSheet
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** Boosting a premium job from its dashboard card: the first boost is free; later ones take credits, and too few show the insufficient-credit sheet. */
@RunWith(RobolectricTestRunner::class)
class BoostTest {
    companion object {
        /**
         * Shared by both tests, so the recruiters and jobs of one stay visible to the other.
         */
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun start() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    /**
     * Depth-first: each fragment, then everything under its child manager; the recursion ends at
     * fragments with no children.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns the first added fragment carrying the tag, or null if there is none; a non-dialog
     * fragment under the tag makes the cast throw.
     */
    private fun shown(activity: DashboardActivity, tag: String) =
        fragments(activity.supportFragmentManager).firstOrNull { it.tag == tag && it.isAdded } as DialogFragment?

    private fun postPremiumJob(token: String, title: String) {
        // The asserted balances show that each premium post takes 4 credits: 8 becomes 0 and 9
        // becomes 1.
        server.postJob(token, "{\"job_title\":\"$title\",\"jobPlan\":\"PREMIUM\"}")
    }

    /** A verified recruiter with [credits] posts premium jobs; returns the session token. */
    private fun recruiterWithJobs(phone: String, credits: Int, vararg titles: String): String {
        val token = server.login(phone, "Ravi Kumar", "Kumar Stores")
        server.setDocumentStatus(phone, "verified")
        // Set before the jobs are posted, because the posts draw on this balance.
        server.setCredits(phone, credits)
        titles.forEach { postPremiumJob(token, it) }
        return token
    }

    private fun dashboardOf(token: String, prefs: Map<String, Boolean>): DashboardActivity {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        // Frames advance only as the test idles the looper, which the idle(4) passed to the splash
        // helper does.
        ShadowChoreographer.setPaused(true)
        // Signed in, with the credit state the app's last credits call saved.
        return dashboardAfterSplash(token, { idle(4) }, prefs)
    }

    /**
     * First shown boost button in view-tree order, used when the test needs no particular card.
     */
    private fun boostButton(dashboard: DashboardActivity) =
        views(dashboard.window.decorView).firstOrNull { it.id == R.id.boostButton && it.isShown }

    /** The boost button on the card of the job titled [title]. */
    private fun boostButton(dashboard: DashboardActivity, title: String): View? {
        // Finds the title text, then walks up the parents until one contains a boost button; that
        // ancestor is the card.
        var card = views(dashboard.window.decorView).firstOrNull { it is TextView && it.text == title }
        // Ends with null once the walk passes the root without a match.
        while (card != null && card.findViewById<View>(R.id.boostButton) == null) card = card.parent as? View
        // Null while the button is hidden, so idleUntil keeps waiting.
        return card?.findViewById<View>(R.id.boostButton)?.takeIf { it.isShown }
    }

    @Test
    @Config(qualifiers = "h2000dp") // both job cards on screen
    fun onlyTheFirstBoostIsFree() {
        // A phone number used by no other test, as recruiters are looked up by phone.
        val phone = "9876543231"
        // No freeBoostConsumed entry is saved, so the free boost is still open.
        val dashboard = dashboardOf(recruiterWithJobs(phone, 8, "Cashier", "Packer"), mapOf("isCreditBetaUser" to true))
        val job = server.jobs.values.single { it.fields["job_title"] == "Cashier" }
        val recruiter = server.recruiterByPhone(phone)!!
        // 8 credits less two posts at 4 leaves 0, so the boost below can only succeed if it is
        // free.
        assertEquals(0, recruiter.credits)
        assertTrue("boost button on the job card", idleUntil { boostButton(dashboard, "Cashier") != null })

        // No boost used yet: the mini boost sheet offers it free, and boosting costs nothing.
        boostButton(dashboard, "Cashier")!!.performClick()
        // Re-queried on each call, because the sheet appears only after the click is processed.
        val sheet = { fragments(dashboard.supportFragmentManager).filterIsInstance<MiniBoostBottomSheet>().firstOrNull() }
        // The == true also covers the case where the sheet does not exist yet.
        assertTrue(idleUntil { sheet()?.let { screenTexts(it.requireView()).contains("Boost this job for free") } == true })
        click(sheet()!!.requireView(), dashboard.getString(R.string.boost_now))
        assertTrue("job boosted on the server", idleUntil { job.boosted })
        // Still 0, so the free boost spent nothing.
        assertEquals(0, recruiter.credits)
        assertTrue(idleUntil { shown(dashboard, "SuccessBottomSheet") != null })

        // The free boost is used up: the next job's boost asks for credits, which are too few.
        shown(dashboard, "SuccessBottomSheet")!!.dismiss()
        // Lets the dismissal finish before the next card is clicked.
        idle(4)
        // Targets Packer by title; the tall screen keeps this second card shown.
        boostButton(dashboard, "Packer")!!.performClick()
        assertTrue(idleUntil { shown(dashboard, "CreditStateBottomSheet") != null })
        assertTrue(screenTexts(shown(dashboard, "CreditStateBottomSheet")!!.requireView()).contains("Insufficient credits"))
    }

    @Test
    fun boostTakesTheCreditsOnlyWhenThereAreEnough() {
        val phone = "9876543230"
        // 9 credits less two posts at 4 leaves 1.
        val token = recruiterWithJobs(phone, 9, "Packer", "Store Helper")
        // The recruiter's free boost went on an earlier job.
        server.jobs.values.single { it.fields["job_title"] == "Packer" }.boosted = true
        // freeBoostConsumed matches the server, where Packer already holds the free boost.
        val dashboard = dashboardOf(token, mapOf("isCreditBetaUser" to true, "freeBoostConsumed" to true))
        val job = server.jobs.values.single { it.fields["job_title"] == "Store Helper" }
        val recruiter = server.recruiterByPhone(phone)!!
        assertEquals(1, recruiter.credits)
        // Packer is already boosted, and the first shown button is the one the test clicks.
        assertTrue("boost button on the job card", idleUntil { boostButton(dashboard) != null })

        // 1 credit against a 2-credit boost: the sheet says so and nothing is spent.
        boostButton(dashboard)!!.performClick()
        assertTrue(idleUntil { shown(dashboard, "CreditStateBottomSheet") != null })
        val poor = shown(dashboard, "CreditStateBottomSheet")!!
        assertTrue(screenTexts(poor.requireView()).contains("Insufficient credits"))
        // Neither the job nor the balance changed.
        assertFalse(job.boosted)
        assertEquals(1, recruiter.credits)
        // Dismissed and idled so the next lookup by tag cannot return this stale sheet.
        poor.dismiss()
        idle(4)

        // With 5 credits the sheet asks to use 2; continuing boosts the job on the server.
        server.setCredits(phone, 5)
        boostButton(dashboard)!!.performClick()
        // Waits for the priced prompt rather than any sheet under the tag.
        assertTrue(idleUntil { shown(dashboard, "CreditStateBottomSheet")?.let { screenTexts(it.requireView()).contains("This uses 2 credits") } == true })
        click(shown(dashboard, "CreditStateBottomSheet")!!.requireView(), "Continue")
        assertTrue("job boosted on the server", idleUntil { job.boosted })
        // 5 credits less the 2-credit boost leaves 3.
        assertEquals(3, recruiter.credits)
        assertTrue(idleUntil { shown(dashboard, "SuccessBottomSheet") != null })
        assertTrue(screenTexts(shown(dashboard, "SuccessBottomSheet")!!.requireView())
            .contains(dashboard.getString(R.string.great_job_your_job_has_been_boosted_successfully)))
    }
}
