/*
 * Implements PlayerCallbacks with an empty body, adding no members of its own.
 */
package app.media.player;

import app.media.base.PlayerCallbacks;

public final class EmptyPlayerListener implements PlayerCallbacks {

}
