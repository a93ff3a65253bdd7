package com.lanletra.recruiter.close

import com.lanletra.recruiter.page
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import androidx.fragment.app.DialogFragment
import com.lanletra.recruiter.composeRoots
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.views
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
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
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** The repost notification (808) of a closed job opens the post-job form filled with the job; posting it makes a new job. The live job card menu's "Edit job" opens the form filled with the job. A closed job card's "Repost" opens the form filled with the job, duplicates allowed; its "Edit job" footer saves the closed job. */
@RunWith(RobolectricTestRunner::class)
class RepostJobTest {
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun start() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    private fun <T> idleFor(get: () -> T?): T? {
        repeat(30) { get()?.let { return it }; idle(4) }
        return get()
    }

    private fun nodes(activity: PostJobV2Activity): List<SemanticsNode> {
        val form = page(activity).requireView().findViewById<ComposeView>(R.id.composeView)!!
        return (form.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun SemanticsNode.label(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).joinToString(" ")

    /**
     * A recruiter (with [creditBeta], in the credit beta as the credits call leaves it) taps the repost push of a closed
     * job and reposts it from the filled form; returns the form and the closed job.
     */
    private fun repostFromThePush(phone: String, creditBeta: Boolean = false): Pair<PostJobV2Activity, StubServer.Job> {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.lanletra.recruiter.FacebookInitProvider")
        ShadowChoreographer.setPaused(true)
        val token = server.login(phone, "Ravi Kumar", "Kumar Stores")
        server.setDocumentStatus(phone, "verified")
        // A verified e-mail: after posting, the app does not send the recruiter to verify one.
        val recruiter = server.recruiters.values.single { it.phone == phone }.apply { profile["email"] = "ravi@example.com"; verifiedEmail = "ravi@example.com" }
        server.postJob(token, "{\"job_title\":\"Sales Executive\",\"category_id\":1,\"job_city_id\":\"1\"}")
        val closed = server.jobs.values.single { it.recruiterId == recruiter.id }.apply { status = "close_reject" }
        server.freeJobsPerMonth = 2

        // Signed in as login leaves it; an ordinary start loads the recruiter's profile.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("is_logged_in", true).putString("authorization", token).putBoolean("isCreditBetaUser", creditBeta).commit()
        val start = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(idleFor { shadowOf(start).nextStartedActivity } != null && prefs.getString("user_object", null) != null)

        // Later the recruiter taps the repost push (notification 808) for the closed job.
        val push = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("notification_id", "808").putExtra("job_id", closed.id.toString())
        val splash = Robolectric.buildActivity(SplashActivity::class.java, push).setup().get()
        val toDashboard = idleFor { shadowOf(splash).nextStartedActivity }!!
        assertEquals(DashboardActivity::class.java.name, toDashboard.component?.className)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, toDashboard).setup().get()

        // The dashboard loads the job and its fields and opens the post-job form as a repost.
        val toForm = idleFor { generateSequence { shadowOf(dashboard).nextStartedActivity }
            .firstOrNull { it.component?.className == PostJobV2Activity::class.java.name } }!!
        assertTrue(toForm.getBooleanExtra("isJobRepost", false))
        val form = Robolectric.buildActivity(PostJobV2Activity::class.java, toForm).setup().get()
        idle(4)
        assertTrue("the title field holds the job's title", nodes(form).any { it.label().contains("Sales Executive") })
        assertEquals("Delhi", page(form).requireView().findViewById<TextView>(R.id.chipCity)!!.text.toString())

        // Continue to page two, then post the job again.
        nodes(form).first { it.label().contains("Continue") && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle(4)
        // Page two: a fresher may apply; the recruiter gives the contact and interview address and reposts.
        val two = page(form).requireView()
        two.findViewById<View>(R.id.checkBoxTwo)!!.performClick()
        two.findViewById<EditText>(R.id.etJobContact)!!.setText("9876543214")
        two.findViewById<EditText>(R.id.etInterviewAddress)!!.setText("12 Main Road Connaught Place")
        idle(4)
        two.findViewById<View>(R.id.footerPostJob)!!.performClick()
        return form to closed
    }

    @Test
    fun repostNotificationOpensTheFilledFormAndPostsANewJob() {
        val closed = repostFromThePush("9876543214").second
        val reposted = idleFor { server.jobs.values.firstOrNull { it.id != closed.id && it.recruiterId == closed.recruiterId } }
        // A new live job from the old one's fields; the closed job stays closed.
        assertEquals("Sales Executive", reposted?.fields?.get("job_title"))
        assertEquals("1", reposted?.fields?.get("job_city_id"))
        assertEquals("live", reposted?.status)
        assertEquals("close_reject", closed.status)
    }

    /** A credit-beta recruiter's repost goes on to the contact details, whose "Post job" saves them and goes back to the form. */
    @Test
    fun aCreditBetaRecruitersRepostGoesOnToTheContactDetails() {
        val (form, closed) = repostFromThePush("9876543219", creditBeta = true)
        idleFor { page(form) as? ContactDetailsFragment }!!.requireView().findViewById<View>(R.id.saveNext)!!.performClick()
        assertTrue(idleFor { page(form) as? PostJobPageTwo } != null)
        // The contact details saved the reposted job again: no third job.
        assertEquals(2, server.jobs.values.count { it.recruiterId == closed.recruiterId })
    }

    @Test
    fun editFromTheJobMenuOpensTheFilledForm() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543217", "Anil Das", "Das Mart")
        server.setDocumentStatus("9876543217", "verified")
        server.postJob(token, "{\"job_title\":\"Delivery Person\",\"category_id\":2,\"job_city_id\":\"1\",\"job_locality_id\":\"12\"}")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, idleFor { shadowOf(splash).nextStartedActivity }).setup().get()

        // The live job card's menu -> "Edit job": the dashboard loads the job and its fields and opens the form.
        idleFor { views(dashboard.window.decorView).firstOrNull { it.id == R.id.contextMenu } }!!.performClick()
        idle(4)
        val editLabel = dashboard.getString(R.string.dashboard_job_menu_edit)
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val menu = host.childFragmentManager.findFragmentByTag("ActiveJobMenuBottomSheet") as DialogFragment
        composeRoots(menu.dialog!!.window!!.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == editLabel } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val toForm = idleFor { generateSequence { shadowOf(dashboard).nextStartedActivity }
            .firstOrNull { it.component?.className == PostJobV2Activity::class.java.name } }!!
        val form = Robolectric.buildActivity(PostJobV2Activity::class.java, toForm).setup().get()
        idle(4)
        assertTrue("the title field holds the job's title", nodes(form).any { it.label().contains("Delivery Person") })
        assertEquals("Delhi", page(form).requireView().findViewById<TextView>(R.id.chipCity)!!.text.toString())
        assertEquals("Saket", page(form).requireView().findViewById<TextView>(R.id.chipLocality)!!.text.toString())
    }

