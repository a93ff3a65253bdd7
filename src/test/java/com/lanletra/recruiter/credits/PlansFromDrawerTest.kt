package com.lanletra.recruiter.credits

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.base.enums.BuyCredit
import com.lanletra.recruiter.click
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/** From the drawer: a credit-beta recruiter's drawer item "Buy Credit" opens the plan page with the remote benefits and the server's SKUs; Get Now requests the purchase link, and the order stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class PlansFromDrawerTest {
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun start() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    private fun shown(activity: DashboardActivity, tag: String) =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.isAdded }

    @Test
    fun drawerBuyCreditsListsTheSkusAndGetNowRequestsTheLink() {
        val phone = "9876543250"
        val token = server.login(phone, "Ravi Kumar", "Kumar Stores")
        server.setCredits(phone, 9)
        val recruiter = server.recruiterByPhone(phone)!!
        val credits = recruiter.credits

        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // What the remote-config fetch stores for the plan page's benefits.
        app.getSharedPreferences("remote_config_pref", Context.MODE_PRIVATE).edit()
            .putString("premiumBenefits", "[\"Top of the candidates' list\"]").commit()
        // A credit-beta recruiter, as the credits call leaves app_pref.
        val dashboard = dashboardAfterSplash(token, { idle(1) }, mapOf("isCreditBetaUser" to true))

        // The drawer lists the model's routes (permissions loaded) and contact sales; "Buy Credit" opens the plan page.
        dashboard.openDrawer()
        assertTrue(idleUntil(each = 1) { screenTexts(dashboard.binding.navView).containsAll(listOf("Home", "Jobs", "Team", "Database", "More", "Buy Credit", "Contact Sales")) })
        click(dashboard.binding.navView, BuyCredit.label)
        val plans = { shown(dashboard, "PaymentPlanFragment")?.view }
        assertTrue(idleUntil(each = 1) { plans()?.let { screenTexts(it).containsAll(listOf("\u2022 Top of the candidates' list", "10 credits", "50 credits")) } == true })

        click(plans()!!, "Get Now", 1)

        // The checkout asks the server for the purchase link, which records an unpaid order.
        assertTrue("purchase link requested", idleUntil(each = 1) { server.orders.values.any { it.recruiterId == recruiter.id } })
        val order = server.orders.values.single { it.recruiterId == recruiter.id }
        assertEquals(2, order.skuId)
        assertEquals("CREDIT_PURCHASE", order.flow)
        assertTrue(shown(dashboard, "PaymentSummeryBottomSheet") != null)
        assertFalse(order.paid)
        assertEquals(credits, recruiter.credits)
    }
}
