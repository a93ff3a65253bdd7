/*
 * Drives the app from the splash-built dashboard through its navigation drawer to the profile
 * destination. It then checks that the profile screen's texts carry the name, company and phone
 * the stub server was given at login. The class shares one stub server, started before the test
 * and stopped after it. server.login returns the session token that dashboardAfterSplash uses to
 * reach the signed-in dashboard.
 */
package com.lanletra.recruiter.profile

import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.click
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/** From the dashboard's drawer the recruiter opens their profile and sees the details the server keeps. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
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
    fun recruiterOpensTheirProfileFromTheDrawer() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        // With the choreographer paused, frame callbacks are not run on their own; they run only
        // as the test advances the main looper through idle().
        ShadowChoreographer.setPaused(true)
        // The phone, name and company given here are exactly what the three assertions below look
        // for on the profile screen.
        val token = server.login("9876543210", "Asha Rao", "Rao Logistics")
        val dashboard = dashboardAfterSplash(token).also { idle() }

        // The drawer's head, which names the recruiter, opens the profile.
        click(dashboard.binding.navView, "Asha Rao")
        idle()

        // The profile is a destination of the dashboard's nav graph, so the current destination is
        // read from the NavHostFragment rather than from the activity.
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.profile, host.navController.currentDestination?.id)
        val shown = screenTexts(host.requireView())
        println("Profile shows $shown")
        // The name must match one text exactly, while company and phone need only appear inside
        // some text. Passing the full list as the message prints everything shown when an
        // assertion fails.
        assertTrue(shown.toString(), "Asha Rao" in shown)
        assertTrue(shown.toString(), shown.any { "Rao Logistics" in it })
        assertTrue(shown.toString(), shown.any { "9876543210" in it })
    }
}
