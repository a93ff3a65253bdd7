package Q0;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode's node factory and setters, as the inlined Layout in the compiled-form code reads
 * them: fields b (Constructor), g (SetMeasurePolicy), f (SetResolvedCompositionLocals),
 * j (SetCompositeKeyHash), d (SetModifier); and the same through a(), b(), c(), d(), e().
 */
@SuppressWarnings("rawtypes")
public final class k_2 {
    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function2 g = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 f = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 j = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 d = ComposeUiNode.Companion.getSetModifier();

    private k_2() {
    }

    public static Function0 a() {
        return b;
    }

    public static Function2 b() {
        return j;
    }

    public static Function2 d() {
        return d;
    }

    /** The measure-policy setter (g). */
    public static Function2 c() {
        return g;
    }

    /** The composition-locals setter (f). */
    public static Function2 e() {
        return f;
    }
}
