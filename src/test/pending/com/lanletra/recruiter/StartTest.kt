// Not compiled yet (outside src/test/java): moves to src/test/java once SplashActivity and
// LoginActivityv2 are in the default build.
package com.lanletra.recruiter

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
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** J01/J02: the program starts from the manifest's Application and launcher; a new user is routed to login. */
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

    @Test
    fun newUserLandsOnLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertNotNull("the splash started no screen", next)
        assertEquals(LoginActivityv2::class.java.name, next.component?.className)
    }
}
