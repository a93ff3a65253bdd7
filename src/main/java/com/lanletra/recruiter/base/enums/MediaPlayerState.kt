/*
 * Three-value playback state enum, where None sits beside Play and Pause.
 */
package com.lanletra.recruiter.base.enums

enum class MediaPlayerState {
    Play,
    Pause,
    None
}
