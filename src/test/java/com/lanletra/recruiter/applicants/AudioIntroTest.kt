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

/** On a job's applicants the recruiter taps a candidate's audio introduction and it starts playing; another candidate's stops the first. */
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
        server.addApplicant(server.jobs.keys.last(), "Arun Das", "9123456781")
        // Each candidate's recorded introduction: a small audio file, known to the shadow player as a one-minute clip.
        val urls = server.applicants.map { applicant ->
            val clip = File.createTempFile("intro", ".m4a").apply { writeBytes(ByteArray(64)); deleteOnExit() }
            clip.toURI().toString().also { applicant.audioUrl = it }
        }
        urls.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(60000, 0)) }

        val dashboard = dashboardAfterSplash(token, { idle() }).also { idle() }

        // The job card's "view candidates" opens the job's applicants; the candidate's card has the audio row.
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        views(dashboard.window.decorView).first { it.id == R.id.tvViewCandidates && it.isShown }.performClick()
        idle()
        assertEquals(R.id.solroBexFragment, host.navController.currentDestination?.id)
        // A card of the list: the row showing the candidate's name.
        val screen = host.childFragmentManager.primaryNavigationFragment as SolroBexFragment
        val list = screen.rmAdapter.attachedRv
        val card = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.single { name in screenTexts(it) } }
        val listen = { name: String -> composeNodes(card(name))
            .single { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Listen" } }
            .config[SemanticsActions.OnClick].action!!.invoke() }
        listen("Meena Iyer")
        idle()

        // The player was given the candidate's clip and is playing it; the card says so.
        val player = screen.rmAdapter.mediaController.mediaPlayer!!
        assertEquals(DataSource.toDataSource(urls[0]), shadowOf(player).dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        assertTrue(screenTexts(card("Meena Iyer")).toString(), "Playing" in screenTexts(card("Meena Iyer")))

        // Further down, "Listen" on the other candidate plays that clip; back up, the first card,
        // whose player was released, says "Listen" again.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        listen("Arun Das")
        idle()
        assertEquals(DataSource.toDataSource(urls[1]), shadowOf(screen.rmAdapter.mediaController.mediaPlayer!!).dataSource)
        list.scrollToPosition(0)
        idle()
        assertTrue(screenTexts(card("Meena Iyer")).toString(), "Listen" in screenTexts(card("Meena Iyer")))
    }
}
