package com.lanletra.recruiter.applicants

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.composeNodes
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.postJob
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import com.lanletra.recruiter.views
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.server.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** J22: on a job's applicants the recruiter taps a candidate's audio introduction and it starts playing. */
@RunWith(RobolectricTestRunner::class)
class AudioIntroTest {
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun recruiterPlaysACandidatesAudioIntro() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543213", "Ravi Kumar", "Kumar Stores")
        server.setDocumentStatus("9876543213", "verified")
        server.postJob(token, "{\"job_title\":\"Delivery Executive\"}")
        server.addApplicant(server.jobs.keys.last(), "Meena Iyer", "9123456780")
        // The candidate's recorded introduction: a small audio file, known to the shadow player as a one-minute clip.
        val clip = File.createTempFile("intro", ".m4a").apply { writeBytes(ByteArray(64)); deleteOnExit() }
        val audioUrl = clip.toURI().toString()
        server.applicants.single().audioUrl = audioUrl
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioUrl), ShadowMediaPlayer.MediaInfo(60000, 0))

        val dashboard = dashboardAfterSplash(token, { idle() }).also { idle() }

        // The job card's "view candidates" opens the job's applicants; the candidate's card has the audio row.
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        views(dashboard.window.decorView).first { it.id == R.id.tvViewCandidates && it.isShown }.performClick()
        idle()
        assertEquals(R.id.solroBexFragment, host.navController.currentDestination?.id)
        val listen = composeNodes(host.requireView())
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Listen" } }
        assertTrue("no audio row in ${screenTexts(host.requireView())}", listen != null)
        listen!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        // The player was given the candidate's clip and is playing it; the card says so.
        val screen = host.childFragmentManager.primaryNavigationFragment as SolroBexFragment
        val player = screen.rmAdapter.mediaController.mediaPlayer!!
        assertEquals(DataSource.toDataSource(audioUrl), shadowOf(player).dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        assertTrue(screenTexts(host.requireView()).toString(), "Playing" in screenTexts(host.requireView()))
    }
}
