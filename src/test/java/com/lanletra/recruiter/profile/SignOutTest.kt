/*
 * Drives sign-out from the dashboard's drawer and checks both where the app goes next and whether
 * the server still accepts each session token. signOutFromDrawer prepares Firebase,
 * androidx.startup and an internet-capable network, reaches the dashboard with a token, taps a
 * drawer item and returns the first activity the dashboard started. statusFor posts to the logout
 * endpoint with a given token: the tests expect 403 for an ended session and 200 for a live one.
 * Each test logs the same phone in twice, so one session can be compared with the other.
 */
package com.lanletra.recruiter.profile

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.click
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.loginv2.LoginActivityv2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** From the dashboard's drawer the recruiter signs out; the server ends the session and the app returns to login. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    companion object {
        private val server = StubServer()
        /**
         * The base URL that startForApp returns. It is lateinit because it is known only once the
         * server starts, so statusFor needs startServer to have run.
         */
        private lateinit var url: String

        @BeforeClass @JvmStatic
        fun startServer() {
            url = server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** The HTTP status the server answers a sign-out request made with [token]. */
    private fun statusFor(token: String): Int = (URL(url.trimEnd('/') + "/auth/recruiter-logout").openConnection() as HttpURLConnection).run {
        // doOutput lets the connection carry a request body, which is the empty JSON object
        // written below.
        requestMethod = "POST"; doOutput = true
        setRequestProperty("authorization", "Bearer $token")
        outputStream.use { it.write("{}".toByteArray()) }
        // Reading responseCode sends the request and returns the status; for 4xx answers it
        // returns the code rather than throwing, so 403 can be asserted.
        responseCode
    }

    /** Signs in on the dashboard with [token], taps the drawer item [label] and follows the app to its next screen. */
    private fun signOutFromDrawer(token: String, label: String): Intent? {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        // Android starts androidx.startup (WorkManager, which the sign-out's event flush uses) with the app.
        val app = RuntimeEnvironment.getApplication()
        // Set before the startup provider runs; a null process name makes WorkManager treat this
        // as a secondary process.
        if (app.applicationInfo.processName == null) app.applicationInfo.processName = app.packageName
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lanletra.recruiter.androidx-startup")
        // Sign-out runs only with a connection that has internet.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // A capability set holding only INTERNET is attached to the active network, which is
        // enough for sign-out to proceed.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val dashboard = dashboardAfterSplash(token).also { idle() }
        click(dashboard.binding.navView, label)
        // idle() is called twice so that tasks queued while the first pass runs also get their
        // turn before the started activity is read.
        idle(); idle()
        // nextStartedActivity removes the first started intent; clearing the rest leaves no stale
        // intents behind. The result is null when the dashboard started nothing.
        return shadowOf(dashboard).nextStartedActivity.also { shadowOf(dashboard).clearNextStartedActivities() }
    }

    @Test
    fun signOutEndsThisSessionAndReturnsToLogin() {
        // Two sessions for one phone: the first, made with profile details, stays untouched by
        // this test's sign-out.
        val other = server.login("9876543210", "Asha Rao", "Rao Logistics")
        val token = server.login("9876543210")
        val splashAgain = signOutFromDrawer(token, "Logout")

        // Sign-out first returns to the splash, not straight to login; the splash then routes to
        // login, as the rest of the test follows.
        assertEquals(SplashActivity::class.java.name, splashAgain?.component?.className)
        assertEquals(403, statusFor(token))
        // Only the signed-out token is refused; the other session of the same phone still answers
        // 200.
        assertEquals(200, statusFor(other))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashAgain).setup().get()
        var login = shadowOf(splash).peekNextStartedActivity()
        // Polls up to 20 idle passes and stops once an activity has been started; peek leaves the
        // intent in place.
        repeat(20) { if (login == null) { idle(); login = shadowOf(splash).peekNextStartedActivity() } }
        assertEquals(LoginActivityv2::class.java.name, login?.component?.className)
    }

    @Test
    fun signOutOfAllDevicesEndsEverySession() {
        // A different phone from the first test's, since the server is shared across the class and
        // keeps earlier sessions.
        val other = server.login("9876543211", "Asha Rao", "Rao Logistics")
        val token = server.login("9876543211")

        assertEquals(SplashActivity::class.java.name, signOutFromDrawer(token, "LogoutAll")?.component?.className)
        assertEquals(403, statusFor(token))
        // After LogoutAll, the session that was never used on this screen is refused as well.
        assertEquals(403, statusFor(other))
    }
}
