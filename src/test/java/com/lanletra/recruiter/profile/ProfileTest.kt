package com.lanletra.recruiter.profile

import android.content.Context
import com.lanletra.recruiter.composeRoots
import com.lanletra.recruiter.startForApp
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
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
import java.util.concurrent.TimeUnit

/** J31: from the dashboard's drawer the recruiter opens their profile and sees the details the server keeps. */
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

    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    private fun texts(view: View): List<String> = composeRoots(view).flatMap { root ->
        root.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    @Test
    fun recruiterOpensTheirProfileFromTheDrawer() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543210", "Asha Rao", "Rao Logistics")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).peekNextStartedActivity()
        repeat(20) { if (next == null) { idle(); next = shadowOf(splash).peekNextStartedActivity() } }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get().also { idle() }

        // The drawer's head, which names the recruiter, opens the profile.
        val head = composeRoots(dashboard.binding.navView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Asha Rao" } }
        head.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.profile, host.navController.currentDestination?.id)
        val shown = texts(host.requireView())
        println("Profile shows $shown")
        assertTrue(shown.toString(), "Asha Rao" in shown)
        assertTrue(shown.toString(), shown.any { "Rao Logistics" in it })
        assertTrue(shown.toString(), shown.any { "9876543210" in it })
    }
}
