package com.lanletra.recruiter.profile

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.navigation.fragment.NavHostFragment
import app.profile.OtpVerifyFragment
import app.profile.PersonalDetailsFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.R
import com.lanletra.recruiter.click
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer

/** In the personal-details form the recruiter types a new phone; the OTP sent to it confirms the change, a wrong one does not; the profile shows the new number. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkerThreadFilter::class])
class ChangePhoneTest {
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
    fun newPhoneIsKeptOnlyWithItsOtp() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        // The form asks for the OTP only with a connection that has internet.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val token = server.login("9876543212", "Ravi Kumar", "Kumar Traders")
        val id = server.recruiterByPhone("9876543212")!!.id
        val dashboard = dashboardAfterSplash(token).also { idle() }
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // Drawer head -> profile -> Edit; a new number and "update" open the OTP sheet for it.
        click(dashboard.binding.navView, "Ravi Kumar"); idle()
        click(host.requireView(), "Edit"); idle()
        val form = host.childFragmentManager.fragments.filterIsInstance<PersonalDetailsFragment>().single()
        form.binding.etEmailId.setText("ravi@kumar.example")
        form.binding.etPhoneNo.setText("9123456780")
        form.binding.updateChip.performClick(); idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<OtpVerifyFragment>().single()
        val code = server.otpFor("9123456780", "update:$id")!!

        sheet.binding.otpView.setText(if (code == "0000") "1111" else "0000")
        sheet.binding.buttonVerify.performClick(); idle()
        assertNotNull(server.recruiterByPhone("9876543212"))

        sheet.binding.otpView.setText(code)
        sheet.binding.buttonVerify.performClick(); idle()
        assertNull(server.recruiterByPhone("9876543212"))
        // The form's details are saved once the number is confirmed.
        assertEquals("ravi@kumar.example", server.recruiterByPhone("9123456780")!!.profile["email"])
        // The profile behind the form shows the new number.
        assertTrue(idleUntil { "9123456780" in screenTexts(host.requireView()) })
    }
}
