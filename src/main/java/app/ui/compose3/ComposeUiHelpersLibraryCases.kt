package app.ui.compose3

import Bc.E_2
import kotlinx.coroutines.asCoroutineDispatcher
import C.v0_2
import Cc.g0_2
import Cg.E0_2
import E0.e_2
import androidx.compose.ui.graphics.vector.ImageVector as f_2
import H2.B_2
import I.m0_2
import I.q0_2
import I.u0_2
import I.v_2
import K.C_2
import K.z_2
import L2.h0_2
import kotlinx.coroutines.CoroutineDispatcher as A_2
import app.async.CoroutineLauncher as G_2
import Lh.w_2
import Pc.D_2
import Q.a0_2
import Q.b0_2
import Q0.k_2
import Q3.K1_2
import Qf.j_2
import Qh.p_2
import S2.d0_2
import V.X1_2
import androidx.compose.material3.Typography as Y1_2
import V.Z1_2
import androidx.room.RoomDatabase as y_2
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
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.LifecycleOwner as J_2
import androidx.media3.exoplayer.ExoPlayer
import b6.i_2
import com.lanletra.recruiter.base.network.Option
import androidx.compose.runtime.MutableState as X
import f0.Z
import androidx.compose.runtime.Composer as o_2
import f6.d_2
import app.ui3.r
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.util.Random
import java.util.concurrent.Callable
import app.banner2.n_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.state.t_2
import x.L_2
import x.T_2
import y0.I_2
import kotlin.reflect.KFunction as g_2
import zg.h_2
import kotlin.reflect.KMutableProperty as m_2
import zg.q_2
import kotlin.reflect.KProperty as x_2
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
        // From API 31 the platform reports how much of the pull it consumed. Below that the pull
        // is applied and deltaDistance is returned as if fully used.
        if (Build.VERSION.SDK_INT >= 31) {
            return c_2.c(effect, deltaDistance, displacement)
        }
        a2.b_2.a(effect, deltaDistance, displacement)
        return deltaDistance
    }

    /** Resets the text size and strips all size spans from the builder's text. */
    @JvmStatic
    fun clearFontSizes(builder: A7.b_2) {
        // builder.k gets the same -Float.MAX_VALUE marker that resolveTextSize passes back
        // untouched.
        builder.k = -Float.MAX_VALUE
        builder.j = Int.MIN_VALUE
        val text = builder.a
        // Text without spans has nothing to strip and is left as is.
        if (text is Spanned) {
            // A Spanned that is not Spannable cannot have spans removed, so it is copied into a
            // SpannableString first.
            if (text !is Spannable) {
                builder.a = SpannableString.valueOf(text)
            }
            val spannable = builder.a as Spannable
            val length = spannable.length
            // The span array is fetched before any removal, so removing spans inside the loop does
            // not disturb the iteration.
            for (span in spannable.getSpans(0, length, Any::class.java)) {
                // Only size spans are removed. All other styling stays on the text.
                if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                    spannable.removeSpan(span)
                }
            }
        }
    }

    /** Turns a text size of the given type into pixels; -Float.MAX_VALUE means unset. */
    @JvmStatic
    fun resolveTextSize(textSize: Float, textSizeType: Int, rawViewHeight: Int, viewHeightMinusPadding: Int): Float {
        // The unset marker passes straight through, whatever the type.
        if (textSize == -Float.MAX_VALUE) {
            return -Float.MAX_VALUE
        }
        val base: Float
        // Type 0 scales by the height minus padding, type 1 by the raw height, and type 2 keeps
        // textSize as an absolute value. Any other type yields the unset marker. Example: 0.5 with
        // type 0 and a padded height of 200 gives 100.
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
        // m_2 is tested before x_2 because this branch also casts the callable to x_2. If x_2 came
        // first, the extra member from d() would never be opened.
        if (callable is m_2<*>) {
            val property = callable as x_2<*>
            // Members that come back null are skipped, so a callable without some backing member
            // still goes through.
            p8.b_2.s(property)?.isAccessible = true
            p8.b_2.t(property.c())?.isAccessible = true
            val mutableProperty = callable as m_2<*>
            p8.b_2.t(mutableProperty.d())?.isAccessible = true
        } else if (callable is x_2<*>) {
            val property = callable as x_2<*>
            p8.b_2.s(property)?.isAccessible = true
            p8.b_2.t(property.c())?.isAccessible = true
        } else if (callable is q_2<*>) {
            p8.b_2.s((callable as q_2<*>).r())?.isAccessible = true
            p8.b_2.t(callable as g_2<*>)?.isAccessible = true
        } else if (callable is h_2<*>) {
            p8.b_2.s((callable as h_2<*>).r())?.isAccessible = true
            p8.b_2.t(callable as g_2<*>)?.isAccessible = true
        } else {
            // Any other kind of callable ends here with UnsupportedOperationException.
            if (callable !is g_2<*>) {
                throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass.toString() + ")")
            }
            val function = callable as g_2<*>
            p8.b_2.t(function)?.isAccessible = true
            // For a plain function, the member from v() is opened when it is an AccessibleObject,
            // and the one from t() when it is a Constructor.
            val member = E0_2.a(callable)?.v()?.b()
            (member as? AccessibleObject)?.isAccessible = true
            val constructorMember = E0_2.a(function)?.t()?.b()
            (constructorMember as? Constructor<*>)?.isAccessible = true
        }
    }

    /** Starts listening to layout changes of the activity's root view, once per activity. */
    @JvmStatic
    fun registerLayoutListener(activity: Activity) {
        // The map entry is keyed by the activity's hashCode, and unregisterLayoutListener removes
        // it with the same key.
        val key = activity.hashCode()
        val listeners = d_2.d
        var listener = listeners.get(key)
        if (listener == null) {
            listener = d_2(activity)
            listeners.put(key, listener)
        }
        val handler = listener as d_2
        // getAndSet(true) lets only the first call per handler attach the listener. Repeated calls
        // find the flag set and do nothing.
        if (!handler.c.getAndSet(true)) {
            val view = i_2.d(handler.a.get() as Activity?)
            if (view != null) {
                val viewTreeObserver = view.viewTreeObserver
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.addOnGlobalLayoutListener(handler)
                    val task = Y2.h_2(handler, 11)
                    // On the main thread the task runs right away and the method returns. From any
                    // other thread it is posted to handler.b.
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
        // A throw from the block is caught and wrapped in w_2 instead of propagating, so it goes
        // through coroutine.K like any other result.
        val result: Any? = try {
            block.invoke(receiver, coroutine)
        } catch (e: Throwable) {
            w_2(e, false)
        }
        var state: Any? = COROUTINE_SUSPENDED
        // When the block suspended, the marker is returned and coroutine.K is not called.
        if (result !== state) {
            val completion = coroutine.K(result)
            // When K returns G_2.e the caller also gets COROUTINE_SUSPENDED.
            if (completion !== G_2.e) {
                // A w_2 completion is rethrown as its field a, so the caller sees the exception
                // itself rather than the wrapper.
                if (completion is w_2) {
                    throw completion.a
                }
                state = G_2.z(completion)
            }
        }
        return state
    }

    @JvmStatic
    fun unregisterLayoutListener(activity: Activity) {
        val key = activity.hashCode()
        // The entry is removed first, so a later registerLayoutListener builds a fresh handler.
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
            flingBehavior: E.n_2?, userScrollEnabled: Boolean, overscrollEffect: C.n_2?, content: (Any?) -> Any?, composer: o_2,
            changed: Int, defaults: Int) {
        composer.startRestartGroup(53695811)
        // In defaults, bit 1 stands for modifier, 2 for state, 4 for contentPadding and 0x10 for
        // verticalArrangement. An omitted one is replaced in the else branch below.
        val modifierDefault = defaults and 1
        var dirty: Int
        var modifierValue = modifier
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
        dirty = dirty or stateBits
        val paddingDefault = defaults and 4
        var padding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
        }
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
            dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
        }
        val fling: E.n_2?
        val overscroll: C.n_2?
        val alignment: r0.h_2?
        var scrollEnabled = userScrollEnabled
        if (((0x12492493 and dirty) != 306783378 || !composer.skipping)) {
            composer.startDefaults()
            val flags: Int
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
                modifierValue = if (modifierDefault != 0) r0.p_2.a else modifierValue
                if ((defaults and 2) != 0) {
                    listState = C_2.a(composer)
                    dirty = dirty and 0x70.inv()
                }
                if (paddingDefault != 0) {
                    val noPadding = 0f
                    // An omitted contentPadding becomes zero on all four sides.
                    padding = m0_2(noPadding, noPadding, noPadding, noPadding)
                }
                if ((defaults and 0x10) != 0) {
                    val top = I.j_2.c
                    dirty = dirty and 0xe000.inv()
                    arrangement = top
                }
                alignment = r0.c_2.I
                val decay = T_2.a(composer)
                val decayChanged = composer.changed(decay)
                var cachedFling = composer.rememberedValue()
                // The fling object is rebuilt only when the decay from T_2.a changes, so scrolling
                // keeps one instance across recompositions.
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
            o6.b_2.f(modifierValue, listState, padding, true, fling, scrollEnabled, overscroll, alignment, arrangement, null, null, content, composer,
                    0x30180c00 or ((flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380)), (flags shr 12 and 0xe) or (flags shr 18 and 0x1c00),
                    6400)
        } else {
            composer.skipToGroupEnd()
            alignment = horizontalAlignment
            overscroll = overscrollEffect
            fling = flingBehavior
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(K.b_2(modifierValue, listState, padding, arrangement, alignment, fling, scrollEnabled, overscroll, content, changed, defaults))
        }
    }

    /** Horizontal lazy list; missing arguments fall back to their defaults. */
    @JvmStatic
    fun lazyRow(modifier: r0.p_2?, state: z_2?, contentPadding: m0_2?, horizontalArrangement: I.e_2?, verticalAlignment: r0.i_2?,
            flingBehavior: E.n_2?, userScrollEnabled: Boolean, overscrollEffect: C.n_2?, content: (Any?) -> Any?, composer: o_2, changed: Int) {
        composer.startRestartGroup(-1884325601)
        var dirty = changed or 0x2cb0c16
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
        }
        val modifierValue: r0.p_2?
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
                modifierValue = r0.p_2.a
                listState = C_2.a(composer)
                alignment = r0.c_2.A
                val decay = T_2.a(composer)
                val decayChanged = composer.changed(decay)
                var cachedFling = composer.rememberedValue()
                // As in lazyColumn, fling is rebuilt only for a new decay.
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

    @JvmStatic
    fun adjustOffset(offset: Int, start: Int, end: Int, reverse: Boolean): Int {
        // An empty or inverted range returns 0 when reverse, otherwise end - start (zero or
        // negative): start 7 and end 4 give -3.
        if (start >= end) {
            if (reverse) {
                return 0
            }
            return end - start
        }
        // Forward, an offset at or past start becomes relative to start: start 5 and offset 7 give
        // 2. In reverse, an offset below end - start is returned unchanged.
        if (if (!reverse) start <= offset else end - start > offset) {
            if (!reverse) {
                return offset - start
            }
        } else {
            // Forward, an offset below start but at least end - start gives 0 (start 5, end 8,
            // offset 4). In reverse, an offset at least end - start but below start gives end -
            // start (the same numbers give 3).
            if (if (reverse) start > offset else end - start <= offset) {
                if (!reverse) {
                    return 0
                }
                return end - start
            }
            // In reverse, an offset at or past both start and end - start becomes relative to
            // start: start 5, end 8 and offset 7 give 2.
            if (reverse) {
                return offset - start
            }
        }
        // Two cases remain and return offset as given: forward with offset below both start and
        // end - start, and reverse with offset below end - start. Example: start 5, end 15 and
        // offset 4 give 4.
        return offset
    }

    @JvmStatic
    fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
        val maxWidth: Int
        // maxWidth stays Int.MAX_VALUE unless soft wrap is on or overflow is 2, 4 or 5. The
        // constraints' own maximum is used only then, and only when o1.a_2.d accepts them.
        if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !o1.a_2.d(constraints)) {
            maxWidth = Int.MAX_VALUE
        } else {
            maxWidth = o1.a_2.h(constraints)
        }
        // If the minimum already equals maxWidth, that value is used directly. Otherwise the
        // converted intrinsic width is clamped: 500 with min 0 and max 300 becomes 300, and 120
        // stays 120. The result's minimum width is 0.
        return j0.j_2.h(0, if (o1.a_2.j(constraints) != maxWidth) Q.Y.r(maxIntrinsicWidth).coerceIn(o1.a_2.j(constraints), maxWidth) else maxWidth,
                0, o1.a_2.g(constraints))
    }

    /** Clears the unthemed entries of a ThemedResourceCache, looked up by reflection. */
    @JvmStatic
    fun flushThemedResourceCache(cache: Any?) {
        // If the class or the field cannot be found, every later call does nothing.
        if (!themedResourceCacheClassFetched) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
            } catch (e: ClassNotFoundException) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
            }
            // The flag is set whether or not the class was found, so the lookup and its log line
            // happen at most once.
            themedResourceCacheClassFetched = true
        }
        val cacheClass = themedResourceCacheClass
        if (cacheClass != null) {
            if (!unthemedEntriesFieldFetched) {
                try {
                    val entriesField = cacheClass.getDeclaredField("mUnthemedEntries")
                    unthemedEntriesField = entriesField
                    entriesField.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
                }
                // The same one-attempt rule applies to the field.
                unthemedEntriesFieldFetched = true
            }
            val entriesField = unthemedEntriesField
            if (entriesField != null) {
                var entries: LongSparseArray<*>?
                try {
                    entries = entriesField.get(cache) as LongSparseArray<*>?
                } catch (e: IllegalAccessException) {
                    Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
                    entries = null
                }
                // A null value, or one that could not be read, leaves nothing to clear.
                if (entries != null) {
                    entries.clear()
                }
            }
        }
    }

    @JvmStatic
    fun capturedClass(descriptor: Yh.g_2): kotlin.reflect.KClass<*>? {
        if (descriptor is Yh.b_2) {
            return descriptor.b
        }
        // ai.m0_2 wrappers are unwrapped recursively until a Yh.b_2 is reached. Any other
        // descriptor yields null.
        if (descriptor is ai.m0_2) {
            return capturedClass(descriptor.a)
        }
        return null
    }

    @JvmStatic
    fun getDistance(effect: EdgeEffect): Float {
        // EdgeEffect.getDistance exists from API 31 on. Earlier versions always get 0.
        if (Build.VERSION.SDK_INT >= 31) {
            return c_2.b(effect)
        }
        return 0.0f
    }

    /** Tells whether every Java member behind the callable is accessible. */
    @JvmStatic
    fun isAccessible(callable: zg.c_2<*>): Boolean {
        // This mirrors makeAccessible branch for branch. A null member never counts against the
        // result, so true only means no member was found inaccessible.
        if (callable is m_2<*>) {
            val property = callable as x_2<*>
            if (p8.b_2.s(property)?.isAccessible == false) {
                return false
            }
            if (p8.b_2.t(property.c())?.isAccessible == false) {
                return false
            }
            val mutableProperty = callable as m_2<*>
            if (p8.b_2.t(mutableProperty.d())?.isAccessible == false) {
                return false
            }
        } else if (callable is x_2<*>) {
            val property = callable as x_2<*>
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
            if (p8.b_2.t(callable as g_2<*>)?.isAccessible == false) {
                return false
            }
        } else if (callable is h_2<*>) {
            if (p8.b_2.s((callable as h_2<*>).r())?.isAccessible == false) {
                return false
            }
            if (p8.b_2.t(callable as g_2<*>)?.isAccessible == false) {
                return false
            }
        } else {
            if (callable !is g_2<*>) {
                // Unknown callables throw here, as in makeAccessible.
                throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass.toString() + ")")
            }
            val function = callable as g_2<*>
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
        if (view is TextView) {
            // An inputType of exactly 128, or a password transformation, skips every other check
            // and counts as sensitive.
            if (if (view.inputType == 128) false else view.transformationMethod !is PasswordTransformationMethod) {
                // Whitespace is stripped first, so digits split into space-separated groups are
                // tested as one run.
                val digits = O0.x_2.B("\\s", X5.f_2.h(view), "")
                val length = digits.length
                var isCardNumber = false
                // Only 12 to 19 digits are tested as a card number. Shorter or longer text goes
                // straight to the other checks.
                if (length >= 12 && length <= 19) {
                    // Luhn checksum, read from the last digit backwards
                    var sum = 0
                    var doubleNext = false
                    var allDigits = true
                    var index = length - 1
                    while (index >= 0) {
                        val ch = digits[index]
                        // Any character that is not a digit, such as a dash, stops the loop and
                        // rules the text out as a card number.
                        if (!Character.isDigit(ch)) {
                            allDigits = false
                            break
                        }
                        var digit = Character.digit(ch.code, 10)
                        if (digit < 0) {
                            throw IllegalArgumentException("Char " + ch + " is not a decimal digit")
                        }
                        if (doubleNext) {
                            digit *= 2
                            if (digit > 9) {
                                // A doubled digit above 9 loses 9: 7 doubled is 14, and 14 % 10 +
                                // 1 gives 5.
                                digit = digit % 10 + 1
                            }
                        }
                        sum += digit
                        doubleNext = !doubleNext
                        index--
                    }
                    if (allDigits && sum % 10 == 0) {
                        isCardNumber = true
                    }
                }
                // inputTypes 96, 112 and 3 count as sensitive without further checks.
                if (!isCardNumber && view.inputType != 96 && view.inputType != 112 && view.inputType != 3) {
                    val isEmail: Boolean
                    // inputType 32 counts as sensitive whatever the field holds. Otherwise the
                    // whole text must match Patterns.EMAIL_ADDRESS, and empty text never does.
                    if (view.inputType == 32) {
                        isEmail = true
                    } else {
                        val text = X5.f_2.h(view)
                        isEmail = if (text.length == 0) false else Patterns.EMAIL_ADDRESS.matcher(text).matches()
                    }
                    if (!isEmail) {
                        return false
                    }
                }
            }
            return true
        }
        // Anything that is not a TextView, null included, is not sensitive.
        return false
    }

    /** Reads the app id of a push payload, dropping a "_DEBUG" suffix, and checks it against the known instances. */
    @JvmStatic
    fun checkPushPayload(pushPayload: Bundle) {
        var appId: String? = null
        val rawAppId = pushPayload.getString("moe_app_id", null)
        // A payload without "moe_app_id" is left alone.
        if (rawAppId != null) {
            if (!rawAppId.endsWith("_DEBUG")) {
                appId = rawAppId
            } else {
                // Everything from the first "_DEBUG" on is cut: "abc_DEBUG" gives "abc", and
                // "a_DEBUG_DEBUG" gives "a".
                appId = rawAppId.substring(0, rawAppId.indexOf("_DEBUG"))
            }
        }
        if (appId != null) {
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
    fun executeCancellable(db: y_2, signal: CancellationSignal, callable: Callable<*>, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        // When db.m() holds and the chain on db.h() reports A(), the callable runs right here on
        // the caller's thread. Its value is returned without suspending.
        if (db.m() && db.h().s().A()) {
            return callable.call()
        }
        val transaction = continuation.context.get(V3.I_2.c) as V3.I_2?
        val dispatcher = if (transaction != null) transaction.a else o6.b_2.E(db)
        val cancellable = Lh.n_2(1, kg.f_2.b(continuation))
        cancellable.s()
        val job = G_2.launch(Lh.g0_2.a, dispatcher, null, V3.g_2(callable, cancellable, null), 2)
        cancellable.u(K1_2(12, signal, job))
        return cancellable.r()
    }

    /** Runs the query on the transaction dispatcher, creating and caching it on first use. */
    @JvmStatic
    fun execute(db: y_2, callable: Callable<*>, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        // The same direct path as in executeCancellable. No dispatcher is looked up or created.
        if (db.m() && db.h().s().A()) {
            return callable.call()
        }
        val transaction = continuation.context.get(V3.I_2.c) as V3.I_2?
        val dispatcher: kotlin.coroutines.f_2
        if (transaction != null) {
            dispatcher = transaction.a
        } else {
            val backingFields = db.k
            // The dispatcher is made once per db from its executor and stored under
            // "TransactionDispatcher" in db.k, so later calls share it.
            var transactionDispatcher = backingFields.get("TransactionDispatcher")
            if (transactionDispatcher == null) {
                val executor = db.c
                // With no executor set yet, this throws UninitializedPropertyAccessException
                // instead of creating a dispatcher.
                if (executor == null) {
                    throw UninitializedPropertyAccessException("lateinit property internalTransactionExecutor has not been initialized")
                }
                transactionDispatcher = executor.asCoroutineDispatcher()
                backingFields.put("TransactionDispatcher", transactionDispatcher)
            }
            dispatcher = transactionDispatcher as A_2
        }
        return G_2.A(dispatcher, V3.f_2(callable, null), continuation)
    }

    /** Finds a column by its plain or backtick-quoted name, falling back to a suffix match on old platforms. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
        var columnIndex = cursor.getColumnIndex(name)
        if (columnIndex < 0) {
            // A second try with the name in backticks matches columns reported in that quoted
            // form.
            columnIndex = cursor.getColumnIndex("`" + name + "`")
            if (columnIndex < 0) {
                var found = -1
                // Only on API 25 and lower, and only for a non-empty name, are the column names
                // scanned for a form ending in ".name" or its quoted variant.
                if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                    val columnNames = cursor.columnNames
                    val dotSuffix = ".$name"
                    val quotedSuffix = O0.x_2.z('`', ".", name)
                    var index = 0
                    for (columnName in columnNames) {
                        // The length check demands at least two extra characters, the dot and one
                        // before it. For name "id", "u.id" (length 4) passes, while ".id" does
                        // not.
                        if (columnName.length >= name.length + 2 && (columnName.endsWith(dotSuffix)
                                || columnName[0] == '`' && columnName.endsWith(quotedSuffix))) {
                            found = index
                            // The first matching column wins.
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
        var availableColumns: String
        // Listing the columns for the message may itself fail; "unknown" is then used instead.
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
