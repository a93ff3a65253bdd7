/*
 * Drives the candidate-database sheet against a StubServer, one recruiter and one posted job at a
 * time. The server gets a verified recruiter with a single job, and the user-dashboard flag is
 * saved in preferences. The dashboard is then reached through the splash. The test dismisses the
 * job-posted dialog through its view-jobs button and taps the database widget. It checks that the
 * sheet lists the job, then taps the job and checks both the page's URL argument and that the
 * sheet is gone.
 */
package com.lanletra.recruiter.close

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.banner.JobPostingDialog
import app.dashboard2.DashboardFragment2
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.R
import com.lanletra.recruiter.click
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/**
 * The candidate-database sheet (DashboardFragment2, "ResBottomSheet"): the user dashboard's database widget opens it
 * with the recruiter's live jobs; choosing a job opens the database page for that job and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ResDexSheetTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server with no jobs or
     * recruiters left from another.
     */
    private val server = StubServer()

    @Before
    fun start() {
        // Registers Firebase's init provider under the app's authority, so Firebase is set up
        // before app code asks for it.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        // Pauses frame callbacks, so UI frames move on only as the test idles the main looper.
        ShadowChoreographer.setPaused(true)
        server.startForApp()
    }

    /**
     * Runs after each test, whether its assertions passed or failed.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun databaseWidgetOpensTheSheetAndAJobOpensItsDatabasePage() {
        val token = server.login("9876543216", "Meera Nair", "Nair Bakes")
        server.setDocumentStatus("9876543216", "verified")
        server.postJob(token, "{\"job_title\":\"Baker\"}")
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the flag is stored before the splash and dashboard are
        // built.
        app.getSharedPreferences("remote_config_pref", Context.MODE_PRIVATE).edit().putBoolean("is_user_dashboard_enabled", true).commit()

        // first_time_register is saved with the session, and the next line expects exactly one
        // job-posted dialog as a result.
        val dashboard = dashboardAfterSplash(token, prefs = mapOf("first_time_register" to true)).also { idle() }
        // single() fails the test if the dialog is missing or appears twice.
        val posted = dashboard.supportFragmentManager.fragments.filterIsInstance<JobPostingDialog>().single()
        // Clicks inside the dialog's own window, since a dialog's views are not in the activity's
        // view tree.
        click(posted.dialog!!.window!!.decorView, dashboard.getString(R.string.job_posted_view_jobs)); idle()

        // The user dashboard's database widget opens the sheet, which lists the live job.
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The widget is found by its label in the view of the host's current destination.
        click(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Candidate database"); idle()
        // The sheet is added to the activity's manager under this tag, and the cast fails if
        // another type holds the tag.
        val sheet = dashboard.supportFragmentManager.findFragmentByTag("ResBottomSheet") as DashboardFragment2
        // Texts are read from the sheet's dialog window, which is separate from the activity
        // window.
        val texts = screenTexts(sheet.dialog!!.window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf(dashboard.getString(R.string.res_sheet_choose_job), "Baker")))

        // Choosing the job opens the database page for it and closes the sheet.
        click(sheet.dialog!!.window!!.decorView, "Baker"); idle()
        val page = dashboard.supportFragmentManager.findFragmentByTag("QuickWebViewFragment") as DialogFragment
        // The server holds exactly one job, so the URL must end in that job's id, and
        // keys.single() throws if there are more.
        assertEquals("https://www.recruiting-portal.example/database/" + server.jobs.keys.single(), page.requireArguments().getString("url"))
        // Closing the sheet removes it, so its tag no longer resolves.
        assertTrue(dashboard.supportFragmentManager.findFragmentByTag("ResBottomSheet") == null)
    }
}
