/*
 * Opens the contact-sales sheet from the drawer of a freshly logged-in recruiter and checks three
 * outcomes. A valid form reaches the StubServer as feedback and closes the sheet with a toast. An
 * empty or invalid field sends nothing. Tapping the sales number with no dialer leaves the sheet
 * open. contactSalesOf does the shared setup: it stores the login, runs the splash until it starts
 * the dashboard, builds that dashboard from the splash's intent and, when asked, stores
 * remote-config sales details before opening the sheet. The server is shared by the class, so each
 * test uses its own phone number and reads only that recruiter's feedback.
 */
package com.lanletra.recruiter.credits

import android.content.Context
import com.lanletra.recruiter.click
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.resumeComposeFrames
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import android.text.Spanned
import app.credit.ContactSalesFeedbackFragment
import app.credit.SalesPopUpLinkSpan
import app.user.prefs.RemoteConfigPrefs
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.ContactSales
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** From the dashboard's drawer the recruiter opens contact sales, fills the form and sends it to the sales team. */
@RunWith(RobolectricTestRunner::class)
class ContactSalesTest {
    companion object {
        /**
         * One server for all three tests, started once and stopped after the last.
         */
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun start() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    /** The contact sales sheet, opened on the dashboard of the recruiter signed in with [phone]. */
    private fun contactSalesOf(phone: String, contactDetails: String? = null): Pair<DashboardActivity, ContactSalesFeedbackFragment> {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        resumeComposeFrames()
        // Committed synchronously, so the splash starts with the login already stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", server.login(phone, "Nila Das", "Das Traders")).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idles at most 20 times and stops as soon as the splash has started its next activity;
        // peeking leaves the intent in place.
        repeat(20) { if (shadowOf(splash).peekNextStartedActivity() == null) idle() }
        val next = shadowOf(splash).peekNextStartedActivity()
        // Fails if the splash routed anywhere but the dashboard.
        assertEquals(DashboardActivity::class.java.name, next?.component?.className)
        // Built from the splash's own intent, so the dashboard gets the same extras.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get().also { idle() }

        // The drawer's "Contact Sales" item, there once the server's permissions grant teams/manage.
        assertTrue(idleUntil { ContactSales.label in screenTexts(dashboard.binding.navView) })
        // Remote config's sales contact details, which the sheet reads as it is made.
        contactDetails?.let { RemoteConfigPrefs.preferences.edit().putString("remote_contact_sales_feedback_metadata", it).commit() }
        // The details are written before this click, so the sheet sees them.
        click(dashboard.binding.navView, ContactSales.label)
        idle()
        // The cast fails if the tag resolves to another fragment type.
        return dashboard to dashboard.supportFragmentManager.findFragmentByTag("CreditContactSalesBottomSheet") as ContactSalesFeedbackFragment
    }

    @Test
    fun recruiterSendsTheContactSalesForm() {
        val (dashboard, sheet) = contactSalesOf("9876543220")
        val view = sheet.requireView()
        view.findViewById<EditText>(R.id.et_company_name)!!.setText("Das Traders")
        view.findViewById<EditText>(R.id.et_phone_number)!!.setText("9876543220")
        view.findViewById<EditText>(R.id.et_no_of_opening)!!.setText("12")
        // The three fields above are filled before sending.
        view.findViewById<TextView>(R.id.send_button)!!.performClick()
        idle()

        // single() fails if none or more than one contact-sales entry was stored.
        val sent = server.recruiterByPhone("9876543220")!!.feedback.single { it["kind"] == "contact-sales" }
        // The openings count can come back as a number, so 12 may read as "12.0"; removing ".0"
        // brings it back to "12".
        assertEquals(listOf("Das Traders", "9876543220", "12"), listOf(sent["companyName"], sent["phone"], sent["noOfOpenings"].toString().removeSuffix(".0")))
        // The toast uses a custom view, so the text is read from its five_text view.
        assertEquals("Thank you for showing interest, we will contact you shortly",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.five_text)!!.text.toString())
        // A successful send closes the sheet.
        assertNull(dashboard.supportFragmentManager.findFragmentByTag("CreditContactSalesBottomSheet"))
    }

    @Test
    fun anEmptyOrWrongFieldIsNotSent() {
        val (_, sheet) = contactSalesOf("9876543221")
        val view = sheet.requireView()
        val send = view.findViewById<TextView>(R.id.send_button)!!
        view.findViewById<EditText>(R.id.et_company_name)!!.setText("")
        view.findViewById<EditText>(R.id.et_phone_number)!!.setText("9876543221")
        view.findViewById<EditText>(R.id.et_no_of_opening)!!.setText("12")
        // Lets the text watchers update the button's state before it is checked.
        idle()
        // An empty required field keeps the send button off.
        assertFalse(send.isEnabled)

        // Ten digits that are no mobile number: the send button is on, and sending shows the code's message.
        view.findViewById<EditText>(R.id.et_company_name)!!.setText("Das Traders")
        // Ten digits pass the check that enables the button, and the send-time validation rejects
        // them.
        view.findViewById<EditText>(R.id.et_phone_number)!!.setText("1234567890")
        assertTrue(send.isEnabled)
        send.performClick()
        shadowOf(Looper.getMainLooper()).idle() // shows the snackbar, well within its display time
        // The snackbar draws in the sheet's dialog window, so that window is searched.
        assertTrue(screenTexts(sheet.dialog!!.window!!.decorView).contains("Please enter a valid 10 digit mobile number"))
        // The rejected send stored no contact-sales feedback.
        assertTrue(server.recruiterByPhone("9876543221")!!.feedback.none { it["kind"] == "contact-sales" })
    }

    @Test
    fun tappingTheSalesNumberWithoutADialerKeepsTheSheetOpen() {
        val (_, sheet) = contactSalesOf("9876543222",
            """{"title":"Talk to sales","subTitle":"","contactNumber":"18005550100","workingTime":"10am to 6pm","email":"sales@hiring.example"}""")
        // A device with no dialer app, such as a Wi-Fi-only tablet.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // The details line is built from the stored JSON, so it holds the contact number.
        val line = sheet.requireView().findViewById<TextView>(R.id.contact_details_text)!!
        assertTrue(line.text.toString().contains("18005550100"))
        (line.text as Spanned).getSpans(0, line.text.length, SalesPopUpLinkSpan::class.java).single { it.type == 0 }.onClick(line)
        // Lets any navigation or dismissal from the tap run before the sheet is checked.
        idle()
        // Still added: the dial attempt with no activity to take it did not close the sheet.
        assertTrue(sheet.isAdded)
    }
}
