/*
 * Acts as one of three two-argument callbacks chosen by type, with first and second holding what
 * that callback needs. Types 0 and 1 are composable bodies taking a composer and change flags:
 * type 0 forwards a tag and params to ComposeHelper.call, and type 1 emits a layout node holding
 * popup content. Any other type records an action in a sink unless its key is already in the
 * holder's ids.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.AppendedSemanticsElement
import draw.applyAlpha
import events.Sink
import popup.PopupHost
import popup.Semantics
import popup.SemanticsAction
import popup.StackMeasurePolicy
import tracking.Holder
import app.audio.ActionWrapper

public class SwitchableLambda(
    val type: Int,
    val first: Any,
    val second: Any,
) : (Any?, Any?) -> Unit {
    override fun invoke(firstArg: Any?, secondArg: Any?) {
        when (type) {
            0 -> {
                val composer = firstArg as Composer
                val changed = (secondArg as Number).toInt()
                // The body runs unless the flags equal 2 (nothing changed) and the composer allows
                // skipping; e.g. changed 2 while skipping jumps to the group end.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val tag = first as String
                    val params = second as String
                    ComposeHelper.call(tag, params, composer, arrayOfNulls<Any>(0))
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            1 -> {
                val composer = firstArg as Composer
                val changed = (secondArg as Number).toInt()
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val element = AppendedSemanticsElement(Semantics.Merge, false)
                    val host = first as PopupHost
                    val hostChanged = composer.changedInstance(host)
                    var onPlaced = composer.rememberedValue()
                    // The semantics action is cached and rebuilt only when a different host
                    // instance arrives.
                    if (hostChanged || onPlaced === Composer.Empty) {
                        onPlaced = SemanticsAction(host, 1)
                        composer.updateRememberedValue(onPlaced)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val modifier = applyAlpha(
                        androidx.compose.ui.layout.a_2.e(element, onPlaced as (Any?) -> Unit),
                        if (host.canCalculatePosition) 1f else 0f,
                    )
                    @Suppress("UNCHECKED_CAST")
                    val content = (second as State<*>).value as (Composer, Int) -> Unit
                    val measurePolicy = StackMeasurePolicy
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Emits the layout node holding the popup content
                    composer.startReusableNode()
                    // A new node is created on first insertion; on recomposition the existing node
                    // is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is remembered, so it is applied to the node only on insertion
                    // or when it differs.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Content emitted between startReusableNode and endNode becomes this node's
                    // children.
                    content(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            else -> {
                val value = (firstArg as Number).toInt()
                val wrapper = secondArg as ActionWrapper
                // Keys already in the holder's ids are ignored; otherwise the value is stored and
                // updates is notified after the put.
                if (!(first as Holder).ids.contains(wrapper.key)) {
                    val sink = second as Sink
                    sink.put(value, wrapper)
                    sink.updates.emit(Unit)
                }
                return
            }
        }
    }
}
