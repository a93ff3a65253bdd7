/*
 * Runs one of thirty callback bodies, chosen by caseId, against the two captured values first and
 * second and the argument passed to invoke. Many bodies are cleanup work: they take a lock owned
 * by the object in first and remove, cancel or close what is held in second. Others register
 * platform callbacks and return a disposable handle, resolve a font request through weight and
 * style matching and a cache, write resolution results back to a cache, format edit commands as
 * text, or update Compose state, drawing and placement. Each body casts first, second and p0 to
 * its own types, so the creator must supply values that match the caseId it picks, or invoke fails
 * with a ClassCastException.
 */
package app.callbacks

import nestedscroll.CallbackAdapter
import android.content.Context
import android.graphics.Typeface
import android.os.CancellationSignal
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.X
import animation.AnimationEntry
import animation.AnimationGroup
import animation.Supplier
import channels.ChannelResults
import channels.ErrorHolder
import collections.Listener
import collections.LruMap
import collections.PermanentMap
import com.bumptech.glide.c_2
import androidx.compose.runtime.internal.ComposableLambda
import app.async.CoroutineLauncher as CoroutineLaunch
import kotlinx.coroutines.Job as JobRef
import kotlinx.coroutines.CancellableContinuation as PendingContinuation
import kotlinx.coroutines.CoroutineStart as StartMode
import datastore.UpdateMessage
import androidx.compose.ui.graphics.drawscope.Stroke
import drawscope.DashPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawscope.FillStyle
import errors.ExceptionUtils
import fallback.SystemFontResolver
import flow.MutableStateHolder
import font.AsyncFontLoader
import font.AsyncFontState
import font.AsyncLoadTask
import font.AsyncResult
import font.CacheEntry
import font.CacheKey
import font.DefaultFamily
import font.FontCache
import font.FontEntry
import font.FontList
import font.FontRequest
import font.FontResolver
import font.GenericFamily
import font.ImmutableResult
import font.PlatformTypefaces
import font.ResolveResult
import font.Weight
import foundation.DisposableHandle
import foundation.ItemHolder
import foundation.ItemInfo
import foundation.ItemProvider
import foundation.ItemSource
import futures.Cancellable
import geometry.SizeUtils
import graphics.ColorUtils
import graphics.ColorValue
import graphics.DrawScopeWrapper
import app.bridge.ProxyHandler
import holders.ResultCache
import androidx.compose.ui.text.input.CommitTextCommand
import input.ComposingRegionCommand
import input.DeferredContext
import androidx.compose.ui.text.input.DeleteAllCommand
import input.DeleteCodePointsCommand
import input.DeleteSurroundingCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import input.Holder
import input.SelectionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.Drawer
import layout.LayoutRef
import loader.FontLoader
import locks.SyncLock
import mapping.Mapper
import androidx.compose.ui.unit.Dp
import material.ItemStateHolder
import androidx.compose.ui.Modifier
import node.ModifierTarget
import node.NodeLambda
import node.WeakRef
import platform.ComponentCallbacksAdapter
import platform.ComponentHolder
import platform.ComposeCallback
import platform.FocusFinder
import platform.FocusPredicate
import platform.FrameCallback
import platform.FrameHolder
import platform.LifecycleHolder
import platform.LifecycleState
import platform.ResourceCallbacksAdapter
import platform.ScopeHolder
import platform.UiDispatcher
import popup.PopupHandle
import popup.PopupWrapper
import popup.PositionProvider
import runtime.BroadcastClock
import runtime.Callbacks
import runtime.FloatStateHolder
import runtime.FrameAwaiter
import runtime.RecomposeScheduler
import runtime.SchedulerState
import androidx.compose.runtime.State
import scroll.LayerState
import selection.ItemListHolder
import semantics.SemanticsHelpers
import semantics.SemanticsKeys
import semantics.TextFormat
import semantics.Ui
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import session.HolderListener
import session.InputService
import androidx.constraintlayout.compose.Dimension
import unit.IntOffsets
import unit.StringBuilders
import vector.DisposableHandleList
import widgets.ComposeScope
import widgets.DialogCallback
import widgets.ScaleUtils
import work.StateException
import workstate.WorkerState

