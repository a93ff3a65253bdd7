/*
 * Static helpers grouped in two objects, with no state beyond a few private caches for reflection
 * lookups and one icon. ComposeUiHelpersLibraryCases holds platform utilities: edge-effect pulls,
 * text-size spans and sizes, reflection accessibility, undispatched coroutine starts, Room query
 * dispatch, cursor column lookup and a per-activity global-layout listener. That listener is added
 * by registerLayoutListener and removed by unregisterLayoutListener under the same hashCode key.
 * ComposeUiHelpersUnreachedCases holds composables that call down fixed chains: filterSheetScreen
 * feeds filterBottomSheet, filterSection emits one filterOptionRow per option, and tabRow emits
 * one tabItem per tab. Every function taking a Composer brackets its body in
 * startRestartGroup/endRestartGroup and hands updateScope a lambda that repeats the call with the
 * same arguments.
 */
package app.ui.compose3

import Bc.E_2
import com.lanletra.recruiter.R
import kotlinx.coroutines.asCoroutineDispatcher
import C.v0_2
import Cc.g0_2
import Cg.E0_2
import E0.ImageVectorBuilder
import androidx.compose.ui.graphics.vector.ImageVector
import H2.B_2
import I.m0_2
import I.q0_2
import I.RowScopeInstanceRef
import I.v_2
import K.C_2
import K.z_2
import L2.h0_2
import kotlinx.coroutines.CoroutineDispatcher
import app.async.CoroutineLauncher
import Lh.w_2
import Pc.D_2
import Q.a0_2
import Q.keyboardOptionsOf
import Q0.k_2
import Q3.K1_2
import Qf.j_2
import Qh.p_2
import S2.d0_2
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import androidx.room.RoomDatabase
import Wc.V_2
import Wc.Y
import a2.c_2
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.LongSparseArray
import android.util.Patterns
import android.view.View
import android.widget.EdgeEffect
import android.widget.TextView
import androidx.compose.foundation.layout.LayoutWeightElement
import compose.ui.AndroidLocals as AndroidCompositionLocals_androidKt
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import b6.i_2
import com.lanletra.recruiter.base.network.Option
import androidx.compose.runtime.MutableState
import f0.Z
import androidx.compose.runtime.Composer
import f6.d_2
import app.ui3.r
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.util.Random
import java.util.concurrent.Callable
import app.banner2.n_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.state.StringResourceCalls
import x.L_2
import x.T_2
import y0.I_2
import kotlin.reflect.KFunction
import zg.h_2
import kotlin.reflect.KMutableProperty
import zg.q_2
import kotlin.reflect.KProperty
import androidx.compose.ui.graphics.vector.PathNode
import app.dispatch2.ActionCallback
import app.jobs.HostLambda
import app.ui.typography.TypeScale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
/** Shared Compose UI pieces and platform helpers. */

/**
 * Cases of ComposeUiHelpers that only library internals reach (the real library does this work);
 * kept aside, out of the build. They come from AndroidX EdgeEffectCompat and ResourcesCompat,
 * AppCompat's text auto-size, kotlin-reflect's accessibility helpers, coroutines'
 * startUndispatched, Compose foundation's LazyColumn/LazyRow and text constraints,
 * kotlinx.serialization's captured-class lookup, an SDK's global-layout listener registry and
 * MoEngage's push-payload check.
 */
object ComposeUiHelpersLibraryCases {

