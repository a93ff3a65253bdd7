/*
 * Pairs a media item's Dimension with whether it has audio.
 */
package inapp.campaign

import androidx.constraintlayout.compose.Dimension

data class MediaMeta(
    val dimension: Dimension,
    val hasAudio: Boolean,
)
