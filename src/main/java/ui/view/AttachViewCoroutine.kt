package ui.view

import app.interaction.PressEvent
import app.node.NodeUtils

/**
 * Runs [sourceNode] and afterwards, even when it fails, finishes [press] on [node]
 * and redraws [node].
 */
suspend fun attachView(sourceNode: AnimationTask, node: IndicationNode, press: PressEvent) {
    try {
        sourceNode.run()
    } finally {
        node.stateLayer.finishInteraction(press)
        NodeUtils.invalidateDraw(node)
    }
}
