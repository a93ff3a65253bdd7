/*
 * Checks what the app's own HTTP client does when the server answers 503 or 403, by sending
 * requests through it to a stub server. Each test starts the server, points the app's API and
 * status base URLs at it through system properties, and registers the androidx.startup provider by
 * hand before touching the client. `call` runs a request on the client the app's component hands
 * out, so anything the client does on a response happens inside that call. The tests then read the
 * results from the "app_pref" preferences and from the next activity the application shadow
 * recorded. `signInWithEndedSession` must run before `call`, so the request carries the token the
 * server refuses.
 */
package com.lanletra.recruiter.network

import android.content.Context
import androidx.startup.InitializationProvider
import app.di3.AppComponent
import com.lanletra.recruiter.LanleTraRecruiterApplication
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.click
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.ui.MaintenanceActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.loginv2.LoginActivityv2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The app's HTTP client sends 503s to the maintenance screen and logs out on 403. */
@RunWith(RobolectricTestRunner::class)
class HttpGatesTest {
    private val server = StubServer()
    private lateinit var app: LanleTraRecruiterApplication
    private lateinit var url: String

    @Before
    fun start() {
        // The paths given to `call` have no leading slash and are appended straight to this base
        // URL.
        url = server.start()
        System.setProperty("lanletra.api.baseUrl", url)
        System.setProperty("lanletra.status.baseUrl", url)
        app = RuntimeEnvironment.getApplication() as LanleTraRecruiterApplication
        // Android starts the manifest's providers with the app (androidx.startup sets up WorkManager,
        // which the logout's event flush uses); Robolectric leaves them to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lanletra.recruiter.androidx-startup")
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * A getter, so each use fetches the preferences afresh from `app`; reading it before `start`
     * has set `app` throws.
     */
    private val prefs get() = app.getSharedPreferences("app_pref", Context.MODE_PRIVATE)

    /**
     * Returns only the status code. A null body leaves the builder's default GET; any other body
     * is POSTed as JSON.
     */
    private fun call(path: String, body: String? = null): Int {
        val client = (app.getComponent() as AppComponent).okHttpClient()
        val request = Request.Builder().url(url + path)
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }
            .build()
        // `execute` is synchronous, so the client's handling of the response has finished when the
        // code comes back; `use` closes the response.
        return client.newCall(request).execute().use { it.code }
    }

    private fun signInWithEndedSession() {
        // `commit` writes synchronously, so the client sees the session as soon as `call` runs.
        prefs.edit().putBoolean("is_logged_in", true).putString("authorization", "ended-session").commit()
    }

    @Test
    fun maintenanceOpensTheMaintenanceScreen() {
        server.maintenance = true
        assertEquals(503, call("recruiter/profile"))
        // The start of the maintenance screen is recorded on the application shadow, not on an
        // activity.
        assertEquals(MaintenanceActivity::class.java.name,
            shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun endedSessionLogsOutAndRestartsAtSplash() {
        signInWithEndedSession()
        assertEquals(403, call("recruiter/profile"))
        assertFalse(prefs.getBoolean("is_logged_in", false))
        assertEquals(app.getString(R.string.session_expired), prefs.getString("log_out_message", null))
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /** Sent back to login by the 403, the user reads why under the login form. */
    @Test
    fun loginFormShowsWhyTheSessionEnded() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        signInWithEndedSession()
        assertEquals(403, call("recruiter/profile"))
        // The intent recorded for the 403's restart builds the splash, and the splash's next
        // intent builds the login screen, so the whole path runs as it would on a device.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(idleUntil(each = 1) { shadowOf(splash).peekNextStartedActivity() != null })
        val login = Robolectric.buildActivity(LoginActivityv2::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        assertTrue(idleUntil(each = 1) { "Login with phone number" in screenTexts(login.window.decorView) })
        click(login.window.decorView, "Login with phone number")
        // The reason appears only after the phone-number form opens; it is the same
        // `session_expired` string the 403 stored as the logout message.
        assertTrue(idleUntil(each = 1, ms = 200) { app.getString(R.string.session_expired) in screenTexts(login.window.decorView) })
    }

    @Test
    fun tooOldAppVersionKeepsTheUpdateTextAsLogoutMessage() {
        // With a minimum version set on the server, the 403 leaves the server's update text as the
        // logout message instead of `session_expired`.
        server.minVersionCode = 230010902
        signInWithEndedSession()
        assertEquals(403, call("recruiter/profile"))
        assertEquals(StubServer.UPDATE_TEXT, prefs.getString("log_out_message", null))
    }
}
