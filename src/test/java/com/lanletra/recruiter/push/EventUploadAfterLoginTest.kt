/*
 * Checks that an event stored before login is uploaded under the recruiter's identity once the
 * user logs in through the real OTP flow in the same run. One JOB_VIEWED record is written
 * straight into the event store's Room database. The app then goes from splash to login, takes the
 * phone and the OTP the stub server issued, and waits for the logged-in flag. Both activities are
 * then backgrounded, and the test waits for the server to receive the event at logs/log-events.
 * type finds a Compose text field by its label and sets its value through semantics.
 */
package com.lanletra.recruiter.push

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.CoroutinesRoom
import androidx.startup.InitializationProvider
import app.db.tasks.DatabaseTask
import app.event.EventRecord
import app.eventlog.ComponentRegistry
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.click
import com.lanletra.recruiter.composeNodes
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.loginv2.LoginActivityv2
import kotlinx.coroutines.runBlocking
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

/** Events uploaded after a login in the same run carry the new token (login renews the event log's endpoint). */
@RunWith(RobolectricTestRunner::class)
class EventUploadAfterLoginTest {
    companion object {
        val server = StubServer()

        // Before the Application starts: it fixes the event log's endpoint from the base URL at start.
        @BeforeClass @JvmStatic
        fun startServer() { server.startForApp() }

        @AfterClass @JvmStatic
        fun stopServer() { server.stop() }
    }

    /**
     * Matches a node that has a SetText action and a Text entry equal to label, and waits for it
     * to appear. It sets the value in one step and calls idle(2) before the next step.
     */
    private fun type(activity: LoginActivityv2, label: String, value: String) {
        val field = { composeNodes(activity.window.decorView).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } }
        assertTrue("field \"$label\"", idleUntil { field() != null })
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(2)
    }

    @Test
    fun eventsSentAfterLoginGoUpAsTheRecruiter() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.lanletra.recruiter.FacebookInitProvider")
        // As in PushTest: androidx.startup (WorkManager, process lifecycle) for the main process.
        if (app.applicationInfo.processName == null) app.applicationInfo.processName = app.packageName
        // Runs after the process name is set, so WorkManager starts as for the main process.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lanletra.recruiter.androidx-startup")
        ShadowChoreographer.setPaused(true)
        val store = ComponentRegistry.instance.store
        // Stores the record inside a Room transaction. runBlocking waits until it is written, so
        // the event is already held when the splash starts.
        runBlocking { CoroutinesRoom.execute(store.database, true, DatabaseTask(1, store, EventRecord(null, "JOB_VIEWED", """{"event_name":"JOB_VIEWED"}""", 1L, false))) }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // peek leaves the intent in place for nextStartedActivity on the next line to take.
        assertTrue(idleUntil { shadowOf(splash.get()).peekNextStartedActivity() != null })
        val login = Robolectric.buildActivity(LoginActivityv2::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        val view = login.get().window.decorView
        assertTrue(idleUntil { composeNodes(view).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Login with phone number" } } })
        click(view, "Login with phone number")
        type(login.get(), "Phone number", "9876543210")
        assertTrue(idleUntil { composeNodes(view).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Get OTP" } } })
        click(view, "Get OTP")
        // The OTP typed below is read from the server, so the test waits until one has been issued
        // for this phone.
        assertTrue(idleUntil { server.otpFor("9876543210") != null })
        type(login.get(), "OTP", server.otpFor("9876543210")!!)
        val prefs = app.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
        // Login finishing is what renews the event log's endpoint, so the upload is triggered only
        // after this flag is set.
        assertTrue("logged in", idleUntil { prefs.getBoolean("is_logged_in", false) })

        // The app goes to the background: the event log sends what it holds.
        login.pause().stop()
        splash.pause().stop()
        // Takes a snapshot of the server's events with toList before searching, since the server
        // may add to them while the test reads.
        val sent = { server.events.toList().firstOrNull { it["endpoint"] == "logs/log-events" && it["event_name"] == "JOB_VIEWED" } }
        assertTrue("events uploaded", idleUntil { sent() != null })
        // The sender the server recorded must be the id of the recruiter behind the phone that
        // just logged in.
        assertEquals(server.recruiterByPhone("9876543210")!!.id, sent()!!["sender"])
    }
}
