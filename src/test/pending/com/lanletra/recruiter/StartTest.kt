// Not compiled yet (outside src/test/java): moves to src/test/java once SplashActivity and
// LoginActivityv2 are in the default build.
package com.lanletra.recruiter

import android.content.Context
import android.os.Looper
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
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** J01/J02: the program starts from the manifest's Application and launcher, and the splash routes the user. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = StubServer()

    @Before
    fun startServer() {
        val url = server.start()
        System.setProperty("lanletra.api.baseUrl", url)
        System.setProperty("lanletra.status.baseUrl", url)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun nextScreenFromSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            shadowOf(splash).peekNextStartedActivity()?.let { return it.component?.className }
        }
        return null
    }

    @Test
    fun newUserLandsOnLogin() {
        assertEquals(LoginActivityv2::class.java.name, nextScreenFromSplash())
    }

    @Test
    fun signedInUserWithoutProfileIsSentToPostJobOnboarding() {
        val token = server.login("9876543210")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val next = nextScreenFromSplash()
        assertNotNull("the splash started no screen", next)
        assertEquals("com.lanletra.recruiter.ui.postjob.PostJobV2Activity", next)
    }
}
