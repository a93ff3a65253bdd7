/*
 * Exposes Modifier.semantics as a static method that takes the modifier first.
 */
package Y0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

/** SemanticsModifierCall.a is Modifier.semantics(mergeDescendants, properties). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SemanticsModifierCall {
    private SemanticsModifierCall() {
    }

    // properties runs on the node's SemanticsPropertyReceiver; a true mergeDescendants merges the
    // children's semantics into this node.
    public static Modifier a(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return SemanticsModifierKt.semantics(modifier, mergeDescendants, properties);
    }
}