    @Test
    fun repostFromTheClosedJobCardOpensTheFilledForm() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543218", "Sunil Rao", "Rao Agencies")
        server.setDocumentStatus("9876543218", "verified")
        server.postJob(token, "{\"job_title\":\"Office Boy\",\"category_id\":1,\"job_city_id\":\"1\"}")
        val closed = server.jobs.values.single { it.fields["job_title"] == "Office Boy" }.apply { status = "close_reject" }
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, idleFor { shadowOf(splash).nextStartedActivity }).setup().get()

        // The "Closed / Rejected" tab lists the closed job; its card's "Repost" opens the form filled with the job.
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as DashboardFragment).binding.tabLayout.getTabAt(2)!!.select()
        idleFor { views(dashboard.window.decorView).firstOrNull { it.id == R.id.jobItemRepost && it.isShown } }!!.performClick()
        val toForm = idleFor { generateSequence { shadowOf(dashboard).nextStartedActivity }
            .firstOrNull { it.component?.className == PostJobV2Activity::class.java.name } }!!
        assertTrue(toForm.getBooleanExtra("allowDuplicate", false))
        val form = Robolectric.buildActivity(PostJobV2Activity::class.java, toForm).setup().get()
        idle(4)
        assertTrue("the title field holds the job's title", nodes(form).any { it.label().contains("Office Boy") })
        assertEquals("Delhi", page(form).requireView().findViewById<TextView>(R.id.chipCity)!!.text.toString())

        // Page two: a fresher may apply; the recruiter gives the contact and interview address and saves.
        nodes(form).first { it.label().contains("Continue") && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val two = page(form).requireView()
        two.findViewById<View>(R.id.checkBoxTwo)!!.performClick()
        two.findViewById<EditText>(R.id.etJobContact)!!.setText("9876543218")
        two.findViewById<EditText>(R.id.etInterviewAddress)!!.setText("12 Main Road Connaught Place")
        idle()
        val footer = two.findViewById<TextView>(R.id.footerPostJob)!!
        // The form keeps the job's id and no repost flag: its footer edits the closed job; no new job is made.
        assertEquals(form.getString(R.string.edit_job_heading), footer.text.toString())
        footer.performClick()
        assertEquals("9876543218", idleFor { closed.fields["job_contact"] })
        assertEquals(listOf(closed), server.jobs.values.filter { it.recruiterId == closed.recruiterId })
        assertEquals("close_reject", closed.status)
    }
}