    /** Applies a pull to the edge effect; the pull is only reported back from API 31 on. */
    @JvmStatic
    fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        // From API 31 on, the value returned by c_2.c is passed straight back. On older releases
        // a2.b_2.a is called instead and the requested deltaDistance itself is returned. Callers
        // therefore cannot tell from the return value how much of the pull was actually taken on
        // old platforms. getDistance below uses the same API 31 split.
        if (Build.VERSION.SDK_INT >= 31) {
            return c_2.c(effect, deltaDistance, displacement)
        }
        a2.b_2.a(effect, deltaDistance, displacement)
        return deltaDistance
    }

    /** Resets the text size and strips all size spans from the builder's text. */
    @JvmStatic
    fun clearFontSizes(builder: A7.b_2) {
        // Both size fields are reset before any span work. -Float.MAX_VALUE is the same value
        // resolveTextSize treats as unset and passes straight through, so a size resolved after
        // this call stays unset until something sets it again.
        builder.k = -Float.MAX_VALUE
        builder.j = Int.MIN_VALUE
        val text = builder.a
        if (text is Spanned) {
            // A Spanned that is not Spannable has no removeSpan, so it is swapped for
            // SpannableString.valueOf(text) before the loop and the builder keeps the new object.
            // Plain text that is not Spanned at all carries no spans and is left untouched.
            if (text !is Spannable) {
                builder.a = SpannableString.valueOf(text)
            }
            val spannable = builder.a as Spannable
            val length = spannable.length
            // getSpans over the whole length with Any::class.java returns every span on the text.
            // Only AbsoluteSizeSpan and RelativeSizeSpan are removed, so style, colour and other
            // spans survive the reset.
            for (span in spannable.getSpans(0, length, Any::class.java)) {
                if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                    spannable.removeSpan(span)
                }
            }
        }
    }

    /** Turns a text size of the given type into pixels; -Float.MAX_VALUE means unset. */
    @JvmStatic
    fun resolveTextSize(textSize: Float, textSizeType: Int, rawViewHeight: Int, viewHeightMinusPadding: Int): Float {
        // The unset marker is returned unchanged, so an unset input can never be multiplied into a
        // real size.
        if (textSize == -Float.MAX_VALUE) {
            return -Float.MAX_VALUE
        }
        val base: Float
        // Type 0 multiplies by the height minus padding, type 1 by the raw view height, type 2
        // returns the size as given, and any other type yields the unset marker. Example: size 0.5
        // with type 1 and a raw height of 200 gives 0.5 × 200 = 100, while the same size with type
        // 2 stays 0.5.
        if (textSizeType != 0) {
            if (textSizeType != 1) {
                if (textSizeType != 2) {
                    return -Float.MAX_VALUE
                }
                return textSize
            }
            base = rawViewHeight.toFloat()
        } else {
            base = viewHeightMinusPadding.toFloat()
        }
        return textSize * base
    }

    /** Makes every Java member behind the callable accessible. */
    @JvmStatic
    fun makeAccessible(callable: zg.c_2<*>) {
        // KMutableProperty is tested before KProperty because this branch also casts the callable to KProperty. If KProperty came
        // first, the extra member from d() would never be opened.
        if (callable is KMutableProperty<*>) {
            // A mutable property opens three members: the one p8.b_2.s gives for the property, the
            // one p8.b_2.t gives for property.c(), and the one p8.b_2.t gives for
            // mutableProperty.d(). Each lookup result goes through a safe call, so a null member
            // is simply skipped and the remaining members are still opened.
            val property = callable as KProperty<*>
            p8.b_2.s(property)?.isAccessible = true
            p8.b_2.t(property.c())?.isAccessible = true
            val mutableProperty = callable as KMutableProperty<*>
            p8.b_2.t(mutableProperty.d())?.isAccessible = true
        } else if (callable is KProperty<*>) {
            // A read-only property opens the same first two members as the mutable branch and has
            // no d() member to add.
            val property = callable as KProperty<*>
            p8.b_2.s(property)?.isAccessible = true
            p8.b_2.t(property.c())?.isAccessible = true
        } else if (callable is q_2<*>) {
            // q_2 and h_2 callables open the member p8.b_2.s gives for their r() and the member
            // p8.b_2.t gives for the callable cast to KFunction. These two branches run only after
            // both property branches have failed.
            p8.b_2.s((callable as q_2<*>).r())?.isAccessible = true
            p8.b_2.t(callable as KFunction<*>)?.isAccessible = true
        } else if (callable is h_2<*>) {
            p8.b_2.s((callable as h_2<*>).r())?.isAccessible = true
            p8.b_2.t(callable as KFunction<*>)?.isAccessible = true
        } else {
            // Anything that is neither a property, q_2, h_2 nor KFunction ends here with
            // UnsupportedOperationException, whose message carries the callable and its runtime
            // class; isAccessible throws in the same case.
            if (callable !is KFunction<*>) {
                throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass.toString() + ")")
            }
            val function = callable as KFunction<*>
            p8.b_2.t(function)?.isAccessible = true
            // For a plain function the member reached through E0_2.a(callable)?.v()?.b() is opened
            // only when it is an AccessibleObject. The member reached through t()?.b() is opened
            // only when it is a Constructor. A null anywhere on either chain skips that step
            // without error.
            val member = E0_2.a(callable)?.v()?.b()
            (member as? AccessibleObject)?.isAccessible = true
            val constructorMember = E0_2.a(function)?.t()?.b()
            (constructorMember as? Constructor<*>)?.isAccessible = true
        }
    }

    /** Starts listening to layout changes of the activity's root view, once per activity. */
    @JvmStatic
    fun registerLayoutListener(activity: Activity) {
        // The d_2 objects live in the shared d_2.d store keyed by the activity's hashCode, so
        // repeated calls for one activity reuse a single d_2. unregisterLayoutListener removes the
        // entry under the same key. Two distinct activities with equal hash codes would share one
        // entry.
        val key = activity.hashCode()
        val listeners = d_2.d
        var listener = listeners.get(key)
        if (listener == null) {
            listener = d_2(activity)
            listeners.put(key, listener)
        }
        val handler = listener as d_2
        // getAndSet(true) reads and sets handler.c in one atomic step, so only the first call on a
        // fresh d_2 reaches the view tree. unregisterLayoutListener resets the flag with
        // getAndSet(false). When no view is found or its ViewTreeObserver is no longer alive,
        // nothing is added but the flag stays true.
        if (!handler.c.getAndSet(true)) {
            val view = i_2.d(handler.a.get() as Activity?)
            if (view != null) {
                val viewTreeObserver = view.viewTreeObserver
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.addOnGlobalLayoutListener(handler)
                    // Y2.h_2(handler, 11) runs at once when the caller is on the main looper's
                    // thread and returns early. From any other thread it is posted through
                    // handler.b to run later.
                    val task = Y2.h_2(handler, 11)
                    if (Thread.currentThread() == Looper.getMainLooper().thread) {
                        task.run()
                        return
                    }
                    handler.b.post(task)
                }
            }
        }
    }

    /** Runs the block in the coroutine's own frame and returns its result unless it suspended. */
    @JvmStatic
    fun startUndispatchedOrReturn(coroutine: p_2, receiver: p_2, block: (Any?, Any?) -> Any?): Any? {
        // The block is invoked directly on the calling thread with the receiver first and the
        // coroutine second. A thrown Throwable is caught and wrapped as w_2(e, false) instead of
        // escaping, so failures take the same completion path as normal results.
        val result: Any? = try {
            block.invoke(receiver, coroutine)
        } catch (e: Throwable) {
            w_2(e, false)
        }
        // A COROUTINE_SUSPENDED result is returned untouched, leaving the coroutine to resume
        // later through its own machinery.
        var state: Any? = COROUTINE_SUSPENDED
        if (result !== state) {
            // A finished result is given to coroutine.K. A w_2 coming back has its field a thrown
            // here, CoroutineLauncher.e makes the caller see COROUTINE_SUSPENDED, and any other
            // value is passed through CoroutineLauncher.z before being returned.
            val completion = coroutine.K(result)
            // When K returns CoroutineLauncher.e the caller also gets COROUTINE_SUSPENDED.
            if (completion !== CoroutineLauncher.e) {
                if (completion is w_2) {
                    throw completion.a
                }
                state = CoroutineLauncher.z(completion)
            }
        }
        return state
    }

    /**
     * Removes the d_2 that registerLayoutListener stored under the activity's hashCode. The map
     * entry is dropped even when the view or its observer is gone. The global-layout listener is
     * detached only when getAndSet(false) shows the flag was set, so a second call, or a call for
     * an activity never registered, changes nothing else.
     */
    @JvmStatic
    fun unregisterLayoutListener(activity: Activity) {
        val key = activity.hashCode()
        val handler = d_2.d.remove(Integer.valueOf(key)) as d_2?
        if (handler != null && handler.c.getAndSet(false)) {
            val view = i_2.d(handler.a.get() as Activity?)
            if (view != null) {
                val viewTreeObserver = view.viewTreeObserver
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(handler)
                    return
                }
            }
        }
    }

    /** Vertical lazy list; missing arguments fall back to their defaults. */
    @JvmStatic
    fun lazyColumn(modifier: androidx.compose.ui.Modifier?, state: z_2?, contentPadding: m0_2?, verticalArrangement: I.h_2?, horizontalAlignment: r0.h_2?,
            flingBehavior: E.n_2?, userScrollEnabled: Boolean, overscrollEffect: C.n_2?, content: (Any?) -> Any?, composer: Composer,
            changed: Int, defaults: Int) {
        // Each argument has a field of bits in dirty. For the modifier composer.changed adds 4
        // when it reports a change and 2 when not, for the state 32 or 16, for padding 256 or 128,
        // and for the arrangement 16384 or 8192. A set bit in defaults marks an argument the
        // caller left out: 1 modifier, 2 state, 4 padding, 16 arrangement.
        composer.startRestartGroup(53695811)
        val modifierDefault = defaults and 1
        var dirty: Int
        var modifierValue = modifier
        // A defaulted modifier gets both bits 6 without a changed() call, so its value is never
        // compared. Bits already present in changed also skip the comparison, because the caller
        // has supplied them.
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        var listState = state
        val stateBits: Int
        if ((defaults and 2) == 0) {
            stateBits = if (composer.changed(state)) 32 else 16
        } else {
            stateBits = 16
        }
        // The state's flag is ORed in even when changed already carries bits for that field,
        // unlike the modifier and padding, which are compared only when changed leaves their field
        // empty.
        dirty = dirty or stateBits
        val paddingDefault = defaults and 4
        var padding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
        }
        // 0xc00 here and 0x2cb0000 below are set outright, with no changed() call behind them.
        dirty = dirty or 0xc00
        var arrangement = verticalArrangement
        if ((changed and 0x6000) == 0) {
            val arrangementBits: Int
            if ((defaults and 0x10) == 0) {
                arrangementBits = if (composer.changed(verticalArrangement)) 16384 else 8192
            } else {
                arrangementBits = 8192
            }
            dirty = dirty or arrangementBits
        }
        dirty = dirty or 0x2cb0000
        if ((0x30000000 and changed) == 0) {
            // content is compared with changedInstance, which checks the lambda instance, and only
            // when changed leaves its field at 0x30000000 empty.
            dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
        }
        val fling: E.n_2?
        val overscroll: C.n_2?
        val alignment: r0.h_2?
        var scrollEnabled = userScrollEnabled
        // 0x12492493 keeps bit 0 of changed plus the lower flag of every field (2, 16, 128 and so
        // on). 306783378 equals that mask minus bit 0, so the body is skipped only when every kept
        // field reads unchanged, bit 0 is clear and composer.skipping is true.
        if (((0x12492493 and dirty) != 306783378 || !composer.skipping)) {
            composer.startDefaults()
            val flags: Int
            // Bit 0 of changed with valid defaults means the values were already settled by the
            // caller: the group is skipped to its end, the passed values are used, and the
            // defaulted fields for state and arrangement are cleared from the flags.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    dirty = dirty and 0x70.inv()
                }
                overscroll = overscrollEffect
                flags = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0xf1c7ffff.toInt()
                alignment = horizontalAlignment
                fling = flingBehavior
            } else {
                // Otherwise each defaulted argument is filled in: Modifier, a list state from
                // C_2.a(composer), padding of 0 on all four sides and the arrangement held in
                // I.j_2.c.
                modifierValue = if (modifierDefault != 0) Modifier else modifierValue
                if ((defaults and 2) != 0) {
                    listState = C_2.a(composer)
                    dirty = dirty and 0x70.inv()
                }
                if (paddingDefault != 0) {
                    val noPadding = 0f
                    padding = m0_2(noPadding, noPadding, noPadding, noPadding)
                }
                if ((defaults and 0x10) != 0) {
                    val top = I.j_2.c
                    dirty = dirty and 0xe000.inv()
                    arrangement = top
                }
                alignment = Alignment.Start
                // The fling object is remembered in the composer and rebuilt only when the decay
                // from T_2.a(composer) reports a change or the slot is still empty, so
                // recompositions reuse one E.n_2 instance.
                val decay = T_2.a(composer)
                val decayChanged = composer.changed(decay)
                var cachedFling = composer.rememberedValue()
                if (decayChanged || cachedFling === androidx.compose.runtime.Composer.Empty) {
                    cachedFling = E.n_2(decay)
                    composer.updateRememberedValue(cachedFling)
                }
                fling = cachedFling as E.n_2
                overscroll = v0_2.a(composer)
                scrollEnabled = true
                flags = dirty and 0xf1c7ffff.toInt()
            }
            composer.endDefaults()
            // o6.b_2.f receives the resolved values with true in its fourth slot, where lazyRow
            // passes false. The two flag words passed after the composer are rebuilt from fields
            // of flags shifted into the positions o6.b_2.f expects.
            o6.b_2.f(modifierValue, listState, padding, true, fling, scrollEnabled, overscroll, alignment, arrangement, null, null, content, composer,
                    0x30180c00 or ((flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380)), (flags shr 12 and 0xe) or (flags shr 18 and 0x1c00),
                    6400)
        } else {
            composer.skipToGroupEnd()
            alignment = horizontalAlignment
            overscroll = overscrollEffect
            fling = flingBehavior
        }
        // endRestartGroup returns a scope only when this call may be restarted. K.b_2 captures the
        // resolved values together with the original changed and defaults, so a restart repeats
        // the call with the same inputs.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(K.b_2(modifierValue, listState, padding, arrangement, alignment, fling, scrollEnabled, overscroll, content, changed, defaults))
        }
    }

    /** Horizontal lazy list; missing arguments fall back to their defaults. */
    @JvmStatic
    fun lazyRow(modifier: Modifier?, state: z_2?, contentPadding: m0_2?, horizontalArrangement: I.e_2?, verticalAlignment: r0.i_2?,
            flingBehavior: E.n_2?, userScrollEnabled: Boolean, overscrollEffect: C.n_2?, content: (Any?) -> Any?, composer: Composer, changed: Int) {
        // There is no defaults word here: only content is compared, with changedInstance, and the
        // rest of dirty comes from changed plus the constant 0x2cb0c16 with no comparison at all.
        composer.startRestartGroup(-1884325601)
        var dirty = changed or 0x2cb0c16
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
        }
        val modifierValue: Modifier?
        val fling: E.n_2?
        val overscroll: C.n_2?
        val alignment: r0.i_2?
        val listState: z_2?
        var scrollEnabled = userScrollEnabled
        if (((0x12492493 and dirty) != 306783378 || !composer.skipping)) {
            composer.startDefaults()
            val flags: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                listState = state
                alignment = verticalAlignment
                fling = flingBehavior
                overscroll = overscrollEffect
                flags = dirty and 0xf1c7ff8f.toInt()
                modifierValue = modifier
            } else {
                // On this path the values come from Modifier, C_2.a(composer), Alignment.Top, the
                // remembered fling, v0_2.a(composer) and an enabled scroll flag. Only
                // contentPadding, horizontalArrangement and content pass through from the caller.
                modifierValue = Modifier
                listState = C_2.a(composer)
                alignment = Alignment.Top
                val decay = T_2.a(composer)
                val decayChanged = composer.changed(decay)
                var cachedFling = composer.rememberedValue()
                if (decayChanged || cachedFling === androidx.compose.runtime.Composer.Empty) {
                    cachedFling = E.n_2(decay)
                    composer.updateRememberedValue(cachedFling)
                }
                fling = cachedFling as E.n_2
                overscroll = v0_2.a(composer)
                scrollEnabled = true
                flags = dirty and 0xf1c7ff8f.toInt()
            }
            composer.endDefaults()
            // The fourth slot is false, against true in lazyColumn, and the row fills the other
            // pair of alignment/arrangement slots while lazyColumn's pair gets null.
            o6.b_2.f(modifierValue, listState, contentPadding, false, fling, scrollEnabled, overscroll, null, null, alignment, horizontalArrangement, content,
                    composer, 1600902, 0x1b0 or (flags shr 18 and 0x1c00), 1792)
        } else {
            composer.skipToGroupEnd()
            modifierValue = modifier
            listState = state
            alignment = verticalAlignment
            fling = flingBehavior
            overscroll = overscrollEffect
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(K.c_2(modifierValue, listState, contentPadding, horizontalArrangement, alignment, fling, scrollEnabled, overscroll, content, changed))
        }
    }

    /**
     * With start < end and reverse false, an offset at or past start gives offset − start; below
     * start, offset ≥ end − start gives 0, else the offset. With reverse true, offset < end −
     * start gives the offset, offset ≥ end − start and below start gives end − start, else offset
     * − start. An empty or inverted range gives 0 when reversed and end − start otherwise.
     * Example: start 3, end 10, offset 5: forward 5 − 3 = 2, reversed 5 since 7 > 5.
     */
    @JvmStatic
    fun adjustOffset(offset: Int, start: Int, end: Int, reverse: Boolean): Int {
        if (start >= end) {
            if (reverse) {
                return 0
            }
            return end - start
        }
        if (if (!reverse) start <= offset else end - start > offset) {
            if (!reverse) {
                return offset - start
            }
        } else {
            if (if (reverse) start > offset else end - start <= offset) {
                if (!reverse) {
                    return 0
                }
                return end - start
            }
            if (reverse) {
                return offset - start
            }
        }
        return offset
    }

    /**
     * maxWidth is Int.MAX_VALUE when softWrap is off and overflow is none of 2, 4 or 5, or when
     * o1.a_2.d(constraints) is false; otherwise it is o1.a_2.h(constraints). The width is rounded
     * maxIntrinsicWidth clamped into o1.a_2.j(constraints)..maxWidth, or maxWidth itself when the
     * two bounds are equal. Example: bounds 100 and 300 with intrinsic 412.6 give 300, intrinsic
     * 57 gives 100.
     */
    @JvmStatic
    fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
        val maxWidth: Int
        if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !o1.a_2.d(constraints)) {
            maxWidth = Int.MAX_VALUE
        } else {
            maxWidth = o1.a_2.h(constraints)
        }
        return j0.j_2.h(0, if (o1.a_2.j(constraints) != maxWidth) Q.Y.r(maxIntrinsicWidth).coerceIn(o1.a_2.j(constraints), maxWidth) else maxWidth,
                0, o1.a_2.g(constraints))
    }

    /**
     * The lookups are attempted at most once: each Fetched flag is set after the first try, even
     * when it failed. A missing class or field is therefore logged once, and later calls return
     * without touching reflection again.
     */
    private var themedResourceCacheClassFetched: Boolean = false
    private var themedResourceCacheClass: Class<*>? = null
    private var unthemedEntriesFieldFetched: Boolean = false
    private var unthemedEntriesField: Field? = null

    /** Clears the unthemed entries of a ThemedResourceCache, looked up by reflection. */
    @JvmStatic
    fun flushThemedResourceCache(cache: Any?) {
        if (!themedResourceCacheClassFetched) {
            try {
                // The class is found by name, so the flush works only where the platform provides
                // android.content.res.ThemedResourceCache; everywhere else it logs and does
                // nothing.
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
            } catch (e: ClassNotFoundException) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
            }
            themedResourceCacheClassFetched = true
        }
        val cacheClass = themedResourceCacheClass
        if (cacheClass != null) {
            if (!unthemedEntriesFieldFetched) {
                try {
                    // getDeclaredField finds a field of this class only, not of a superclass, and
                    // isAccessible = true lets the private field be read below.
                    val entriesField = cacheClass.getDeclaredField("mUnthemedEntries")
                    unthemedEntriesField = entriesField
                    entriesField.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
                }
                unthemedEntriesFieldFetched = true
            }
            val entriesField = unthemedEntriesField
            if (entriesField != null) {
                var entries: LongSparseArray<*>?
                try {
                    // Only IllegalAccessException is caught here, and it is handled like a null
                    // value; the cast to LongSparseArray assumes the field holds one.
                    entries = entriesField.get(cache) as LongSparseArray<*>?
                } catch (e: IllegalAccessException) {
                    Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
                    entries = null
                }
                if (entries != null) {
                    // Clearing empties the unthemed entries in place inside the given cache
                    // object.
                    entries.clear()
                }
            }
        }
    }

    /**
     * A Yh.b_2 descriptor gives its field b, and an ai.m0_2 is unwrapped through its field a and
     * checked again, so wrappers nested several deep are peeled one layer per call. Anything else
     * gives null.
     */
    @JvmStatic
    fun capturedClass(descriptor: Yh.g_2): kotlin.reflect.KClass<*>? {
        if (descriptor is Yh.b_2) {
            return descriptor.b
        }
        if (descriptor is ai.m0_2) {
            return capturedClass(descriptor.a)
        }
        return null
    }

    /**
     * Below API 31 the distance is reported as 0, which matches onPullDistance using c_2 only from
     * API 31 on.
     */
    @JvmStatic
    fun getDistance(effect: EdgeEffect): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return c_2.b(effect)
        }
        return 0.0f
    }

    /** Tells whether every Java member behind the callable is accessible. */
    @JvmStatic
    fun isAccessible(callable: zg.c_2<*>): Boolean {
        // Mirrors makeAccessible branch by branch and checks the same members in the same order.
        // The first member found with isAccessible false returns false at once. A lookup that
        // gives null counts neither way, so a callable whose lookups all give null reports true.
        if (callable is KMutableProperty<*>) {
            val property = callable as KProperty<*>
            if (p8.b_2.s(property)?.isAccessible == false) {
                return false
            }
            if (p8.b_2.t(property.c())?.isAccessible == false) {
                return false
            }
            val mutableProperty = callable as KMutableProperty<*>
            if (p8.b_2.t(mutableProperty.d())?.isAccessible == false) {
                return false
            }
        } else if (callable is KProperty<*>) {
            val property = callable as KProperty<*>
            if (p8.b_2.s(property)?.isAccessible == false) {
                return false
            }
            if (p8.b_2.t(property.c())?.isAccessible == false) {
                return false
            }
        } else if (callable is q_2<*>) {
            if (p8.b_2.s((callable as q_2<*>).r())?.isAccessible == false) {
                return false
            }
            if (p8.b_2.t(callable as KFunction<*>)?.isAccessible == false) {
                return false
            }
        } else if (callable is h_2<*>) {
            if (p8.b_2.s((callable as h_2<*>).r())?.isAccessible == false) {
                return false
            }
            if (p8.b_2.t(callable as KFunction<*>)?.isAccessible == false) {
                return false
            }
        } else {
            // Unknown callables throw here as well, so isAccessible and makeAccessible reject
            // exactly the same inputs.
            if (callable !is KFunction<*>) {
                throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass.toString() + ")")
            }
            val function = callable as KFunction<*>
            if (p8.b_2.t(function)?.isAccessible == false) {
                return false
            }
            val member = E0_2.a(callable)?.v()?.b()
            if ((member as? AccessibleObject)?.isAccessible == false) {
                return false
            }
            val constructorMember = E0_2.a(function)?.t()?.b()
            if ((constructorMember as? Constructor<*>)?.isAccessible == false) {
                return false
            }
        }
        return true
    }

    /** A text view is sensitive when it holds a password, a card number, a phone number or an e-mail address. */
    @JvmStatic
    fun isSensitiveView(view: View?): Boolean {
        // Anything that is not a TextView, null included, is not sensitive.
        if (view is TextView) {
            // Input type 128 or a PasswordTransformationMethod skips every text test below and
            // goes straight to the final true.
            if (if (view.inputType == 128) false else view.transformationMethod !is PasswordTransformationMethod) {
                // digits is what O0.InlinedLayoutUpdater.B returns for the pattern "\\s", the
                // view's text from X5.f_2.h and an empty string. Only a result of 12 to 19
                // characters is tested as a card number; any other length goes straight to the
                // e-mail tests.
                val digits = O0.InlinedLayoutUpdater.B("\\s", X5.f_2.h(view), "")
                val length = digits.length
                var isCardNumber = false
                if (length >= 12 && length <= 19) {
                    // Luhn checksum, read from the last digit backwards
                    var sum = 0
                    var doubleNext = false
                    var allDigits = true
                    var index = length - 1
                    while (index >= 0) {
                        val ch = digits[index]
                        // The first non-digit character stops the loop and rules out a card
                        // number, whatever the partial sum was at that point.
                        if (!Character.isDigit(ch)) {
                            allDigits = false
                            break
                        }
                        var digit = Character.digit(ch.code, 10)
                        if (digit < 0) {
                            throw IllegalArgumentException("Char " + ch + " is not a decimal digit")
                        }
                        // Every second digit counted from the right is doubled. A doubled value
                        // above 9 becomes value % 10 + 1, the same as adding its two digits.
                        // Example: 7 doubles to 14 and becomes 4 + 1 = 5, while 3 doubles to 6 and
                        // stays 6.
                        if (doubleNext) {
                            digit *= 2
                            if (digit > 9) {
                                digit = digit % 10 + 1
                            }
                        }
                        sum += digit
                        doubleNext = !doubleNext
                        index--
                    }
                    // Only an all-digit string whose total is divisible by 10 counts as a card
                    // number. Such a view is sensitive without any of the checks that follow.
                    if (allDigits && sum % 10 == 0) {
                        isCardNumber = true
                    }
                }
                // Input types 96, 112 and 3 return true without the text being read. Otherwise
                // type 32 counts as e-mail outright, and any other type is matched against
                // Patterns.EMAIL_ADDRESS, where empty text never matches.
                if (!isCardNumber && view.inputType != 96 && view.inputType != 112 && view.inputType != 3) {
                    val isEmail: Boolean
                    if (view.inputType == 32) {
                        isEmail = true
                    } else {
                        val text = X5.f_2.h(view)
                        isEmail = if (text.length == 0) false else Patterns.EMAIL_ADDRESS.matcher(text).matches()
                    }
                    // Text that is neither a Luhn-valid number nor an e-mail is the only TextView
                    // case that returns false; every other path through a TextView ends in true.
                    if (!isEmail) {
                        return false
                    }
                }
            }
            return true
        }
        return false
    }

    /** Reads the app id of a push payload, dropping a "_DEBUG" suffix, and checks it against the known instances. */
    @JvmStatic
    fun checkPushPayload(pushPayload: Bundle) {
        var appId: String? = null
        // A missing moe_app_id yields null and ends the method without any check.
        val rawAppId = pushPayload.getString("moe_app_id", null)
        if (rawAppId != null) {
            // The id is cut at the first occurrence of "_DEBUG", not just at the suffix. Example:
            // "abc_DEBUG" becomes "abc", and "a_DEBUGb_DEBUG" becomes "a".
            if (!rawAppId.endsWith("_DEBUG")) {
                appId = rawAppId
            } else {
                appId = rawAppId.substring(0, rawAppId.indexOf("_DEBUG"))
            }
        }
        if (appId != null) {
            // The ClassCastException is thrown only when Fd.a_2.c holds an entry for the id and
            // also either rd.k_2.b finds no instance for it or rd.f_2.c(instance).c.b is false. In
            // every other case the method returns normally, so a caller learns the outcome only
            // from whether it throws.
            val instance = rd.k_2.b(appId)
            if (instance == null || !rd.f_2.c(instance).c.b) {
                if (Fd.a_2.c.get(appId) != null) {
                    throw ClassCastException()
                }
            }
        }
    }

    /** Runs the query off the caller, cancelling it through the signal when the coroutine is cancelled. */
    @JvmStatic
    fun executeCancellable(db: RoomDatabase, signal: CancellationSignal, callable: Callable<*>, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        // When db.m() and db.h().s().A() are both true, the callable runs right here on the
        // caller's thread and its value is returned; the signal is never hooked up on this path.
        if (db.m() && db.h().s().A()) {
            return callable.call()
        }
        // A V3.I_2 element in the coroutine context supplies the dispatcher through its field a;
        // without one, o6.b_2.E(db) picks it.
        val transaction = continuation.context.get(V3.I_2.c) as V3.I_2?
        val dispatcher = if (transaction != null) transaction.a else o6.b_2.E(db)
        // Lh.n_2 wraps the intercepted continuation. After s(), a job running V3.g_2 with the
        // callable and that wrapper is launched on the dispatcher. u() then registers K1_2 built
        // from the signal and the job, and r() supplies the value handed back to the caller.
        val cancellable = Lh.n_2(1, kg.f_2.b(continuation))
        cancellable.s()
        val job = CoroutineLauncher.launch(Lh.g0_2.a, dispatcher, null, V3.g_2(callable, cancellable, null), 2)
        cancellable.u(K1_2(12, signal, job))
        return cancellable.r()
    }

    /** Runs the query on the transaction dispatcher, creating and caching it on first use. */
    @JvmStatic
    fun execute(db: RoomDatabase, callable: Callable<*>, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        // Same shortcut as executeCancellable: with both checks true the callable runs
        // synchronously on the caller's thread.
        if (db.m() && db.h().s().A()) {
            return callable.call()
        }
        val transaction = continuation.context.get(V3.I_2.c) as V3.I_2?
        val dispatcher: kotlin.coroutines.f_2
        if (transaction != null) {
            dispatcher = transaction.a
        } else {
            // Without a transaction element the dispatcher is cached in db.k under
            // "TransactionDispatcher". The first call wraps db.c with asCoroutineDispatcher and
            // stores it, and later calls reuse the stored one. A null db.c throws
            // UninitializedPropertyAccessException before anything is stored, so a later call
            // tries again.
            val backingFields = db.k
            var transactionDispatcher = backingFields.get("TransactionDispatcher")
            if (transactionDispatcher == null) {
                val executor = db.c
                if (executor == null) {
                    throw UninitializedPropertyAccessException("lateinit property internalTransactionExecutor has not been initialized")
                }
                transactionDispatcher = executor.asCoroutineDispatcher()
                backingFields.put("TransactionDispatcher", transactionDispatcher)
            }
            dispatcher = transactionDispatcher as CoroutineDispatcher
        }
        // The callable, wrapped in V3.f_2, goes to CoroutineLauncher.A on the chosen dispatcher
        // together with the caller's continuation, and whatever A returns is returned.
        return CoroutineLauncher.A(dispatcher, V3.f_2(callable, null), continuation)
    }

    /** Finds a column by its plain or backtick-quoted name, falling back to a suffix match on old platforms. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
        // The plain name is tried first and then the same name wrapped in backticks; a hit on
        // either ends the search.
        var columnIndex = cursor.getColumnIndex(name)
        if (columnIndex < 0) {
            columnIndex = cursor.getColumnIndex("`" + name + "`")
            if (columnIndex < 0) {
                var found = -1
                // Only on API 25 and below, and only for a non-empty name, are all column names
                // scanned. A name must end in "." plus the name, or start with a backtick and end
                // in the value O0.InlinedLayoutUpdater.z('`', ".", name) gives, and be at least
                // two characters longer than the name. The first match wins. Example: "id" finds
                // "user.id", since 7 ≥ 2 + 2.
                if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                    val columnNames = cursor.columnNames
                    val dotSuffix = ".$name"
                    val quotedSuffix = O0.InlinedLayoutUpdater.z('`', ".", name)
                    var index = 0
                    for (columnName in columnNames) {
                        if (columnName.length >= name.length + 2 && (columnName.endsWith(dotSuffix)
                                || columnName[0] == '`' && columnName.endsWith(quotedSuffix))) {
                            found = index
                            break
                        }
                        index++
                    }
                }
                columnIndex = found
            }
        }
        if (columnIndex >= 0) {
            return columnIndex
        }
        // The failure message lists the cursor's column names joined with ", ". When reading them
        // fails, "unknown" is used instead, so the IllegalArgumentException still carries a
        // message rather than a second exception escaping.
        var availableColumns: String
        try {
            val columnNames = cursor.columnNames
            availableColumns = columnNames.joinToString()
        } catch (e: Exception) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
            availableColumns = "unknown"
        }
        throw IllegalArgumentException(Ee.j_2.m("column '", name, "' does not exist. Available columns: ", availableColumns))
    }
}

/**
 * Members of ComposeUiHelpers that nothing in the app reaches: no screen calls them, and the only
 * code naming them is their own restart lambdas (app.jobs.HostLambda kind 0, ListLambda kind 0 and
 * CardContent, which nothing builds either). They hold the jobs filter sheet (tabs, option rows,
 * sections), an input field, a confirmation card, a chip placeholder row, a video player (with
 * media3 ExoPlayer.setMediaItems inlined) and two icons. Kept aside, out of the build.
 */
