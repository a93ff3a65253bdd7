/*
 * Bundles many small callbacks into one function object. The constructor stores a target and an
 * integer kind, and each call to invoke casts the target to the type that kind expects and runs
 * one action. The actions include building log messages, creating navigation objects, forcing
 * recomposition, flushing pending local-value updates, configuring a graphics layer and
 * invalidating a text node. A kind paired with the wrong target type fails with a
 * ClassCastException when invoke runs, not at construction.
 */
package nestedscroll

import actions.TargetActions
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import animation.AnimationConfig
import async.CancellableJob
import async.CoroutineScopes
import builders.ConfiguredBuilder
import collection.ItemVector
import collection.VectorList
import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import config.ConfigSource
import geometry.GeometryValue
import gestures.ActionTarget
import graphics.LayerScope
import inappenum.StateUpdateType
import inappjobs.AppOpenJob
import inappmodel.StatsPayload
import inappnetwork.InAppApiManager
import inapprequest.StatsUploadRequest
import inappstate.CampaignState
import collections.ListUtils
import locals.LocalKey
import locals.LocalManager
import material.AnimatedValue
import app.core2.ValueHolder
import modifier.ModifierNode
import navfragments.DialogFragmentNavigator
import navfragments.FragmentNavigator
import navigation.GraphInflater
import androidx.navigation.NavController
import paging.LoadEvent
import paging.LoadEvents
import paging.LoadKind
import paging.PageEvent
import paging.PagedState
import paging.PagingController
import pagingstate.StateHolder
import platform.ScopeHolder
import platform.ValueSlot
import subcompose.SlotState
import subcompose.SubcompositionHost
import textinput.InputConnectionHost
import textinput.InputMethodHolder
import textlayout.LayoutValue
import textnode.TextNode
import uinode.CompatModifierNode
import uinode.LayerCoordinator
import uinode.LayoutTreeNode
import uinode.NodeUtils
import units.PackedValue
import units.ValueSource

/**
 * The target must match the type the chosen kind casts to. Any kind outside 0 to 28, negative ones
 * included, falls to the last branch and treats the target as a TextNode.
 */
class CallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {

    /**
     * Keeps only the request and pairs it with kind 2, so invoke builds the upload-stats message
     * from the request's payload body.
     */
    constructor(apiManager: InAppApiManager, request: StatsUploadRequest) : this(request, 2)

