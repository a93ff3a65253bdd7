/*
 * Checks that a recruiter whose team join request was refused is routed by the splash to
 * OneTimeUisActivity with SHOW_GTM set, sees the GTM slide and can skip to posting a job. A fresh
 * StubServer is started before each test and stopped after it. The join request and its refusal go
 * straight to the server over HTTP, before the app runs. After that, preferences are seeded and
 * the screens are driven with fixed rounds of idle and by reading text through screenTexts.
 */
package com.lanletra.recruiter.teams

import android.content.Context
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.click
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.OneTimeUisActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** A recruiter whose request to join a team was turned down starts the app, is shown the GTM slides the server configures and may skip them. */
@RunWith(RobolectricTestRunner::class)
class GtmTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own server, which start()
     * and stop() bring up and down.
     */
    private val server = StubServer()

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        server.startForApp()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun recruiterTurnedDownByTheTeamSeesTheGtmScreen() {
        // The first login, with name and company, is the team's admin. The second, with phone
        // only, is the invitee whose token the app uses.
        server.login("9000000021", "Meera Shah", "Shah Exports")
        val token = server.login("9000000022")
        // Takes the admin's phone first and the invitee's second.
        server.inviteToTeam("9000000021", "9000000022")
        // The recruiter asks to join on the team-joining page, and the admin turns the request down.
        val join = (URL(server.baseUrl + "recruiter/teams/recruiter-join-team").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", token); setRequestProperty("Content-Type", "application/json")
        }
        join.outputStream.use { it.write("{}".toByteArray()) }
        assertEquals(200, join.responseCode)
        // The last join request is the one just posted. Passing false refuses it.
        server.decideJoinRequest(server.joinRequests.last().id, false)
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Up to 20 idle rounds, which stop idling as soon as the splash has queued an activity.
        repeat(20) { if (shadowOf(splash).peekNextStartedActivity() == null) idle(1) }
        val next = shadowOf(splash).peekNextStartedActivity()
        assertEquals(OneTimeUisActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.getBooleanExtra("SHOW_GTM", false))
        val screen = Robolectric.buildActivity(OneTimeUisActivity::class.java, next).setup().get()
        // Stops idling once the slide's title is on screen. The next line asserts it in case 20
        // rounds were not enough.
        repeat(20) { if ("Hire together with your team" !in screenTexts(screen.window.decorView)) idle(1) }
        assertTrue("GTM slide shown", "Hire together with your team" in screenTexts(screen.window.decorView))
        // The screen asks the status of the turned-down request, and Skip leaves it for posting a job.
        repeat(20) { if ("Skip" !in screenTexts(screen.window.decorView)) idle(1) }
        click(screen.window.decorView, "Skip")
        // Takes, and removes from the queue, the activity that Skip started.
        assertEquals(PostJobV2Activity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }
}
