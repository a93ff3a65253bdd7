package com.lanletra.recruiter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.loginv2.LoginActivityv2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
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

/** J01/J02: the program starts from the manifest's Application and launcher, and the splash routes the user. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = StubServer()

    @Before
    fun startServer() {
        // Android starts the manifest's content providers with the app; Robolectric leaves them to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        // Frames (the splash's endless animation) run as the clock advances, not all at once.
        ShadowChoreographer.setPaused(true)
        val url = server.start()
        System.setProperty("lanletra.api.baseUrl", url)
        System.setProperty("lanletra.status.baseUrl", url)
    }

    @After
    fun stopServer() {
        server.stop()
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

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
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
        val token = server.login("9876543210")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val next = nextIntentFromSplash()?.component?.className
        assertNotNull("the splash started no screen", next)
        assertEquals("com.lanletra.recruiter.ui.postjob.PostJobV2Activity", next)
    }

    @Test
    fun signedInUserWithCompleteProfileIsSentToDashboard() {
        val token = server.login("9876543211", "Asha Rao", "Rao Traders")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        assertEquals("com.lanletra.recruiter.ui.DashboardActivity", nextIntentFromSplash()?.component?.className)
    }
}
