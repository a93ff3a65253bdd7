package app.applicant.ui

import android.media.MediaPlayer
import app.solrobex.CandidateListAdapter

/**
 * The clip of the card at [position] is ready: it starts playing and the card shows it as playing;
 * the card that played before (its player was released) is rebound as not playing.
 */
class PlaybackPreparedListener(val playback: AdapterSelection, val position: Int) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
        val adapter = playback.adapter as CandidateListAdapter
        adapter.rebindPendingItem()
        adapter.pendingRebindPosition = position
        adapter.notifyItemChanged(position)
    }
}

/** The clip of the card at [position] has ended: the card goes back to idle and the player is freed. */
class PlaybackCompletionListener(val playback: AdapterSelection, val position: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        val adapter = playback.adapter as CandidateListAdapter
        adapter.rebindPendingItem()
        adapter.pendingRebindPosition = -1
        playback.playingPosition = -1
        playback.release()
    }
}

/** Buffering progress of a streamed clip; the card does not show it. */
class BufferingUpdateListener : MediaPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) = Unit
}
