/*
 * Decorates a text field by placing its inner content inside a box layout node that this object
 * emits itself on the composer. The node is created or reused, its measure policy, locals, key
 * hash and modifier are set, and only then is the slot invoked, before endNode, so the inner field
 * becomes that node's child.
 */
package app.company.profile

import boxes.BoxLayout
import composehelpers.NodeUpdates
import functions.ComposableSlot3
import nodes.NodeSetters
import androidx.compose.runtime.Composer
import tabFragments.Updates
import ui.Alignments
import ui.EmptyModifier
import ui.ComposedModifiers as Modifiers
import kotlin.jvm.functions.Function2

object TextFieldDecorator : ComposableSlot3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var modifiedChanged = changed
        // When the caller has not reported innerTextField's state (bits 1 and 2 clear), the
        // composer is asked: 4 marks it changed, 2 marks it the same.
        if ((changed and 6) == 0) {
            modifiedChanged = modifiedChanged or if (composer.changed(innerTextField)) 4 else 2
        }
        // 0x13 keeps bits 0, 1 and 4, and skipping needs exactly 18. Example: changed 16 with an
        // unchanged slot becomes 18 and may skip, while a changed slot gives 20, masked to 16, and
        // recomposes.
        if ((modifiedChanged and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val alignment = Alignments.contentAlignment
            val modifier = androidx.compose.foundation.layout.d_2.d(EmptyModifier, 1.0f)
            val measurePolicy = BoxLayout.measurePolicy(alignment, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = Modifiers.materialize(composer, modifier)
            val nodeFactory = NodeSetters.nodeFactory
            // Emits a full-width box node that hosts the inner text field
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updates.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            Updates.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updates.set(composer, materialized, NodeSetters.setModifier)
            // Passes only bits 1 to 3 (mask 0xe) on as the slot's own changed value, so 18
            // forwards 2.
            innerTextField.invoke(composer, modifiedChanged and 0xe)
            composer.endNode()
        }
    }
}
