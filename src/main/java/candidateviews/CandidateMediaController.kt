package candidateviews

import android.media.MediaPlayer
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope

/**
 * Plays a candidate's audio clip for the applicant list. [adapter] is the list whose playing row
 * is rebound when playback stops; [scope] outlives the screen so a clip can finish preparing.
 */
class CandidateMediaController(
    val adapter: RecyclerView.Adapter<*>,
    val scope: CoroutineScope
) {
    /** The player of the clip being played, or null when nothing plays. */
    var player: MediaPlayer? = null

    /** Stops and frees the player; nothing happens when no clip is loaded. */
    fun release() {
        player?.release()
        player = null
    }

    /** Same as [release]: the next clip starts with a fresh player. */
    fun refresh() = release()
}
