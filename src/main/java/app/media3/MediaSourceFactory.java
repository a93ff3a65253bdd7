/*
 * Single-method factory that builds a MediaSource from a MediaItem.
 */
package app.media3;

import app.player.MediaItem;

public interface MediaSourceFactory {
    MediaSource createMediaSource(MediaItem mediaItem);
}
