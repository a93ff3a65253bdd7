package com.lanletra.recruiter.postjob

import com.lanletra.recruiter.page
import com.lanletra.recruiter.postPageTwo
import com.lanletra.recruiter.composeNodes
import com.lanletra.recruiter.profile.WorkerThreadFilter
import android.content.Context
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.startForApp
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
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
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity
import com.google.android.material.textfield.TextInputLayout
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.loginv2.LoginActivityv2
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** A signed-in recruiter without a profile posts a first job from PostJobV2Activity. */
@RunWith(RobolectricTestRunner::class)
class PostJobTest {
    private val server = StubServer()

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.lanletra.recruiter.FacebookInitProvider")
        ShadowChoreographer.setPaused(true)
        server.startForApp()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nextIntentFromSplash(): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            // The system's permission prompt (notifications) is not a screen of the app.
            generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component != null }?.let { return it }
        }
        return null
    }

    /** The nodes of the page's compose form, as a user sees and touches them. */
    private fun nodes(activity: PostJobV2Activity): List<SemanticsNode> {
        val form = page(activity).requireView().findViewById<ComposeView>(R.id.composeView)!!
        return (form.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun SemanticsNode.label(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).joinToString(" ")

    private fun tap(activity: PostJobV2Activity, text: String) {
        val node = nodes(activity).firstOrNull { it.label().contains(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: throw AssertionError("no \"$text\" to tap in ${nodes(activity).map { it.label() }}; server calls ${server.requests}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(6, 300)
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * A recruiter without a profile, sent by the splash to PostJobV2Activity, fills page one and goes on to page two;
     * with [consultantCredits], a consultant (hiring for clients) holding them; with [creditBeta] (the default for a consultant), in
     * the credit beta as the credits call leaves it.
     */
    private fun pageTwo(consultantCredits: Int? = null, creditBeta: Boolean = consultantCredits != null): PostJobV2Activity {
        // The recruiter signed in on the login screen, which syncs the app's metadata (cities, titles).
        Robolectric.buildActivity(LoginActivityv2::class.java).setup().pause().stop().destroy()
        idle(6, 300)
        val token = server.login("9876543210")
        // A recruiter who has verified an e-mail: after posting, the app does not send them to verify one.
        server.recruiters.values.single().apply { profile["email"] = "asha@example.com"; verifiedEmail = "asha@example.com" }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token)
        consultantCredits?.let {
            server.recruiters.values.single().apply { profile["is_consultant"] = true; credits = it }
            prefs.putInt("totalAvailableCredits", it)
        }
        prefs.putBoolean("isCreditBetaUser", creditBeta)
        prefs.commit()
        // The splash loads the profile and sends a recruiter without a profile to PostJobV2Activity.
        val intent = nextIntentFromSplash()
        assertEquals(PostJobV2Activity::class.java.name, intent?.component?.className)
        val activity = Robolectric.buildActivity(PostJobV2Activity::class.java, intent).setup().get()
        idle(6, 300)
        // Page one: the title, picked from the titles matching it, brings its category.
        val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Sales Exec"))
        idle(6, 300)
        tap(activity, "Sales Executive")
        // The city, from the city list.
        page(activity).requireView().findViewById<View>(R.id.tvCity)!!.performClick()
        idle(6, 300)
        val picker = page(activity).parentFragmentManager.findFragmentByTag("CityPickerBottomSheet") as DialogFragment
        val pickerView = picker.dialog!!.window!!.decorView
        findText(pickerView, "Delhi")!!.let { (it.parent as? View)?.takeIf { p -> p.hasOnClickListeners() } ?: it }.performClick()
        idle(6, 300)
        tap(activity, "Continue")
        return activity
    }

    @Test
    @Config(shadows = [WorkerThreadFilter::class])
    fun aCreditBetaConsultantPicksAPlanAfterTheClientDetails() {
        val activity = pageTwo(consultantCredits = 6)
        postPageTwo(activity)
        // Page two hands a consultant's job on to the client details; "Continue" there opens the plan page.
        val details = page(activity).requireView()
        details.findViewById<EditText>(R.id.etClientName)!!.setText("Kumar Stores")
        details.findViewById<EditText>(R.id.etInterviewAddress)!!.setText("12 Main Road Connaught Place")
        details.findViewById<View>(R.id.saveNext)!!.performClick()
        idle(6, 300)
        val plans = composeNodes(page(activity).requireView()).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(plans.toString(), "Basic job" in plans && "Premium job" in plans)
    }

    /** A consultant outside the credit beta finishes on the client details: the job is saved once and the dashboard opens. */
    @Test
    @Config(shadows = [WorkerThreadFilter::class])
    fun aConsultantsFinishSavesTheJobAndOpensTheDashboard() {
        val activity = pageTwo(consultantCredits = 0, creditBeta = false)
        postPageTwo(activity)
        val details = page(activity).requireView()
        val finish = details.findViewById<TextView>(R.id.saveNext)!!
        assertEquals("Finish", finish.text.toString())
        // The client name left empty is refused.
        finish.performClick()
        idle(6, 300)
        assertEquals(activity.getString(R.string.error_empty_client_name), details.findViewById<TextInputLayout>(R.id.tilClientName)!!.error)
        assertEquals(0, server.jobs.size)
        // Leaving the interview address (filled from page two) empty asks for the address.
        val address = details.findViewById<EditText>(R.id.etInterviewAddress)!!
        address.setText("")
        address.onFocusChangeListener.onFocusChange(address, false)
        assertEquals(activity.getString(R.string.error_empty_interview_address), details.findViewById<TextInputLayout>(R.id.tilInterviewAddress)!!.error)
        details.findViewById<EditText>(R.id.etClientName)!!.setText("Verma Security Services")
        details.findViewById<EditText>(R.id.etInterviewAddress)!!.setText("14 Residency Road, Bengaluru")
        finish.performClick()
        idle(12, 300)
        assertEquals("Verma Security Services", server.jobs.values.single().fields["client_name"])
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }

    /** A credit-beta recruiter's posted job goes on to the contact details, filled from the job. */
    @Test
    fun aCreditBetaRecruiterGoesOnToTheContactDetailsAfterPosting() {
        val activity = pageTwo(creditBeta = true)
        postPageTwo(activity)
        val details = page(activity) as ContactDetailsFragment
        assertEquals("12 Main Road Connaught Place", details.requireView().findViewById<EditText>(R.id.etInterviewAddress)!!.text.toString())
    }

    @Test
    fun recruiterPostsFirstJob() {
        val activity = pageTwo()
        // Page two: a fresher may apply; the job is posted.
        val two = page(activity).requireView()
        two.findViewById<View>(R.id.checkBoxTwo)!!.performClick()
        // Candidates call the recruiter's own number.
        two.findViewById<EditText>(R.id.etJobContact)!!.setText("9876543210")
        // The interview address left empty keeps the form, with the code's message under it, and posts nothing.
        two.findViewById<View>(R.id.saveNext)!!.performClick()
        idle(6, 300)
        assertTrue(texts(two).toString(), activity.getString(R.string.validation_name_not_valid) in texts(two))
        assertEquals(0, server.jobs.size)
        two.findViewById<EditText>(R.id.etInterviewAddress)!!.setText("12 Main Road Connaught Place")
        idle(6, 300)
        two.findViewById<View>(R.id.saveNext)!!.performClick()
        idle(6, 300)
        println("PostJob: after posting, ${page(activity).javaClass.simpleName} shows ${texts(activity.window.decorView)}")
        val job = server.jobs.values.single()
        assertEquals("Sales Executive", job.fields["job_title"])
        assertEquals("1", job.fields["job_city_id"])
        assertEquals("12 Main Road Connaught Place", job.fields["interview_address"])
        assertEquals(true, job.fields["is_fresher_allowed"])
    }

    /** With freshers not allowed, Post asks for the experience, and the years picked go to the server. */
    @Test
    fun experienceIsAskedUnlessFreshersMayApply() {
        val activity = pageTwo()
        val two = page(activity).requireView()
        two.findViewById<EditText>(R.id.etJobContact)!!.setText("9876543210")
        two.findViewById<EditText>(R.id.etInterviewAddress)!!.setText("4th Block Koramangala Bengaluru")
        two.findViewById<View>(R.id.saveNext)!!.performClick()
        idle(6, 300)
        assertTrue(texts(two).toString(), activity.getString(R.string.validation_select_experience_years) in texts(two))
        assertEquals(0, server.jobs.size)
        // From 1 year (the minimum's fourth entry) to 2 years (the first entry the maximum keeps above it).
        two.findViewById<Spinner>(R.id.spinnerTwo)!!.setSelection(3)
        idle(6, 300)
        two.findViewById<Spinner>(R.id.spinnerOne)!!.setSelection(1)
        idle(6, 300)
        two.findViewById<View>(R.id.saveNext)!!.performClick()
        idle(6, 300)
        val job = server.jobs.values.single()
        assertEquals(listOf(12, 24), listOf(job.fields["minExp"], job.fields["maxExp"]).map { (it as Number).toInt() })
    }

    @Test
    fun aPickedCityCanBeClearedAndPickedAgain() {
        Robolectric.buildActivity(LoginActivityv2::class.java).setup().pause().stop().destroy()
        idle(6, 300)
        val token = server.login("9876543210")
        server.recruiters.values.single().apply { profile["email"] = "asha@example.com"; verifiedEmail = "asha@example.com" }
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val activity = Robolectric.buildActivity(PostJobV2Activity::class.java, nextIntentFromSplash()).setup().get()
        idle(6, 300)
        fun pickCity(name: String) {
            page(activity).requireView().findViewById<View>(R.id.tvCity)!!.performClick()
            idle(6, 300)
            val picker = page(activity).parentFragmentManager.findFragmentByTag("CityPickerBottomSheet") as DialogFragment
            findText(picker.dialog!!.window!!.decorView, name)!!.let { (it.parent as? View)?.takeIf { p -> p.hasOnClickListeners() } ?: it }.performClick()
            idle(6, 300)
        }
        pickCity("Delhi")
        val chip = page(activity).requireView().findViewById<com.google.android.material.chip.Chip>(R.id.chipCity)!!
        assertEquals("Delhi", chip.text.toString())
        // The chip's cross clears the city and brings back the city field.
        chip.performCloseIconClick()
        idle(6, 300)
        assertEquals(View.GONE, chip.visibility)
        assertEquals(View.VISIBLE, page(activity).requireView().findViewById<View>(R.id.tvCity)!!.visibility)
        pickCity("Mumbai")
        assertEquals("Mumbai", chip.text.toString())
    }
}
