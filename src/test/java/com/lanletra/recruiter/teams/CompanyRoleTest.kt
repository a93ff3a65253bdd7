/*
 * Runs the company-role flow end to end under Robolectric against one StubServer that the whole
 * class shares, started once before all tests and stopped after them. The test writes a
 * server-issued token into the app's preferences and opens the splash with a view intent whose
 * query carries the owner-employee mapping flag. It then builds the dashboard from the intent the
 * splash started. Choreographer frames stay paused and idleUntil steps the main looper by hand.
 * Compose semantics nodes are read and their click actions invoked directly, and each step is
 * checked against both the fragment manager and the server's teams config for the recruiter.
 */
package com.lanletra.recruiter.teams

import android.content.Context
import com.lanletra.recruiter.click
import com.lanletra.recruiter.composeNodes
import com.lanletra.recruiter.startForApp
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.companyrole.CompanyRoleBottomSheet
import app.companyrole.UndoToastBottomSheet
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** A recruiter opening the mailer's link is asked for their role in the company on the dashboard, answers owner, then undoes it from the toast. */
@RunWith(RobolectricTestRunner::class)
class CompanyRoleTest {
    companion object {
        /**
         * Sits in the companion object, so it is a single static instance that every test of the
         * class uses.
         */
        private val server = StubServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun start() {
        // Registered before each test so that Firebase is set up before any activity is built.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        // With frames paused, animations and recomposition advance only when the looper clock is
        // moved, so idleUntil alone decides how far the UI gets.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Polls up to 60 rounds. Each round moves the main looper clock 200 ms and then checks done,
     * which allows at most 12 s of simulated time. It returns false when done never holds, so
     * every caller wraps it in assertTrue.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
            if (done()) return true
            // idleFor advances only the main looper, so this short real sleep lets work on other
            // threads, such as HTTP calls to the stub server, finish between rounds.
            Thread.sleep(50)
        }
        return false
    }

    /**
     * Collects the Text values of every semantics node under view. Nodes without text add nothing
     * because of orEmpty.
     */
    private fun texts(view: View) = composeNodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun recruiterFromTheMailerSaysTheyOwnTheCompany() {
        // The token returned for this phone becomes the app's authorization.
        val token = server.login("9000000011", "Kiran Das", "Das Traders")
        // commit writes synchronously, so the login state is in place before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        // The show_owner_employee_mapping query parameter is what the dashboard later acts on by
        // showing the role sheet.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://go.example/app?show_owner_employee_mapping=true&src=mailer"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // The splash starts its next activity after some looper work, so the test waits until one
        // is queued. peek leaves it in the queue for the next line.
        assertTrue(idleUntil { shadowOf(splash).peekNextStartedActivity() != null })
        val next = shadowOf(splash).peekNextStartedActivity()
        assertEquals(DashboardActivity::class.java.name, next?.component?.className)
        // Building the dashboard from the splash's own intent carries the link's data through to
        // it.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()

        // Re-queried on every call because the sheet attaches late and later detaches. It returns
        // null whenever the sheet is not attached.
        val sheet = { dashboard.supportFragmentManager.fragments.filterIsInstance<CompanyRoleBottomSheet>().firstOrNull() }
        // Waits until the sheet has a view and that view shows the role question.
        assertTrue("role sheet shown", idleUntil { sheet()?.view?.let { "What is your role in the company?" in texts(it) } == true })
        val view = sheet()!!.requireView()
        // Radio buttons come in semantics-tree order, and this test answers with the first one.
        val radios = composeNodes(view).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }
        // Invokes the node's OnClick semantics action directly, with no touch event.
        radios.first().config[SemanticsActions.OnClick].action!!.invoke()
        // Looked up again on every call because recomposition can replace the node. first throws
        // if no node reads Submit.
        val submit = { composeNodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Submit" } } }
        // A node counts as enabled when its Disabled property is absent, which happens once a
        // radio is selected.
        assertTrue("submit enabled", idleUntil { submit().config.getOrNull(SemanticsProperties.Disabled) == null })
        submit().config[SemanticsActions.OnClick].action!!.invoke()

        // The server hears the recruiter's answer, the sheet closes and the undo toast comes up.
        assertTrue(idleUntil { server.recruiterByPhone("9000000011")!!.teamsConfig["MANAGER_EMPLOYEE_MAPPING"] == "SUBMIT" })
        // Both conditions must hold together: the toast attached under its tag, and the role sheet
        // gone.
        assertTrue("undo toast shown", idleUntil { dashboard.supportFragmentManager.findFragmentByTag("CustomUndoToastBS") is UndoToastBottomSheet && sheet() == null })

        // Undo on the toast asks the role again, and the server hears the undo.
        val toast = dashboard.supportFragmentManager.findFragmentByTag("CustomUndoToastBS")!!.requireView()
        // The toast's content may compose after the fragment attaches, so the test waits for the
        // Undo text before clicking.
        assertTrue("undo shown", idleUntil { "Undo" in texts(toast) })
        click(toast, "Undo")
        // Passes only when the sheet is back and the server records UNDO in place of SUBMIT.
        assertTrue("role sheet back", idleUntil { sheet() != null && server.recruiterByPhone("9000000011")!!.teamsConfig["MANAGER_EMPLOYEE_MAPPING"] == "UNDO" })
    }
}
