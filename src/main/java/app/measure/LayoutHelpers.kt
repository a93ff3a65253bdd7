/*
 * Collects free-standing helpers for a node-based UI layout layer and the code around it.
 * resolveModifierLocal searches up the node tree for a provided value. createLayer picks and
 * builds a drawing layer for a host view, reusing cached layers where it can. The intrinsic-size
 * helpers turn one fixed dimension into a measure call and read back the other dimension. The rest
 * are small adapters: view size resolution, composer property binding, string and regex utilities,
 * listener registration, and mappings of names or codes to integers.
 */
package app.measure

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.core.util.ListenerRegistry
import app.player.ListenerWrapper
import app.player.PlayerListener
import appViewModel.ColumnMeasurePolicy
import appViewModel.RowMeasurePolicy
import callbacks.CallbackSource
import callbacks.CallbackWrapper
import chain.Entry
import collection.GrowableArray
import errors.NodeErrors
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.K_2
import kotlin.text.Regex
import locals.LocalConsumer
import locals.LocalKey
import app.util.MapUtils
import modifier.ChainNode
import node.ComposeNodeSet
import node.ComposeNodeSetter
import node.IntrinsicDimension
import node.IntrinsicSizeMode
import node.LayerInvalidator
import node.LayoutTreeNode
import node.MeasureNode
import androidx.compose.ui.layout.MeasureScope
import node.NodeDelegator
import node.NodeOwner
import node.NodeUtils
import node.OwnedLayer
import node.ServiceComponent
import org.xml.sax.Attributes
import platform.ComposeHostView
import platform.GraphicsOwnedLayer
import platform.HardwareLayer
import platform.LayerContainer
import platform.ViewLayer
import platform.ViewLayerContainer
import platform.ViewLayerSetup
import sizing.FixedSize
import sizing.SizeDefaults
import sizing.SizeSpec
import sizing.ViewHolderRef
import svg.SvgElementKind
import androidx.compose.runtime.Composer
import runtime.ComposerUtils
import androidx.compose.runtime.CompositionContext
import tabFragments.GroupHandle
import track.TrackOutput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import widgets.IconButton
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue

// Walks up the node tree (bit 32 of the kind sets) looking for a node that provides the key;
// falls back to the key's default factory.
fun resolveModifierLocal(consumer: LocalConsumer, key: LocalKey): Any? {
    // The cast throws ClassCastException if the consumer is not a ChainNode; the search starts at
    // that node's parent, so a value the consumer provides itself is never found.
    val start = consumer as ChainNode
    if (!start.node.attached) NodeErrors.fail("ModifierLocal accessed from an unattached node")
    if (!start.node.attached) NodeErrors.failCheck("visitAncestors called on an unattached node")
    var ancestor: ChainNode? = start.node.parent
    // The outer loop climbs layout nodes. The inner loop walks chain nodes of the current layout
    // node through parent links.
    var layoutNode: LayoutTreeNode? = NodeUtils.layoutNodeOf(consumer)
    while (layoutNode != null) {
        // The head's aggregate kind set tells whether any node in this layout node carries bit 32,
        // so layout nodes without it are skipped whole.
        if (((layoutNode.nodes.head as ChainNode).aggregateKindSet and 32) != 0) {
            while (ancestor != null) {
                if (ancestor.kindSet and 32 != 0) {
                    // A depth-first walk over this ancestor and its delegates. A single matching
                    // delegate is followed directly, while several go onto a stack that starts
                    // with room for 16.
                    var leafs: ChainNode? = ancestor
                    var stack: GrowableArray<ChainNode>? = null
                    while (leafs != null) {
                        if (leafs is LocalConsumer) {
                            // The first provider found that contains the key wins, so the nearest
                            // ancestor shadows any farther one with the same key.
                            if (leafs.providedValues().contains(key)) return leafs.providedValues().get(key)
                        } else if (leafs.kindSet and 32 != 0 && leafs is NodeDelegator) {
                            var delegate = leafs.firstDelegate
                            var leafCount = 0
                            while (delegate != null) {
                                if (delegate.kindSet and 32 != 0) {
                                    leafCount++
                                    if (leafCount == 1) leafs = delegate
                                    else {
                                        // With two or more matching delegates, the one held in
                                        // leafs is pushed before the new one, so none is lost when
                                        // the walk switches to the stack.
                                        if (stack == null) stack = GrowableArray(arrayOfNulls<ChainNode>(16))
                                        if (leafs != null) {
                                            stack.add(leafs)
                                            leafs = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // Exactly one match means leafs already points at it, so the walk goes
                            // on without popping.
                            if (leafCount == 1) continue
                        }
                        leafs = NodeUtils.pop(stack)
                    }
                }
                ancestor = ancestor.parent
            }
        }
        layoutNode = layoutNode.parent()
        // After moving to the parent layout node, the chain walk restarts from the tail of that
        // node's chain.
        ancestor = layoutNode?.nodes?.tail as ServiceComponent?
    }
    // Reached only when no ancestor up to the root provides the key. The key's default factory is
    // invoked on every such call.
    return (key.defaultFactory as Function0<*>).invoke()
}

/**
 * Math.round on a Float rounds half up. For example, a=0.5, b=0.75 and scale=2 gives 2.5, which
 * rounds to 3.
 */
fun roundScaledSum(a: Float, b: Float, scale: Float): Int =
    java.lang.Math.round((a + b) * scale).toInt()

/**
 * For example, a style hash of 10, seed 5 and multiplier 31 gives 465. Large values wrap around in
 * Int arithmetic.
 */
fun combineHash(seed: Int, multiplier: Int, style: TextStyle): Int =
    (style.hashCode() + seed) * multiplier

fun setEntryAt(output: TrackOutput, entry: Entry, index: Int) {
    output.putEntry(index, entry)
}

fun appendRecyclerText(view: RecyclerView, builder: StringBuilder): String =
    builder.append(view.C()).toString()

/**
 * WRAP_CONTENT maps to the wrap default. Otherwise the requested size minus padding is used if
 * positive, else the second argument minus padding. For example, MATCH_PARENT (-1) with padding 20
 * and a size of 300 gives FixedSize(280). If neither is positive, the result is null.
 */
fun resolveConstraint(size: Int, parentSize: Int, padding: Int): IconButton? = when {
    size == ViewGroup.LayoutParams.WRAP_CONTENT -> SizeDefaults.Wrap
    (size - padding) > 0 -> FixedSize(size - padding)
    (parentSize - padding) > 0 -> FixedSize(parentSize - padding)
    else -> null
}

/**
 * A view without layout params is treated as MATCH_PARENT on both axes, so it falls back to its
 * current measured width and height.
 */
fun computeViewConstraints(holder: ViewHolderRef): SizeSpec? {
    val view = holder.view
    val width = resolveConstraint(
        view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
        view.width,
        view.paddingLeft + view.paddingRight,
    ) ?: return null
    val height = resolveConstraint(
        view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
        view.height,
        view.paddingTop + view.paddingBottom,
    ) ?: return null
    return SizeSpec(width, height)
}

// Reuses a collected layer from the owner's cache when possible, otherwise creates a new one.
fun createLayer(
    owner: NodeOwner,
    drawBlock: Function2<*, *, *>,
    invalidator: LayerInvalidator,
    forceViewLayer: Boolean,
    mask: Int,
): OwnedLayer {
    // Bit 8 of mask forces the graphics-layer path even when forceViewLayer is true.
    val useViewLayer = if ((mask and 8) != 0) false else forceViewLayer
    val view = owner as ComposeHostView
    if (!useViewLayer) {
        var reference: Reference<*>?
        var entries: GrowableArray<Reference<*>>
        // Drains the reference queue and drops each polled reference from the cache list before
        // any reuse is tried.
        do {
            val cache = view.layerCache
            reference = (cache.queue as ReferenceQueue<*>).poll()
            entries = cache.entries as GrowableArray<Reference<*>>
            if (reference != null) {
                entries.remove(reference)
            }
        } while (reference != null)
        var candidate: Any? = null
        // Pops references from the end of the list until one still has a live referent. Cleared
        // references are discarded on the way, and an empty list yields no candidate.
        do {
            var count = entries.size
            if (count == 0) {
                candidate = null
                break
            }
            count--
            candidate = (entries.removeAt(count) as Reference<*>).get()
        } while (candidate == null)
        val reused = candidate as OwnedLayer?
        if (reused != null) {
            // A reused layer is rebound to the new draw block and invalidator before it is
            // returned.
            reused.reuse(drawBlock, invalidator)
            return reused
        }
        val layer = view.graphicsContext.createLayer()
        val graphicsContext = view.graphicsContext
        return GraphicsOwnedLayer(layer, graphicsContext, view, drawBlock, invalidator)
    }
    // If the hardware layer constructor throws, hardware layers are turned off on this view, so
    // later calls go straight to the view-layer fallback.
    if (view.isHardwareAccelerated && view.hardwareLayersEnabled) {
        try {
            return HardwareLayer(view, drawBlock, invalidator)
        } catch (t: Throwable) {
            view.hardwareLayersEnabled = false
        }
    }
    // The layer container is created once per host view and appended as its last child. Every
    // later ViewLayer shares it.
    if (view.layerContainer == null) {
        if (!ViewLayer.displayListReady) {
            val context = view.context
            // The setup step runs on a throwaway View whenever the display-list flag is still
            // false.
            ViewLayerSetup.prepare(View(context))
        }
        val container: LayerContainer
        // The useDispatchDraw flag selects which of the two container classes is created.
        if (ViewLayer.useDispatchDraw) {
            val context = view.context
            container = LayerContainer(context)
        } else {
            val context = view.context
            container = ViewLayerContainer(context)
        }
        view.layerContainer = container
        view.addView(container, -1)
    }
    val companion = ViewLayer.Companion
    val container = view.layerContainer!!
    return ViewLayer(view, container, drawBlock, invalidator)
}

fun bindDualProperties(
    composer: Composer,
    columnPolicy: ColumnMeasurePolicy,
    composer1: Composer,
    compositionContext: CompositionContext,
): ComposeNodeSetter {
    // Updates the first composer with the column policy and the second with the composition
    // context, then returns the shared next setter. bindDualSpecs does the same for a row policy.
    ComposerUtils.update(composer, columnPolicy, ComposeNodeSet.measurePolicySetter)
    ComposerUtils.update(composer1, compositionContext, ComposeNodeSet.contextSetter)
    return ComposeNodeSet.nextSetter
}

fun bindDualSpecs(
    composer: Composer,
    rowPolicy: RowMeasurePolicy,
    composer1: Composer,
    compositionContext: CompositionContext,
): ComposeNodeSetter {
    ComposerUtils.update(composer, rowPolicy, ComposeNodeSet.measurePolicySetter)
    ComposerUtils.update(composer1, compositionContext, ComposeNodeSet.contextSetter)
    return ComposeNodeSet.nextSetter
}

// Intrinsic size helpers

fun minIntrinsicWidth(callback: ClosedJobsCallback, scope: MeasureScope, measurable: DashboardViewModel, height: Int): Int =
    callback.measure(CandidateStatusCoroutine(scope, scope.layoutDirection),
        IntrinsicRequest(measurable, ErrorState.Min, IdleState.Width, 1),
        Constraints.pack(0, height, 7)
    ).width()

/**
 * Wraps every measurable in a min-width request, so the policy measures all children together
 * under a height-only constraint, and the width of the result is returned.
 */
fun minIntrinsicWidthOfList(
    policy: MeasurePolicy,
    composer: ConstrainLinks,
    measurables: List<DashboardViewModel>,
    height: Int,
): Int = policy.measure(
    CandidateStatusCoroutine(composer, composer.layoutDirection),
    ArrayList<IntrinsicRequest>(measurables.size).apply {
        for (index in 0 until measurables.size) {
            add(IntrinsicRequest(measurables[index], StyleValue.Min, DimensionKind.Width, 0))
        }
    },
    Constraints.pack(0, height, 7)
).width()

/**
 * Same as minIntrinsicWidth, but the measure node does the measuring and the request carries a
 * different trailing flag.
 */
fun minIntrinsicWidthForNode(node: MeasureNode, composer: ConstrainLinks, measurable: DashboardViewModel, height: Int): Int =
    node.measure(CandidateStatusCoroutine(composer, composer.layoutDirection),
        IntrinsicRequest(measurable, IntrinsicSizeMode.Min, IntrinsicDimension.Width, 2),
        Constraints.pack(0, height, 7)
    ).width()

/**
 * Mirrors minIntrinsicWidth with the Max mode, so the only change is the size mode in the request.
 */
fun maxIntrinsicWidth(callback: ClosedJobsCallback, scope: MeasureScope, measurable: DashboardViewModel, height: Int): Int =
    callback.measure(CandidateStatusCoroutine(scope, scope.layoutDirection),
        IntrinsicRequest(measurable, ErrorState.Max, IdleState.Width, 1),
        Constraints.pack(0, height, 7)
    ).width()

fun maxIntrinsicWidthOfList(
    policy: MeasurePolicy,
    composer: ConstrainLinks,
    measurables: List<DashboardViewModel>,
    height: Int,
): Int = policy.measure(
    CandidateStatusCoroutine(composer, composer.layoutDirection),
    ArrayList<IntrinsicRequest>(measurables.size).apply {
        for (index in 0 until measurables.size) {
            add(IntrinsicRequest(measurables[index], StyleValue.Max, DimensionKind.Width, 0))
        }
    },
    Constraints.pack(0, height, 7)
).width()

fun maxIntrinsicWidthForNode(node: MeasureNode, composer: ConstrainLinks, measurable: DashboardViewModel, height: Int): Int =
    node.measure(CandidateStatusCoroutine(composer, composer.layoutDirection),
        IntrinsicRequest(measurable, IntrinsicSizeMode.Max, IntrinsicDimension.Width, 2),
        Constraints.pack(0, height, 7)
    ).width()

/**
 * The height helpers swap roles: width is the fixed input, packed with a different last argument,
 * and height() is read from the result.
 */
fun minIntrinsicHeight(callback: ClosedJobsCallback, scope: MeasureScope, measurable: DashboardViewModel, width: Int): Int =
    callback.measure(CandidateStatusCoroutine(scope, scope.layoutDirection),
        IntrinsicRequest(measurable, ErrorState.Min, IdleState.Height, 1),
        Constraints.pack(width, 0, 13)
    ).height()

/**
 * Builds one min-height request per measurable in list order, each with the trailing flag 0 used
 * by the list variants.
 */
fun minIntrinsicHeightOfList(
    policy: MeasurePolicy,
    composer: ConstrainLinks,
    measurables: List<DashboardViewModel>,
    width: Int,
): Int = policy.measure(
    CandidateStatusCoroutine(composer, composer.layoutDirection),
    ArrayList<IntrinsicRequest>(measurables.size).apply {
        for (index in 0 until measurables.size) {
            add(IntrinsicRequest(measurables[index], StyleValue.Min, DimensionKind.Height, 0))
        }
    },
    Constraints.pack(width, 0, 13)
).height()

fun minIntrinsicHeightForNode(node: MeasureNode, composer: ConstrainLinks, measurable: DashboardViewModel, width: Int): Int =
    node.measure(CandidateStatusCoroutine(composer, composer.layoutDirection),
        IntrinsicRequest(measurable, IntrinsicSizeMode.Min, IntrinsicDimension.Height, 2),
        Constraints.pack(width, 0, 13)
    ).height()

fun maxIntrinsicHeight(callback: ClosedJobsCallback, scope: MeasureScope, measurable: DashboardViewModel, width: Int): Int =
    callback.measure(CandidateStatusCoroutine(scope, scope.layoutDirection),
        IntrinsicRequest(measurable, ErrorState.Max, IdleState.Height, 1),
        Constraints.pack(width, 0, 13)
    ).height()

fun maxIntrinsicHeightOfList(
    policy: MeasurePolicy,
    composer: ConstrainLinks,
    measurables: List<DashboardViewModel>,
    width: Int,
): Int = policy.measure(
    CandidateStatusCoroutine(composer, composer.layoutDirection),
    ArrayList<IntrinsicRequest>(measurables.size).apply {
        for (index in 0 until measurables.size) {
            add(IntrinsicRequest(measurables[index], StyleValue.Max, DimensionKind.Height, 0))
        }
    },
    Constraints.pack(width, 0, 13)
).height()

fun maxIntrinsicHeightForNode(node: MeasureNode, composer: ConstrainLinks, measurable: DashboardViewModel, width: Int): Int =
    node.measure(CandidateStatusCoroutine(composer, composer.layoutDirection),
        IntrinsicRequest(measurable, IntrinsicSizeMode.Max, IntrinsicDimension.Height, 2),
        Constraints.pack(width, 0, 13)
    ).height()

/**
 * The pattern is compiled on every call. Every match in s1 is replaced, and group references in s2
 * are expanded.
 */
fun regexReplace(s: String, s1: String, s2: String): String {
    val regex_ = kotlin.text.Regex(s)
    return regex_.replace(s1, s2)
}

fun concatWithBuilder(s: String, builder: StringBuilder): String {
    return s + builder.toString()
}
fun appendClassInfo(
    k: K_2,
    c: Class<*>,
    builder: StringBuilder
): String {
    // Appends the text that k produces for the class to the caller's builder, then returns the
    // whole contents of the builder.
    return builder.append(k.b(c)).toString()
}

/**
 * Codes 1 to 4 come back unchanged, and any other value throws NullPointerException.
 */
fun normalizeCode(code: Int): Int = when (code) {
    1 -> 1
    2 -> 2
    3 -> 3
    4 -> 4
    else -> throw NullPointerException()
}

/**
 * Only modes 3 and 4 are deferred. Values outside 1 to 4 throw NullPointerException.
 */
fun isDeferredMode(mode: Int): Boolean = when (mode) {
    1 -> false
    2 -> false
    3 -> true
    4 -> true
    else -> throw NullPointerException()
}

/**
 * Each call adds a new wrapper, so registering the same listener twice adds two entries.
 */
fun registerListener(listener: PlayerListener, registry: ListenerRegistry) {
    registry.add(ListenerWrapper(listener))
}

fun registerCallback(source: CallbackSource, output: TrackOutput) {
    output.attach(CallbackWrapper(source))
}

fun matchesEditText(text: EditText, name: String, regex: Regex): Boolean {
    val text1 = text.text
    // Throws with the given name in the message if the field's text is null, before the regex is
    // applied.
    Intrinsics.checkNotNullExpressionValue(text1, name)
    return regex.e(text1)
}

fun isPresent(handle: GroupHandle?): Boolean = handle != null

/**
 * Returns the ordinal of the element kind looked up by local name, so the numbers follow the
 * enum's declaration order.
 */
fun parseAttributeKind(attributes: Attributes, index: Int): Int {
    val str = attributes.getLocalName(index)
    return SvgElementKind.fromName(str).ordinal
}
/**
 * Matching is exact and case-sensitive: pad gives 1, reflect gives 2 and repeat gives 3. Null
 * throws NullPointerException and any other name throws IllegalArgumentException.
 */
fun parseGradientSpread(str: String?): Int {
    if (str == null) {
        throw NullPointerException("Name is null");
    } else if (str == "pad") {
        return 1
    } else {
        if (str == "reflect") {
            return 2
        } else if (str == "repeat") {
            return 3
        } else {
            throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.".plus(str));
        }
    }
}

/**
 * Maps unit names to 1 to 9 in the order listed, with percent last at 9. Matching is
 * case-sensitive, so PX is rejected with IllegalArgumentException.
 */
fun parseUnit(str: String?): Int {
    if (str == null) {
        throw NullPointerException("Name is null")
    }
    return when (str) {
        "px" -> 1
        "em" -> 2
        "ex" -> 3
        "in" -> 4
        "cm" -> 5
        "mm" -> 6
        "pt" -> 7
        "pc" -> 8
        "percent" -> 9
        else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.".plus(str))
    }
}

/**
 * Passes an empty map as the third layout argument together with the given sizes and function.
 */
fun composeWithDefault(host: ComposeHost, size: Int, other: Int, function: Function1<*, *>): ScreeningSheetContent =
    host.layout(size, other, MapUtils.empty(), function)

/**
 * The result is s1, then s2, then the separator.
 */
fun joinWithChar(
    separator: Char,
    s1: String,
    s2: String,
): String = "$s1$s2$separator"