class LambdaDispatcher:Lambda<Any?>,Function1<Any?,Any?>{
/**
 * Selects the branch in invoke; any value outside 0 to 28 runs the else branch, which adds an
 * entry to an AnimationGroup.
 */
@JvmField val caseId: Int
@JvmField val first: Any?
@JvmField val second: Any?

constructor(caseId: Int, first: Any?, second: Any?) : super(1) {
this.caseId = caseId
this.first = first
this.second = second
}

/**
 * Body for case 5; p0 is ignored and the callback is removed while dispatcher.lock is held.
 */
private fun removeListener(p0: Any?): Any? {
;val dispatcher:UiDispatcher  =(first as UiDispatcher)
;val callback:FrameCallback  =(second as FrameCallback)
;synchronized (dispatcher.lock) {
;dispatcher.pendingFrameCallbacks.remove(callback)
}
return  Unit
}

/**
 * Body for case 17; the emptiness check and the reset of awaiterCount happen inside the same
 * synchronized block as the removal, so the counter is set to 0 only while the list is seen empty
 * under the lock.
 */
private fun releaseWaiter(p0: Any?): Any? {
;val clock:BroadcastClock  =(first as BroadcastClock)
;val lock:Any  =(clock.lock)
;val awaiter:FrameAwaiter  =(second as FrameAwaiter)
;synchronized (lock) {
;clock.awaiters.remove(awaiter)
;if (clock.awaiters.isEmpty()) {
;clock.awaiterCount.set(0)
}
}
return  Unit
}

/**
 * Body for case 18; ArrayList.remove(Object) removes only the first element equal to the
 * continuation, and does nothing if it is absent.
 */
private fun removeFromList(p0: Any?): Any? {
;val registry:WaiterRegistry  =(first as WaiterRegistry)
;val lock:Any  =(registry.lock)
;val waiter: PendingContinuation<Any?>  =(second as PendingContinuation<Any?>)
;synchronized (lock) {
;(registry.waiters as ArrayList<Any?>).remove(waiter)
}
return  Unit
}

/**
 * Body for case 19; p0 is the completion error and second the close cause. If the cause is
 * non-null and p0 is, for example, an IllegalStateException, p0 is attached to it as suppressed. A
 * CancellationException in p0 is dropped. A null cause leaves closeCause null whatever p0 holds.
 */
private fun finishShutdown(p0: Any?): Any? {
;val error:Throwable? =(p0 as Throwable?)
;val scheduler:RecomposeScheduler  =(first as RecomposeScheduler)
;val lock:Any  =(scheduler.stateLock)
;val cause:Throwable? =(second as Throwable?)
;synchronized (lock) {
;var closeCause:Throwable? =(cause)
;if (closeCause != null) {
;var suppressed:Throwable? =(error)
;if (suppressed != null) {
;if (suppressed is CancellationException) {
;suppressed = null
}
;if (suppressed != null) {
;ExceptionUtils.addSuppressed(closeCause, suppressed)
}
}
}else {
;closeCause = null
}
;scheduler.closeCause = closeCause
;val state:MutableStateHolder  =(scheduler.state)
// ShutDown is written whatever the state held before.
;state.value = SchedulerState.ShutDown
}
return  Unit
}

/**
 * Body for case 21; p0 is the async-load callback. Only a FontList family goes through matching,
 * and its result is never null. Any other family falls through to the platform typefaces at the
 * end, which throws when the family is neither null, DefaultFamily nor GenericFamily.
 */
private fun resolveFont(p0: Any?): Any? {
;val onAsyncLoad:Function1<*, *>  =(p0 as Function1<*, *>)
;val resolver:FontResolver  =(first as FontResolver)
;val asyncLoader:AsyncFontLoader  =(resolver.asyncLoader)
;val request:FontRequest  =(second as FontRequest)
;val platformLoader:FontLoader  =(resolver.platformLoader)
;val fallback:NodeLambda  =(resolver.fallback)
;val family =(request.family)
var result:Any?
;if (family !is FontList) {
;result = null
}else {
;var fonts:List<*>  =(family.fonts)
;val weight:Weight  =(request.weight)
;val style:Int  =(request.style)
;var matches:ArrayList<Any?>  =(ArrayList(fonts.size))
;for (i in 0 until fonts.size) {
;val font =(fonts[i])
// An exact match needs both the requested weight and the font's own style to equal request.style.
// Otherwise the closest-weight search below runs.
;if ((font as FontEntry).weight == weight && font.style == style) {
;matches.add(font)
}
}
// Without an exact match, picks the fonts whose weight is closest to the requested one.
;if (matches.isEmpty()) {
;val styleMatches:ArrayList<Any?>  =(ArrayList(fonts.size))
;for (i in 0 until fonts.size) {
;val font =(fonts[i])
;if ((font as FontEntry).style == style) {
;styleMatches.add(font)
}
}
;if (!styleMatches.isEmpty()) {
;fonts = styleMatches
}
// Each loop below tracks the nearest lighter weight in lower and the nearest heavier one in
// higher; an exact weight sets both and stops the scan.
;val comparison:Int  =(weight.compareTo(Weight.REGULAR))
;val target:Int  =(weight.value)
// Lighter than REGULAR prefers the nearest lighter weight and uses the nearest heavier one only
// when none is lighter. Example: target 300 with fonts at 200 and 500 leaves lower=200 and
// higher=500, and 200 is kept.
;if (comparison < 0) {
;var lower:Weight? =(null)
;var higher:Weight? =(null)
;for (i in 0 until fonts.size) {
;val candidate:Weight  =((fonts[i] as FontEntry).weight)
;val value:Int  =(candidate.value)
;if (value.compareTo(target) < 0) {
;if (lower == null || value.compareTo(lower.value) > 0) {
;lower = candidate
}
}else {
;if (value.compareTo(target) <= 0) {
;lower = candidate
;higher = lower
break
}
;if (higher == null || value.compareTo(higher.value) < 0) {
;higher = candidate
}
}
}
;if (lower == null) {
;lower = higher
}
;matches = ArrayList(fonts.size)
;for (i in 0 until fonts.size) {
;val font =(fonts[i])
;if ((font as FontEntry).weight == lower) {
;matches.add(font)
}
}
}else {
;val medium:Weight  =(Weight.MEDIUM)
// Heavier than MEDIUM prefers the nearest heavier weight. Example: target 600 with fonts at 500
// and 700 picks 700, and with only 500 present it picks 500.
;if (weight.compareTo(medium) > 0) {
;var lower:Weight? =(null)
;var higher:Weight? =(null)
;for (i in 0 until fonts.size) {
;val candidate:Weight  =((fonts[i] as FontEntry).weight)
;val value:Int  =(candidate.value)
;if (value.compareTo(target) < 0) {
;if (lower == null || value.compareTo(lower.value) > 0) {
;lower = candidate
}
}else {
;if (value.compareTo(target) <= 0) {
;lower = candidate
;higher = lower
break
}
;if (higher == null || value.compareTo(higher.value) < 0) {
;higher = candidate
}
}
}
;if (higher != null) {
;lower = higher
}
;matches = ArrayList(fonts.size)
;for (i in 0 until fonts.size) {
;val font =(fonts[i])
;if ((font as FontEntry).weight == lower) {
;matches.add(font)
}
}
}else {
// From REGULAR up to MEDIUM, only weights no heavier than MEDIUM are searched first, and the
// nearest heavier one wins over the nearest lighter one.
;var lower:Weight? =(null)
;var higher:Weight? =(null)
;for (i in 0 until fonts.size) {
;val candidate:Weight  =((fonts[i] as FontEntry).weight)
;if (candidate.value.compareTo(medium.value) <= 0) {
;val value:Int  =(candidate.value)
;if (value.compareTo(target) < 0) {
;if (lower == null || value.compareTo(lower.value) > 0) {
;lower = candidate
}
}else {
;if (value.compareTo(target) <= 0) {
;lower = candidate
;higher = lower
break
}
;if (higher == null || value.compareTo(higher.value) < 0) {
;higher = candidate
}
}
}
}
;if (higher != null) {
;lower = higher
}
;matches = ArrayList(fonts.size)
;for (i in 0 until fonts.size) {
;val font =(fonts[i])
;if ((font as FontEntry).weight == lower) {
;matches.add(font)
}
}
// Empty only when no font is at or below MEDIUM, because lower is then null and no weight equals
// it; the search is repeated over weights at or above MEDIUM, again preferring the nearest heavier
// one.
;if (matches.isEmpty()) {
;val lowerBound:Weight? =(Weight.MEDIUM)
;var below:Weight? =(null)
;var above:Weight? =(null)
;for (i in 0 until fonts.size) {
;val candidate:Weight  =((fonts[i] as FontEntry).weight)
;if (lowerBound == null || candidate.value.compareTo(lowerBound.value) >= 0) {
;val value:Int  =(candidate.value)
;if (value.compareTo(target) < 0) {
;if (below == null || value.compareTo(below.value) > 0) {
;below = candidate
}
}else {
;if (value.compareTo(target) <= 0) {
;below = candidate
;above = below
break
}
;if (above == null || value.compareTo(above.value) < 0) {
;above = candidate
}
}
}
}
;if (above != null) {
;below = above
}
;matches = ArrayList(fonts.size)
;for (i in 0 until fonts.size) {
;val font =(fonts[i])
;if ((font as FontEntry).weight == below) {
;matches.add(font)
}
}
}
}
}
}
;val cache:FontCache  =(asyncLoader.cache)
val pair:Pair<List<*>?, Any?>
// An empty family list leaves matches empty, and the request goes straight to the fallback lambda.
;if (matches.size > 0) {
;val font:FontEntry  =(matches[0] as FontEntry)
;val lock:SyncLock  =(cache.lock as SyncLock)
// The LRU results map is checked first and the permanent map only on a miss; both reads happen
// under the cache's lock.
;val cached:CacheEntry? =(synchronized (lock) {
;val key:CacheKey  =(CacheKey(font))
;var entry:CacheEntry? =((cache.results as LruMap).get(key) as CacheEntry?)
;if (entry == null) {
;entry = ((cache.permanent as PermanentMap).find(key) as CacheEntry?)
}
entry
})
var typeface:Any?
;if (cached != null) {
;typeface = cached.typeface
}else {
;typeface = try {
platformLoader.loadBlocking(font)
} catch (e: Exception) {
// A failed blocking load is reported to the caller, and nothing is cached for it.
throw IllegalStateException("Unable to load font $font", e)
}
// The blocking load result is stored for this font, so the next request for it is served from the
// cache.
;FontCache.put(cache, font, platformLoader, typeface)
}
// A null typeface, cached or freshly loaded, is replaced by whatever the fallback lambda returns
// for the request.
;val loaded:Any? =(if (typeface == null) fallback.invoke(request) else typeface)
;val styled:Any? =(c_2.K(request.synthesis, loaded, font, request.weight, request.style))
;pair = Pair(null, styled)
}else {
;val loaded:Any? =(fallback.invoke(request))
;pair = Pair(null, loaded)
}
;val pending:List<*>? =(pair.first)
;val value:Any? =(pair.second)
;if (pending == null) {
;result = ImmutableResult(value, true)
}else {
;val state:AsyncFontState  =(AsyncFontState(pending, value, request, asyncLoader.cache, onAsyncLoad, platformLoader))
;CoroutineLaunch.launch(asyncLoader.scope, null, StartMode.UNDISPATCHED, AsyncLoadTask(state, null), 1)
;result = AsyncResult(state)
}
}
// Falls back to the platform typefaces when the family could not be resolved above.
;if (result == null) {
;val systemResolver:SystemFontResolver  =(resolver.systemResolver)
;val requestedFamily =(request.family)
// A null family is treated like DefaultFamily and gets the platform default typeface for the
// requested style and weight.
;val useDefault:Boolean  =(if (requestedFamily == null) true else requestedFamily is DefaultFamily)
;val typefaces:PlatformTypefaces  =(systemResolver.typefaces as PlatformTypefaces)
;val fontStyle:Int  =(request.style)
;val fontWeight:Weight  =(request.weight)
val resolved:ImmutableResult?
;if (useDefault) {
;val typeface:Typeface  =(typefaces.createDefault(fontStyle, fontWeight))
;resolved = ImmutableResult(typeface, true)
}else if (requestedFamily is GenericFamily) {
;val typeface:Typeface  =(typefaces.createNamed(requestedFamily, fontWeight, fontStyle))
;resolved = ImmutableResult(typeface, true)
}else {
;resolved = null
}
;if (resolved == null) {
throw IllegalStateException("Could not load font")
}
;result = resolved
}
return result
}

/**
 * Body for case 22; a result that is not cacheable also removes any earlier entry for the same
 * request, so that entry is no longer returned from this cache.
 */
private fun updateCache(p0: Any?): Any? {
;val result:ResolveResult  =(p0 as ResolveResult)
;val cache:ResultCache  =(first as ResultCache)
;val lock:SyncLock  =(cache.lock as SyncLock)
;val request:FontRequest  =(second as FontRequest)
;synchronized (lock) {
;if (result.isCacheable()) {
;(cache.entries as LruMap).put(request, result)
}else {
;(cache.entries as LruMap).remove(request)
}
}
return  Unit
}

/**
 * The meaning of p0 depends on the branch: an error for completion handlers, a receiver scope for
 * drawing and semantics, or a value to store or format.
 */
override fun invoke(p0: Any?): Any? {
when (caseId) {
0-> {
;val e:DialogState  =(p0 as DialogState)
// The flag is cleared before dispatching, so one raised flag triggers at most one REFRESH
// dispatch.
;if ( e .needsRefresh) {
;e .needsRefresh = false
;val b2=(first as DashboardHost)
;val b3=(second as Action)
;b2.dispatch(b2.current,ActionType.REFRESH,b3)
}
return  Unit
}
1-> {
;val b1:Context  =(first as Context)
;val e:Context  =(b1.applicationContext)
;val b2:ComponentCallbacksAdapter  =(second as ComponentCallbacksAdapter)
// Registration goes to the application context. The returned handle is built from the original
// context and the adapter.
;e.registerComponentCallbacks(b2)
;val d:DisposableHandle  =(DisposableHandle(6,b1,b2))
return d
}
2-> {
;val b1:Context  =(first as Context)
;val e:Context  =(b1.applicationContext)
;val b2:ResourceCallbacksAdapter  =(second as ResourceCallbacksAdapter)
;e.registerComponentCallbacks(b2)
;val d:DisposableHandle  =(DisposableHandle(7,b1,b2))
return d
}
3-> {
;val b2:ComponentHolder  =(second as ComponentHolder)
;val b3:CallbackAdapter  =(CallbackAdapter(b2,25))
;val b1:InputService  =(first as InputService)
;val holder:ScopeHolder  =(ScopeHolder(b1,b3))
return holder
}
4-> {
;val error:Throwable? =(p0 as Throwable?)
;val e:ScopeHolder  =(first as ScopeHolder)
// disposed is set and every handle is released while the ScopeHolder lock is held; weak references
// whose holder was already collected are skipped.
;synchronized (e .lock) {
;e .disposed = true
;val d:DisposableHandleList  =( e .handles)
;val content =(d.content)
;val size:Int  =(d.size)
;for (index in 0 until size) {
;val h:Holder?  =((content[index] as WeakRef).get() as Holder?)
;if (h != null) {
;val h_2:HolderListener?  =(h.listener)
;if (h_2 != null) {
;h.release(h_2)
;h.listener = null
}
}
}
;e .handles.clear()
}
// The input context is reset after the lock is released; p0 is not used.
;val h:DeferredContext  =((second as ComponentHolder).inputContext)
;h.pending.set(null)
;h.deferred.reset()
return Unit
}
5-> {
;return removeListener(p0)
}
6-> {
;val error:Throwable? =(p0 as Throwable?)
;val e:FrameHolder  =(first as FrameHolder)
;val b1:FrameCallback  =(second as FrameCallback)
// p0 is ignored; the frame callback is always removed from the choreographer.
;e.choreographer.removeFrameCallback(b1)
return Unit
}
7-> {
// Searches for the next forward-focus view, climbing to the parents until the root is reached.
;var current:View  =(p0 as View)
;val h:Int  =(current.nextFocusForwardId)
;val b1:ViewGroup  =(first as ViewGroup)
;val p:FocusPredicate  =(FocusPredicate(h,1))
;var from:View? =(null)
;var found:View? =(null)
// Each retry passes the child just left as from. If the root or a non-View parent is reached with
// nothing found, found stays null, so the result is true only when second is also null.
;while (true){;val to:View? =(FocusFinder.findNext(current,p,from))
;if (to == null && current !== b1) {
;val parent:ViewParent? =( current .parent)
;if (parent is View) {
;from = current
;current = parent
continue
}
}else {
;found = to
}
return (found === second as View?)
}
}
8-> {
;val e:LifecycleState  =(first as LifecycleState)
;val b_1:LifecycleHolder  =(p0 as LifecycleHolder)
// A disposed state ignores new content. The first call only attaches the lifecycle and observer.
// Later calls push the content into the composition only once the lifecycle is at least CREATED.
;if (!e.disposed) {
;val b2:Lifecycle  =(b_1.lifecycleOwner.lifecycle)
;val b3:ComposableLambda  =(second as ComposableLambda)
;e.lastContent = b3
;if (e.lifecycle == null ) {
;e.lifecycle = b2
;b2.addObserver(e)
}else if (b2.currentState.isAtLeast(Lifecycle.State.CREATED)) {
;val c:ComposeCallback  =(ComposeCallback(e,b3,1))
;val b1:ComposableLambda  =(ComposableLambda(c,-2000640158,true))
;e.composition.setContent(b1)
}
}
return  Unit
}
9-> {
;val m:MatchResult  =(p0 as MatchResult)
;val ref1:Ref.IntRef  =(first as Ref.IntRef)
// -1 marks that no match has been seen yet, so only the first match's start is kept. The end
// tracks the last match exclusively. Example: matches at 2..4 and 7..9 give 2 and 10.
;if (ref1.element == -1) {
;ref1.element = m.range.first
}
;(second as Ref.IntRef).element = (m.range.last + 1)
// Every match is mapped to an empty string.
return  ""
}
10-> {
;val scope:DrawScope  =(p0 as DrawScope)
;val f:Float  =(scope.toPx(Dp.strokeWidth))
;val colorState:State<*>  =(first as State<*>)
;val color:Long  =( (colorState.value as ColorValue).value)
;val s:Float  =(scope.toPx(Dp.radius))
// The track is drawn at the radius minus half the stroke width, so the stroke's outer edge lands
// on the radius. Example: a 4 px stroke with a 20 px radius is drawn at 18 px.
;val half:Float  =(f/2)
;Stroke.draw(scope,color,s-half,0L,DashPath(f,0f,0,0,null,30),108)
;val progressState:State<*>  =(second as State<*>)
// The progress arc is drawn only for a progress value above 0.
;if ((progressState.value as Dimension).value.compareTo(0f) > 0) {
;Stroke.draw(scope,(colorState.value as ColorValue).value,scope.toPx((progressState.value as Dimension).value)-half,0L,FillStyle.instance,108)
}
return  Unit
}
11-> {
;val info:ItemInfo  =(p0 as ItemInfo)
;val source:ItemSource  =(second as ItemSource)
;val item:ItemHolder  =(ItemHolder(source,info))
;(first as ItemStateHolder).state.value = item
return  Unit
}
12-> {
;val error:Throwable? =(p0 as Throwable?)
;(first as CancellationSignal).cancel()
;(second as JobRef).cancel(null)
return  Unit
}
13-> {
;val mapped:Any? =((second as Mapper).invoke(p0))
;(first as X).k(mapped)
return  Unit
}
14-> {
;val scope:DrawScopeWrapper  =(p0 as DrawScopeWrapper)
;val scope_2:ComposeScope  =(first as ComposeScope)
;val horizontalInset:Float  =( (scope_2.state.offset as FloatStateHolder).getFloatValue())
;val verticalInset:Float  =(SizeUtils.height(scope.size))
// Scaling is skipped when either value is NaN or the height is 0, which keeps the origin's
// division defined. Example: an offset of 20 and a height of 80 give a vertical origin of
// (20+80)/80 = 1.25.
;if (!horizontalInset.isNaN()){if (!verticalInset.isNaN()){if (verticalInset != 0f){;val s:Float  =((second as Supplier).value() as Number).toFloat()
;scope.setScaleX( ScaleUtils.scaleX(scope, s))
;scope.setScaleY( ScaleUtils.scaleY(scope, s))
;scope.setTransformOrigin(ColorUtils.transformOrigin(0.5f,(horizontalInset+verticalInset)/verticalInset))
}}}
;return  Unit
}
15-> {
;val event:SemanticsPropertyReceiver  =(p0 as SemanticsPropertyReceiver)
// The node reports a fraction of 1.0, takes its description from first, and exposes the lambda in
// second as its click action.
;SemanticsHelpers.setFraction(event,1.0f)
;SemanticsHelpers.setDescription(event,first as String)
;val lambda:() -> Unit  =(second as () -> Unit)
;val dialogCallback:DialogCallback  =(DialogCallback(1,lambda))
;event.put(SemanticsKeys.clickAction,Ui(null,dialogCallback))
return  Unit
}
16-> {
;val info:ItemInfo  =(p0 as ItemInfo)
;val h:ItemProvider  =(second as ItemProvider)
;val item:ItemHolder  =(ItemHolder(h,info))
;(first as ItemListHolder).state.value = item
return  Unit
}
17-> {
;return releaseWaiter(p0)
}
18-> {
;return removeFromList(p0)
}
19-> {
;return finishShutdown(p0)
}
20-> {
// onRead always runs. The optional listener in second gets the same value afterwards and is
// skipped when null.
;(first as Callbacks).onRead(p0)
val b:Listener? =(second as Listener?)
if (b != null) {
;b.accept(p0)
return  Unit
}else  return  Unit
}
21-> {
;return resolveFont(p0)
}
22-> {
;return updateCache(p0)
}
23-> {
;val e:EditCommand  =(p0 as EditCommand)
// The command identical to first is marked with " > "; every other command gets three spaces, so
// the names line up in a list.
;val builder:StringBuilder  =(StringBuilders.of( if ((first as EditCommand) === e){" > "}else {"   "}))
// Commit and composing commands report the text length rather than the text. Known command types
// without extra data print fixed names, and unknown ones print their class name.
;val h:String  =(when (e){is CommitTextCommand ->{;val builder1:StringBuilder  =(StringBuilder("CommitTextCommand(text.length="))
TextFormat.appendClosing(builder1.append(e.annotatedText.text.length).append(", newCursorPosition="), e.newCursorPosition, ')')}is SetComposingTextCommand ->{;val builder1:StringBuilder  =(StringBuilder("SetComposingTextCommand(text.length="))
TextFormat.appendClosing(builder1.append(e.annotatedText.text.length).append(", newCursorPosition="), e.newCursorPosition, ')')}is SelectionCommand ->{;e.toString()}is DeleteSurroundingCommand ->{;e.toString()}is DeleteCodePointsCommand ->{;e.toString()}is ComposingRegionCommand ->{;e.toString()}is FinishComposingTextCommand ->{;"FinishComposingTextCommand()"}is DeleteAllCommand ->{;"DeleteAllCommand()"}else ->{;""+"Unknown EditCommand: " + (e.javaClass.kotlin.simpleName?: "{anonymous EditCommand}")}})
return   builder.append(h).toString()
}
24-> {
;val error:Throwable? =(p0 as Throwable?)
// The handler in first gets the error before the channel is closed and drained.
;(first as NodeLambda).invoke(error)
;val b2:ProxyHandler  =(second as ProxyHandler)
;(b2.channel as ErrorHolder).close(error,false)
// Fails every update still waiting in the channel.
do {
;val next:Any? =(ChannelResults.getOrNull((b2.channel as ErrorHolder).tryReceive()))
val handled:Unit?
;if (next != null) {
;val message:UpdateMessage  =(next as UpdateMessage)
// A null error is replaced by a CancellationException, so each drained update is still failed with
// a cause.
;message.ack.fail(error ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
;handled = Unit
}else {
;handled = null
}
} while (handled != null)
return  Unit
}
25-> {
;val v:Modifier  =(p0 as Modifier)
// The modifier in second is chained after p0, so p0's elements come first in the result.
;(first as ModifierTarget).setModifier(v.then(second as Modifier))
return  Unit
}
26-> {
;val error:Throwable? =(p0 as Throwable?)
;if (error is StateException ){;val s:Int  =(error.reason)
// The reason is written only while stopReason still holds -256, so a reason recorded earlier is
// kept. The future is cancelled in every case.
;(first as WorkerState).stopReason.compareAndSet(-256,s)
}
;(second as Cancellable).cancel(false)
return  Unit
}
27-> {
// The position provider is set before refresh, so the refresh uses the new provider.
;val popupWrapper:PopupWrapper  =(first as PopupWrapper)
;popupWrapper.setPositionProvider(second as PositionProvider)
;popupWrapper.refresh()
;val popupHandle:PopupHandle  =(PopupHandle())
return popupHandle
}
28-> {
;val layoutRef:LayoutRef  =(p0 as LayoutRef)
;val zIndex:Float  =((second as LayerState).zIndex.getFloatValue())
;val drawer:Drawer  =(first as Drawer)
;val l:Long  =(0L)
;LayoutRef.recordPlacement(layoutRef,drawer)
// With l at 0 the packed value is 0, so the placement offset equals drawer.offset.
;val offset =(IntOffsets.plus(l and 0xffffffffL or (l shl 32),drawer.offset))
// Placement is recorded before placeAt, and the z-index is read from the LayerState in second.
;drawer.placeAt(offset,zIndex,null)
return  Unit
}
else-> {
// Fallback for every caseId not listed above. The entry is added and running is set to true before
// a handle for the group and entry is returned.
;val holder:AnimationGroup  =(first as AnimationGroup)
;val entries:DisposableHandleList  =(holder.entries)
;val entry:AnimationEntry  =(second as AnimationEntry)
;entries.add(entry)
;holder.running.value = java.lang.Boolean.TRUE
;val handle:DisposableHandle  =(DisposableHandle(8,holder,entry))
return handle
}

}
}
}
