/*
 * Builds an audio play control inside the caller's ConstraintLayout: a clickable row across the
 * parent's width, with a progress bar pinned under it at the same width. The composable holds no
 * state. The caller supplies isPlaying, the position and the duration, and must update isPlaying
 * after onPlay or onPause for the icon and the bar to switch. Both times are read as milliseconds,
 * both by TimeUnit.MILLISECONDS and by the progress ratio.
 */
package app.credits.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import java.util.concurrent.TimeUnit

/**
 * The audio introduction panel inside a constraint layout: a clickable row with the play/pause
 * icon, the title and the elapsed time, and below it a progress bar shown only while playing.
 * A tap pauses while playing and plays otherwise.
 */
@Composable
fun ConstraintLayoutScope.AudioIntroPanel(
    isPlaying: Boolean,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    progressState: Long,
    duration: Long,
    backgroundColor: Color
) {
    // The two refs tie the row and the progress bar together, so the bar's constraints below can
    // point at panelRef.
    val (panelRef, progressRef) = createRefs()
    // The modifier order matters. The background is drawn before clickable, and the padding comes
    // after it, so the whole padded card takes taps.
    Row(
        modifier = Modifier
            .constrainAs(panelRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // With fillToConstraints the width comes from the start and end links, not from
                // the content.
                width = Dimension.fillToConstraints
            }
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clickable { if (isPlaying) onPause() else onPlay() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(24.dp)) {
            // The icon and its description both follow isPlaying, so the icon shows the action a
            // tap will take.
            Icon(
                imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = if (isPlaying) "pause" else "play"
            )
        }
        // The start padding separates the text from the 24.dp icon box.
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(text = "Audio Introduction", fontSize = 16.sp)
            // Blank while the duration is unknown; minutes do not wrap at an hour (75000 ms gives
            // "01:15").
            val elapsed = if (duration <= 0L) "" else String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(progressState),
                TimeUnit.MILLISECONDS.toSeconds(progressState) % 60L
            )
            Text(text = elapsed, fontSize = 16.sp)
        }
    }
    // The bar fades in and out with isPlaying and is taken out of the layout once the fade-out
    // ends.
    AnimatedVisibility(
        visible = isPlaying,
        modifier = Modifier.constrainAs(progressRef) {
            // Linked to the row's bottom and edges, so the bar always matches the row's width and
            // sits directly under it.
            top.linkTo(panelRef.bottom)
            start.linkTo(panelRef.start)
            end.linkTo(panelRef.end)
            width = Dimension.fillToConstraints
        },
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // A position of 30000 in a duration of 120000 gives 0.25. coerceIn caps a position past
        // the end at 1, and a duration of zero or less gives 0, which avoids dividing by zero.
        LinearProgressIndicator(
            progress = if (duration <= 0L) 0f else (progressState.toFloat() / duration).coerceIn(0f, 1f)
        )
    }
}
