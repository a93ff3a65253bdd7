package com.lanletra.recruiter.close

import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.startForApp
import android.view.View
import android.widget.RadioButton
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.brinodor.BrinoDorCertificateFragment
import app.brinodor.BrinoDorFragment
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.screenTexts
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.net.HttpURLConnection
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** From an active job card's menu the recruiter closes the job with a reason, and the server has it closed; a job filled through the app earns its closure certificate. */
@RunWith(RobolectricTestRunner::class)
class CloseJobTest {
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun start() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    private inline fun <reified T : View> views(view: View): List<T> = com.lanletra.recruiter.views(view).filterIsInstance<T>()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Signs in as [phone] with one live job [title], opens its close sheet from the job card's menu and returns both. */
    private fun openCloseSheet(phone: String, title: String): Pair<StubServer.Job, BrinoDorFragment> {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login(phone, "Nisha Jain", "Jain Traders")
        server.setDocumentStatus(phone, "verified")
        server.postJob(token, "{\"job_title\":\"$title\",\"no_of_openings\":2}")
        val job = server.jobs.values.single { it.fields["job_title"] == title }
        assertEquals("live", job.status)

        // Signed in as login leaves it; the splash routes to the dashboard.
        val dashboard = dashboardAfterSplash(token, { idle(4) })
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val dashboardFragment = host.childFragmentManager.primaryNavigationFragment as DashboardFragment

        // The job card's menu button opens the job menu; its "Close job" item opens the close sheet.
        val menuButton = { views<View>(dashboard.window.decorView).firstOrNull { it.id == R.id.contextMenu } }
        assertTrue("job card on the dashboard", idleUntil { menuButton() != null })
        menuButton()!!.performClick()
        idle(4)
        val fm = dashboardFragment.parentFragmentManager
        val menu = fm.findFragmentByTag("ActiveJobMenuBottomSheet") as DialogFragment
        val closeLabel = dashboard.getString(R.string.dashboard_job_menu_close)
        val closeItem = com.lanletra.recruiter.views(menu.dialog!!.window!!.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == closeLabel } }
        closeItem.config[SemanticsActions.OnClick].action!!.invoke()
        idle(4)
        return job to fm.findFragmentByTag("CloseJobBottomSheet") as BrinoDorFragment
    }

    @Test
    fun recruiterClosesAnActiveJobWithAReason() {
        val (job, sheet) = openCloseSheet("9876543213", "Store Helper")

        // The sheet lists the server's close reasons; the recruiter picks one and closes the job.
        val reasons = { views<RadioButton>(sheet.binding.recyclerView) }
        assertTrue("close reasons shown", idleUntil { reasons().isNotEmpty() })
        // Close stays off until a reason is picked.
        assertFalse(sheet.binding.submitChip.isEnabled)
        reasons().first { it.text == "Not hiring anymore" }.performClick()
        idle(4)
        assertTrue(sheet.binding.submitChip.isEnabled)
        sheet.binding.submitChip.performClick()
        assertTrue("job closed on the server", idleUntil { job.status == "close_reject" })
        assertEquals(3, (job.fields["close_reason_id"] as Number).toInt())
        // The sheet then tells the recruiter the job is closed, as the server answered.
        assertTrue(idleUntil { sheet.binding.h1Text.text.toString() == "Job closed" })
    }

    @Test
    fun hiringThroughTheAppEarnsAClosureCertificate() {
        val (job, sheet) = openCloseSheet("9876543215", "Cashier")

        // "Position filled", then its option "Hired through this app", then close.
        val reasons = { views<RadioButton>(sheet.binding.recyclerView) }
        assertTrue("close reasons shown", idleUntil { reasons().isNotEmpty() })
        reasons().first { it.text == "Position filled" }.performClick()
        idle(4)
        views<Chip>(sheet.binding.recyclerView).first { it.text == "Hired through this app" }.performClick()
        idle(4)
        val fm = sheet.parentFragmentManager
        sheet.binding.submitChip.performClick()
        assertTrue("job closed on the server", idleUntil { job.status == "close_reject" })
        assertEquals(listOf(1), (job.fields["sub_reason_ids"] as List<*>).map { (it as Number).toInt() })

        // The close sheet gives way to the closure certificate for the job.
        val certificate = { fm.findFragmentByTag("JobCertificateBottomSheet") as BrinoDorCertificateFragment? }
        assertTrue("certificate shown", idleUntil { certificate()?.view != null })
        val texts = screenTexts(certificate()!!.requireView())
        assertTrue(texts.toString(), texts.contains("Hiring 2 new Cashiers for Jain Traders"))
    }

    @Test
    fun theClosureCertificateRefersTheApp() {
        val (job, sheet) = openCloseSheet("9876543216", "Packer")
        val recruiter = server.recruiters.values.single { it.phone == "9876543216" }
        val reasons = { views<RadioButton>(sheet.binding.recyclerView) }
        assertTrue("close reasons shown", idleUntil { reasons().isNotEmpty() })
        reasons().first { it.text == "Position filled" }.performClick()
        idle(4)
        views<Chip>(sheet.binding.recyclerView).first { it.text == "Hired through this app" }.performClick()
        idle(4)
        val fm = sheet.parentFragmentManager
        val activity = sheet.requireActivity()
        sheet.binding.submitChip.performClick()
        assertTrue("job closed on the server", idleUntil { job.status == "close_reject" })
        val certificate = { fm.findFragmentByTag("JobCertificateBottomSheet") as BrinoDorCertificateFragment? }
        assertTrue("certificate shown", idleUntil { certificate()?.view != null })

        // The certificate's "Refer a recruiter" asks the server for the recruiter's referral and shares its text.
        com.lanletra.recruiter.click(certificate()!!.requireView(), "Refer a recruiter")
        val chooser = { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        var started: Intent? = null
        assertTrue("share sheet opened", idleUntil { started = started ?: chooser(); started != null })
        val send = started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Hire with me: ${server.baseUrl}r/${recruiter.id}", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
