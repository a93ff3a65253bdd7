package com.lanletra.recruiter.push

import android.app.Notification
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.startForApp
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.room.CoroutinesRoom
import androidx.startup.InitializationProvider
import app.db.tasks.DatabaseTask
import app.di3.AppComponent
import app.event.EventRecord
import app.eventlog.ComponentRegistry
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.LanleTraRecruiterApplication
import com.lanletra.recruiter.MyFirebaseMessagingService
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** FCM messages reach the manifest's messaging service, which shows them or passes them on; also the event log's upload. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    companion object {
        val server = StubServer()

        // Before any Application starts: it fixes the event log's endpoint from the base URL at start.
        @BeforeClass @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
    }

    private fun signIn(phone: String) {
        app.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", server.login(phone)).commit()
    }

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("recruiter@fcm.googleapis.com").setData(mapOf(*data)).build()

    /** Taps the notification [id] in the tray and returns the screen the splash then starts. */
    private fun tapThroughSplash(id: Int): Intent? {
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id).contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        ShadowChoreographer.setPaused(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        return (1..20).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            shadowOf(splash).peekNextStartedActivity()
        }
    }

    /** A new-applicant push is shown; its tap opens, through Splash, the job's applicants on the dashboard; a new FCM token is marked for the recruiter. */
    @Test
    fun newApplicantPushLeadsThroughSplashToTheJob_newTokenIsMarked() {
        signIn("9876543210")
        val recruiter = server.recruiterByPhone("9876543210")!!.id
        server.jobs[42L] = StubServer.Job(42L, recruiter, mutableMapOf("job_title" to "Sales Executive", "category_id" to 1))
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message("notification_id" to "801", "job_id" to "42",
            "title" to "New applicant", "body" to "Asha applied to Sales Executive"))

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(801)
        assertEquals("New applicant", shown.extras.getString(Notification.EXTRA_TITLE))
        val next = tapThroughSplash(801)
        assertEquals(DashboardActivity::class.java.name, next?.component?.className)
        assertEquals(801, next?.getIntExtra("extra_notification_id", 0))
        assertEquals(42L, (next?.getSerializableExtra("EXTRA_SERIALIZABLE") as Job).jobId)

        service.onNewToken("fcm-token-1")
        val marked = (1..50).firstNotNullOfOrNull {
            server.devices.values.toList().firstOrNull { d -> d["fcmToken"] == "fcm-token-1" } ?: run { Thread.sleep(100); null }
        }
        assertEquals(recruiter, marked?.get("recruiter_id"))
    }

    /** With a "Hiring again?" push (802) and a later unknown one (777) in the tray, tapping 802 opens 802's screen. */
    @Test
    fun eachNotificationInTheTrayOpensItsOwnScreen() {
        signIn("9876543211")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message("notification_id" to "802", "title" to "Hiring again?", "body" to "Post your next job"))
        service.onMessageReceived(message("notification_id" to "777", "title" to "News", "body" to "Something new"))
        assertEquals(802, tapThroughSplash(802)?.getIntExtra("extra_notification_id", 0))
    }

    /** A push whose notification_id is not a number is still shown, under id 0 as the service numbers such pushes. */
    @Test
    fun aPushWithANonNumericIdIsStillShown() {
        signIn("9876543212")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message("notification_id" to "spring-offer", "title" to "Offer", "body" to "Credits at half price"))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("Offer", shown.extras.getString(Notification.EXTRA_TITLE))
    }

    /** The credits push (888) opens the dashboard with the credit education sheet, which a rotation keeps. */
    @Test
    fun theCreditsPushSheetStaysAfterARotation() {
        signIn("9876543213")
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(message("notification_id" to "888", "title" to "Credits", "body" to "Credits are coming"))
        val tap = tapThroughSplash(888)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, tap).setup()
        idle(6)
        assertTrue(dashboard.get().supportFragmentManager.findFragmentByTag("CreditComingSoonBottomSheet") != null)
        // The system rebuilds the screen (a rotation) from its saved state.
        val saved = Bundle().also { dashboard.pause().stop().saveInstanceState(it).destroy() }
        val rebuilt = Robolectric.buildActivity(DashboardActivity::class.java, tap).setup(saved).get()
        idle(6)
        assertTrue(rebuilt.supportFragmentManager.findFragmentByTag("CreditComingSoonBottomSheet")?.isAdded == true)
    }

    /** The events logged so far go up in batches of 30 when the session ends (the 403 logout flushes the event log), and are removed locally. */
    @Test
    fun loggedEventsAreUploadedInBatchesWhenTheSessionEnds() {
        // Android starts androidx.startup (WorkManager) with the app; Robolectric leaves it to the test.
        // On a device the app's process is named after its package; Robolectric leaves the name out once the
        // manifest has application meta-data (Facebook's), and WorkManager then takes this for a secondary process.
        if (app.applicationInfo.processName == null) app.applicationInfo.processName = app.packageName
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lanletra.recruiter.androidx-startup")
        val store = ComponentRegistry.instance.store
        runBlocking {
            repeat(35) {
                val event = EventRecord(null, "JOB_VIEWED", """{"event_name":"JOB_VIEWED","n":$it}""", it.toLong(), false)
                CoroutinesRoom.execute(store.database, true, DatabaseTask(1, store, event))
            }
        }
        app.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", "ended-session").commit()
        val client = ((app as LanleTraRecruiterApplication).getComponent() as AppComponent).okHttpClient()
        client.newCall(Request.Builder().url(server.baseUrl + "recruiter/profile").build()).execute().close()
        val uploaded = (1..100).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            server.events.toList().filter { e -> e["endpoint"] == "logs/log-events" }.takeIf { e -> e.size >= 35 }
        }
        assertEquals((0..34).toList(), uploaded?.map { (it["n"] as Number).toInt() })
        assertEquals(2, server.requests.toList().count { it == "POST logs/log-events" })
        // The second batch is removed locally once its answer is back, which may come after the server has counted it.
        assertEquals(0, (1..50).firstNotNullOfOrNull {
            runBlocking { store.flushAll() }.size.takeIf { n -> n == 0 } ?: run { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(50); null }
        })
    }
}
