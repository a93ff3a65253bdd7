/*
 * Checks two drawer items against a shared stub server. Team navigates the nav host to a web-view
 * destination, whose single WebView must have loaded the teams URL. Help Center instead shows a
 * dialog fragment tagged QuickWebViewFragment on the activity's fragment manager. URLs are checked
 * through the Robolectric shadow's record of the last load, so no page is fetched.
 */
package com.lanletra.recruiter.dashboard

import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.click
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.HelpCenter
import com.lanletra.recruiter.base.enums.Team
import com.lanletra.recruiter.ui.WebViewDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/** The drawer's Team item opens the in-app web page of the teams URL over the dashboard; its Help Center item, the quick web page of the help-center URL. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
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
     * Collects WebViews depth-first through the view tree, so a later single() fails if a page
     * holds zero or several.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun teamsAndHelpDrawerItemsOpenTheirPages() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val dashboard = dashboardAfterSplash(server.login("9876543213")).also { idle() }

        // The drawer's "Team" item, there once the server's permissions grant teams/manage.
        assertTrue(idleUntil { Team.label in screenTexts(dashboard.binding.navView) })
        click(dashboard.binding.navView, Team.label)
        idle()

        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The Team page is a nav destination, so it is found through the nav controller rather
        // than by a fragment tag.
        assertEquals(R.id.webViewDialogFragment, host.navController.currentDestination?.id)
        val page = host.childFragmentManager.primaryNavigationFragment as WebViewDialogFragment
        val web = webViews(page.requireView()).single()
        // lastLoadedUrl is the URL the code passed to loadUrl.
        assertEquals("https://www.hiringapp.example/hire/teams", shadowOf(web).lastLoadedUrl)

        // The drawer's "Help Center" item opens the quick web-view dialog on the help-center page.
        click(dashboard.binding.navView, HelpCenter.label)
        idle()
        // The help page is looked up on the activity's own fragment manager, not the nav host's
        // child manager, because it is shown as a tagged dialog.
        val help = dashboard.supportFragmentManager.findFragmentByTag("QuickWebViewFragment")!!
        assertEquals("https://www.hiring.example/hire/help-center", shadowOf(webViews(help.requireView()).single()).lastLoadedUrl)
    }
}
