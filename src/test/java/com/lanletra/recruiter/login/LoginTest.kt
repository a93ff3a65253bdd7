package com.lanletra.recruiter.login

import android.content.Context
import com.lanletra.recruiter.startForApp
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.loginv2.LoginActivityv2
import com.lanletra.recruiter.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/**
 * A new user logs in on the v2 login screens with the phone number and the OTP the server sent;
 * on the way an empty or invalid number and a wrong OTP are refused with the code's messages.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = StubServer()
    private val phone = "9876543210"

    @Before
    fun startServer() {
        // Android starts the manifest's providers with the app; Robolectric leaves them to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.lanletra.recruiter.FacebookInitProvider")
        ShadowChoreographer.setPaused(true)
        server.startForApp()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The node on screen whose texts (its label or caption) include [text]. */
    private fun node(activity: LoginActivityv2, text: String): SemanticsNode? =
        composeRoots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }

    private fun click(activity: LoginActivityv2, text: String) {
        assertTrue("\"$text\" on screen", idleUntil { node(activity, text) != null })
        node(activity, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun type(activity: LoginActivityv2, label: String, value: String) {
        assertTrue("field \"$label\" on screen", idleUntil { node(activity, label)?.config?.getOrNull(SemanticsActions.SetText) != null })
        node(activity, label)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** The text of the snackbar on screen, if one shows. */
    private fun snackbar(activity: LoginActivityv2): String? = views(activity.window.decorView).filterIsInstance<TextView>()
        .firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.text?.toString()

    @Test
    fun phoneNumberAndOtpLogTheUserIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(idleUntil { shadowOf(splash).peekNextStartedActivity() != null })
        val controller = Robolectric.buildActivity(LoginActivityv2::class.java, shadowOf(splash).nextStartedActivity).setup()
        val login = controller.get()

        click(login, "Login with phone number")
        val invalid = login.getString(R.string.invalid_phone_no)
        click(login, "Get OTP")
        assertTrue("empty number refused", idleUntil { snackbar(login) == invalid })
        assertTrue(idleUntil { snackbar(login) == null })
        // Not a mobile number (those start with 6-9): the field says so, and Get OTP sends nothing.
        type(login, "Phone number", "1234567890")
        assertTrue("field error", idleUntil { node(login, invalid) != null })
        click(login, "Get OTP")
        assertTrue("invalid number refused", idleUntil { snackbar(login) == invalid })
        assertNull(server.otpFor("1234567890"))

        type(login, "Phone number", phone)
        click(login, "Get OTP")
        assertTrue("OTP field shown", idleUntil { server.otpFor(phone) != null && node(login, "OTP") != null })
        // A wrong OTP: the snackbar shows the server's error as CommonUtils.getErrorMessage reads it.
        type(login, "OTP", if (server.otpFor(phone) == "0000") "1111" else "0000")
        assertTrue("wrong OTP refused", idleUntil { snackbar(login) == "Invalid OTP" })
        val prefs = login.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("is_logged_in", false))
        type(login, "OTP", server.otpFor(phone)!!)

        assertTrue("logged in", idleUntil { prefs.getBoolean("is_logged_in", false) })
        assertEquals(server.tokenFor(phone), prefs.getString("authorization", null))
        val host = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_login) as NavHostFragment
        assertTrue("verified screen", idleUntil { host.navController.currentDestination?.id == R.id.verifiedFragment })
        // The phone turns once the profile came and before home: the verified screen is made anew.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        val state = Bundle()
        controller.pause().stop().saveInstanceState(state).destroy()
        val turned = Robolectric.buildActivity(LoginActivityv2::class.java, login.intent).setup(state).get()
        // The verified screen routes on to home once the profile came.
        assertTrue("home started", idleUntil { shadowOf(turned).peekNextStartedActivity()?.component?.className == DashboardActivity::class.java.name })
    }
}
