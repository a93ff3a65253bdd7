package com.lanletra.recruiter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.eventlog.EventLogConfig
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.loginv2.LoginActivityv2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.io.File
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** The program starts from the manifest's Application and launcher, and the splash routes the user. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        private val server = StubServer()

        /** The server's address is a setting the app reads as it starts, so it is set before the app is created. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Before
    fun startProviders() {
        // Android starts the manifest's content providers with the app; Robolectric leaves them to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        // Frames (the splash's endless animation) run as the clock advances, not all at once.
        ShadowChoreographer.setPaused(true)
    }

    private fun nextIntentFromSplash(): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            shadowOf(splash).peekNextStartedActivity()?.let { return it }
        }
        return null
    }

    /** A signed-in recruiter, as a login leaves it in the app's preferences. */
    private fun signIn(phone: String, name: String? = null, company: String? = null) {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", server.login(phone, name, company)).commit()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The start command: follows the splash to its first screen, prints what it shows and saves a screenshot. */
    @Test
    fun newUserLandsOnLogin() {
        val intent = nextIntentFromSplash()
        assertEquals(LoginActivityv2::class.java.name, intent?.component?.className)
        val login = Robolectric.buildActivity(LoginActivityv2::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val root = login.window.decorView
        println("Start: ${login.javaClass.simpleName} shows ${texts(root)}")
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/start-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun signedInUserWithoutProfileIsSentToPostJobOnboarding() {
        signIn("9876543210")
        val next = nextIntentFromSplash()?.component?.className
        assertNotNull("the splash started no screen", next)
        assertEquals("com.lanletra.recruiter.ui.postjob.PostJobV2Activity", next)
    }

    @Test
    fun signedInUserWithCompleteProfileIsSentToDashboard() {
        signIn("9876543211", "Asha Rao", "Rao Traders")
        assertEquals("com.lanletra.recruiter.ui.DashboardActivity", nextIntentFromSplash()?.component?.className)
    }

    /** A link opens the splash, which keeps its tracking id and routes by the link's last segment. */
    @Test
    fun verifyLinkOpensTheDashboard() {
        val app = RuntimeEnvironment.getApplication()
        signIn("9876543213", "Asha Rao", "Rao Traders")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://go.example/RecVerify?tracking_id=wa-77")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(link, 0)?.activityInfo?.name
        assertEquals(SplashActivity::class.java.name, target)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        idle()
        val next = shadowOf(splash).peekNextStartedActivity()
        assertEquals(DashboardActivity::class.java.name, next?.component?.className)
        assertEquals(link.data, next?.data)
        assertTrue(server.requests.toString(), "POST logs/track-whatsapp-link-click-recruiter" in server.requests)
    }

    /** A candidate-listing link without a job id routes by the stored profile, as other links do. */
    @Test
    fun candidateListingLinkWithoutAJobIdOpensTheDashboard() {
        signIn("9876543215", "Asha Rao", "Rao Traders")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://go.example/candidate-listing")).addCategory(Intent.CATEGORY_BROWSABLE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(splash).peekNextStartedActivity()?.component?.className)
    }

    /** On a first launch the event log sends its batches under the session the splash starts, not an id made up before it. */
    @Test
    fun eventLogSendsTheSessionTheSplashStarts() {
        nextIntentFromSplash()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE)
        assertTrue("a session is started", idleUntil { prefs.getString("pref_session_id", null) != null })
        assertEquals(prefs.getString("pref_session_id", null), EventLogConfig.instance!!.settings.endPoint!!.build().headers["Session-Id"])
    }

    /** The dashboard asks the server whether this version must update, and shows the banner remote config asks for. */
    @Test
    fun dashboardChecksForAnUpdate() {
        val app = RuntimeEnvironment.getApplication()
        signIn("9876543214", "Asha Rao", "Rao Traders")
        app.getSharedPreferences("remote_config_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("remote_config_is_update_available", true).putInt("remote_config_update_version", 230011001).commit()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, nextIntentFromSplash()).setup().get()
        idle(6)
        assertTrue(server.requests.toString(), "GET recruiter/app_update" in server.requests)
        assertTrue(texts(dashboard.window.decorView).toString(), "An update is available" in texts(dashboard.window.decorView))
    }
}
