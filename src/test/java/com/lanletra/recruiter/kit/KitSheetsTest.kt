package com.lanletra.recruiter.kit

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.credit.ContactSalesSource
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.views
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
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The kit's sheets where the app shows them. On a job's applicants the progress sheet covers the unlock call
 * and the error sheet gives the server's refusal until the recruiter closes it; offline, contact sales' progress
 * sheet gives way to the timed message, which closes itself after three seconds.
 */
@RunWith(RobolectricTestRunner::class)
class KitSheetsTest {
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun start() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Test
    fun sheetsShowAndCloseAsTheCodeSays() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543230", "Asha Rao", "Rao Stores")
        server.setDocumentStatus("9876543230", "verified")
        server.postJob(token, "{\"job_title\":\"Cashier\"}")
        // A locked candidate, and the recruiter has no credits to unlock her.
        server.addApplicant(server.jobs.keys.last(), "Kiran Patel", "9123456781")

        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(idleUntil(80, 1, 250) { shadowOf(splash).peekNextStartedActivity() != null })
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(splash).peekNextStartedActivity()).setup().get()
        val fm = dashboard.supportFragmentManager
        // The progress sheet shows as soon as a call starts, and goes when its answer comes.
        val progressShowing = {
            fm.executePendingTransactions()
            (fm.findFragmentByTag("ProgressDialogFragment") as DialogFragment?)?.dialog?.isShowing == true
        }

        // The job's applicants: unlocking the locked candidate.
        val cards = { views(dashboard.window.decorView).filter { it.id == R.id.tvViewCandidates && it.isShown } }
        assertTrue("job card on the dashboard", idleUntil(80, 1, 250) { cards().isNotEmpty() })
        cards().first().performClick()
        val unlock = { views(dashboard.window.decorView).firstOrNull { it.id == R.id.chipUnlock && it.isShown } }
        assertTrue("unlock on the candidate's card", idleUntil(80, 1, 250) { unlock() != null })
        unlock()!!.performClick()
        assertTrue(progressShowing())
        assertTrue(idleUntil(80, 1, 250) { fm.findFragmentByTag("ErrorBottomSheet") != null })
        assertNull(fm.findFragmentByTag("ProgressDialogFragment"))
        val error = fm.findFragmentByTag("ErrorBottomSheet") as DialogFragment
        idle(1, 250)
        assertTrue(screenTexts(error.dialog!!.window!!.decorView).contains("Insufficient credits"))
        // It stays until the recruiter closes it.
        idle(1, 3000)
        assertTrue(error.dialog!!.isShowing)
        error.dialog!!.cancel()
        idle(1, 250)
        assertNull(fm.findFragmentByTag("ErrorBottomSheet"))

        // Offline, contact sales' send ends in the timed message.
        server.stop()
        dashboard.onShowContactSales(ContactSalesSource.Widget)
        idle(1, 250)
        val form = fm.findFragmentByTag("CreditContactSalesBottomSheet") as DialogFragment
        form.requireView().findViewById<EditText>(R.id.et_company_name)!!.setText("Rao Stores")
        form.requireView().findViewById<EditText>(R.id.et_phone_number)!!.setText("9876543230")
        form.requireView().findViewById<EditText>(R.id.et_no_of_opening)!!.setText("3")
        form.requireView().findViewById<TextView>(R.id.send_button)!!.performClick()
        assertTrue(progressShowing())
        assertTrue(idleUntil(80, 1, 250) { fm.findFragmentByTag("TimedMessageDialogFragment") != null })
        assertNull(fm.findFragmentByTag("ProgressDialogFragment"))
        val message = fm.findFragmentByTag("TimedMessageDialogFragment") as DialogFragment
        assertEquals("You seem to be offline", message.requireView().findViewById<TextView>(R.id.message)!!.text.toString())
        // It closes itself three seconds after it shows.
        idle(1, 2000)
        assertNotNull(fm.findFragmentByTag("TimedMessageDialogFragment"))
        idle(1, 1500)
        assertNull(fm.findFragmentByTag("TimedMessageDialogFragment"))
        // The form stays for another try.
        assertNotNull(fm.findFragmentByTag("CreditContactSalesBottomSheet"))
    }
}
