/*
 * Drives one paid credit purchase end to end against a stub server that starts once for the whole
 * class. The recruiter is signed in with 9 credits and marked as a credit-beta user; then the
 * drawer opens the plan page and Get Now requests an order. The checkout sheet is paused and
 * resumed, the order is marked paid, and a payment push is delivered. Every later check reads the
 * server's orders and the recruiter record.
 */
package com.lanletra.recruiter.credits

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.MyFirebaseMessagingService
import com.lanletra.recruiter.base.enums.BuyCredit
import com.lanletra.recruiter.click
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.DashboardActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/** A paid order: the plan page from the drawer, Get Now, the billing service marks the order paid and its push (id 850) shows the payment success dialog over the checkout; the server adds the credits. */
@RunWith(RobolectricTestRunner::class)
class PaidCheckoutTest {
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun start() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    /**
     * Returns the dialog only while it is added, so a sheet that was never shown and one already
     * dismissed both come back as null.
     */
    private fun shown(activity: DashboardActivity, tag: String) =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.isAdded }

    @Test
    fun paidCheckoutShowsTheSuccessDialogAndTheCreditsGrow() {
        val phone = "9876543251"
        val token = server.login(phone, "Ravi Kumar", "Kumar Stores")
        // 50 is 9 plus the 50-credit pack bought below, which gives the 59 asserted at the end.
        server.setCredits(phone, 9)
        // This record is read again at the end, so the final check relies on it reflecting what
        // the server does after the payment.
        val recruiter = server.recruiterByPhone(phone)!!

        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        // With the choreographer paused, frame callbacks run only as the test's idle helpers
        // advance the main looper's clock.
        ShadowChoreographer.setPaused(true)
        val dashboard = dashboardAfterSplash(token, { idle(1) }, mapOf("isCreditBetaUser" to true))
        // The drawer item appears only after asynchronous loading, so the test polls instead of
        // checking once.
        assertTrue(idleUntil(each = 1) { BuyCredit.label in screenTexts(dashboard.binding.navView) })
        click(dashboard.binding.navView, BuyCredit.label)
        val plans = { shown(dashboard, "PaymentPlanFragment")?.view }
        assertTrue(idleUntil(each = 1) { plans()?.let { screenTexts(it).contains("50 credits") } == true })
        click(plans()!!, "Get Now", 1)
        // Waits for both the order, which the purchase-link request creates on the server, and the
        // checkout sheet before going on.
        assertTrue(idleUntil(each = 1) { server.orders.values.any { it.recruiterId == recruiter.id } && shown(dashboard, "PaymentSummeryBottomSheet") != null })

        // Something (a permission prompt, a system dialog) briefly covers the checkout: it pauses and resumes, without stopping.
        val checkout = shown(dashboard, "PaymentSummeryBottomSheet")!!
        // Capping the sheet at STARTED moves it through onPause without onStop; commitNow applies
        // this at once, before the resume below.
        dashboard.supportFragmentManager.beginTransaction().setMaxLifecycle(checkout, Lifecycle.State.STARTED).commitNow()
        dashboard.supportFragmentManager.beginTransaction().setMaxLifecycle(checkout, Lifecycle.State.RESUMED).commitNow()
        idle(1)

        // The billing service (here the test) marks the order paid; its push shows the success dialog over the checkout.
        assertTrue(server.markOrderPaid(server.orders.values.single { it.recruiterId == recruiter.id }.trackingId))
        // The push is delivered by creating the messaging service and calling onMessageReceived
        // directly with a data-only message.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("recruiter@fcm.googleapis.com").setData(mapOf("notification_id" to "850",
                "event_type" to "PAYMENT_UPDATE_NOTIFICATION", "payment_status" to "SUCCESS", "credits" to "50", "amount" to "4050")).build())
        assertTrue("success dialog", idleUntil(each = 1) { shown(dashboard, "PaymentSuccessUiBottomSheet")?.view?.let { screenTexts(it).contains("50") } == true })
        // The success dialog has to replace the checkout, not stack over it.
        assertTrue("checkout closed", shown(dashboard, "PaymentSummeryBottomSheet") == null)
        assertEquals(59, recruiter.credits)
    }
}
