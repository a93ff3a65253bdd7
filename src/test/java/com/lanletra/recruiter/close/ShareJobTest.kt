package com.lanletra.recruiter.close

import android.content.Intent
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.R
import com.lanletra.recruiter.click
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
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
import java.net.HttpURLConnection
import java.net.URL

/** The share button of an active job card opens the send sheet with the text the server gave for the job; the drawer's "Refer Us" shares the server's referral text. */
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

    @Test
    fun recruiterSharesAnActiveJob() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543214", "Ravi Kumar", "Kumar Stores")
        server.setDocumentStatus("9876543214", "verified")
        server.postJob(token, "{\"job_title\":\"Store Helper\",\"category_id\":1}")
        val job = server.jobs.values.single()

        // Signed in as login leaves it; the splash routes to the dashboard.
        val dashboard = dashboardAfterSplash(token, { idle(4) })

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
        val dashboard = dashboardAfterSplash(token, { idle(4) })
        idle(4)

        // The drawer's "Refer Us" asks the server for the recruiter's referral and shares its text.
        click(dashboard.binding.navView, "Refer Us")
        val chooser = { shadowOf(dashboard).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        var started: Intent? = null
        assertTrue("share sheet opened", idleUntil { started = started ?: chooser(); started != null })
        val send = started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Hire with me: ${server.baseUrl}r/${recruiter.id}", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