    override fun invoke(): Any? = when (kind) {
        0 -> (target as ScrollParentNode).onDefaultParent()
        1 -> (target as NavController).let { GraphInflater(it.graphContext, it.navigatorProvider) }
        // The payload is cast to StatsPayload as well, so a request carrying another payload type
        // throws here.
        2 -> "InApp_7.0.0_ApiManager uploadStats() : " + ((target as StatsUploadRequest).payload as StatsPayload).body
        // The cast only checks the target's type; the result is always the same constant message.
        3 -> { (target as AppOpenJob); "InApp_7.0.0_AppOpenJob clearHtmlAssetsCache() : clearing html assets" }
        4 -> "InApp_7.0.0_UpdateCampaignState update() : Update State: ${StateUpdateType.SHOWN}, Campaign-id:" + (target as CampaignState).campaignId
        5 -> (target as WebChromeClient.CustomViewCallback).onCustomViewHidden()
        // Returns the target itself once the cast has confirmed its type; kinds 13 and 23 behave
        // the same way.
        6 -> target as GeometryValue
        7 -> {
            val n = target as NavHostFragment
            // The fragment must already be attached, otherwise this throws IllegalStateException
            // with the given message.
            val context = n.context ?: error("NavController cannot be created before the fragment is attached")
            NavController(context).also { navController ->
                navController.setLifecycleOwner(n)
                navController.setViewModelStore(n.viewModelStore)
                navController.navigatorProvider.addNavigator(DialogFragmentNavigator(n.requireContext(), n.childFragmentManager))
                // The fragment's own id is the container unless it is 0 or -1, in which case a
                // fixed resource id is used.
                navController.navigatorProvider.addNavigator(FragmentNavigator(n.requireContext(), n.childFragmentManager, n.id.takeIf { it != 0 && it != -1 } ?: 2131362690))
                // Restoring state before the graph is set below lets setGraph rebuild the saved
                // back stack rather than start fresh.
                n.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")?.let(navController::restoreState)
                n.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", navController::saveState)
                // A saved graph id overwrites the fragment's field, so after recreation it takes
                // precedence over the arguments checked below.
                n.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")?.apply { n.graphId = getInt("android-support-nav:fragment:graphId") }
                n.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId") {
                    Bundle().apply { putInt("android-support-nav:fragment:graphId", n.graphId) }
                }
                val graphId = n.graphId
                // With no graph id on the fragment, the arguments are consulted; if both are 0, no
                // graph is set at all.
                if (graphId != 0) { navController.setGraph((navController.navInflater.value as GraphInflater).inflate(graphId), null) } else {
                    val arguments = n.arguments
                    val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentsGraphId != 0) { navController.setGraph((navController.navInflater.value as GraphInflater).inflate(argumentsGraphId), startDestinationArgs) }
                }
            }
        }
        8 -> "${(target as MoECustomRatingBar).tag} setRatingIcons(): "
        // Flips the current value by passing its negation to the change callback.
        9 -> (target as ToggleNode).run { onValueChange(!value); Unit }
        10 -> {
            val state = (target as SubcompositionHost).state()
            val root = state.root
            val childCount = ((root.childList() as VectorList).vector as ItemVector).size
            // Slots are only flagged when the reusable count differs from the root's child count;
            // otherwise this branch does nothing.
            if (state.reusableCount != childCount) {
                val nodeStates = state.nodeStates
                val values = nodeStates.values
                val metadata = nodeStates.metadata
                // A metadata array of size 1 gives lastIndex -1, so the scan below is skipped.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Each metadata word holds eight control bytes; a byte below 0x80 marks a filled slot.
                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                            // For i below lastIndex the shifted value is 0, giving 8 bytes; at i
                            // == lastIndex it is 1, giving 7. For example, with lastIndex 2, words
                            // 0 and 1 scan 8 bytes and word 2 scans 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (values[(i shl 3) + j] as SlotState).forceRecompose = true
                                }
                                slot = slot shr 8
                            }
                            // Only the last word yields a count below 8, so this ends the scan
                            // after it.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // A remeasure is requested only if one is not already pending.
                if (!root.isMeasurePending()) {
                    LayoutTreeNode.requestRemeasure(root, false, 7)
                }
            }
            Unit
        }
        11 -> { (target as ConfigSource).run { ConfiguredBuilder(this) } }
        12 -> {
            val manager = target as LocalManager
            // The flag is cleared first so that this pass marks the manager as handled.
            manager.invalidated = false
            // A set ensures a consumer reached from several nodes is updated only once.
            val consumers = HashSet<CompatModifierNode>()
            val layoutNodes = manager.layoutNodes
            val layoutNodeContent = layoutNodes.content
            val layoutNodeCount = layoutNodes.size
            for (i in 0 until layoutNodeCount) {
                val node = layoutNodeContent[i] as LayoutTreeNode
                // Keys are read by the same index as the nodes, so the two lists must stay the
                // same length and order.
                val key = manager.layoutNodeKeys.content[i] as LocalKey
                val head = node.nodeChain.head as ModifierNode
                if (head.isPending) {
                    LocalManager.notifyConsumers(head, key, consumers)
                }
            }
            // Both parallel lists are emptied together after the pass so that they stay aligned.
            layoutNodes.clear()
            manager.layoutNodeKeys.clear()
            val compatNodes = manager.compatNodes
            val compatNodeContent = compatNodes.content
            val compatNodeCount = compatNodes.size
            for (i in 0 until compatNodeCount) {
                val node: ModifierNode = compatNodeContent[i] as CompatModifierNode
                val key = manager.compatNodeKeys.content[i] as LocalKey
                if (node.isPending) {
                    LocalManager.notifyConsumers(node, key, consumers)
                }
            }
            compatNodes.clear()
            manager.compatNodeKeys.clear()
            // Consumers are updated only after both node lists have been drained.
            for (consumer in consumers) {
                consumer.updateConsumer()
            }
            Unit
        }
        13 -> target as LayoutValue
        14 -> (target as ActionTarget).run { TargetActions.perform(this); Unit }
        15 -> { (target as ValueHolder).run { currentValue() } }
        16 -> AnimatedValue(target as AnimationConfig, 0.0f)
        17 -> { val packed = (target as ValueSource).run { packedValue() }; PackedValue(packed) }
        // The lookahead flag is set only when a lookahead delegate exists.
        18 -> (target as LayoutTreeNode).layoutDelegate.run { measureDelegate.childrenDirty = true; lookaheadDelegate?.lookaheadChildrenDirty = true; Unit }
        19 -> {
            val layerScope = LayerCoordinator.sharedLayerScope
            (target as Function1<LayerScope, Any?>).invoke(layerScope)
            layerScope.outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density)
            Unit
        }
        // Takes the first event or null, and keeps it only if it is a load event of type REFRESH;
        // otherwise the result is null.
        20 -> (ListUtils.elementOrNull((((target as PagedState).store.holder as StateHolder).state as LoadEvents).events()) as PageEvent?)
            ?.takeIf { it is LoadEvent && it.loadType == LoadKind.REFRESH }
        // Cancels with a null cause.
        21 -> (target as CancellableJob).run { cancel(null) }
        // tryEmit does not suspend; its success flag is dropped, so the signal is lost if it
        // cannot be buffered.
        22 -> { (target as PagingController).signals.tryEmit(Unit); Unit }
        23 -> target as LoginFragmentv2
        // Invokes the wrapped adapter and casts its result, so that adapter's kind must produce a
        // ViewModelStoreOwner.
        24 -> (target as CallbackAdapter).invoke() as ViewModelStoreOwner
        25 -> { val scope = (target as ScopeHolder).scope; CoroutineScopes.cancel(scope, null); Unit }
        26 -> { (target as ValueSlot).value = null; Unit }
        // The string is the platform's input-method service name, looked up through the view's
        // context.
        27 -> ((target as InputMethodHolder).view as View).context.getSystemService("input_method") as InputMethodManager
        // Passing false creates a connection that is not a full editor.
        28 -> (target as InputConnectionHost).let { host -> BaseInputConnection(host.view, false) }
        else -> (target as TextNode).run {
            // Clears the cached state, then invalidates semantics, measurement and draw in turn,
            // and returns true.
            cachedState = null
            NodeUtils.invalidateSemantics(this)
            NodeUtils.invalidateMeasurement(this)
            NodeUtils.invalidateDraw(this)
            true
        }
    }
}
