/*
 * Runs as a coroutine body that passes each interaction from interactionHolder to an
 * InteractionCollector. The collector is built from the editor's width, state, height and IME
 * values, and the block returns only when that collection ends.
 */
package app.editor

import collector.InteractionCollector
import editorstate.EditorState
import interaction.InteractionHolder
import kotlinx.coroutines.CoroutineScope
import layout.HeightState
import units.ImeState
import units.Metrics

class LaunchSuspendBlock(
    private val interactionHolder: InteractionHolder,
    private val width: Metrics,
    private val editorState: EditorState,
    private val height: HeightState,
    private val ime: ImeState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interactionHolder.interactions.collect(InteractionCollector(width, editorState, height, ime, 3))
    }
}
