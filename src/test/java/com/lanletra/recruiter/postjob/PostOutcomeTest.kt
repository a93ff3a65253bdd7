package com.lanletra.recruiter.postjob

import com.lanletra.recruiter.page
import com.lanletra.recruiter.postPageTwo
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import app.banner.JobPostingDialog
import app.postjob.ui.JobPostBlockedDialogFragment
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.loginv2.LoginActivityv2
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/** What a recruiter gets once page two of PostJobV2Activity posts a job. */
@RunWith(RobolectricTestRunner::class)
class PostOutcomeTest {
    private val server = StubServer()

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.lanletra.recruiter.FacebookInitProvider")
        ShadowChoreographer.setPaused(true)
        server.startForApp()
    }

    @After
    fun stop() = server.stop()

    /** The nodes of the first Compose screen under [view], as a user sees and touches them. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).map { nodes(view.getChildAt(it)) }.firstOrNull { it.isNotEmpty() }.orEmpty()
        else -> emptyList()
    }

    private fun nodes(activity: PostJobV2Activity) = nodes(page(activity).requireView().findViewById<ComposeView>(R.id.composeView)!!)

    private fun tap(nodes: List<SemanticsNode>, text: String) {
        nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } &&
            node.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle(6, 300)
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Fills page one (title, city) and page two (fresher, contact, address) of the post-job form and posts it. */
    private fun postJob(intent: Intent, title: String): PostJobV2Activity {
        val activity = Robolectric.buildActivity(PostJobV2Activity::class.java, intent).setup().get()
        idle(6, 300)
        val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(title.take(5)))
        idle(6, 300)
        tap(nodes(activity), title)
        page(activity).requireView().findViewById<View>(R.id.tvCity)!!.performClick()
        idle(6, 300)
        val picker = page(activity).parentFragmentManager.findFragmentByTag("CityPickerBottomSheet") as DialogFragment
        findText(picker.dialog!!.window!!.decorView, "Delhi")!!.let { (it.parent as? View)?.takeIf { p -> p.hasOnClickListeners() } ?: it }.performClick()
        idle(6, 300)
        tap(nodes(activity), "Continue")
        postPageTwo(activity)
        return activity
    }

    /** The screen the splash sends the signed-in recruiter to. */
    private fun nextIntentFromSplash(): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(20) {
            idle(6, 300)
            // The system's permission prompt (notifications) is not a screen of the app.
            generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component != null }?.let { return it }
        }
        return null
    }

    /**
     * A recruiter with a profile, a verified e-mail and a verified company document (so its jobs go live), signed in
     * on the login screen, which syncs the app's metadata; the splash sends it to the dashboard.
     */
    private fun signedInVerifiedRecruiter(): StubServer.Recruiter {
        Robolectric.buildActivity(LoginActivityv2::class.java).setup().pause().stop().destroy()
        idle(6, 300)
        val token = server.login("9876543210", "Asha Rao", "Rao Logistics")
        val recruiter = server.recruiterByPhone("9876543210")!!.apply { profile["email"] = "asha@example.com"; verifiedEmail = "asha@example.com" }
        server.setDocumentStatus("9876543210", "verified")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        assertEquals(DashboardActivity::class.java.name, nextIntentFromSplash()?.component?.className)
        return recruiter
    }

    @Test
    fun postedJobBringsTheSuccessSheetAndTheNextOneOverTheLimitIsBlocked() {
        val recruiter = signedInVerifiedRecruiter()
        // The first job of the month, from PostJobV2Activity.
        postJob(Intent(), "Sales Executive").finish()
        idle(6, 300)
        // Back on the dashboard the success sheet shows.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, nextIntentFromSplash()).setup().get()
        idle(6, 300)
        val sheet = dashboard.supportFragmentManager.fragments.filterIsInstance<JobPostingDialog>().single()
        val shown = screenTexts(sheet.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), "Job posted successfully" in shown)
        // "Post another job": the month's free job is used; the recruiter holds no credits for a premium one.
        server.setCredits("9876543210", 0)
        tap(nodes(sheet.dialog!!.window!!.decorView), "Post another job")
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(PostJobV2Activity::class.java.name, next?.component?.className)
        val second = postJob(next, "Delivery Person")
        val blocked = page(second).parentFragmentManager.findFragmentByTag("JobPostLimitExceededBottomSheet") as JobPostBlockedDialogFragment
        val texts = screenTexts(blocked.dialog!!.window!!.decorView)
        assertTrue(texts.toString(), "Your free job limit for this month is over" in texts)
        assertEquals(listOf("Sales Executive"), server.jobs.values.filter { it.recruiterId == recruiter.id }.map { it.fields["job_title"] })
    }

    /** On a device with no dialer (a tablet), the blocked sheet's "Call Helpline" keeps the app and the sheet up. */
    @Test
    fun callingTheHelplineWithoutADialerKeepsTheBlockedSheet() {
        val recruiter = signedInVerifiedRecruiter()
        // This month's free job is posted already.
        server.jobs[42L] = StubServer.Job(42L, recruiter.id, mutableMapOf("job_title" to "Sales Executive"))
        val blocked = page(postJob(Intent(), "Delivery Person")).parentFragmentManager
            .findFragmentByTag("JobPostLimitExceededBottomSheet") as JobPostBlockedDialogFragment
        // No app on the device takes the dialer's intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tap(nodes(blocked.dialog!!.window!!.decorView), "Call Helpline")
        assertTrue(blocked.isAdded)
    }
}
