/*
 * Reads each ComposeUiNode.Companion getter once, when the class is initialised, and keeps the
 * returned function objects in static fields. Several fields are aliases. factory and nodeFactory
 * hold the very object in Constructor, and each lower-case setter name shares the instance of the
 * capitalised field just above it.
 */
package nodes;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's node factory and setters under the names the compiled-form code uses. */
@SuppressWarnings("rawtypes")
public final class NodeSetters {
    public static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function0 factory = Constructor;
    public static final Function0 nodeFactory = Constructor;
    public static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setMeasurePolicy = SetMeasurePolicy;
    public static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setLocalMap = SetResolvedCompositionLocals;
    public static final Function2 setLocals = SetResolvedCompositionLocals;
    public static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setCompositeKeyHash = SetCompositeKeyHash;
    public static final Function2 setKeyHash = SetCompositeKeyHash;
    public static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 setModifier = SetModifier;

    /**
     * The private constructor keeps the class a holder of static fields that outside code cannot
     * instantiate.
     */
    private NodeSetters() {
    }
}
