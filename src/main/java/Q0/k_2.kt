package Q0

import androidx.compose.ui.node.ComposeUiNode

/**
 * ComposeUiNode's node factory and setters, as the inlined Layout in the compiled-form code reads
 * them: fields b (Constructor), g (SetMeasurePolicy), f (SetResolvedCompositionLocals),
 * j (SetCompositeKeyHash), d (SetModifier); and the same through a() / b() / d().
 */
object k_2 {
    @JvmField val b = ComposeUiNode.Constructor
    @JvmField val g = ComposeUiNode.SetMeasurePolicy
    @JvmField val f = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val j = ComposeUiNode.SetCompositeKeyHash
    @JvmField val d = ComposeUiNode.SetModifier

    @JvmStatic fun a() = ComposeUiNode.Constructor
    @JvmStatic fun b() = ComposeUiNode.SetCompositeKeyHash
    @JvmStatic fun d() = ComposeUiNode.SetModifier
}
