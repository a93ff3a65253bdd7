/*
 * Packs several unrelated flow collectors into one class and picks the behaviour by stateIndex,
 * giving the three untyped fields a different meaning in each branch. Index 0 mirrors back-gesture
 * progress into state, and 3 may transform paging data before forwarding it. Index 7 captures a
 * view as a bitmap, 8 reads a typed preference with a default, and any other index writes a
 * predicate result into a boolean state. The forwarding branches treat source as the downstream
 * collector.
 */
package app.prescreen

import Q3.K_2
import androidx.paging.PagingData
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.Window
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import capture.BitmapCaptureCallback
import capture.LayoutChangeListener
import com.lanletra.recruiter.base.enums.TabType
import app.common.UiUtils
import app.jobs2.JobEventCollector
import app.jobs2.JobTabsViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import errors.MappingException

/**
 * The field types must match the chosen stateIndex; a mismatch surfaces as a ClassCastException at
 * the first emit, not at construction.
 */
@Suppress("UNCHECKED_CAST")
class TabStateFlowCollector(
    val source: Any?,
    val target: Any?,
    val payload: Any?,
    val stateIndex: Int
) : FlowCollector<Any?> {

    /**
     * Reorders the arguments for the default branch: block becomes source (it holds the
     * predicate), result becomes target and transition becomes payload, while index 9 selects the
     * else branch.
     */
    constructor(result: MutableState<Boolean>, transition: Transition<*>, block: MutableState<*>) :
        this(block, result, transition, 9)




    override suspend fun emit(value: Any?) {
        when (stateIndex) {
            0 -> {
                // Tracks the back gesture progress while there is an entry to go back to
                val scrollAction = value as BackEventCompat
                val tabs = (source as MutableState<*>).value as List<*>
                // With one entry or none, the event is ignored and neither the visible flag nor
                // the progress changes.
                if (tabs.size > 1) {
                    val visibleState = target as MutableState<Boolean>
                    visibleState.value = true
                    (payload as MutableFloatState).floatValue = scrollAction.progress
                }
            }
            3 -> {
                val g = value as PagingData<Any>
                val tabType = target as String?
                val type = TabType.CLOSE_REJECT.type
                // Only the close-reject tab type routes the data through K_2.h with a
                // JobEventCollector on the view model; any other type, null included, forwards the
                // data unchanged.
                val mapped = if (tabType == type) {
                    K_2.h(g, JobEventCollector(payload as JobTabsViewModel, null))
                } else {
                    g
                }
                val collector = source as FlowCollector<Any?>
                collector.emit(mapped)
            }
            7 -> {
                // Captures the view into a bitmap once it has been laid out
                val config = value as Bitmap.Config?
                val collector = source as FlowCollector<Any?>
                val view: View = target as ComposeView
                val context = payload as Context
                // The continuation goes to a direct render, to BitmapCaptureCallback instances or
                // to a LayoutChangeListener, and the coroutine stays suspended until one of them
                // resumes it.
                val bitmap = suspendCoroutine<Bitmap?> { continuation ->
                    if (view.isLaidOut && !view.isLayoutRequested) {
                        try {
                            continuation.resume(UiUtils.renderBitmap(view, config))
                        } catch (e: IllegalArgumentException) {
                            // If rendering throws IllegalArgumentException, API 26 and above fall
                            // back to copying the window's pixels; older versions resume the
                            // caller with the exception.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val window: Window = UiUtils.findActivity(context).window
                                val handler = BitmapCaptureCallback(continuation, 0)
                                val errorHandler = BitmapCaptureCallback(continuation, 1)
                                UiUtils.copyWindowPixels(view, window, config, handler, errorHandler)
                            } else {
                                continuation.resumeWithException(e)
                            }
                        }
                    } else {
                        // If the view is not laid out yet, or a layout is pending, the listener
                        // gets the continuation, config and context instead of rendering now.
                        val listener = LayoutChangeListener(continuation, config, context, 0)
                        view.addOnLayoutChangeListener(listener)
                    }
                }
                // A null bitmap is dropped, not emitted.
                if (bitmap != null) {
                    collector.emit(bitmap)
                }
            }
            8 -> {
                // Reads the stored preference, falling back to the default value
                val name = payload as String
                val pref = value as Preferences
                val default = target
                // The key type follows the runtime type of the default. For example, a default of
                // 5 reads intPreferencesKey(name) and yields 5 when the key is absent, and a
                // Double default reads a float key, so a stored 1.5f yields 1.5.
                val result = try {
                    when (default) {
                        is String -> pref[stringPreferencesKey(name)] ?: default
                        is Int -> pref[intPreferencesKey(name)] ?: default
                        is Long -> pref[longPreferencesKey(name)] ?: default
                        is Float -> pref[floatPreferencesKey(name)] ?: default
                        is Double -> pref[floatPreferencesKey(name)]?.toDouble() ?: default
                        is Boolean -> pref[booleanPreferencesKey(name)] ?: default
                        is Set<*> -> if (default.all { it is String }) {
                            // A set default reads the string-set key only when every element is a
                            // String, and an empty set passes this check.
                            pref[stringSetPreferencesKey(name)] ?: default
                        } else {
                            default
                        }
                        else -> default
                    }
                } catch (e: Exception) {
                    // Any exception during the lookup is rethrown as a MappingException that
                    // carries the key name and keeps the original as its cause.
                    throw MappingException("Error mapping value for key: $name", e)
                }
                val collector = source as FlowCollector<Any?>
                collector.emit(result)
            }
            else -> {
                // A false value skips the predicate and writes false. A true value calls the
                // stored two-argument function with the transition's current and target states and
                // casts the result to Boolean.
                val shouldExecute = value as Boolean
                var result = false
                if (shouldExecute) {
                    val mappingBlock = source as MutableState<*>
                    val mapping = mappingBlock.value as (Any?, Any?) -> Any?
                    val tabSelection = payload as Transition<*>
                    val jobId = tabSelection.currentState
                    val currentSelected = tabSelection.targetState
                    result = mapping.invoke(jobId, currentSelected) as Boolean
                }
                val mappingState = target as MutableState<Boolean>
                mappingState.value = result
            }
        }
    }
}
