package com.lanletra.recruiter.login

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.lanletra.recruiter.R
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.login.LoginActivity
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/**
 * The old login screens: LoginActivity, started as its own intent would start it, opens the old
 * onboarding with its tips; "hire candidates" leads to the phone screen, Next to the OTP screen,
 * which asks the server for an OTP; the OTP the server made logs the user in.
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

    private val phone = "9876543210"

    @Test
    fun oldLoginSendsAndVerifiesTheOtp() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.lanletra.recruiter.FacebookInitProvider")
        // The phone and OTP screens go on only with a connection that has internet.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Firebase gives no FCM token without Play services; the phone screen's Next needs the one the app keeps.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putString("fcm_token", "test-fcm-token").commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)

        val texts = screenTexts(login.window.decorView)
        assertTrue("first tip shown: $texts", "Hire the right candidates" in texts)

        idle(1, 1000) // the onboarding's buttons let a click through a second after the last (SystemClock starts near 0)
        login.findViewById<View>(R.id.hireCandidate)!!.performClick()
        idle(1, 1000)
        login.findViewById<EditText>(R.id.etPhoneNo)!!.setText(phone)
        login.findViewById<View>(R.id.nextChip)!!.performClick()
        assertTrue("OTP sent (toast: ${ShadowToast.getTextOfLatestToast()})", idleUntil(20, 1, 1000) { server.otpFor(phone) != null })
        login.findViewById<EditText>(R.id.otpView)!!.setText(server.otpFor(phone))
        login.findViewById<View>(R.id.nextChip)!!.performClick()

        val prefs = login.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
        assertTrue("logged in (toast: ${ShadowToast.getTextOfLatestToast()})", idleUntil(20, 1, 1000) { prefs.getBoolean("is_logged_in", false) })
        assertEquals(server.tokenFor(phone), prefs.getString("authorization", null))
    }

}
