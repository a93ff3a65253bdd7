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

    /** The player ([player]) under the name the card's audio action sets it by. */
    var mediaPlayer: MediaPlayer?
        get() = player
        set(value) {
            player = value
        }

    /** The list row and candidate whose clip is loaded; -1 when none. */
    var playingPosition = -1
    var playingUserId = -1

    /** Stops and frees the player; nothing happens when no clip is loaded. */
    fun release() {
        player?.release()
        player = null
    }

    /** Same as [release]: the next clip starts with a fresh player. */
    fun refresh() = release()
}
