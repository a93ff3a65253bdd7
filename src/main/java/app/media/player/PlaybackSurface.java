/*
 * Extends SurfaceListener without adding members, giving it a player-package name.
 */
package app.media.player;

import app.media.listener.SurfaceListener;

public interface PlaybackSurface extends SurfaceListener {

}