object ComposeUiHelpersUnreachedCases {
    /**
     * Passes the modifier and j_2(3) to r0.a_2.a and returns the result; chipRowPlaceholder
     * applies it as the last step of its container modifier.
     */
    @JvmStatic
    fun loadingEffect(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier {
        return r0.a_2.a(modifier, j_2(3))
    }

    /** Row of three rounded placeholder chips shown while content loads. */
    @JvmStatic
    fun chipRowPlaceholder(changed: Int, composer: Composer) {
        // With changed equal to 0 and a skipping composer the whole row is skipped.
        // Ac.x_2(changed, 5) is the lambda handed to updateScope for restarts.
        composer.startRestartGroup(-2130664141)
        if (changed == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The container chain starts from Modifier and runs through d_2.d with 1.0, a
            // background of y0.q_2.e with I_2.a, two padding calls and finally loadingEffect, so
            // the loading effect wraps everything inside it.
            val container = loadingEffect(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(modifier,
                    1.0f), y0.q_2.e, I_2.a), 16f, 0.0f, 2), 0.0f, 20f, 0.0f, 10f, 5))
            val boxPolicy = I.p_2.d(Alignment.TopStart, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = r0.a_2.c(composer, container)
            val nodeFactory = k_2.b
            // Every layout node follows the same order: start a reusable node, create it when
            // inserting or reuse the existing one, then set the measure policy, the composition
            // locals, the compound key hash and the modifier. Each startReusableNode is closed by
            // a matching endNode once its children are emitted.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = k_2.g
            f0.b_2.z(composer, boxPolicy, setMeasurePolicy)
            val setLocals = k_2.f
            f0.b_2.z(composer, boxLocals, setLocals)
            val setCompositeHash = k_2.j
            // The hash setter runs only when inserting or when the remembered value differs from
            // the current compound key hash, so an unchanged hash is not written again.
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                w6.b_2.i(boxHash, composer, boxHash, setCompositeHash)
            }
            val setModifier = k_2.d
            f0.b_2.z(composer, boxModifier, setModifier)
            val rowPolicy = q0_2.a(I.j_2.j(6f), Alignment.Top, composer, 6)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                w6.b_2.i(rowHash, composer, rowHash, setCompositeHash)
            }
            f0.b_2.z(composer, rowModifier, setModifier)
            // Three chips of weight 1 share the row equally, each padded 3 on both sides. Each
            // chip is 36 high with corner radius 18, half the height, so its ends come out fully
            // round, and a border of width 1 in bb.b_2.f follows the same shape.
            val rowScope = RowScopeInstanceRef.a
            val horizontalPadding = 3f
            val chipModifier = rowScope.a(androidx.compose.foundation.layout.a_2.o(modifier, horizontalPadding, 0.0f, 2), 1.0f)
            val chipHeight = 36f
            val sizedChip = androidx.compose.foundation.layout.d_2.f(chipModifier, chipHeight)
            val chipColor = y0.q_2.d
            val cornerRadius = 18f
            val chipBackground = androidx.compose.foundation.a_2.b(sizedChip, chipColor, P.h_2.b(cornerRadius))
            val borderWidth = 1f
            val borderColor = bb.b_2.f
            I.p_2.a(n_2.d(StringResourceCalls.m(chipBackground, borderWidth, borderColor, P.h_2.b(cornerRadius)), P.h_2.b(cornerRadius)), composer, 0)
            I.p_2.a(n_2.d(StringResourceCalls.m(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(rowScope.a(androidx.compose.foundation.layout.a_2.o(modifier,
                    horizontalPadding, 0.0f, 2), 1.0f), chipHeight), chipColor, P.h_2.b(cornerRadius)), borderWidth, borderColor, P.h_2.b(cornerRadius)), P.h_2.b(cornerRadius)), composer, 0)
            I.p_2.a(n_2.d(StringResourceCalls.m(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(rowScope.a(androidx.compose.foundation.layout.a_2.o(modifier,
                    horizontalPadding, 0.0f, 2), 1.0f), chipHeight), chipColor, P.h_2.b(cornerRadius)), borderWidth, borderColor, P.h_2.b(cornerRadius)), P.h_2.b(cornerRadius)), composer, 0)
            composer.endNode()
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Ac.x_2(changed, 5))
        }
    }

    /** Text input whose border color animates with focus. */
    @JvmStatic
    fun outlinedInputField(modifier: androidx.compose.ui.Modifier, value: String, hint: String, singleLine: Boolean, maxLines: Int,
            keyboardOptions: keyboardOptionsOf?, keyboardActions: a0_2?, onFocusChange: ((Any?) -> Any?)?,
            onValueChange: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) {
        // Fields in defaults: 8 singleLine, 16 maxLines, 32 keyboardOptions, 64 keyboardActions
        // and 128 onFocusChange. A defaulted argument gets both flags of its field, so it is never
        // compared. value and keyboardActions are compared even when changed already covers them.
        composer.startRestartGroup(-65285099)
        var dirty = (if (composer.changed(value)) 32 else 16) or changed
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(hint)) 256 else 128)
        }
        val singleLineDefault = defaults and 8
        if (singleLineDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(singleLine)) 2048 else 1024)
        }
        val maxLinesDefault = defaults and 0x10
        if (maxLinesDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(maxLines)) 16384 else 8192)
        }
        val optionsDefault = defaults and 0x20
        var options = keyboardOptions
        if (optionsDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(keyboardOptions)) 131072 else 65536)
        }
        val actionsDefault = defaults and 0x40
        var actions = keyboardActions
        if (actionsDefault != 0) {
            dirty = dirty or 0x180000
        } else {
            dirty = dirty or (if (composer.changed(keyboardActions)) 1048576 else 524288)
        }
        val focusDefault = defaults and 0x80
        if (focusDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onFocusChange)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onValueChange)) 67108864 else 33554432)
        }
        var isSingleLine = singleLine
        var lines = maxLines
        val focusHandler: ((Any?) -> Any?)?
        if ((dirty and 0x2492493) == 38347922 && composer.skipping) {
            composer.skipToGroupEnd()
            focusHandler = onFocusChange
        } else {
            // Defaults on a full composition: singleLine true, maxLines Int.MAX_VALUE, a new
            // keyboardOptionsOf(), a0_2.c and a gd.f_2(7) focus handler remembered once for this
            // position.
            if (singleLineDefault != 0) {
                isSingleLine = true
            }
            if (maxLinesDefault != 0) {
                lines = Int.MAX_VALUE
            }
            if (optionsDefault != 0) {
                options = keyboardOptionsOf()
            }
            if (actionsDefault != 0) {
                actions = a0_2.c
            }
            val empty = androidx.compose.runtime.Composer.Empty
            if (focusDefault != 0) {
                composer.startReplaceGroup(902933649)
                var cachedHandler = composer.rememberedValue()
                if (cachedHandler === empty) {
                    cachedHandler = gd.f_2(7)
                    composer.updateRememberedValue(cachedHandler)
                }
                focusHandler = cachedHandler as (Any?) -> Any?
                composer.endReplaceGroup()
            } else {
                focusHandler = onFocusChange
            }
            composer.startReplaceGroup(902935857)
            // focused starts false and is remembered across recompositions. It drives the border
            // colour below and is handed both to the focus listener and to the decoration.
            var cachedFocused = composer.rememberedValue()
            if (cachedFocused === empty) {
                cachedFocused = f0.b_2.v(false)
                composer.updateRememberedValue(cachedFocused)
            }
            val focused = cachedFocused as MutableState<*>
            // The FocusRequester is created once and remembered, then attached to the field's
            // modifier through FocusModifiers.b.
            var cachedRequester = Z.j(composer, false, 902937772)
            if (cachedRequester === empty) {
                cachedRequester = FocusRequester()
                composer.updateRememberedValue(cachedRequester)
            }
            val focusRequester = cachedRequester as FocusRequester
            composer.endReplaceGroup()
            // The border colour animates to bb.b_2.h while focused and to the fixed colour value
            // otherwise. It is read from focused on every recomposition, so a focus change
            // restarts the animation.
            val borderColor = L_2.a(if (focused.value as Boolean) bb.b_2.h else I_2.e(4293060079L), null,
                    "animation border color", composer, 384, 10)
            val focusModifier = androidx.compose.ui.focus.FocusModifiers.b(androidx.compose.foundation.layout.d_2.b(modifier, 0.0f, 40f, 1), focusRequester)
            composer.startReplaceGroup(902949901)
            // (dirty and 0x1c00000) == 8388608 holds only when onFocusChange got its changed flag.
            // A new handler instance then rebuilds the Y listener, while an unchanged one keeps
            // the remembered listener.
            val focusHandlerChanged = (dirty and 0x1c00000) == 8388608
            var cachedFocusListener = composer.rememberedValue()
            if (focusHandlerChanged || cachedFocusListener === empty) {
                cachedFocusListener = Y(5, focused, focusHandler)
                composer.updateRememberedValue(cachedFocusListener)
            }
            val focusListener = cachedFocusListener as (Any?) -> Any?
            composer.endReplaceGroup()
            val fieldModifier = androidx.compose.foundation.a_2.h(androidx.compose.ui.focus.FocusModifiers.c(focusModifier, focusListener), true, null)
            val cursorBrush = y0.solidColorOf(bb.b_2.h)
            val textStyle = N_2.a(bb.h_2.n(composer.consume(Z1_2.b) as Typography, composer), bb.b_2.p, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214)
            composer.startReplaceGroup(902961398)
            val cachedSource = composer.rememberedValue()
            val interactionSource = (if (cachedSource === empty) A.s_2.r(composer) else cachedSource) as MutableInteractionSource
            composer.endReplaceGroup()
            // A single-line field shows one line whatever maxLines says. A multi-line field shows
            // maxLines, which is Int.MAX_VALUE when defaulted.
            val visibleLines = if (isSingleLine) 1 else lines
            composer.startReplaceGroup(902956855)
            // onValueChange at bits 26–27 compares against 67108864, its changed value, so a new
            // callback instance rebuilds the Ib.LinkTextTap wrapper.
            val valueHandlerChanged = (dirty and 0xe000000) == 67108864
            var cachedValueListener = composer.rememberedValue()
            if (valueHandlerChanged || cachedValueListener === empty) {
                cachedValueListener = Ib.LinkTextTap(onValueChange, 7)
                composer.updateRememberedValue(cachedValueListener)
            }
            val valueListener = cachedValueListener as (Any?) -> Any?
            composer.endReplaceGroup()
            // Bc.w_2 gets focused, the animated border colour, value and hint, so the decoration
            // is rebuilt with each of them.
            val decoration = n0.c_2.e(9716626, Bc.w_2(focused, borderColor, value, hint), composer)
            val shifted = dirty shl 3
            Q.BasicTextFieldCall.b(value, valueListener, fieldModifier, false, textStyle, options, actions, isSingleLine, visibleLines, 0, null, null,
                    interactionSource, cursorBrush, decoration, composer,
                    (dirty shr 3 and 0xe) or (0x380000 and shifted) or (shifted and 0x1c00000) or (dirty shl 15 and 0xe000000), 224256, 7192)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda receives the resolved singleLine, maxLines, keyboard options,
            // actions and focus handler rather than the raw arguments, together with the original
            // changed and defaults.
            scope.updateScope(r(modifier, value, hint, isSingleLine, lines, options, actions, focusHandler, onValueChange, changed, defaults))
        }
    }

    /** Checkbox row with a label, optional subtitle and a count. */
    @JvmStatic
    fun filterOptionRow(label: String, enabled: Boolean, checked: Boolean, onToggle: (Any?) -> Any?, count: Int, subtitle: String?,
            composer: Composer, changed: Int) {
        composer.startRestartGroup(-1244890791)
        // All six arguments are compared on every call, whatever changed says. 0x12493 keeps bit 0
        // and the six lower flags, and 74898 (0x12492) requires all six unchanged with bit 0 clear
        // before skipping.
        val dirty = changed or (if (composer.changed(label)) 4 else 2) or (if (composer.changed(enabled)) 32 else 16) or
                (if (composer.changed(checked)) 256 else 128) or (if (composer.changedInstance(onToggle)) 2048 else 1024) or
                (if (composer.changed(count)) 16384 else 8192) or (if (composer.changed(subtitle)) 131072 else 65536)
        if ((0x12493 and dirty) == 74898 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // A disabled row passes 0.5 to jd.c_2.f instead of 1.0; the row stays clickable and
            // the enabled flag is also given to Mc.m_2.
            val fadedModifier = jd.c_2.f(modifier, if (enabled) 1.0f else 0.5f)
            composer.startReplaceGroup(-417958477)
            // The click lambda Mc.m_2 is rebuilt when enabled, onToggle or checked report changed
            // (flags 32, 2048 and 256); label, count and subtitle do not affect it.
            val clickChanged = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256)
            var cachedClick = composer.rememberedValue()
            if (clickChanged || cachedClick === androidx.compose.runtime.Composer.Empty) {
                cachedClick = Mc.m_2(enabled, checked, onToggle)
                composer.updateRememberedValue(cachedClick)
            }
            val onClick = cachedClick as () -> Any?
            composer.endReplaceGroup()
            val rowModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.a_2.f(fadedModifier,
                    false, null, onClick, 7), 0.0f, 36f, 1), 1.0f), 0.0f, 6f, 1)
            val centerVertically = Alignment.Top
            val rowPolicy = q0_2.a(I.j_2.a, centerVertically, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowNodeModifier = r0.a_2.c(composer, rowModifier)
            val nodeFactory = k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = k_2.g
            f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
            val setLocals = k_2.f
            f0.b_2.z(composer, rowLocals, setLocals)
            val setCompositeHash = k_2.j
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                w6.b_2.i(rowHash, composer, rowHash, setCompositeHash)
            }
            val setModifier = k_2.d
            f0.b_2.z(composer, rowNodeModifier, setModifier)
            val icon: ImageVector?
            if (checked) {
                icon = T5.j_2.C()
            } else {
                var squareIcon: ImageVector? = m9.b_2.g
                if (squareIcon == null) {
                    val builder = ImageVectorBuilder("Square", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                    val fill = y0.solidColorOf(I_2.c(0))
                    val stroke = y0.solidColorOf(I_2.e(4278190080L))
                    val path = E0.PathBuilderCalls(0)
                    path.l(5.0f, 3.0f)
                    path.j(19.0f, 3.0f)
                    path.c(2.0f, 2.0f, 21.0f, 5.0f, true)
                    path.j(21.0f, 19.0f)
                    path.c(2.0f, 2.0f, 19.0f, 21.0f, true)
                    path.j(5.0f, 21.0f)
                    path.c(2.0f, 2.0f, 3.0f, 19.0f, true)
                    path.j(3.0f, 5.0f)
                    path.c(2.0f, 2.0f, 5.0f, 3.0f, true)
                    path.e()
                    ImageVectorBuilder.a(builder, path.b, fill, stroke, 2.0f, 1, 1, 4.0f)
                    squareIcon = builder.b()
                    m9.b_2.g = squareIcon
                }
                icon = squareIcon
            }
            // Checked rows take tint y0.q_2.e on background bb.b_2.a; unchecked rows take tint
            // bb.b_2.i1 on background y0.q_2.e. The 16-size icon sits on a shape with corner
            // radius 2.
            val iconTint = if (checked) y0.q_2.e else bb.b_2.i1
            val cornerRadius = 2f
            val iconModifier = androidx.compose.foundation.layout.a_2.q(modifier, 1f, cornerRadius, 0.0f, 0.0f, 12)
            val iconBackground = if (checked) bb.b_2.a else y0.q_2.e
            composer.startReplaceGroup(-626827469)
            val iconShape = P.h_2.b(cornerRadius)
            composer.endReplaceGroup()
            b0.S_2.b(icon, null,
                    androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.a_2.b(iconModifier, iconBackground, iconShape), 16f), iconTint, composer,
                    48, 0)
            I.c_2.d(composer, androidx.compose.foundation.layout.d_2.n(modifier, 8f))
            if (!(1.0f > 0.0)) {
                J.IllegalArgumentThrower.a("invalid weight; must be greater than zero")
            }
            // The text column takes weight 1 with fill true, so it absorbs the leftover width and
            // pushes the count to the row's end.
            val weightElement = LayoutWeightElement(1.0f, true)
            val columnPolicy = v_2.a(I.j_2.c, Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = r0.a_2.c(composer, weightElement)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
            f0.b_2.z(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                w6.b_2.i(columnHash, composer, columnHash, setCompositeHash)
            }
            f0.b_2.z(composer, columnModifier, setModifier)
            val bodyType = TypeScale.BODY_2
            val labelStyle = fb.d_2.A(bodyType)
            val foreground = bb.c_2.FOREGROUND
            y1_2.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    N_2.a(labelStyle, bb.b_2.s(foreground), 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, dirty and 0xe, 3120,
                    55294)
            composer.startReplaceGroup(-279984389)
            // The subtitle is emitted only when non-null, inside its own replace group, so the
            // line can appear or vanish without disturbing the nodes after it.
            if (subtitle != null) {
                y1_2.b(subtitle, androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 3f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        N_2.a(fb.d_2.A(TypeScale.CAPTION_2), bb.b_2.s(bb.c_2.MUTED_FOREGROUND), 0L, null, null, null, 0L,
                        0, 0L, null, null, 16777214), composer, (dirty shr 15 and 0xe) or 0x30, 0, 65532)
            }
            composer.endReplaceGroup()
            composer.endNode()
            // The count is shown as its plain decimal string, aligned through m1.textAlignOf(6).
            val countText = count.toString()
            val countStyle = N_2.a(fb.d_2.A(bodyType), bb.b_2.s(foreground), 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
            y1_2.b(countText, null, 0L, 0L, null, 0L, null, m1.textAlignOf(6), 0L, 0, false, 0, 0, null, countStyle, composer, 0, 0, 65022)
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Mc.n_2(label, enabled, checked, onToggle, count, subtitle, changed))
        }
    }

    /** Bottom sheet listing the filters of the current API result. */
    @JvmStatic
    fun filterBottomSheet(onDismiss: () -> Any?, onApply: Pc.d_2, reFetchFilters: (Any?) -> Any?, apiResultState: MutableState<*>,
            onRetry: () -> Any?, selectedFilters: p0.t_2<*, *>, composer: Composer, changed: Int) {
        composer.startRestartGroup(1452194198)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(onDismiss)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onApply)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(reFetchFilters)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(apiResultState)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onRetry)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(selectedFilters)) 131072 else 65536)
        }
        if ((0x12493 and dirty) == 74898 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            // retrying starts false, draftSelection starts as an empty p0.t_2 and filters as an
            // empty SnapshotStateList. All three are remembered, so they survive recomposition but
            // not leaving the composition.
            composer.startReplaceGroup(1199316651)
            var cachedRetrying = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (cachedRetrying === empty) {
                cachedRetrying = f0.b_2.v(false)
                composer.updateRememberedValue(cachedRetrying)
            }
            val retrying = cachedRetrying as MutableState<*>
            var cachedDraft = Z.j(composer, false, 1199318847)
            if (cachedDraft === empty) {
                cachedDraft = p0.t_2<Any?, Any?>()
                composer.updateRememberedValue(cachedDraft)
            }
            val draftSelection = cachedDraft as p0.t_2<*, *>
            var cachedFilters = Z.j(composer, false, 1199322368)
            if (cachedFilters === empty) {
                cachedFilters = SnapshotStateList<Any?>()
                composer.updateRememberedValue(cachedFilters)
            }
            val filters = cachedFilters as SnapshotStateList<Any?>
            composer.endReplaceGroup()
            // When apiResultState holds a Bb.e_2, its list replaces filters on every recomposition
            // that reads it, and a null list is treated as empty. Other result types leave the
            // last loaded list in place.
            if ((apiResultState.value as Bb.f_2<*>?) is Bb.e_2<*>) {
                val result = apiResultState.value as Bb.e_2<*>
                val data = result.a as List<*>?
                val loadedFilters = data ?: emptyList<Any?>()
                filters.clear()
                filters.addAll(loadedFilters)
            }
            // j.a_2.e receives onDismiss, s1.n_2(3) and the Mc.r content lambda, which captures
            // the callbacks, context and all three remembered states. onDismiss's flag passes
            // through dirty and 0xe.
            j.a_2.e(onDismiss, s1.n_2(3),
                    n0.c_2.e(-52186771, Mc.r(selectedFilters, onRetry, reFetchFilters, context, draftSelection, filters, apiResultState, retrying, onDismiss, onApply), composer),
                    composer, (dirty and 0xe) or 0x1b0)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Mc.p_2(onDismiss, onApply, reFetchFilters, apiResultState, onRetry, selectedFilters, changed))
        }
    }

    /** Titled list of filter options with a "Clear" action and an optional footer. */
    @JvmStatic
    fun filterSection(title: String, options: List<Option>, selectedIds: List<Any?>, onToggle: (Any?) -> Any?, onClear: () -> Any?,
            countOf: (Any?) -> Any?, subtitleOf: ((Any?) -> Any?)?, footer: n0.b_2?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1367362208)
        val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changedInstance(options)) 32 else 16) or
                (if (composer.changedInstance(selectedIds)) 256 else 128) or (if (composer.changedInstance(onToggle)) 2048 else 1024) or
                (if (composer.changedInstance(onClear)) 16384 else 8192)
        // countOf, subtitleOf and footer are not compared, so their fields come only from changed.
        // Skipping needs every lower flag kept by 0x492493 set and bit 0 clear, which is what
        // 4793490 encodes.
        if ((0x492493 and dirty) == 4793490 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val modifier = Modifier
            val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val white = y0.q_2.e
            val rectangle = I_2.a
            val background = androidx.compose.foundation.a_2.b(fullWidth, white, rectangle)
            val verticalPadding = 8f
            val sectionModifier = androidx.compose.foundation.layout.a_2.n(background, 16f, verticalPadding)
            val top = I.j_2.c
            val start = Alignment.Start
            val sectionPolicy = v_2.a(top, start, composer, 0)
            val sectionHash = composer.compoundKeyHash
            val sectionLocals = composer.currentCompositionLocalMap
            val sectionNodeModifier = r0.a_2.c(composer, sectionModifier)
            val nodeFactory = k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = k_2.g
            f0.b_2.z(composer, sectionPolicy, setMeasurePolicy)
            val setLocals = k_2.f
            f0.b_2.z(composer, sectionLocals, setLocals)
            val setCompositeHash = k_2.j
            if (composer.inserting || composer.rememberedValue() != sectionHash) {
                w6.b_2.i(sectionHash, composer, sectionHash, setCompositeHash)
            }
            val setModifier = k_2.d
            f0.b_2.z(composer, sectionNodeModifier, setModifier)
            // A full-width strip of height 1 in bb.b_2.k1 is drawn before the header row as the
            // section's top element.
            I.c_2.d(composer,
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.q(modifier,
                    0.0f, 0.0f, 0.0f, 10f, 7), 1.0f), 1f), bb.b_2.k1, rectangle))
            val headerModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val headerPolicy = q0_2.a(I.j_2.g, Alignment.CenterVertically, composer, 54)
            val headerHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerNodeModifier = r0.a_2.c(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, headerPolicy, setMeasurePolicy)
            f0.b_2.z(composer, headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerHash) {
                w6.b_2.i(headerHash, composer, headerHash, setCompositeHash)
            }
            f0.b_2.z(composer, headerNodeModifier, setModifier)
            val titleStyle = fb.d_2.A(TypeScale.EMPHASIS_3)
            val titleChanged = dirty and 0xe
            y1_2.b(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, titleChanged, 0, 65534)
            val clearStyle = N_2.a(fb.d_2.A(TypeScale.BODY_2), bb.b_2.s(bb.c_2.MUTED_FOREGROUND), 0L, null, null, null, 0L, 0, 0L,
                    null, null, 16777214)
            composer.startReplaceGroup(182637267)
            // The Clear lambda Mc.l_2 is rebuilt when the context instance changes or onClear
            // reports changed (16384).
            val clearChanged = composer.changedInstance(context) or ((dirty and 0xe000) == 16384)
            var cachedClear = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (clearChanged || cachedClear === empty) {
                cachedClear = Mc.l_2(context, onClear, 0)
                composer.updateRememberedValue(cachedClear)
            }
            val onClearClick = cachedClear as () -> Any?
            composer.endReplaceGroup()
            y1_2.b("Clear", androidx.compose.foundation.a_2.f(modifier, false, null, onClearClick, 7), 0L, 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, clearStyle, composer, 6, 0, 65532)
            composer.endNode()
            val listModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, verticalPadding, 0.0f, 0.0f, 13)
            val listPolicy = v_2.a(top, start, composer, 0)
            val listHash = composer.compoundKeyHash
            val listLocals = composer.currentCompositionLocalMap
            val listNodeModifier = r0.a_2.c(composer, listModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, listPolicy, setMeasurePolicy)
            f0.b_2.z(composer, listLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != listHash) {
                w6.b_2.i(listHash, composer, listHash, setCompositeHash)
            }
            f0.b_2.z(composer, listNodeModifier, setModifier)
            composer.startReplaceGroup(182644866)
            // label is option.f as a string, and the row is enabled only when option.c is exactly
            // false, so a null c disables it just as true does. A row is selected when selectedIds
            // contains option.e. The loop emits one filterOptionRow per option, in list order.
            for (option in options) {
                val label = option.f.toString()
                val enabled = option.c == false
                val selected = selectedIds.contains(option.e)
                composer.startReplaceGroup(-712627935)
                // Each option's toggle is remembered separately and rebuilt when the context, the
                // title (its changed value 4), the option instance or onToggle changes.
                val toggleChanged = composer.changedInstance(context) or (titleChanged == 4) or composer.changedInstance(option) or ((dirty and 0x1c00) == 2048)
                var cachedToggle = composer.rememberedValue()
                if (toggleChanged || cachedToggle === empty) {
                    cachedToggle = Cc.b_2(context, title, option, onToggle)
                    composer.updateRememberedValue(cachedToggle)
                }
                val onOptionToggle = cachedToggle as (Any?) -> Any?
                composer.endReplaceGroup()
                // countOf must return a Number, whose int value is shown; subtitleOf is optional,
                // and without it no subtitle line is drawn.
                val count = (countOf.invoke(option) as Number).toInt()
                val subtitle: String?
                if (subtitleOf != null) {
                    subtitle = subtitleOf.invoke(option) as String?
                } else {
                    subtitle = null
                }
                // changed 0 makes filterOptionRow compare every argument itself on each call.
                filterOptionRow(label, enabled, selected, onOptionToggle, count, subtitle, composer, 0)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(182669577)
            // The footer is composed after all option rows, with 6 passed as its changed value.
            if (footer != null) {
                footer.invoke(composer, 6)
            }
            Ee.j_2.s(composer, false, true, true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Kc.f_2(title, options, selectedIds, onToggle, onClear, countOf, subtitleOf, footer, changed))
        }
    }

    /** Card over a dimmed background with two buttons; tapping outside dismisses it. */
    @JvmStatic
    fun confirmationDialog(onDismiss: () -> Any?, onConfirm: () -> Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1835757169)
        val dirty = changed or (if (composer.changedInstance(onDismiss)) 4 else 2) or (if (composer.changedInstance(onConfirm)) 32 else 16)
        // 0x13 keeps bit 0 and the two callbacks' lower flags, and 18 requires both unchanged with
        // bit 0 clear.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = androidx.compose.runtime.Composer.Empty
            val modifier = Modifier
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            composer.startReplaceGroup(353755579)
            val cachedSource = composer.rememberedValue()
            val interactionSource = (if (cachedSource === empty) A.s_2.r(composer) else cachedSource) as MutableInteractionSource
            composer.endReplaceGroup()
            // The scrim fills the screen with a remembered interaction source and calls onDismiss
            // when clicked. Its box uses Alignment.TopEnd, so the card sits at the top right.
            val scrimModifier = androidx.compose.foundation.a_2.e(fillMaxSize, interactionSource, null, false, null, null, onDismiss, 28)
            val boxPolicy = I.p_2.d(Alignment.TopEnd, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = r0.a_2.c(composer, scrimModifier)
            val nodeFactory = k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = k_2.g
            f0.b_2.z(composer, boxPolicy, setMeasurePolicy)
            val setLocals = k_2.f
            f0.b_2.z(composer, boxLocals, setLocals)
            val setCompositeHash = k_2.j
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                w6.b_2.i(boxHash, composer, boxHash, setCompositeHash)
            }
            val setModifier = k_2.d
            f0.b_2.z(composer, boxModifier, setModifier)
            val cardPadding = 24f
            // The card is offset 96 from the top and 24 from the end. It has an 8-radius shape, a
            // border of width 1 in bb.b_2.z and 24 inner padding.
            val cardOffset = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 96f, cardPadding, 0.0f, 9)
            val shadowColor = bb.b_2.K
            val cornerRadius = 8f
            val borderWidth = 1f
            val shadowed = androidx.compose.ui.draw.a_2.a(cardOffset, gb.f_2(shadowColor, 0.12f, 14f, borderWidth, cornerRadius, cornerRadius))
            val white = y0.q_2.e
            val cardModifier = androidx.compose.foundation.layout.a_2.m(StringResourceCalls.m(androidx.compose.foundation.a_2.b(shadowed, white,
                    P.h_2.b(cornerRadius)), borderWidth, bb.b_2.z, P.h_2.b(cornerRadius)), cardPadding)
            val cardPolicy = v_2.a(I.j_2.c, Alignment.Start, composer, 0)
            val cardHash = composer.compoundKeyHash
            val cardLocals = composer.currentCompositionLocalMap
            val cardNodeModifier = r0.a_2.c(composer, cardModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, cardPolicy, setMeasurePolicy)
            f0.b_2.z(composer, cardLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != cardHash) {
                w6.b_2.i(cardHash, composer, cardHash, setCompositeHash)
            }
            f0.b_2.z(composer, cardNodeModifier, setModifier)
            val titleModifier = androidx.compose.foundation.layout.d_2.n(modifier, 197f)
            // The title text comes from a string resource and is limited to a width of 197.
            X1_2.b(StringResourceCalls.K(2132017222, composer), titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    N_2.a(bb.h_2.L(composer.consume(Z1_2.b) as Typography, composer), bb.b_2.p, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214), composer, 48, 0, 65532)
            val buttonsModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 12f, 0.0f, 0.0f, 13)
            val buttonsPolicy = q0_2.a(I.j_2.a, Alignment.Top, composer, 0)
            val buttonsHash = composer.compoundKeyHash
            val buttonsLocals = composer.currentCompositionLocalMap
            val buttonsNodeModifier = r0.a_2.c(composer, buttonsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, buttonsPolicy, setMeasurePolicy)
            f0.b_2.z(composer, buttonsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonsHash) {
                w6.b_2.i(buttonsHash, composer, buttonsHash, setCompositeHash)
            }
            f0.b_2.z(composer, buttonsNodeModifier, setModifier)
            // Cancel calls onDismiss and the second button calls onConfirm. dirty shl 6 moves
            // onDismiss's field from 0x6 to 0x380, and dirty shl 3 moves onConfirm's from 0x30 to
            // 0x380, the slot the button reads for its click lambda.
            com.bumptech.glide.e_2.b(null, null, null, StringResourceCalls.K(R.string.cancel, composer), 0.0f, white, 0L, 0L, 0.0f, 0.0f, null, false,
                    onDismiss, null, false, null, composer, 196608, dirty shl 6 and 0x380, 61399)
            com.bumptech.glide.e_2.b(null, null, null, StringResourceCalls.K(2132018410, composer), 0.0f, 0L, 0L, 0L, 0.0f, 0.0f, null, false,
                    onConfirm, null, false, null, composer, 0, dirty shl 3 and 0x380, 61431)
            Ee.j_2.s(composer, true, true, true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Ac.f_2(onDismiss, onConfirm, changed, 4))
        }
    }

    /** Filter sheet bound to the view model for one tab; also logs that the sheet was shown. */
    @JvmStatic
    fun filterSheetScreen(viewModel: D_2, tab: String, onApply: Pc.d_2, selectedFilters: p0.t_2<*, *>, onDismiss: () -> Any?,
            composer: Composer, changed: Int) {
        composer.startRestartGroup(-1937623793)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(tab)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(true)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onApply)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(selectedFilters)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDismiss)) 131072 else 65536)
        }
        if ((0x12493 and dirty) == 74898 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The result state is collected from viewModel.e through ih.CollectAsStateCall.h and
            // passed on as apiResultState; filterBottomSheet reads it to fill its filter list.
            val apiResultState = ih.CollectAsStateCall.h(viewModel.e, composer)
            composer.startReplaceGroup(1542406970)
            val viewModelChanged = composer.changedInstance(viewModel)
            val tabChanged = dirty and 0x70
            val fetchChanged = viewModelChanged or (tabChanged == 32)
            var cachedFetch = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (fetchChanged || cachedFetch === empty) {
                // ActionCallback(16, viewModel, tab) is rebuilt when the viewModel instance
                // changes or tab reports changed (32).
                cachedFetch = ActionCallback(16, viewModel, tab)
                composer.updateRememberedValue(cachedFetch)
            }
            val reFetchFilters = cachedFetch as (Any?) -> Any?
            composer.endReplaceGroup()
            composer.startReplaceGroup(1542410535)
            val retryChanged = composer.changedInstance(viewModel) or (tabChanged == 32) or composer.changedInstance(selectedFilters)
            var cachedRetry = composer.rememberedValue()
            if (retryChanged || cachedRetry === empty) {
                // The retry lambda also depends on selectedFilters, so a new selection map
                // rebuilds it.
                cachedRetry = g0_2(viewModel, tab, selectedFilters)
                composer.updateRememberedValue(cachedRetry)
            }
            val onRetry = cachedRetry as () -> Any?
            composer.endReplaceGroup()
            // Flags move to filterBottomSheet's slots. onDismiss's 0x30000 becomes 0x6 through shr
            // 15, onApply's 0xc00 becomes 0x30 through shr 6, and selectedFilters' 0x6000 becomes
            // 0x30000 through shl 3.
            filterBottomSheet(onDismiss, onApply, reFetchFilters, apiResultState, onRetry, selectedFilters, composer,
                    (dirty shr 15 and 0xe) or (dirty shr 6 and 0x70) or (dirty shl 3 and 0x70000))
            composer.startReplaceGroup(1542413939)
            val effectChanged = composer.changedInstance(viewModel) or (tabChanged == 32) or composer.changedInstance(selectedFilters)
            var cachedEffect = composer.rememberedValue()
            if (effectChanged || cachedEffect === empty) {
                cachedEffect = Mc.s_2(viewModel, tab, selectedFilters, null)
                composer.updateRememberedValue(cachedEffect)
            }
            val loadEffect = cachedEffect as (Any?, Any?) -> Any?
            composer.endReplaceGroup()
            // The load effect Mc.s_2 goes to f0.b_2.f with key Unit. It is rebuilt only when
            // viewModel, tab or selectedFilters change.
            f0.b_2.f(composer, Unit, loadEffect)
            // a.a_2.j receives FILTER_SHOWN with the tab under "tab" on each composition that is
            // not skipped.
            a.a_2.j(app.user.prefs.AnalyticsEvent.FILTER_SHOWN, mapOf("tab" to tab), composer, 6)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(HostLambda(viewModel, tab, onApply, selectedFilters, onDismiss, changed))
        }
    }

    /**
     * Wraps content in Yb.m_2(content, 3) inside the remembered lambda group 2031096700 and passes
     * it to com.bumptech.glide.b_2.b. The body is skipped only when the low two bits of content's
     * flag ORed with changed equal 2 and the composer is skipping.
     */
    @JvmStatic
    fun themedContent(content: (Any?) -> Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1275028242)
        if ((((if (composer.changedInstance(content)) 4 else 2) or changed) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            com.bumptech.glide.b_2.b(n0.c_2.e(2031096700, Yb.m_2(content, 3), composer), composer, 6)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Fb.b_2(content, changed, 5))
        }
    }

    /** Single tab; the selected one gets a white background and foreground text. */
    @JvmStatic
    fun tabItem(tab: V_2, selected: Boolean, onClick: () -> Any?, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
        // Skipping needs all four arguments unchanged: 0x493 keeps bit 0 and their lower flags,
        // and 1170 (0x492) is that mask without bit 0. Both the tab and the tab row's inner
        // background use fb.b_2.f(fb.b_2.a, composer), and the whole box calls onClick.
        composer.startRestartGroup(-1515896573)
        if (((changed or (if (composer.changed(tab)) 4 else 2) or (if (composer.changed(selected)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128) or
                (if (composer.changed(modifier)) 2048 else 1024)) and 0x493) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val itemModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(n_2.d(modifier,
                    fb.b_2.f(fb.b_2.a, composer)), bb.b_2.s(if (selected) bb.c_2.WHITE else bb.c_2.TRANSPARENT), I_2.a), false, null,
                    onClick, 7), 0.0f, 6f, 1)
            val boxPolicy = I.p_2.d(Alignment.Center, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = r0.a_2.c(composer, itemModifier)
            val nodeFactory = k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, boxPolicy, k_2.g)
            f0.b_2.z(composer, boxLocals, k_2.f)
            val setCompositeHash = k_2.j
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                w6.b_2.i(boxHash, composer, boxHash, setCompositeHash)
            }
            f0.b_2.z(composer, boxModifier, k_2.d)
            val title = tab.a
            val titleStyle = fb.d_2.A(TypeScale.SUBTITLE_4)
            y1_2.b(title, null, bb.b_2.s(if (selected) bb.c_2.FOREGROUND else bb.c_2.MUTED_FOREGROUND), 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Ib.k_2(tab, selected, onClick, modifier, changed))
        }
    }

    /** Segmented row with one equally weighted item per tab. */
    @JvmStatic
    fun tabRow(selectedTab: V_2, onTabSelected: (Any?) -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        // The modifier's field gets 0x180 outright, so only selectedTab and onTabSelected are
        // compared. 0x93 against 146 checks their lower flags and bit 0.
        composer.startRestartGroup(-1122580900)
        val dirty = changed or (if (composer.changed(selectedTab)) 4 else 2) or (if (composer.changedInstance(onTabSelected)) 32 else 16) or 0x180
        val modifierValue: Modifier?
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            modifierValue = modifier
        } else {
            modifierValue = Modifier
            val borderColor = bb.b_2.s(bb.c_2.BORDER)
            val rectangle = I_2.a
            val rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(modifierValue,
                    borderColor, rectangle), 0.0f, 0.0f, 0.0f, 1f, 7), bb.b_2.s(bb.c_2.WHITE), rectangle), 1.0f), 10f), bb.b_2.s(bb.c_2.MUTED2),
                    fb.b_2.f(fb.b_2.a, composer)), 6f)
            val rowPolicy = q0_2.a(I.j_2.j(8f), Alignment.Top, composer, 6)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowNodeModifier = r0.a_2.c(composer, rowModifier)
            val nodeFactory = k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, rowPolicy, k_2.g)
            f0.b_2.z(composer, rowLocals, k_2.f)
            val setCompositeHash = k_2.j
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                w6.b_2.i(rowHash, composer, rowHash, setCompositeHash)
            }
            f0.b_2.z(composer, rowNodeModifier, k_2.d)
            composer.startReplaceGroup(-1761677947)
            // One tabItem is emitted per entry of V_2.e, read through X1.S_2(tabs, 6), and each
            // gets weight 1 with fill, so n tabs split the row into n equal parts.
            val tabs = V_2.e
            val iterator = X1.S_2(tabs, 6)
            while (iterator.hasNext()) {
                val tab = iterator.next() as V_2
                if (!(1.0f > 0.0)) {
                    J.IllegalArgumentThrower.a("invalid weight; must be greater than zero")
                }
                val weightElement = LayoutWeightElement(1.0f, true)
                // Selection compares by identity (===), so selectedTab must be one of the V_2.e
                // instances; an equal but separate object would highlight nothing.
                val selected = tab === selectedTab
                composer.startReplaceGroup(-1690810103)
                // Each tab's click lambda Cc.g_2(28, onTabSelected, tab) is rebuilt when
                // onTabSelected reports changed (32) or that tab compares changed.
                val clickChanged = ((dirty and 0x70) == 32) or composer.changed(tab)
                var cachedClick = composer.rememberedValue()
                if (clickChanged || cachedClick === androidx.compose.runtime.Composer.Empty) {
                    cachedClick = Cc.g_2(28, onTabSelected, tab)
                    composer.updateRememberedValue(cachedClick)
                }
                val onClick = cachedClick as () -> Any?
                composer.endReplaceGroup()
                tabItem(tab, selected, onClick, weightElement, composer, 0)
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Ib.JobScreenRestartLambda(selectedTab, onTabSelected, modifierValue, changed, 9))
        }
    }

    /** Video thumbnail that turns into an ExoPlayer view once playback starts. */
    @JvmStatic
    fun videoPlayer(videoUrl: String, thumbnailUrl: String, autoPlay: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(559292019)
        // All three arguments are compared. 0x93 keeps bit 0 and their lower flags, and 146
        // requires all unchanged with bit 0 clear.
        val dirty = changed or (if (composer.changed(videoUrl)) 4 else 2) or (if (composer.changed(thumbnailUrl)) 32 else 16) or (if (composer.changed(autoPlay)) 256 else 128)
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val host = w6.d_2.a(composer)
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val lifecycleOwner = composer.consume(x2.e_2.a) as LifecycleOwner
            composer.startReplaceGroup(-157413771)
            // isPlaying, isPlayerVisible and showControls each start false and are remembered
            // separately. They are shared by the effects, the player view and the play button
            // below.
            var cachedPlaying = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (cachedPlaying === empty) {
                cachedPlaying = f0.b_2.v(false)
                composer.updateRememberedValue(cachedPlaying)
            }
            val isPlaying = cachedPlaying as MutableState<*>
            var cachedVisible = Z.j(composer, false, -157411819)
            if (cachedVisible === empty) {
                cachedVisible = f0.b_2.v(false)
                composer.updateRememberedValue(cachedVisible)
            }
            val isPlayerVisible = cachedVisible as MutableState<*>
            var cachedControls = Z.j(composer, false, -157409931)
            if (cachedControls === empty) {
                cachedControls = f0.b_2.v(false)
                composer.updateRememberedValue(cachedControls)
            }
            val showControls = cachedControls as MutableState<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-157407260)
            val hostChanged = composer.changed(host)
            var cachedHostEffect = composer.rememberedValue()
            if (hostChanged || cachedHostEffect === empty) {
                // Rb.a_2(host, 1) is rebuilt only when host compares changed and goes to f0.b_2.d
                // with host as its key.
                cachedHostEffect = Rb.a_2(host, 1)
                composer.updateRememberedValue(cachedHostEffect)
            }
            val hostEffect = cachedHostEffect as (Any?) -> Any?
            composer.endReplaceGroup()
            f0.b_2.d(host, hostEffect, composer)
            composer.startReplaceGroup(-157398762)
            // The autoPlay effect cd.e_2 captures the three states and is rebuilt only when
            // autoPlay reports changed (256).
            val autoPlayChanged = (dirty and 0x380) == 256
            var cachedAutoPlay = composer.rememberedValue()
            if (autoPlayChanged || cachedAutoPlay === empty) {
                cachedAutoPlay = cd.e_2(autoPlay, isPlaying, isPlayerVisible, showControls, null)
                composer.updateRememberedValue(cachedAutoPlay)
            }
            val autoPlayEffect = cachedAutoPlay as (Any?, Any?) -> Any?
            composer.endReplaceGroup()
            f0.b_2.f(composer, Unit, autoPlayEffect)
            composer.startReplaceGroup(-157392805)
            // The player is built once per composition position and kept in the remembered slot.
            // videoUrl is read only during that first build, so a later change to the argument
            // does not reach an existing player.
            var cachedPlayer = composer.rememberedValue()
            if (cachedPlayer === empty) {
                val builder = L2.p_2(context)
                // builder.t is read through H2.a_2.h and then set to true before L2.D_2 builds the
                // player from this builder.
                H2.a_2.h(!builder.t)
                builder.t = true
                val exoPlayer = L2.D_2(builder)
                val mediaItems = t9.p0_2.B(E2.C_2.a(videoUrl))
                exoPlayer.g2()
                val mediaSources = ArrayList<Any?>()
                var itemIndex = 0
                // Each media item becomes a source through exoPlayer.O.a, in list order.
                while (itemIndex < mediaItems.d) {
                    val mediaItem = mediaItems.get(itemIndex) as E2.C_2
                    mediaSources.add(exoPlayer.O.a(mediaItem))
                    itemIndex++
                }
                exoPlayer.g2()
                exoPlayer.O1(exoPlayer.D0)
                exoPlayer.getCurrentPosition()
                exoPlayer.f0++
                val holders = exoPlayer.M
                // Existing holders are removed from the last index down to 0. The shuffle order
                // drops the same count: entries below size are skipped, and the others shift down
                // by size into the next free slot. Example: size 2 and shuffled [3, 0, 2, 1] give
                // [1, 0].
                if (!holders.isEmpty()) {
                    val size = holders.size
                    for (index in size - 1 downTo 0) {
                        holders.removeAt(index)
                    }
                    val shuffleOrder = exoPlayer.j0
                    val shuffled = shuffleOrder.b
                    val remaining = IntArray(shuffled.size - size)
                    var removed = 0
                    for (index in shuffled.indices) {
                        var entry = shuffled[index]
                        if (entry >= 0 && entry < size) {
                            removed++
                        } else {
                            val target = index - removed
                            if (entry >= 0) {
                                entry -= size
                            }
                            remaining[target] = entry
                        }
                    }
                    // The trimmed order becomes a d0_2 whose Random is seeded from the old order's
                    // generator.
                    exoPlayer.j0 = d0_2(remaining, Random(shuffleOrder.a.nextLong()))
                }
                val newHolders = ArrayList<Any?>()
                var sourceIndex = 0
                // Each source gets an L2.a0_2 holder, inserted at its own index in source order.
                // The shuffle order then grows by newHolders.size through j0.a.
                while (sourceIndex < mediaSources.size) {
                    val holder = L2.a0_2(mediaSources.get(sourceIndex) as S2.a_2, exoPlayer.N)
                    newHolders.add(holder)
                    holders.add(sourceIndex, L2.C_2(holder.b, holder.a))
                    sourceIndex++
                }
                exoPlayer.j0 = exoPlayer.j0.a(newHolders.size)
                val timeline = h0_2(holders, exoPlayer.j0)
                val timelineEmpty = timeline.p()
                val windowCount = timeline.d
                if (!timelineEmpty && -1 >= windowCount) {
                    throw E2.s_2()
                }
                val startWindow = timeline.a(exoPlayer.e0)
                val playbackInfo = exoPlayer.S1(exoPlayer.D0, timeline, exoPlayer.T1(timeline, startWindow, -9223372036854775807L))
                var playbackState = playbackInfo.e
                // The state becomes 2 when the start window lies inside a non-empty timeline and 4
                // otherwise. State 1 and a start window of -1 leave playbackInfo.e unchanged.
                if (startWindow != -1 && playbackState != 1) {
                    if (!timeline.p() && startWindow < windowCount) {
                        playbackState = 2
                    } else {
                        playbackState = 4
                    }
                }
                val updatedInfo = L2.D_2.R1(playbackInfo, playbackState)
                val startPositionUs = B_2.E(-9223372036854775807L)
                val currentShuffleOrder = exoPlayer.j0
                // Message 17 on exoPlayer.I.v carries the new holders, the shuffle order, the
                // start window and the start position, and b() sends it. e2 then publishes
                // updatedInfo.
                exoPlayer.I.v.a(17, L2.G_2(newHolders, currentShuffleOrder, startWindow, startPositionUs)).b()
                exoPlayer.e2(updatedInfo, 0, !exoPlayer.D0.b.a.equals(updatedInfo.b.a) && !exoPlayer.D0.a.p(), 4, exoPlayer.L1(updatedInfo), -1, false)
                cachedPlayer = exoPlayer
                // The initial play-when-ready comes from isPlaying at build time, passed to d2(1,
                // ...) before f(); later changes to isPlaying reach the player through the sync
                // effect.
                val playWhenReady = isPlaying.value as Boolean
                exoPlayer.g2()
                exoPlayer.d2(1, playWhenReady)
                exoPlayer.f()
                composer.updateRememberedValue(cachedPlayer)
            }
            val player = cachedPlayer as ExoPlayer
            composer.endReplaceGroup()
            val playing = isPlaying.value as Boolean
            composer.startReplaceGroup(-157385398)
            // cd.f_2 is keyed on the current playing value, so every change to isPlaying runs it
            // again; it is rebuilt only when the player instance changes.
            val playerChanged = composer.changedInstance(player)
            var cachedSync = composer.rememberedValue()
            if (playerChanged || cachedSync === empty) {
                cachedSync = cd.f_2(player, isPlaying, null)
                composer.updateRememberedValue(cachedSync)
            }
            val syncEffect = cachedSync as (Any?, Any?) -> Any?
            composer.endReplaceGroup()
            f0.b_2.f(composer, playing, syncEffect)
            composer.startReplaceGroup(-157381742)
            // E_2(lifecycleOwner, player, isPlaying, 24) is rebuilt when either the player or the
            // lifecycle owner instance changes, and is registered through f0.b_2.d keyed on the
            // owner.
            val lifecycleChanged = composer.changedInstance(player) or composer.changedInstance(lifecycleOwner)
            var cachedLifecycle = composer.rememberedValue()
            if (lifecycleChanged || cachedLifecycle === empty) {
                cachedLifecycle = E_2(lifecycleOwner, player, isPlaying, 24)
                composer.updateRememberedValue(cachedLifecycle)
            }
            val lifecycleEffect = cachedLifecycle as (Any?) -> Any?
            composer.endReplaceGroup()
            f0.b_2.d(lifecycleOwner, lifecycleEffect, composer)
            val modifier = Modifier
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val boxPolicy = I.p_2.d(Alignment.TopStart, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = r0.a_2.c(composer, fillMaxSize)
            val nodeFactory = k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = k_2.g
            f0.b_2.z(composer, boxPolicy, setMeasurePolicy)
            val setLocals = k_2.f
            f0.b_2.z(composer, boxLocals, setLocals)
            val setCompositeHash = k_2.j
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                w6.b_2.i(boxHash, composer, boxHash, setCompositeHash)
            }
            val setModifier = k_2.d
            f0.b_2.z(composer, boxModifier, setModifier)
            // A non-empty thumbnailUrl is loaded through Q4.ImageRequestBuilder and drawn by
            // G4.r.a with ContentScale.Fit and the description "Video thumbnail". An empty URL
            // draws a plain full-size box in y0.q_2.b instead.
            if (thumbnailUrl.length > 0) {
                composer.startReplaceGroup(-2060467837)
                val request = Q4.ImageRequestBuilder(context)
                request.c = thumbnailUrl
                request.b()
                G4.r.a(request.a(), "Video thumbnail", fillMaxSize, ContentScale.Fit, composer, 1573296, 952)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2060106222)
                I.p_2.a(androidx.compose.foundation.a_2.b(fillMaxSize, y0.q_2.b, I_2.a), composer, 6)
                composer.endReplaceGroup()
            }
            composer.startReplaceGroup(-620638231)
            // The player view is added over the thumbnail only once isPlayerVisible is true, and
            // tapping it runs Wc.q_2(showControls, 3), which is remembered once.
            if (isPlayerVisible.value as Boolean) {
                composer.startReplaceGroup(-620636122)
                val factoryChanged = composer.changedInstance(player)
                var cachedFactory = composer.rememberedValue()
                if (factoryChanged || cachedFactory === empty) {
                    cachedFactory = E_2(player, isPlaying, showControls, 25)
                    composer.updateRememberedValue(cachedFactory)
                }
                val viewFactory = cachedFactory as (Any?) -> Any?
                var cachedToggle = Z.j(composer, false, -620612618)
                if (cachedToggle === empty) {
                    cachedToggle = Wc.q_2(showControls, 3)
                    composer.updateRememberedValue(cachedToggle)
                }
                val toggleControls = cachedToggle as () -> Any?
                composer.endReplaceGroup()
                androidx.compose.ui.viewinterop.a_2.b(viewFactory,
                        androidx.compose.foundation.a_2.f(fillMaxSize, false, null, toggleControls, 7), null, composer, 0, 4)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-620608423)
            // The centred play button, 72 in size on y0.q_2.b at 0.5 in the P.h_2.a shape, shows
            // only when autoPlay is off and the player is not yet visible. It calls g0_2(player,
            // isPlaying, isPlayerVisible, 10).
            if (!autoPlay && !(isPlayerVisible.value as Boolean)) {
                val centerPolicy = I.p_2.d(Alignment.Center, false)
                val centerHash = composer.compoundKeyHash
                val centerLocals = composer.currentCompositionLocalMap
                val centerModifier = r0.a_2.c(composer, fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, centerPolicy, setMeasurePolicy)
                f0.b_2.z(composer, centerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != centerHash) {
                    w6.b_2.i(centerHash, composer, centerHash, setCompositeHash)
                }
                f0.b_2.z(composer, centerModifier, setModifier)
                composer.startReplaceGroup(-362695444)
                val playChanged = composer.changedInstance(player)
                var cachedPlay = composer.rememberedValue()
                if (playChanged || cachedPlay === empty) {
                    cachedPlay = g0_2(player, isPlaying, isPlayerVisible, 10)
                    composer.updateRememberedValue(cachedPlay)
                }
                val onPlay = cachedPlay as () -> Any?
                composer.endReplaceGroup()
                androidx.compose.material3.a_2.a(onPlay,
                        androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.k(modifier, 72f),
                        y0.q_2.c(y0.q_2.b, 0.5f), P.h_2.a), false, null, null, cd.b_2.a, composer, 1572864)
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Wc.L_2(videoUrl, thumbnailUrl, changed, autoPlay))
        }
    }

    /**
     * The colour becomes a solid brush, and gb.c_2 receives shape, width, dash and gap lengths
     * with that brush before r0.a_2.a attaches it to the modifier.
     */
    @JvmStatic
    fun dashedBorder(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: P.g_2, dashLength: Float, gapLength: Float): androidx.compose.ui.Modifier {
        val brush = y0.solidColorOf(color)
        return r0.a_2.a(modifier, gb.c_2(shape, width, dashLength, gapLength, brush))
    }

    /**
     * Filled by the first squareUserRoundIcon call and returned as is afterwards; nothing in this
     * object clears it.
     */
    private var squareUserRoundIconCache: ImageVector? = null

    /** Outlined "SquareUserRound" icon, built once and cached. */
    @JvmStatic
    fun squareUserRoundIcon(): ImageVector {
        val cached = squareUserRoundIconCache
        if (cached != null) {
            return cached
        }
        // Three stroked paths of width 2 on a 24-unit grid. The shoulders are an arc of radius 6
        // from (18,21) twelve units left to (6,21). The head is two half arcs of radius 4 from
        // (8,11) to (16,11) and back, a circle centred at (12,11). The frame is the same rounded
        // square used for the unchecked box in filterOptionRow.
        val builder = ImageVectorBuilder("SquareUserRound", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
        val shouldersFill = y0.solidColorOf(I_2.c(0))
        val shouldersStroke = y0.solidColorOf(I_2.e(4278190080L))
        val shoulders = ArrayList<Any?>(32)
        shoulders.add(PathNode.MoveTo(18.0f, 21.0f))
        shoulders.add(PathNode.RelativeArcTo(6.0f, 6.0f, 0.0f, false, false, -12.0f, 0.0f))
        ImageVectorBuilder.a(builder, shoulders, shouldersFill, shouldersStroke, 2.0f, 1, 1, 4.0f)
        val headFill = y0.solidColorOf(I_2.c(0))
        val headStroke = y0.solidColorOf(I_2.e(4278190080L))
        val head = ArrayList<Any?>(32)
        head.add(PathNode.MoveTo(12.0f, 11.0f))
        head.add(PathNode.RelativeMoveTo(-4.0f, 0.0f))
        head.add(PathNode.RelativeArcTo(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f))
        head.add(PathNode.RelativeArcTo(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f))
        ImageVectorBuilder.a(builder, head, headFill, headStroke, 2.0f, 1, 1, 4.0f)
        val frameFill = y0.solidColorOf(I_2.c(0))
        val frameStroke = y0.solidColorOf(I_2.e(4278190080L))
        val frame = E0.PathBuilderCalls(0)
        frame.l(5.0f, 3.0f)
        frame.j(19.0f, 3.0f)
        frame.c(2.0f, 2.0f, 21.0f, 5.0f, true)
        frame.j(21.0f, 19.0f)
        frame.c(2.0f, 2.0f, 19.0f, 21.0f, true)
        frame.j(5.0f, 21.0f)
        frame.c(2.0f, 2.0f, 3.0f, 19.0f, true)
        frame.j(3.0f, 5.0f)
        frame.c(2.0f, 2.0f, 5.0f, 3.0f, true)
        frame.e()
        ImageVectorBuilder.a(builder, frame.b, frameFill, frameStroke, 2.0f, 1, 1, 4.0f)
        val icon = builder.b()
        squareUserRoundIconCache = icon
        return icon
    }
}
