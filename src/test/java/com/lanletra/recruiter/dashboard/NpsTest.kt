package com.lanletra.recruiter.dashboard

import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import app.dashboard3.NpsDialogFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.startForApp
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
import java.util.concurrent.TimeUnit

/** Five minutes into the dashboard the NPS sheet asks a recruiter with a job for a score, and the server gets the score picked. */
@RunWith(RobolectricTestRunner::class)
class NpsTest {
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
    fun recruiterScoresTheAppAndTheServerGetsTheScore() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val phone = "9876543214"
        val token = server.login(phone, "Meera Shah", "Shah Foods")
        server.setDocumentStatus(phone, "verified")
        server.postJob(token, "{\"job_title\":\"Cook\"}")

        // Signed in as login leaves it; the splash routes to the dashboard.
        val dashboard = dashboardAfterSplash(token, { idle(4) })
        idle(4)

        // The server asks for the nudge; five minutes on the dashboard open the NPS sheet.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.MINUTES)
        val sheet = { dashboard.supportFragmentManager.findFragmentByTag("NpsBottomSheet") as NpsDialogFragment? }
        assertTrue("NPS sheet shown", idleUntil { sheet()?.view != null })

        // Its score row holds 0 to 10; the recruiter taps 8 and the server stores that score.
        val scores = { sheet()!!.binding.ratingContainer.children.filterIsInstance<TextView>().toList() }
        assertTrue("score buttons", idleUntil { scores().size == 11 })
        scores().first { it.text == "8" }.performClick()
        val saved = { server.recruiterByPhone(phone)!!.feedback.lastOrNull() }
        assertTrue("score sent", idleUntil { saved() != null })
        assertEquals(8, (saved()!!["score"] as Number).toInt())
    }
}
