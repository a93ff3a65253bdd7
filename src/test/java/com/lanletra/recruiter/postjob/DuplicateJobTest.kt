/*
 * Drives the post-job form twice with the same title and city for one recruiter and checks the
 * duplicate warning it then shows. The setup runs in a fixed order: the login screen is run and
 * torn down, the recruiter is created on the stub server, its token goes into the "app_pref"
 * preferences, and the splash is run. Only then does `postJob` open PostJobV2Activity. `nodes`
 * reads the merged semantics of the compose form, `tap` clicks the first clickable node whose text
 * contains a string and lets the looper run, and `findText` finds a plain view by its exact text,
 * such as a row in the city picker.
 */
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
import app.banner.PostedJobDialog
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Posting a job the recruiter already has open brings the duplicate-job warning. */
@RunWith(RobolectricTestRunner::class)
class DuplicateJobTest {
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

    /**
     * Each child list is built, but only the first non-empty one is returned, so a view holding
     * two compose roots yields the nodes of the first one only. Merged semantics carries child
     * texts up to the clickable node, so a button can be matched by its label.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).map { nodes(view.getChildAt(it)) }.firstOrNull { it.isNotEmpty() }.orEmpty()
        else -> emptyList()
    }

    private fun nodes(activity: PostJobV2Activity) = nodes(page(activity).requireView().findViewById<ComposeView>(R.id.composeView)!!)

    private fun tap(nodes: List<SemanticsNode>, text: String) {
        // The match is by substring, so "Salary" or a suggested title matches any text that
        // contains it. Nodes without OnClick are skipped, and `first` throws if nothing matches.
        nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } &&
            node.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle(6, 300)
    }

    /**
     * Depth-first and in child order; an exact, whole-text match only.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Fills page one (title, city) and page two (fresher, contact, address) of the post-job form and posts it. */
    private fun postJob(title: String): PostJobV2Activity {
        val activity = Robolectric.buildActivity(PostJobV2Activity::class.java, Intent()).setup().get()
        idle(6, 300)
        // The first node that accepts text is the title field. Only the first five characters are
        // typed ("Sales Executive" gives "Sales"), so the full title must then be picked from the
        // matching titles.
        val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(title.take(5)))
        idle(6, 300)
        tap(nodes(activity), title)
        page(activity).requireView().findViewById<View>(R.id.tvCity)!!.performClick()
        idle(6, 300)
        val picker = page(activity).parentFragmentManager.findFragmentByTag("CityPickerBottomSheet") as DialogFragment
        // A city row's click listener may sit on the text's parent, so the parent is clicked when
        // it has one; otherwise the text itself is.
        findText(picker.dialog!!.window!!.decorView, "Delhi")!!.let { (it.parent as? View)?.takeIf { p -> p.hasOnClickListeners() } ?: it }.performClick()
        idle(6, 300)
        tap(nodes(activity), "Continue")
        postPageTwo(activity)
        return activity
    }

    @Test
    fun postingTheSameJobAgainBringsTheDuplicateWarningWithItsPostedDate() {
        Robolectric.buildActivity(LoginActivityv2::class.java).setup().pause().stop().destroy()
        idle(6, 300)
        val token = server.login("9876543210", "Asha Rao", "Rao Logistics")
        val recruiter = server.recruiterByPhone("9876543210")!!
        // Set to 2, matching the two posts this test makes.
        server.freeJobsPerMonth = 2
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Four rounds of idling give the splash time to load the recruiter before posting begins.
        repeat(4) { idle(6, 300) }
        // The first activity is finished, so the second post opens a fresh form.
        postJob("Sales Executive").finish()
        idle(6, 300)
        // The same title in the same city again: the warning names when the earlier job was posted.
        val second = postJob("Sales Executive")
        // The cast fails the test if no dialog with this tag is shown.
        val warning = page(second).parentFragmentManager.findFragmentByTag("DuplicateJobCheckBS") as PostedJobDialog
        val texts = screenTexts(warning.dialog!!.window!!.decorView)
        val today = Calendar.getInstance()
        val month = SimpleDateFormat("MMMM", Locale.getDefault()).format(today.time)
        assertTrue(texts.toString(), "You have already posted this job" in texts)
        // On the 3rd of a month the default locale names "March", the text must match "posted on
        // 3rd March"; the pattern accepts any of the four suffixes for any day.
        assertTrue(texts.toString(), texts.any { Regex("posted on ${today.get(Calendar.DAY_OF_MONTH)}(st|nd|rd|th) $month").matches(it) })
        // The salary differs: the recruiter posts it anyway and the server holds both.
        tap(nodes(warning.dialog!!.window!!.decorView), "Salary")
        tap(nodes(warning.dialog!!.window!!.decorView), "Post job")
        // Both titles must belong to this recruiter's id; jobs of other recruiters are filtered
        // out first.
        assertEquals(listOf("Sales Executive", "Sales Executive"), server.jobs.values.filter { it.recruiterId == recruiter.id }.map { it.fields["job_title"] })
    }
}
