/*
 * Acts as a FlowCollector whose emit does one flow step, chosen by stateIndex. The fields source,
 * target and payload hold that step's state reference, downstream collector and function, and each
 * kind casts them to its own layout. The secondary constructors fix the layouts for kinds 2, 5 and
 * 4. Kinds 1 and 6 are built through the primary constructor, so the caller must order the
 * arguments to match the casts in emit. The state lives in Ref holders shared with whoever built
 * the collector, and every kind except 4 updates that state before emitting downstream.
 */
package app.prescreen

import Ph.D_2
import Ph.c_2
import Q3.K_2
import androidx.paging.PagingData
import Qh.u_2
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

/*
 * Cases of TabStateFlowCollector that only library internals reach (the real library does this
 * work); kept aside, out of the build: kotlinx.coroutines flow operators (distinctUntilChanged,
 * dropWhile, flowOn, runningReduce and the like), kinds 1, 2, 4, 5 and 6, with their constructors.
 */
@Suppress("UNCHECKED_CAST")
class TabStateFlowCollectorLibraryCases(val source: Any?, val target: Any?, val payload: Any?, val stateIndex: Int) : FlowCollector<Any?> {

    /**
     * Kind 2 layout: the matched flag is in source, the downstream collector in target and the
     * predicate in payload.
     */
    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) :
        this(matched, downstream, predicate, 2)

    /**
     * Kind 5 layout: the accumulator is in source, the operation in target and the downstream
     * collector in payload.
     */
    constructor(accumulator: Ref.ObjectRef<Any?>, operation: suspend (Any?, Any?) -> Any?, downstream: FlowCollector<Any?>) :
        this(accumulator, operation, downstream, 5)

    /**
     * Kind 4 layout: the context is in source, u_2.b(context) in target and a D_2 wrapping the
     * downstream collector in payload.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) :
        this(context, u_2.b(context), D_2(downstream, null), 4)

    override suspend fun emit(value: Any?) {
        // Any other stateIndex drops the value without emitting.
        when (stateIndex) {
            1 -> {
                // Forwards a value only when it differs from the previous one
                val prevState = target as Ref.ObjectRef<Any?>
                val previous = prevState.element
                // When the stored element is c_2.b by identity, the value passes without the
                // equality test. Otherwise, with 1 stored, the values 1 then 2 forward only 2.
                if (previous === c_2.b || previous != value) {
                    // The state is recorded before emitting, so it holds the value even if the
                    // downstream emit suspends or throws.
                    prevState.element = value
                    val collector = payload as FlowCollector<Any?>
                    collector.emit(value)
                }
            }
            2 -> {
                // Skips values until the predicate first returns false
                val ref = source as Ref.BooleanRef
                val target = target as FlowCollector<Any?>
                // Once the flag is set, every later value passes without calling the predicate.
                // For example, the predicate x < 3 on 1, 2, 5, 1 forwards 5 and 1.
                if (ref.element) {
                    target.emit(value)
                } else {
                    val predicate = payload as suspend (Any?) -> Boolean
                    val result = predicate.invoke(value)
                    if (!result) {
                        // The flag is set before the emit, so all values after this one skip the
                        // predicate.
                        ref.element = true
                        target.emit(value)
                    }
                }
            }
            4 -> {
                // All of kind 4's work is handed to c_2.b together with the three fields and the
                // value.
                c_2.b(source as CoroutineContext, value, target, payload as D_2)
            }
            5 -> {
                // Running reduce: the first value seeds the accumulator
                val keyState = source as Ref.ObjectRef<Any?>
                val savedKey = keyState.element
                // For example, with a summing operation, the values 1, 2, 3 emit 1, 3, 6.
                keyState.element = if (savedKey === K_2.a) {
                    value
                } else {
                    (target as suspend (Any?, Any?) -> Any?).invoke(savedKey, value)
                }
                val collector = payload as FlowCollector<Any?>
                // Each input yields exactly one emission, the updated accumulator.
                collector.emit(keyState.element)
            }
            6 -> {
                val keyState = source as Ref.ObjectRef<Any?>
                // Unlike kind 5, the operation runs on every value, including the first. For
                // example, with 10 stored and a summing operation, the values 1, 2 emit 11, 13.
                keyState.element = (target as suspend (Any?, Any?) -> Any?).invoke(keyState.element, value)
                val collector = payload as FlowCollector<Any?>
                collector.emit(keyState.element)
            }
        }
    }
}
