/*
 * Walks the buy-credits path for a recruiter who cannot afford a boost: credits sheet, plans
 * sheet, checkout, then a payment push. The StubServer is shared by the class and its orders,
 * credits and boost state are read directly. The fragments and shown pair finds dialogs by tag
 * through nested fragment managers. The steps must run in order: the checkout creates the order,
 * the test then marks it paid on the server, and only after that is the success push delivered to
 * the messaging service.
 */
package com.lanletra.recruiter.credits

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.MyFirebaseMessagingService
import com.lanletra.recruiter.R
import com.lanletra.recruiter.click
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.views
import com.lanletra.recruiter.ui.DashboardActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** Too few credits to boost, the recruiter buys: the plans list the server's SKUs, one is picked, its purchase link is generated; unpaid, nothing changes; once paid, the payment push closes the plans. */
@RunWith(RobolectricTestRunner::class)
class BuyCreditsTest {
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
     * Depth-first over every fragment and its child fragments, so nested sheets are found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * First added fragment with the tag, as a DialogFragment, or null if none is added.
     */
    private fun shown(activity: DashboardActivity, tag: String) =
        fragments(activity.supportFragmentManager).firstOrNull { it.tag == tag && it.isAdded } as DialogFragment?

    @Test
    fun purchaseLinkIsRequestedAndCreditsStayUnpaid() {
        val phone = "9876543240"
        val token = server.login(phone, "Ravi Kumar", "Kumar Stores")
        server.setDocumentStatus(phone, "verified")
        // 9 credits less two premium posts at 4 leaves the 1 asserted below.
        server.setCredits(phone, 9)
        for (title in listOf("Packer", "Store Helper")) {
            server.postJob(token, "{\"job_title\":\"$title\",\"jobPlan\":\"PREMIUM\"}")
        }
        // Packer already holds the free boost, matching freeBoostConsumed in the saved
        // preferences.
        server.jobs.values.single { it.fields["job_title"] == "Packer" }.boosted = true
        val job = server.jobs.values.single { it.fields["job_title"] == "Store Helper" }
        val recruiter = server.recruiterByPhone(phone)!!

        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val dashboard = dashboardAfterSplash(token, { idle(4) }, mapOf("isCreditBetaUser" to true, "freeBoostConsumed" to true))
        // Re-read on each call, as the cards load after the dashboard opens.
        val boost = { views(dashboard.window.decorView).firstOrNull { it.id == R.id.boostButton && it.isShown } }
        assertTrue("boost button on the job card", idleUntil { boost() != null })

        // 1 credit against a 2-credit boost: the sheet offers to buy credits.
        boost()!!.performClick()
        assertTrue(idleUntil { shown(dashboard, "CreditStateBottomSheet") != null })
        // Chooses the buy option of the credit-state sheet by its label.
        click(shown(dashboard, "CreditStateBottomSheet")!!.requireView(), "Buy credits")

        // The plans sheet lists the server's SKUs; the recruiter picks the second.
        assertTrue(idleUntil { shown(dashboard, "PaymentPlanBottomSheet")?.view?.let { screenTexts(it).containsAll(listOf("10 credits", "50 credits")) } == true })
        // Index 1 is the second "Get Now", which gives the order skuId 2 below.
        click(shown(dashboard, "PaymentPlanBottomSheet")!!.requireView(), "Get Now", 1)

        // The checkout asks the server for the purchase link, which records an unpaid order.
        assertTrue("purchase link requested", idleUntil { server.orders.values.any { it.recruiterId == recruiter.id } })
        // single() fails on a second order for this recruiter.
        val order = server.orders.values.single { it.recruiterId == recruiter.id }
        assertEquals(2, order.skuId)
        assertEquals("JOB_BOOST", order.flow)
        // The order carries the boost flow and the job that started it.
        assertEquals(job.id, order.jobId)
        assertTrue(shown(dashboard, "PaymentSummeryBottomSheet") != null)
        // Extra idling gives any late change a chance to show before the unpaid state is checked.
        idle(4)
        assertFalse(order.paid)
        assertFalse(job.boosted)
        // Still 1: an unpaid order grants nothing.
        assertEquals(1, recruiter.credits)

        // Only the billing service (here the test) marks it paid; its push closes the plans sheet.
        assertTrue(server.markOrderPaid(order.trackingId))
        // Hands a data message straight to a Robolectric-built service, as a delivered push would,
        // marking a successful payment update.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("recruiter@fcm.googleapis.com").setData(mapOf("notification_id" to "850",
                "event_type" to "PAYMENT_UPDATE_NOTIFICATION", "payment_status" to "SUCCESS", "credits" to "0")).build())
        assertTrue("plans sheet closed", idleUntil { shown(dashboard, "PaymentPlanBottomSheet") == null })
        // Boosted by the time the plans sheet closes, where before payment it was not.
        assertTrue(job.boosted)
    }
}
