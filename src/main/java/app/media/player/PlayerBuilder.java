/*
 * Extends PlayerComponent with one builder-style method that returns a PlayerBuilder.
 */
package app.media.player;

import app.media.base.PlayerComponent;

import app.media.invite.CandidateInviteCoroutine;

import java.util.ArrayList;

import kotlin.Pair;

public interface PlayerBuilder extends PlayerComponent {
    /**
     * Takes two CandidateInviteCoroutine values, a raw ArrayList and a raw Pair, so element types
     * are not checked at compile time.
     */
    PlayerBuilder build(CandidateInviteCoroutine listener,
                        ArrayList videoRendererEventListeners,
                        CandidateInviteCoroutine audioRendererEventListener,
                        Pair textOutput);
}
