package com.lanletra.recruiter.verify

import com.lanletra.recruiter.page
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.postjob.EmailVerificationFragment
import com.lanletra.recruiter.ui.postjob.EmailVerifiedFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageOne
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
import java.util.concurrent.TimeUnit

/** Once the e-mail is verified, the verified screen shows and steps back once, not back to the e-mail screen. */
@RunWith(RobolectricTestRunner::class)
class EmailVerifiedStepBackTest {
    private val server = StubServer()

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.lanletra.recruiter.FacebookInitProvider")
        ShadowChoreographer.setPaused(true)
        server.startForApp()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theVerifiedScreenStepsBackOnce() {
        // A recruiter with a profile but no e-mail: the splash opens the e-mail screen.
        val token = server.login("9876543211", "Ravi", "Ravi Traders")
        val recruiter = server.recruiterByPhone("9876543211")!!
        recruiter.profile.apply { put("is_soft_profile_completed", true); put("email", "") }
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        repeat(20) { if (next == null) { idle(8); next = generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component != null } } }
        val controller = Robolectric.buildActivity(PostJobV2Activity::class.java, next).setup()
        idle(8)
        assertTrue(page(controller.get()) is EmailVerificationFragment)

        // The address is verified through the mail; back in the app the verified screen shows for two
        // seconds, then the form is there again and the e-mail screen does not come back.
        recruiter.apply { profile["email"] = "ravi@example.com"; verifiedEmail = "ravi@example.com" }
        controller.pause().resume()
        val seen = mutableListOf<Class<*>>()
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(60)
            page(controller.get()).javaClass.let { if (seen.lastOrNull() != it) seen += it }
        }
        assertEquals(listOf(EmailVerifiedFragment::class.java, PostJobPageOne::class.java), seen)
    }
}
