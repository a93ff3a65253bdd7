/*
 * Checks that an invited recruiter who opens the app is sent by the splash to OneTimeUisActivity,
 * and that this screen loads the team-joining form for the inviting admin's team. Two recruiters
 * and an invite are created on a per-test StubServer, and the app is logged in as the invitee. The
 * splash's started intent then builds the screen. webViews walks the window's view tree to find
 * each WebView and read the URL it last loaded.
 */
package com.lanletra.recruiter.teams

import android.content.Context
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.startForApp
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.ui.OneTimeUisActivity
import com.lanletra.recruiter.ui.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/** A recruiter invited to a company's team is routed to the team-joining form of that team. */
@RunWith(RobolectricTestRunner::class)
class TeamJoinTest {
    private val server = StubServer()

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        server.startForApp()
    }

    @After
    fun stop() = server.stop()

    /**
     * Depth-first search of the view tree. A WebView is returned as soon as it matches, so its own
     * children are never searched.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun invitedRecruiterIsShownTheTeamJoiningForm() {
        server.login("9000000001", "Meera Shah", "Shah Exports")
        server.login("9000000002")
        server.inviteToTeam("9000000001", "9000000002")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", server.tokenFor("9000000002")).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(20) { if (shadowOf(splash).peekNextStartedActivity() == null) idle(1) }
        val next = shadowOf(splash).peekNextStartedActivity()
        assertEquals(OneTimeUisActivity::class.java.name, next?.component?.className)
        val screen = Robolectric.buildActivity(OneTimeUisActivity::class.java, next).setup().get()
        // A fixed six idle rounds with no polling, so the page must have asked for its URL by
        // then.
        idle(6)
        // The team id in the expected URL is the admin's recruiter id with a team- prefix.
        val team = server.recruiterByPhone("9000000001")!!.id
        // Comparing against a one-item list also requires exactly one WebView on the screen.
        assertEquals(listOf("https://www.hiring-portal.example/hire/landing-page?ru=team-joining-form&team_joining_id=team-$team"),
            webViews(screen.window.decorView).map { shadowOf(it).lastLoadedUrl })
    }
}
