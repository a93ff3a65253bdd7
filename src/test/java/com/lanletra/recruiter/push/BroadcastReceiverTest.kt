/*
 * Builds real screens and feeds them the broadcasts their receivers act on. These are an SMS
 * Retriever broadcast with an OTP on the login screen and on the job-contact verification sheet,
 * and an FCM payment push delivered while the plan page is open. Each test reaches its screen
 * through fromSplash, which can first write a session into app_pref, then returns the first
 * component intent the splash starts. Compose screens are found and driven through semantics nodes
 * via node and tap, View screens through ids and performClick. idleUntil advances the main looper
 * until a condition holds; one stub server serves the whole class.
 */
package com.lanletra.recruiter.push

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.MyFirebaseMessagingService
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.BuyCredit
import com.lanletra.recruiter.composeNodes
import com.lanletra.recruiter.resumeComposeFrames
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.views
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.loginv2.LoginActivityv2
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** Each MultiEventReceiver kind a built screen registers acts on the broadcast the app sends it. */
@RunWith(RobolectricTestRunner::class)
// Runs in name order, job form, login, payment: in one JVM, after the login the job form listed no titles, and after the signed-in tests the login's phone field took no input.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class BroadcastReceiverTest {
    companion object {
        /**
         * Shared by all tests; each test uses its own phone number so records left by an earlier
         * test do not collide.
         */
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun start() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Before
    fun providers() {
        // Runs before each test, since Robolectric gives every test a fresh application whose
        // providers must be set up again.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.lanletra.recruiter.FacebookInitProvider")
        ShadowChoreographer.setPaused(true)
        resumeComposeFrames()
        // A connection with internet, which the OTP sheets check before verifying.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /**
     * Up to 40 rounds: each advances the main looper's clock by 300 ms, running what falls due,
     * then sleeps 50 ms of real time so background threads such as calls to the stub server can
     * progress. Returns true as soon as check holds, false after all rounds (12 s of looper time);
     * callers assert the result.
     */
    private fun idleUntil(check: () -> Boolean): Boolean {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            if (check()) return true
        }
        return false
    }

    /** The SMS Retriever's broadcast of a received SMS, which the manifest's SMS receiver turns into the OTP broadcast. */
    private fun smsArrives(text: String) {
        // Follows the SMS Retriever's broadcast shape: a SUCCESS status under EXTRA_STATUS and the
        // whole SMS text under EXTRA_SMS_MESSAGE. Callers place the OTP inside other words, as in
        // a real message.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text))
    }

    /**
     * Finds the first semantics node that supports the action, OnClick by default, and whose Text
     * entries or EditableText equal text exactly. A text field therefore matches on its label or
     * its current contents; null when nothing matches.
     */
    private fun node(view: View, text: String, action: SemanticsPropertyKey<*> = SemanticsActions.OnClick) = composeNodes(view).firstOrNull { n ->
        n.config.contains(action) &&
            (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)).any { it == text }
    }

    /**
     * Waits for the node, then looks it up again, because the tree may have been rebuilt
     * meanwhile. It invokes the OnClick action directly instead of sending a touch.
     */
    private fun tap(view: View, text: String) {
        assertTrue("\"$text\" on screen", idleUntil { node(view, text) != null })
        node(view, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Where the splash sends the user; a signed-in one when [token] is given. */
    private fun fromSplash(token: String?): Intent? {
        // commit writes synchronously, so the splash created on the next line already sees the
        // signed-in state; with a null token, app_pref is left as it is.
        if (token != null) RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // Each round drains the splash's started intents and keeps the first with a component,
        // skipping intents that name none. next stays null, and the method returns null, if no
        // such intent appears within idleUntil's rounds.
        idleUntil { next = generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component != null }; next != null }
        return next
    }

    /** Kind 5: on the login screen the OTP of the SMS fills in and logs the user in, with nothing typed. */
    @Test
    fun loginOtpSmsLogsTheUserIn() {
        // Each test's phone differs (…60, …61, …62), since the shared server keeps what earlier
        // tests created.
        val phone = "9876543260"
        // Without a session, the splash's next intent is the login screen, which is built from it.
        val login = Robolectric.buildActivity(LoginActivityv2::class.java, fromSplash(null)).setup().get()
        val screen = login.window.decorView
        tap(screen, "Login with phone number")
        assertTrue(idleUntil { node(screen, "Phone number", SemanticsActions.SetText) != null })
        // SetText puts the whole number in at once, with no keystrokes.
        node(screen, "Phone number", SemanticsActions.SetText)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(phone))
        tap(screen, "Get OTP")
        // Waits for both the server to have issued an OTP for the phone and the OTP field to
        // appear, so the SMS below has something to fill.
        assertTrue("OTP field shown", idleUntil { server.otpFor(phone) != null && node(screen, "OTP", SemanticsActions.SetText) != null })

        smsArrives("${server.otpFor(phone)} is your OTP to log in")
        val prefs = login.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
        // The only input after Get OTP is the SMS broadcast, so a logged-in flag here comes from
        // it. The stored token must be the one the server issued for this phone.
        assertTrue("logged in", idleUntil { prefs.getBoolean("is_logged_in", false) })
        assertEquals(server.tokenFor(phone), prefs.getString("authorization", null))
    }

    /** Kind 6: the job-contact verification sheet takes the OTP of the SMS, verifies it and closes. */
    @Test
    fun contactOtpSmsVerifiesTheJobContact() {
        // The login screen syncs the metadata (cities, titles) that the job form lists.
        Robolectric.buildActivity(LoginActivityv2::class.java).setup().pause().stop().destroy()
        // With a fresh session the splash routes this recruiter to the job form, as the next line
        // asserts.
        val intent = fromSplash(server.login("9876543261"))
        assertEquals(PostJobV2Activity::class.java.name, intent?.component?.className)
        val activity = Robolectric.buildActivity(PostJobV2Activity::class.java, intent).setup().get()
        // Re-reads the primary fragment on every call, because navigation replaces it; a captured
        // fragment would go stale after Continue.
        val page = { (activity.supportFragmentManager.findFragmentById(R.id.user_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!! }
        val title = { composeNodes(page().requireView()).firstOrNull { it.config.contains(SemanticsActions.SetText) } }
        assertTrue(idleUntil { title() != null })
        // A partial title is typed and the full suggestion is tapped next, so the title comes from
        // the list the metadata sync filled.
        title()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Sales Exec"))
        tap(page().requireView(), "Sales Executive")
        page().requireView().findViewById<View>(R.id.tvCity)!!.performClick()
        val picker = { page().parentFragmentManager.findFragmentByTag("CityPickerBottomSheet") as DialogFragment? }
        assertTrue(idleUntil { picker()?.dialog?.window?.decorView?.let { screenTexts(it).contains("Delhi") } == true })
        // Clicks the row holding the "Delhi" text when that row has a click listener, otherwise
        // the text view itself.
        views(picker()!!.dialog!!.window!!.decorView).first { it is TextView && it.text.toString() == "Delhi" }
            .let { (it.parent as? View)?.takeIf { p -> p.hasOnClickListeners() } ?: it }.performClick()
        tap(page().requireView(), "Continue")

        // Page two: candidates may call; Edit and a new 10-digit number show the verify button, which opens the OTP sheet.
        val number = "9123456780"
        assertTrue(idleUntil { page().view?.findViewById<View>(R.id.checkBoxOne) != null })
        // Page two is captured once, because the OTP sheet is later looked up in its
        // parentFragmentManager.
        val two: Fragment = page()
        // Clicked only when unchecked, so a box already ticked is not turned off.
        two.requireView().findViewById<android.widget.CheckBox>(R.id.checkBoxOne)!!.apply { if (!isChecked) performClick() }
        two.requireView().findViewById<View>(R.id.tvCallEdit)!!.performClick()
        two.requireView().findViewById<EditText>(R.id.etJobContact)!!.setText(number)
        val verify = two.requireView().findViewById<View>(R.id.verifyMobile)!!
        assertTrue("verify button shown", idleUntil { verify.isShown })
        verify.performClick()
        // Counts the sheet only while resumed, so it reads as null once the sheet is dismissed.
        val sheet = { two.parentFragmentManager.findFragmentByTag("VerifyPhoneBottomSheet")?.takeIf { it.isResumed } }
        assertTrue("OTP sent to the new number", idleUntil { sheet() != null && server.otpFor(number, "phone") != null })

        smsArrives("Use ${server.otpFor(number, "phone")} to verify your job contact")
        assertTrue("sheet closed", idleUntil { sheet() == null })
        // The server records the new number as the verified job contact of the recruiter who is
        // logged in.
        assertEquals(number, server.recruiterByPhone("9876543261")!!.profile["job_contact_verified"])
        assertTrue(!verify.isShown)
    }

    /** Kind 16: the plan page opened from the drawer closes when the payment push says SUCCESS. */
    @Test
    fun paymentPushClosesThePlanPage() {
        // A credit-beta recruiter, as the credits call leaves app_pref; the drawer's "Buy Credit" opens the plan page.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit().putBoolean("isCreditBetaUser", true).commit()
        // The splash's intent for this signed-in recruiter is used to build the dashboard
        // directly.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, fromSplash(server.login("9876543262", "Ravi Kumar", "Kumar Stores"))).setup().get()
        tap(dashboard.binding.navView, BuyCredit.label)
        // Null once the dialog is no longer added, which is how the closing is detected below.
        val plans = { (dashboard.supportFragmentManager.findFragmentByTag("PaymentPlanFragment") as DialogFragment?)?.takeIf { it.isAdded } }
        assertTrue("plan page shown", idleUntil { plans()?.isResumed == true })

        // The service is created and handed the message directly, as FCM would deliver it;
        // payment_status SUCCESS is the value the plan page reacts to.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("recruiter@fcm.googleapis.com").setData(mapOf("notification_id" to "850",
                "event_type" to "PAYMENT_UPDATE_NOTIFICATION", "payment_status" to "SUCCESS", "credits" to "10")).build())
        assertTrue("plan page closed", idleUntil { plans() == null })
    }
}
