/*
 * Drives two flows on the applicants screen against the stub server and checks what the server
 * stored. Each test seeds a verified recruiter, a job and applicants, signs in, follows the splash
 * to the dashboard and taps a job card's view-candidates link. One test advances the main looper's
 * clock past five minutes to bring up the quality sheet. The other runs the dashboard through a
 * stop and restart to bring up the call sheet. Both pick an option with the private click helper
 * and then read the server's records.
 */
package com.lanletra.recruiter.applicants

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.R
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** A recruiter who stays on a job's applicants gets the candidate-quality feedback sheet and sends the option they pick; back from calling a candidate, they get the call-feedback sheet and send how the call went. */
@RunWith(RobolectricTestRunner::class)
class CandidateFeedbackTest {
    companion object {
        /**
         * Both tests share this server. Their different phone numbers keep each recruiter's
         * feedback apart, which the single() read below relies on.
         */
        private val server = StubServer()

        /**
         * Runs before any activity is built, because startForApp points the app's base-URL system
         * properties at this server.
         */
        @BeforeClass @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Clicks the Compose node (merged with its texts) that shows [text]. */
    private fun click(root: View, text: String) {
        // Searches merged nodes under every Compose root, so a button's node carries its label.
        // Text is matched as a substring, and first throws if no clickable node shows it.
        val node = views(root).filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun recruiterSendsTheFeedbackTheyPickOnTheApplicantsScreen() {
        // Robolectric does not start the manifest's content providers, so the Firebase one is set
        // up before any activity.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        // With the Choreographer paused, frames run only as the looper clock advances.
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543213", "Ravi Kumar", "Kumar Stores")
        server.setDocumentStatus("9876543213", "verified")
        server.recruiterByPhone("9876543213")!!.npsDeclined = true // already answered the app survey
        server.postJob(token, "{\"job_title\":\"Delivery Executive\"}")
        val jobId = server.jobs.keys.last()
        repeat(5) { server.addApplicant(jobId, "Candidate $it", "912345678$it") }

        // dashboardAfterSplash signs in with the token, follows the splash and builds the
        // dashboard from the intent the splash starts.
        val dashboard = dashboardAfterSplash(token).also { idle() }
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        views(dashboard.window.decorView).first { it.id == R.id.tvViewCandidates && it.isShown }.performClick()
        idle()
        assertEquals(R.id.solroBexFragment, host.navController.currentDestination?.id)

        // After five minutes on the applicants the feedback sheet opens with the server's options.
        shadowOf(Looper.getMainLooper()).idleFor(301, TimeUnit.SECONDS)
        // The 301-second jump passes five minutes by one second. These rounds let the sheet's
        // options arrive from the server and the dialog lay out.
        idle()
        val sheet = host.childFragmentManager.findFragmentByTag("CandidatesFeedbackBottomSheet") as DialogFragment?
        assertNotNull("no feedback sheet", sheet)
        // The sheet is a dialog in its own window, so its texts and nodes are read from that
        // window's decor view, not the dashboard's.
        val root = sheet!!.requireDialog().window!!.decorView
        val shown = screenTexts(root)
        println("Feedback sheet shows $shown")
        assertTrue(shown.toString(), shown.any { "Irrelevant candidates" in it })

        click(root, "Irrelevant candidates")
        idle()
        click(root, "Submit")
        idle()
        // single() fails unless exactly one feedback entry was stored for this recruiter.
        val sent = server.recruiterByPhone("9876543213")!!.feedback.single()
        // Parsed JSON numbers may come back as any Number type, so they are compared after
        // conversion.
        assertEquals(jobId, (sent["job_id"] as Number).toLong())
        assertEquals(listOf(2), (sent["option_ids"] as List<*>).map { (it as Number).toInt() })
    }

    @Test
    fun recruiterCallsACandidateAndSendsTheCallFeedbackOnReturn() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543214", "Ravi Kumar", "Kumar Stores")
        server.setDocumentStatus("9876543214", "verified")
        server.recruiterByPhone("9876543214")!!.npsDeclined = true
        server.postJob(token, "{\"job_title\":\"Store Helper\"}")
        server.addApplicant(server.jobs.keys.last(), "Meena Iyer", "9123456780")
        val meena = server.applicants.last().also { it.unlocked = true }

        // Signs in by hand instead of through dashboardAfterSplash, so the test keeps the
        // dashboard's ActivityController for the lifecycle steps below.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).peekNextStartedActivity()
        // Polls for at most 20 idle rounds and stops idling once the splash has started a screen.
        repeat(20) { if (next == null) { idle(); next = shadowOf(splash).peekNextStartedActivity() } }
        val controller = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().also { idle() }
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        views(controller.get().window.decorView).first { it.id == R.id.tvViewCandidates && it.isShown }.performClick()
        idle()

        // The card's call chip fetches the number and opens the dialer on it.
        views(host.requireView()).first { it.id == R.id.chipCall && it.isShown }.performClick()
        idle()
        // nextStartedActivity takes the intent off the queue, unlike peek. Its data is the
        // candidate's number as a tel: URI.
        assertEquals("tel:9123456780", shadowOf(controller.get()).nextStartedActivity?.data?.toString())

        // Back from the call, the screen asks how the call went and sends the answer.
        controller.pause().stop().restart().start().resume()
        // The pause-to-resume cycle stands for leaving to the dialer and coming back. These rounds
        // let the call sheet show.
        idle()
        val sheet = host.childFragmentManager.findFragmentByTag("CandidatesCallFeedbackBottomSheet") as DialogFragment?
        assertNotNull("no call feedback sheet", sheet)
        // The label uses a typographic apostrophe, so a plain one would fail click's substring
        // match.
        click(sheet!!.requireDialog().window!!.decorView, "Call didn\u2019t connect")
        idle()
        // The server stores the chosen label as the candidate's sub-status, next to the CALLED
        // status.
        assertEquals("Call didn\u2019t connect", meena.subStatus)
        assertEquals("CALLED", meena.status)
    }
}
