package com.lanletra.recruiter.verify

import com.lanletra.recruiter.page
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.postjob.EmailVerificationFragment
import com.lanletra.recruiter.ui.postjob.EmailVerifiedFragment
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * A recruiter without an e-mail is sent by the splash to PostJobV2Activity's e-mail screen,
 * changes the address there, and the server mails a code to it; once the e-mail's code is used,
 * coming back to the app shows the verified screen.
 */
@RunWith(RobolectricTestRunner::class)
class EmailVerificationTest {
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** What the e-mail link does outside the app: the server checks the mailed code. */
    private fun openMailedLink(token: String, email: String, otp: String) {
        val c = URL(server.baseUrl + "recruiter/verify-email").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", token)
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write("email=${URLEncoder.encode(email, "UTF-8")}&otp=$otp".toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    @Test
    fun recruiterVerifiesANewEmail() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.lanletra.recruiter.FacebookInitProvider")
        ShadowChoreographer.setPaused(true)
        // A recruiter with a profile and contact details, but no e-mail.
        val token = server.login("9876543210", "Asha", "Asha Traders")
        server.recruiters.values.single().profile.apply { put("is_soft_profile_completed", true); put("email", "") }
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        repeat(20) {
            if (next == null) {
                idle(8)
                next = generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component != null }
            }
        }
        assertEquals(PostJobV2Activity::class.java.name, next?.component?.className)
        val controller = Robolectric.buildActivity(PostJobV2Activity::class.java, next).setup()
        val activity = controller.get()
        idle(8)
        assertTrue(page(activity) is EmailVerificationFragment)

        // The recruiter changes the address in the sheet and sends the verification e-mail.
        page(activity).requireView().findViewById<View>(R.id.tvChange)!!.performClick()
        idle(8)
        val sheet = page(activity).parentFragmentManager.findFragmentByTag("ChangeEmailBottomSheet") as DialogFragment
        // A malformed address: the sheet shows its error and keeps the send chip off.
        sheet.requireView().findViewById<EditText>(R.id.etEmailId)!!.setText("asha.ashatraders.com")
        assertEquals(activity.getString(R.string.email_error2), sheet.requireView().findViewById<TextView>(R.id.errorText)!!.text.toString())
        assertFalse(sheet.requireView().findViewById<View>(R.id.sendLinkChip)!!.isEnabled)
        sheet.requireView().findViewById<EditText>(R.id.etEmailId)!!.setText("asha@ashatraders.com")
        sheet.requireView().findViewById<View>(R.id.sendLinkChip)!!.performClick()
        idle(8)
        val otp = server.otpFor("asha@ashatraders.com", "email")
        assertNotNull("the server mailed a code", otp)
        assertTrue(screenTexts(page(activity).requireView()).any { it.contains("asha@ashatraders.com") })
        // The new address is kept as the e-mail; the phone stays the phone.
        val prefs = activity.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
        assertEquals("9876543210" to "asha@ashatraders.com", prefs.getString("phone", null) to prefs.getString("email", null))

        // The recruiter opens the mailed link, then comes back to the app.
        openMailedLink(token, "asha@ashatraders.com", otp!!)
        controller.pause().resume()
        // The verified screen shows for two seconds before it steps back.
        for (i in 0 until 40) {
            if (page(activity) is EmailVerifiedFragment) break
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        assertTrue(page(activity) is EmailVerifiedFragment)
        assertEquals(activity.getString(R.string.congratulations_your_email_verified),
            page(activity).requireView().findViewById<TextView>(R.id.textView)!!.text.toString())
    }
}
