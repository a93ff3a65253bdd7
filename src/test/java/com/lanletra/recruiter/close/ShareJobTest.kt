package com.lanletra.recruiter.close

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.lanletra.recruiter.composeRoots
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.views
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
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
import java.util.concurrent.TimeUnit

/** J25: the share button of an active job card opens the send sheet with the text the server gave for the job; the drawer's "Refer Us" shares the server's referral text. */
@RunWith(RobolectricTestRunner::class)
class ShareJobTest {
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun start() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    private fun idle() = repeat(4) {
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    private fun idleUntil(check: () -> Boolean): Boolean {
        repeat(30) { if (check()) return true; idle() }
        return check()
    }

    @Test
    fun recruiterSharesAnActiveJob() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543214", "Ravi Kumar", "Kumar Stores")
        server.setDocumentStatus("9876543214", "verified")
        server.postJob(token, "{\"job_title\":\"Store Helper\",\"category_id\":1}")
        val job = server.jobs.values.single()

        // Signed in as login leaves it; the splash routes to the dashboard.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(idleUntil { shadowOf(splash).peekNextStartedActivity() != null })
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(splash).peekNextStartedActivity()).setup().get()

        // The job card's share button asks the server for the job's share card and shares it.
        val shareButton = { views(dashboard.window.decorView).firstOrNull { it.id == R.id.share } }
        assertTrue("job card on the dashboard", idleUntil { shareButton() != null })
        shareButton()!!.performClick()
        val chooser = { shadowOf(dashboard).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        var started: Intent? = null
        assertTrue("share sheet opened", idleUntil { started = started ?: chooser(); started != null })
        val send = started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Store Helper at Kumar Stores: ${server.baseUrl}job/${job.id}", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun recruiterRefersTheAppFromTheDrawer() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543216", "Meena Shah", "Shah Foods")
        val recruiter = server.recruiters.values.single { it.phone == "9876543216" }
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(idleUntil { shadowOf(splash).peekNextStartedActivity() != null })
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(splash).peekNextStartedActivity()).setup().get()
        idle()

        // The drawer's "Refer Us" asks the server for the recruiter's referral and shares its text.
        composeRoots(dashboard.binding.navView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Refer Us" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val chooser = { shadowOf(dashboard).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        var started: Intent? = null
        assertTrue("share sheet opened", idleUntil { started = started ?: chooser(); started != null })
        val send = started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Hire with me: ${server.baseUrl}r/${recruiter.id}", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
