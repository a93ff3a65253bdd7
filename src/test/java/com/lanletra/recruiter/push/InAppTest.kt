/*
 * Checks that a campaign message placed on the MoEngage in-app controller of the default SDK
 * instance shows among the dashboard's texts. This happens once a signed-in user is routed from
 * the splash to the dashboard. Unlike the other classes, the stub server here belongs to the test
 * instance: it is started in @Before and stopped in @After.
 */
package com.lanletra.recruiter.push

import android.content.Context
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppInstanceProvider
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

/** The in-app campaign MoEngage holds is shown when the dashboard, reached from the splash, resumes. */
@RunWith(RobolectricTestRunner::class)
class InAppTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server.
     */
    private val server = StubServer()

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        // Started after the Firebase provider and the paused choreographer are in place, and
        // before the session that reads it is written.
        server.startForApp()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun heldCampaignShowsOnTheDashboard() {
        val sdkInstance = SdkInstance("lanletra-test")
        // Made the default, so lookups of the default instance return the one whose controller
        // holds the campaign message.
        SdkInstanceManager.defaultInstance = sdkInstance
        InAppInstanceProvider.getController(sdkInstance).campaignMessage = "Post 2 jobs free this week"
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", server.login("9876543213", "Meera Iyer", "Iyer Traders")).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).peekNextStartedActivity()
        // Polls up to 20 idle passes and stops as soon as the splash has started an activity.
        repeat(20) { if (next == null) { idle(); next = shadowOf(splash).peekNextStartedActivity() } }
        assertEquals(DashboardActivity::class.java.name, next?.component?.className)

        // Built from the splash's own intent; idle() lets the work done on resume, such as showing
        // the campaign, run before the texts are read.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get().also { idle() }
        val texts = screenTexts(dashboard.window.decorView)
        // The whole campaign text must appear as one exact element among the screen's texts.
        assertTrue(texts.toString(), "Post 2 jobs free this week" in texts)
    }
}
