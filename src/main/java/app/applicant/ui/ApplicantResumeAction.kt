/*
 * Starts an applicant's audio recording for a row holder through the adapter's shared playback
 * state: it tears down any previous player, creates a new MediaPlayer, records the playing row and
 * user, attaches listeners and prepares asynchronously. Any kind other than 0 throws.
 */
package app.applicant.ui

import android.media.MediaPlayer
import android.os.Bundle
import app.solrobex.DocumentPreviewFragment
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import kotlin.Unit

class ApplicantResumeAction(
  val holder: JobDetailsViewHolder,
  val applicant: Applicant,
  val kind: Int,
) : Function0<Unit> {
  override fun invoke() {
    when (kind) {
      0 -> {
        // A missing user id is recorded as -1.
        val userId = applicant.user_id ?: -1
        // Without an audio URL it returns before touching the current player, so any playback in
        // progress continues.
        val resume = applicant.applicantProfile?.audioUrl?.toString() ?: return
        val playback = holder.adapter.audioPlayer()
        val position = holder.itemPosition()
        // Release any player that is still holding a previous source.
        playback.mediaPlayer?.let { current ->
          if (current.isPlaying) {
            current.stop()
          }
          current.reset()
          current.release()
          playback.mediaPlayer = null
        }
        val player = MediaPlayer()
        playback.mediaPlayer = player
        playback.playingPosition = position
        playback.playingUserId = userId
        // Listeners go on before setDataSource and prepareAsync so the prepared event is caught;
        // both row listeners get the position read above.
        player.setOnCompletionListener(PlaybackCompletionListener(playback, position))
        playback.mediaPlayer?.setOnBufferingUpdateListener(BufferingUpdateListener())
        playback.mediaPlayer?.setOnPreparedListener(PlaybackPreparedListener(playback, position))
        playback.mediaPlayer?.setDataSource(resume)
        playback.mediaPlayer?.prepareAsync()
      }

      // The resume preview case stands in ApplicantResumeActionLibraryCases.kt.
      else -> throw IllegalArgumentException("ApplicantResumeAction kind $kind")
    }
  }
}
