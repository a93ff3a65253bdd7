/*
 * Extends DocumentViewModel without adding members, giving it a player-package name.
 */
package app.media.player;

import app.media.base.DocumentViewModel;

public interface PlayerEventListener extends DocumentViewModel {

}
