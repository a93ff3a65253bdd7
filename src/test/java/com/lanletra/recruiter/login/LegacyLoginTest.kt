package com.lanletra.recruiter.login

import android.content.Intent
import android.os.Looper
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.login.LoginActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/**
 * J09 (old login screens): LoginActivity, started as its own intent would start it, opens the old
 * onboarding with its tips. The phone and OTP screens (LoginFragment, OtpFragment) are not in the
 * build yet, so the OTP exchange is not reached here.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyLoginTest {
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun oldLoginOpensTheOnboardingTips() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.lanletra.recruiter.FacebookInitProvider")
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)

        val texts = screenTexts(login.window.decorView)
        assertTrue("first tip shown: $texts", "Hire the right candidates" in texts)
    }
}
