/*
 * Checks that a failed NPS decline leaves the sheet open. It signs in a verified recruiter who has
 * one job and advances the main looper five minutes so the NPS sheet appears. It then stops the
 * stub server and taps the sheet's cross.
 */
package com.lanletra.recruiter.dashboard

import android.os.Looper
import app.dashboard3.NpsDialogFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.startForApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** When the NPS sheet's cross cannot reach the server, the sheet stays open (the decline was not recorded). */
@RunWith(RobolectricTestRunner::class)
class NpsDeclineTest {
    /**
     * Each test gets its own server instance because this test stops it partway through.
     */
    private val server = StubServer()

    @Before
    fun start() {
        server.startForApp()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aDeclineThatFailsLeavesTheSheetOpen() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543215", "Kiran Das", "Das Foods")
        server.setDocumentStatus("9876543215", "verified")
        server.postJob(token, "{\"job_title\":\"Cook\"}")
        val dashboard = dashboardAfterSplash(token, { idle(4) })
        idle(4)
        // Advancing the looper's virtual clock runs the delayed work that opens the NPS sheet.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.MINUTES)
        // The lambda looks the fragment up again on each call, so it reflects its current state.
        val sheet = { dashboard.supportFragmentManager.findFragmentByTag("NpsBottomSheet") as NpsDialogFragment? }
        assertTrue("NPS sheet shown", idleUntil { sheet()?.view != null })

        // The server is gone when the recruiter taps the cross: the decline fails and the sheet stays.
        server.stop()
        // The server is already stopped at this point, so the decline request the cross sends
        // cannot succeed.
        sheet()!!.binding.cross.performClick()
        idle()
        // isAdded stays true only if the failed decline did not dismiss the sheet.
        assertTrue("NPS sheet still open", sheet()?.isAdded == true)
    }
}
