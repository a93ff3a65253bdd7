/*
 * Plays one video full screen on black, with a thumbnail over the surface until playback starts
 * and a close mark in the top-right corner. One ExoPlayer is remembered per video URL, bound to a
 * SurfaceView and released when the composable leaves. The started flag decides whether the
 * thumbnail still covers the surface.
 */
package app.video

import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage

/**
 * Full-screen player of a candidate's video: the thumbnail until playback starts (a tap starts
 * it, or autoplay), the video on a surface, and a close control that calls onClose.
 */
@Composable
fun FullscreenVideoPlayer(videoUrl: String, thumbnailUrl: String, autoplay: Boolean, onClose: () -> Unit) {
    val context = LocalContext.current
    val started = remember { mutableStateOf(autoplay) }
    // Keyed on videoUrl, so a new URL builds and prepares a new player, and the effect below
    // releases the old one because that effect is keyed on the player instance.
    val player = remember(videoUrl) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
            prepare()
            playWhenReady = autoplay
        }
    }
    // Without this release the player would keep its resources after the screen closes.
    DisposableEffect(player) { onDispose { player.release() } }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // Drawn first in the Box, so the thumbnail and the close mark sit above the video.
        AndroidView(
            factory = { SurfaceView(it).also { surface -> player.setVideoSurfaceView(surface) } },
            modifier = Modifier.fillMaxSize()
        )
        if (!started.value) {
            AsyncImage(
                model = thumbnailUrl,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize().clickable {
                    // Clearing the thumbnail and calling play() together starts the player that
                    // was already prepared without autoplay.
                    started.value = true
                    player.play()
                }
            )
        }
        Text(
            text = "✕",
            color = Color.White,
            modifier = Modifier.align(Alignment.TopEnd).padding(16.dp).clickable { onClose() }
        )
    }
}
