/*
 * Runs the recruiter app under Robolectric against a StubServer shared by the class. The test
 * first seeds the server with a verified recruiter, one job and two applicants, then stores a
 * signed-in session so the splash leads to the dashboard. From there it walks through the
 * navigation graph to the screening-questions screen. The click helper searches every Compose root
 * under a view for a node with the exact text, then climbs to the nearest ancestor that can be
 * clicked. At the end the test checks what the server stored for the job and what the success
 * sheet shows.
 */
package com.lanletra.recruiter.postjob

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.solrobex.CandidateListAdapter
import com.google.firebase.provider.FirebaseInitProvider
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

/**
 * In the applicants of a live job, the "Add screening questions" card opens the screening
 * questions screen; the recruiter picks a question and sends it, the server keeps it for the job
 * and the success sheet shows.
 */
@RunWith(RobolectricTestRunner::class)
class ScreeningQuestionsTest {
    /**
     * The server sits in the companion so one instance is started before the class's tests and
     * stopped after them, and any state it holds is shared among them.
     */
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Clicks the Compose element that shows [text] (or the nearest clickable around it). */
    private fun click(root: View, text: String) {
        // Unmerged nodes are used, so a text can match a child node that has no click action of
        // its own; first throws if no node shows exactly this text.
        val node = views(root).filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var clickable: SemanticsNode? = node
        // Walks up parents until a node has OnClick; reaching the root without one leaves null,
        // and the !! below then throws.
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
        // With the choreographer paused, the click's effects only run once the test idles.
        idle()
    }

    @Test
    fun recruiterAddsScreeningQuestionsToTheirJob() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        // Paused frames advance only through idle calls, which keeps each step's timing under the
        // test's control.
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543213", "Ravi Kumar", "Kumar Stores")
        server.setDocumentStatus("9876543213", "verified")
        server.postJob(token, "{\"job_title\":\"Delivery Executive\"}")
        // Takes the last key of server.jobs as the id of the job just posted, which depends on the
        // map's iteration order.
        val jobId = server.jobs.keys.last()
        server.addApplicant(jobId, "Meena Iyer", "9123456780")
        server.addApplicant(jobId, "Arjun Das", "9123456781")

        // Without the logged-in flag and token in app_pref, the splash would not send the
        // recruiter to the dashboard.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token)
            .putBoolean("isCreditBetaUser", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).peekNextStartedActivity()
        // Polls up to 20 times, idling between checks, until the splash has started an activity;
        // peek leaves the intent queued, and if nothing starts, next stays null.
        repeat(20) { if (next == null) { idle(); next = shadowOf(splash).peekNextStartedActivity() } }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get().also { idle() }

        // The job card opens its applicants, where the card offers to add screening questions.
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Several views can carry this id, so the first one on screen is taken.
        views(dashboard.window.decorView).first { it.id == R.id.tvViewCandidates && it.isShown }.performClick()
        idle()
        assertEquals(R.id.solroBexFragment, host.navController.currentDestination?.id)
        // The card sits below the two candidates: the recruiter scrolls down to it.
        val list = views(host.requireView()).filterIsInstance<RecyclerView>().first { it.adapter is CandidateListAdapter }
        // RecyclerView binds only rows near the viewport, so the last position is scrolled in
        // before its Compose text can be searched.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        click(host.requireView(), "Add questions")
        assertEquals(R.id.addScreeningQuestionFragment, host.navController.currentDestination?.id)

        // The recruiter ticks a question the server suggests and sends it.
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        click(screen.requireView(), "Do you have a two-wheeler?")
        click(screen.requireView(), "Send")

        assertEquals(listOf(1), server.jobs.getValue(jobId).screeningQuestions.toList())
        // The sheet is looked up in the screen's child fragment manager by its tag; the cast
        // throws if it was never shown.
        val sheet = screen.childFragmentManager.findFragmentByTag("ScreeningSuccessBottomSheet") as DialogFragment
        val shown = screenTexts(sheet.requireView())
        assertTrue(shown.toString(), "Screening questions added" in shown)
    }
}
