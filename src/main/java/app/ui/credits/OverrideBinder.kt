/*
 * Holds Jetpack Compose UI pieces for a credits and candidate screen, Compose state helpers, Glide
 * image-header probing, text-span helpers and an abstract hook for binding overridden members. The
 * three composables (NoNewCandidates, LoadMoreButton, CreditsSummary) share one shape: open a
 * restart group, build dirty bits from the parameters, skip when nothing changed, emit layout
 * nodes, then register a restart lambda that calls the same function again. rememberSaveableValue
 * and collectWithLifecycle keep their state only in composer slots read through rememberedValue.
 * Those reads are positional, so the order of remember and changed calls must stay the same from
 * one composition to the next. The image helpers try a list of parsers in turn on a rewindable
 * stream or buffer and return the first answer that is not "unknown".
 */
package app.ui.credits

import I.q0_2
import I.v_2

import kotlinx.coroutines.flow.StateFlow

import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.View

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import b0.y1_2

import b1.N_2

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.lanletra.recruiter.LanleTraRecruiterApplication

import profile.credits.CreditsCardContent
import credits.CreditsEffect
import credits.CreditsUiState

import f0.O0_2
import androidx.compose.runtime.MutableState

import gg.Y

import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Locale

import app.dashboard3.g0_2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import app.ui.common.AppColors
import theme.AppTypography as AppTextStyles
import theme.AppTypography
import app.ui.typography.TypeScale as TextType
import y0.I_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

abstract class OverrideBinder {

    companion object {

        /**
         * Stores the result of Y.b(hint) in an s0.e_2. toContentTypeArray casts back to that same
         * type, so values built here are ones it can unwrap.
         */
        @JvmStatic
        fun contentTypeOf(hint: String): s0.e_2 = s0.e_2(Y.b(hint))

        /**
         * The value is interpolated with toString, so a null value makes the message begin with
         * the word null.
         */
        @JvmStatic
        fun unsaveableStateMessage(value: Any?): String =
            "$value cannot be saved using the current SaveableStateRegistry. " +
                "The default implementation only supports types which can be stored " +
                "inside the Bundle. Please consider implementing a custom Saver for " +
                "this class and pass it to rememberSaveable()."

        /**
         * Finds the value kept for this call site: it is read from the first remembered slot, or
         * restored from the registry, or built by init, and then tied to a second slot that holds
         * an o0.a_2 wrapper. Callers must pass the same saver and inputs across compositions,
         * because the stored holder is compared against them.
         */
        @JvmStatic
        fun rememberSaveableValue(
            inputs: Array<Any?>,
            saver: fc.m_2?,
            init: Function0<Any?>,
            o_: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ): Any? {
            // Bit 2 of defaults means the caller left saver unset; o0.m_2.a is then used in its
            // place, and the saver argument is ignored even when it is not null.
            val actualSaver = when ((defaults and 2) != 0) {
                true -> o0.m_2.a
                false -> saver
            }
            // The registry key is the call site's compound key hash written in base 36; a hash of
            // 100, for example, becomes "2s".
            val key = o_.compoundKeyHash.toString(36)
            val checkedSaver = actualSaver as fc.m_2
            // With no registry in the composition, registry?.d is skipped, restored stays null,
            // and init supplies the value.
            val registry = o_.consume(o0.k_2.a) as o0.i_2?
            var stored: Any? = o_.rememberedValue()
            // The holder is built only when this slot is empty, which is on first composition;
            // later passes reuse the stored holder.
            if (stored == androidx.compose.runtime.Composer.Empty) {
                // A stored entry for the key is passed through the saver's c function, and that
                // function's result is taken as the restored value.
                var restored = registry?.d(key)?.let {
                    @Suppress("UNCHECKED_CAST")
                    val saverNonNull = checkedSaver.c as Function1<Any, Any?>
                    saverNonNull.invoke(it)
                }
                // Falls back to init when the registry has nothing for the key or the saver
                // returned null.
                if (restored == null) {
                    restored = init.invoke()
                }
                // The holder keeps the saver, registry, key, value and the inputs array. The
                // inputs are compared later to decide whether the stored value can still be used.
                val obj = o0.b_2(checkedSaver, registry, key, restored, inputs)
                o_.updateRememberedValue(obj)
                stored = obj
            }
            val saveableHolder = stored as o0.b_2
            // If the current inputs differ element by element from those kept in the holder's e
            // field, the stored d value is dropped and init runs again on this pass. The holder
            // itself is not replaced here.
            val value = saveableHolder.takeIf { inputs.contentEquals(it.e) }?.d
            val v = value ?: init.invoke()
            // Kotlin's infix or on Booleans evaluates every operand, so all six changed checks run
            // on every pass. That keeps the number of slots they consume fixed.
            val inputsInvalid =
                o_.changedInstance(saveableHolder) or o_.changedInstance(checkedSaver) or
                o_.changedInstance(registry) or o_.changed(key) or
                o_.changedInstance(v) or o_.changedInstance(inputs)
            // This second rememberedValue call reads the slot after the holder's slot, so moving
            // the holder logic below it would swap the two.
            var savedStateRegistryWrapper: Any? = o_.rememberedValue()
            if (inputsInvalid || savedStateRegistryWrapper ==
                androidx.compose.runtime.Composer.Empty
            ) {
                // The wrapper is rebuilt whenever any tracked value changes, so it carries the
                // current v, key and registry.
                savedStateRegistryWrapper = o0.a_2(saveableHolder, checkedSaver, registry, key, v, inputs)
                o_.updateRememberedValue(savedStateRegistryWrapper)
            }
            val value2 = savedStateRegistryWrapper as Function0<*>
            // f0.b_2.i receives the wrapper on every pass, not only when it was rebuilt.
            f0.b_2.i(value2, o_)
            // Returns v, which can be a fresh init result even when a holder exists (see the
            // inputs check above).
            return v
        }

        /**
         * Shows a centred image and a "No new candidates" title. When reviewedCount is positive,
         * it also shows a note telling the user how many items were moved to the Contacted tab.
         */
        @JvmStatic
        fun NoNewCandidates(reviewedCount: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
            composer.startRestartGroup(1148025757)
            // reviewedCount gets 4 in its dirty slot if it changed and 2 if not. The body is
            // skipped only when the low two bits equal 2. For example, changed = 0 with an
            // unchanged count gives 2 and 3 = 2, so the body is skipped; a restart passes changed
            // or 1, which gives 3 and forces the body to run.
            if (((changed or (if (composer.changed(reviewedCount)) 4 else 2)) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val view = composer.consume(LocalView) as View
                // The number 90 is converted through the local density's P and truncated to Int.
                // The result is used as both values passed to the image request's f, so both
                // values are the same.
                val iconSize = (composer.consume(LocalDensity) as androidx.compose.ui.unit.Density).P(90f).toInt()
                val alignment = Alignment.CenterHorizontally
                val modifier = Modifier
                val fillModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val columnMeasurePolicy = v_2.a(I.j_2.c, alignment, composer, 48)
                val compositeKeyHash = composer.compoundKeyHash
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materializedModifier = r0.a_2.c(composer, fillModifier)
                val constructor = Q0.k_2.b
                // Each startReusableNode must be matched by the endNode at the end of this branch.
                // A new node is created only while inserting; otherwise the existing node is
                // reused and its properties are set again below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, columnMeasurePolicy, Q0.k_2.g)
                f0.b_2.z(composer, currentCompositionLocalMap, Q0.k_2.f)
                val compositeKeyHashSetter = Q0.k_2.j
                // The composite key hash is written to the node only on insertion, or when it
                // differs from the value remembered for this node. This avoids a write on every
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    w6.b_2.i(compositeKeyHash, composer, compositeKeyHash, compositeKeyHashSetter)
                }
                f0.b_2.z(composer, materializedModifier, Q0.k_2.d)
                // The preview renderer cannot load images through the async request, so it draws the resource directly.
                if (!view.isInEditMode) {
                    // The two branches use different replace-group keys, so switching between edit
                    // mode and a running view replaces the group's content instead of reusing it.
                    composer.startReplaceGroup(530688164)
                    val request = Q4.ImageRequestBuilder(composer.consume(LocalContext) as Context)
                    // Both branches draw the same drawable id, so the preview and the device show
                    // the same artwork.
                    request.c = 2131231413
                    request.f(iconSize, iconSize)
                    G4.r.a(request.a(), "cmp_contacted", null, null, composer, 48, 1020)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(530995622)
                    F2.d_2.d(
                        p8.b_2.K(2131231413, composer, 0),
                        "cmp_contacted",
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        124
                    )
                    composer.endReplaceGroup()
                }
                // Only the second value (16) is non-zero, so this modifier adds spacing in one
                // direction between the image and the title.
                val titleModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 16f, 0.0f, 0.0f, 13)
                val title = androidx.compose.ui.text.AnnotatedString.Builder()
                // The title is built as an AnnotatedString that carries the "emphasis-4" token
                // style for its whole text.
                title.pushStyle(AppTypography.tokenStyle("emphasis-4").a)
                title.append("No new candidates")
                y1_2.c(
                    title.toAnnotatedString(), titleModifier, 0L, 0L, null, 0L, m1.textAlignOf(3), 0L, 0, false, 0, 0, null, null, null,
                    composer, 48, 0, 261628
                )
                // The conditional note gets its own replace group, so a count that moves between 0
                // and a positive number adds or removes only this group.
                composer.startReplaceGroup(1125524360)
                // With reviewedCount = 3, the note reads "Till now you've reviewed 3 applies,
                // they're now moved to the 'Contacted' tab." Only "3 applies, " uses the emphasis
                // style; the rest uses the muted body style.
                if (reviewedCount > 0) {
                    val noteModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 24f, 0.0f, 0.0f, 13),
                        22f,
                        0.0f,
                        2
                    )
                    val note = androidx.compose.ui.text.AnnotatedString.Builder()
                    note.pushStyle(
                        N_2.a(
                            AppTypography.textStyle(TextType.BODY_2), AppColors.colorOf("muted-foreground"), 0L,
                            null, null, null, 0L, 0, 0L, null, null, 16777214
                        ).a
                    )
                    note.append("Till now you\u2019ve reviewed ")
                    note.pushStyle(
                        N_2.a(
                            AppTypography.tokenStyle("emphasis-4"), AppColors.colorOf("muted-foreground"), 0L,
                            null, null, null, 0L, 0, 0L, null, null, 16777214
                        ).a
                    )
                    note.append("$reviewedCount applies, ")
                    // Pops only the emphasis style pushed just above, so the final sentence goes
                    // back to the body style pushed first.
                    note.pop()
                    note.append("they\u2019re now moved to the \u2018Contacted\u2019 tab.")
                    y1_2.c(
                        note.toAnnotatedString(), noteModifier, 0L, 0L, null, 0L, m1.textAlignOf(3), 0L, 0, false, 0, 0, null, null, null,
                        composer, 48, 0, 261628
                    )
                }
                composer.endReplaceGroup()
                // Closes the column opened by startReusableNode; the note and the title are its
                // children.
                composer.endNode()
            }
            // endRestartGroup returns null when nothing in the body read state that can trigger a
            // recomposition of this group. In that case no restart lambda is registered.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda reuses the captured arguments with bit 0 set, which forces
                // the body to run instead of skipping.
                scope.updateScope({ restartComposer: androidx.compose.runtime.Composer, _: Int ->
                    NoNewCandidates(reviewedCount, restartComposer, changed or 1)
                })
            }
        }

        /**
         * Draws a full-width box holding a column. The column contains a row with an icon and the
         * hint "To view older jobs", and below it a clickable label reading "Load More" or "View
         * Now".
         */
        @JvmStatic
        fun LoadMoreButton(
            isLoadMore: Boolean,
            onClickLoadMore: Function0<Unit>,
            o_: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            o_.startRestartGroup(1974971656)
            var loadMore = isLoadMore
            // Bit 1 of defaults means isLoadMore was not passed. Its dirty slot is then set to 6,
            // so it never counts as changed.
            val defaultLoadMore = defaults and 1
            val dirtyLoadMore = when {
                defaultLoadMore != 0 -> changed or 6
                (changed and 6) == 0 -> changed or (if (o_.changed(loadMore)) 4 else 2)
                else -> changed
            }
            // onClickLoadMore takes the next slot, with 32 if it changed and 16 if not. For
            // example, defaults = 1, changed = 0 and the same callback give 6 or 16 = 22; then 22
            // and 0x13 = 18, so the body can be skipped.
            val dirty = dirtyLoadMore or (if (o_.changedInstance(onClickLoadMore)) 32 else 16)
            if ((dirty and 0x13) == 18 && o_.skipping) {
                o_.skipToGroupEnd()
            } else {
                // The default for isLoadMore is applied only inside the running branch, so a
                // skipped pass never reads it.
                if (defaultLoadMore != 0) {
                    loadMore = false
                }
                val modifier = Modifier
                val background =
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                        y0.q_2.e,
                        I_2.a
                    )
                val boxMeasurePolicy = I.p_2.d(Alignment.Center, false)
                val compositeKeyHash = o_.compoundKeyHash
                val currentCompositionLocalMap = o_.currentCompositionLocalMap
                val materializedModifier = r0.a_2.c(o_, background)
                val constructor = Q0.k_2.b
                // First of three nested nodes (box, column, row). Their endNode calls come in
                // reverse order: the row closes first, then the column and the box at the end.
                o_.startReusableNode()
                if (o_.inserting) {
                    o_.createNode(constructor)
                } else {
                    o_.useNode()
                }
                val measurePolicySetter = Q0.k_2.g
                f0.b_2.z(o_, boxMeasurePolicy, measurePolicySetter)
                val compositionLocalMapSetter = Q0.k_2.f
                f0.b_2.z(o_, currentCompositionLocalMap, compositionLocalMapSetter)
                val compositeKeyHashSetter = Q0.k_2.j
                if (o_.inserting || o_.rememberedValue() != compositeKeyHash) {
                    w6.b_2.i(compositeKeyHash, o_, compositeKeyHash, compositeKeyHashSetter)
                }
                val modifierSetter = Q0.k_2.d
                f0.b_2.z(o_, materializedModifier, modifierSetter)
                val columnModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 32f, 1)
                val spacing = 4f
                // The same 4 spacing value sets the gap between the column's children and between
                // the icon and the hint in the row.
                val columnMeasurePolicy = v_2.a(I.j_2.j(spacing), Alignment.CenterHorizontally, o_, 54)
                val compositeKeyHash1 = o_.compoundKeyHash
                val currentCompositionLocalMap1 = o_.currentCompositionLocalMap
                val materializedModifier1 = r0.a_2.c(o_, columnModifier)
                o_.startReusableNode()
                if (o_.inserting) {
                    o_.createNode(constructor)
                } else {
                    o_.useNode()
                }
                f0.b_2.z(o_, columnMeasurePolicy, measurePolicySetter)
                f0.b_2.z(o_, currentCompositionLocalMap1, compositionLocalMapSetter)
                if (o_.inserting || o_.rememberedValue() != compositeKeyHash1) {
                    w6.b_2.i(compositeKeyHash1, o_, compositeKeyHash1, compositeKeyHashSetter)
                }
                f0.b_2.z(o_, materializedModifier1, modifierSetter)
                val rowMeasurePolicy = q0_2.a(I.j_2.j(spacing), Alignment.Top, o_, 6)
                val compositeKeyHash2 = o_.compoundKeyHash
                val currentCompositionLocalMap2 = o_.currentCompositionLocalMap
                val materializedModifier2 = r0.a_2.c(o_, modifier)
                o_.startReusableNode()
                if (o_.inserting) {
                    o_.createNode(constructor)
                } else {
                    o_.useNode()
                }
                f0.b_2.z(o_, rowMeasurePolicy, measurePolicySetter)
                f0.b_2.z(o_, currentCompositionLocalMap2, compositionLocalMapSetter)
                if (o_.inserting || o_.rememberedValue() != compositeKeyHash2) {
                    w6.b_2.i(compositeKeyHash2, o_, compositeKeyHash2, compositeKeyHashSetter)
                }
                f0.b_2.z(o_, materializedModifier2, modifierSetter)
                F2.d_2.d(
                    p8.b_2.K(2131231502, o_, 0),
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    o_,
                    48,
                    124
                )
                val typography = Z1_2.b
                val hintStyle = N_2.a(
                    AppTextStyles.captionStyle(o_.consume(typography) as Typography, o_), I_2.e(4282469213L), 0L, null, null,
                    null, 0L, 0, 0L, null, null, 16777214
                )
                X1_2.b(
                    "To view older jobs",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    g0_2.l(23),
                    0,
                    false,
                    0,
                    0,
                    null,
                    hintStyle,
                    o_,
                    6,
                    6,
                    64510
                )
                // Closes the row, so the action label that follows is a sibling of the row inside
                // the column.
                o_.endNode()
                o_.startReplaceGroup(720329091)
                // The value 32 in the callback slot means onClickLoadMore changed. Only then is
                // the remembered click lambda rebuilt; otherwise the stored lambda is kept, even
                // though it captured the earlier callback.
                val changingKeyHash =
                    when (dirty and 0x70) {
                        32 -> 1
                        else -> 0
                    }
                var o = o_.rememberedValue()
                if (changingKeyHash != 0 || o == androidx.compose.runtime.Composer.Empty) {
                    o = { onClickLoadMore.invoke() }
                    o_.updateRememberedValue(o)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = o as Function0<Unit>
                o_.endReplaceGroup()
                // The click handler is attached only to the action label, not to the box or the
                // hint row.
                val clickableModifier =
                    androidx.compose.foundation.a_2.f(modifier, false, null, onClick, 7)
                // The label depends on loadMore after the default is applied, so an omitted
                // isLoadMore shows "View Now".
                val text = if (loadMore) {
                    "Load More"
                } else {
                    "View Now"
                }
                val actionStyle = N_2.a(
                    AppTextStyles.actionStyle(o_.consume(typography) as Typography, o_), I_2.e(4280977910L), 0L, null, null,
                    null, 0L, 0, 0L, null, null, 16777214
                )
                X1_2.b(
                    text,
                    clickableModifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    g0_2.l(23),
                    0,
                    false,
                    0,
                    0,
                    null,
                    actionStyle,
                    o_,
                    0,
                    6,
                    64508
                )
                // These two endNode calls close the column and then the outer box, matching the
                // first two startReusableNode calls.
                o_.endNode()
                o_.endNode()
            }
            val scope = o_.endRestartGroup()
            if (scope != null) {
                // The restart lambda passes loadMore, which may already be the false default,
                // together with the original defaults. A restart therefore reaches the same value.
                scope.updateScope({ restartComposer: androidx.compose.runtime.Composer, _: Int ->
                    LoadMoreButton(loadMore, onClickLoadMore, restartComposer, changed or 1, defaults)
                })
            }
        }

        /**
         * Renders the credits card from uiState, then a clickable "View Transaction History" link
         * aligned to the end. It also starts CreditsEffect, keyed by the status code and context.
         */
        @JvmStatic
        fun CreditsSummary(
            uiState: CreditsUiState,
            onCardAction: Function0<Unit>?,
            onCardSecondaryAction: Function0<Unit>?,
            onClickTransactionHistory: Function0<Unit>?,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            composer.startRestartGroup(806175440)
            // The four parameters use the slot values 2/4, 16/32, 128/256 and 1024/2048, each
            // recording whether that argument is unchanged or changed.
            val dirty = changed or (if (composer.changed(uiState)) 4 else 2) or
                (if (composer.changedInstance(onCardAction)) 32 else 16) or
                (if (composer.changedInstance(onCardSecondaryAction)) 256 else 128) or
                (if (composer.changedInstance(onClickTransactionHistory)) 2048 else 1024)
            // 0x493 masks bit 0 and the low bit of each slot. 1170 = 2 + 16 + 128 + 1024 means
            // every argument is unchanged and no forced restart was requested; only then is the
            // body skipped.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = androidx.compose.runtime.Composer.Empty
                val context = composer.consume(LocalContext) as Context
                val customTitle = uiState.title
                // A null title in uiState falls back to a fixed default string.
                val title = customTitle ?: "Your Hirely Credits"
                val modifier = Modifier
                val columnMeasurePolicy = v_2.a(I.j_2.c, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materializedModifier = r0.a_2.c(composer, modifier)
                val constructor = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, columnMeasurePolicy, Q0.k_2.g)
                f0.b_2.z(composer, currentCompositionLocalMap, Q0.k_2.f)
                val compositeKeyHashSetter = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    w6.b_2.i(compositeKeyHash, composer, compositeKeyHash, compositeKeyHashSetter)
                }
                f0.b_2.z(composer, materializedModifier, Q0.k_2.d)
                val balance = uiState.balance
                val subtitle = uiState.subtitle
                val statusCode = uiState.statusCode
                // The card content is built from status code, title, balance, subtitle, context
                // and both card callbacks. It is wrapped by n0.c_2.e under the key -664231092
                // before being passed on.
                com.bumptech.glide.b_2.b(
                    n0.c_2.e(
                        -664231092,
                        CreditsCardContent(
                            statusCode, title, onCardSecondaryAction, balance, subtitle, context, onCardAction
                        ),
                        composer
                    ),
                    composer,
                    6
                )
                val linkPadding = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 18f, 0.0f, 11)
                val cornerRadius = 8f
                // The same corner radius, 8, shapes both the background and the clip, so the click
                // area and the drawn background have the same rounded outline.
                val clippedModifier = jd.ClipModifier.d(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.q(linkPadding, 0.0f, 0.0f, 0.0f, cornerRadius, 7),
                        y0.q_2.e,
                        P.h_2.b(cornerRadius)
                    ),
                    P.h_2.b(cornerRadius)
                )
                composer.startReplaceGroup(519470120)
                // 2048 in the 0x1c00 slot means onClickTransactionHistory changed. Only then is
                // the remembered click lambda rebuilt.
                val changingKeyHash = if ((dirty and 0x1c00) == 2048) 1 else 0
                var o = composer.rememberedValue()
                if (changingKeyHash != 0 || o == empty) {
                    // The ?. call makes a click a no-op when no transaction-history callback was
                    // given.
                    o = { onClickTransactionHistory?.invoke() }
                    composer.updateRememberedValue(o)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = o as Function0<Unit>
                composer.endReplaceGroup()
                val linkModifier = androidx.compose.foundation.layout.a_2.o(p8.b_2.U(clippedModifier, onClick), 4f, 0.0f, 2)
                X1_2.b(
                    "View Transaction History",
                    Ee.j_2.o(Alignment.End, linkModifier),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    N_2.a(
                        AppTextStyles.captionStyle(composer.consume(Z1_2.b) as Typography, composer), AppColors.linkColor, 0L,
                        null, null, null, 0L, 0, 0L, null, null, 16777214
                    ),
                    composer,
                    6,
                    0,
                    65532
                )
                // Ends the column node before the effect is set up, so the effect is not part of
                // any layout node.
                composer.endNode()
                composer.startReplaceGroup(581215112)
                // The effect is rebuilt when statusCode or context changes. A new effect object
                // then reaches f0.b_2.f.
                val keysChanged = composer.changed(statusCode) or composer.changedInstance(context)
                var effect = composer.rememberedValue()
                if (keysChanged || effect == empty) {
                    effect = CreditsEffect(statusCode, context, null)
                    composer.updateRememberedValue(effect)
                }
                @Suppress("UNCHECKED_CAST")
                val effectBlock = effect as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                // Receives the remembered effect together with Unit.
                f0.b_2.f(composer, Unit, effectBlock)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda calls CreditsSummary again with the captured uiState and
                // callbacks.
                scope.updateScope({ restartComposer: androidx.compose.runtime.Composer, _: Int ->
                    CreditsSummary(
                        uiState, onCardAction, onCardSecondaryAction, onClickTransactionHistory, restartComposer,
                        changed or 1
                    )
                })
            }
        }

        /**
         * Builds a MutableState that starts at initialValue and is fed by a producer made from
         * x2.c_2 over flow, lifecycle and context. The minimum active state is fixed at STARTED.
         * Three positional slots are used, in order: collector, state, producer.
         */
        @JvmStatic
        fun collectWithLifecycle(
            flow: Oh.g_2,
            initialValue: Any?,
            lifecycle: Lifecycle,
            context: CoroutineContext,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ): MutableState<Any?> {
            val minActiveState = Lifecycle.State.STARTED
            val keys = arrayOf<Any?>(flow, lifecycle, minActiveState, context)
            // The collector is rebuilt when the lifecycle, context or flow instance changes. The
            // middle term tests the caller's bits for the STARTED constant before asking the
            // composer about it.
            val invalid = composer.changedInstance(lifecycle) or
                (((changed and 0x1c00) xor 0xc00) > 2048 && composer.changed(minActiveState) ||
                    (changed and 0xc00) == 2048) or
                composer.changedInstance(context) or composer.changedInstance(flow)
            var collector = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (invalid || collector == empty) {
                collector = x2.c_2(lifecycle, context, flow, null)
                composer.updateRememberedValue(collector)
            }
            @Suppress("UNCHECKED_CAST")
            val collect = collector as Function2<Any?, Any?, Any?>
            var state = composer.rememberedValue()
            // The state is created only once, so a different initialValue passed on a later
            // composition is ignored; only the producer changes the value after that.
            if (state == empty) {
                state = f0.b_2.v(initialValue)
                composer.updateRememberedValue(state)
            }
            val result = state as MutableState<Any?>
            // Passes a copy of the four keys, so the array handed to f0.b_2.h is separate from the
            // local keys array.
            val copiedKeys = Arrays.copyOf(keys, 4)
            val collectChanged = composer.changedInstance(collect)
            var producer = composer.rememberedValue()
            // The producer is rebuilt only when the collector lambda itself changes, and it always
            // writes into the same result state.
            if (collectChanged || producer == empty) {
                producer = O0_2(collect, result, null)
                composer.updateRememberedValue(producer)
            }
            // f0.b_2.h receives the keys and the producer on every pass.
            @Suppress("UNCHECKED_CAST")
            f0.b_2.h(copiedKeys, producer as Function2<Any?, Any?, Any?>, composer)
            // The same MutableState instance is returned on every composition, so callers can hold
            // onto it.
            return result
        }

        @JvmStatic
        fun collectFlowWithCurrentLifecycle(
            flow: Oh.g_2,
            initialValue: Any?,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ): MutableState<Any?> {
            val owner = composer.consume(x2.e_2.a) as LifecycleOwner
            val context = EmptyCoroutineContext
            // changed and 0x70 keeps only that bit range of the caller's flags before delegating,
            // with the lifecycle taken from the owner read from x2.e_2.a.
            return collectWithLifecycle(flow, initialValue, owner.lifecycle, context, composer, changed and 0x70)
        }

        @JvmStatic
        fun collectMutableState(
            stateFlow: StateFlow<*>,
            composer: androidx.compose.runtime.Composer
        ): MutableState<Any?> {
            val owner = composer.consume(x2.e_2.a) as LifecycleOwner
            val context = EmptyCoroutineContext
            // The flow's current value becomes the initial state. This avoids showing a
            // placeholder before the first emission is collected. Passing 0 for changed means no
            // bits are pre-set.
            return collectWithLifecycle(stateFlow, stateFlow.value, owner.lifecycle, context, composer, 0)
        }

        /**
         * Throws ClassCastException if contentType is not an s0.e_2 or its b is not a Collection.
         * For an empty collection, the result is an empty array.
         */
        @JvmStatic
        fun toContentTypeArray(contentType: s0.l_2): Array<String> {
            @Suppress("UNCHECKED_CAST")
            val hints = (contentType as s0.e_2).b as Collection<String>
            return hints.toTypedArray()
        }

        @JvmStatic
        fun getApplicationInstance(): LanleTraRecruiterApplication =
            LanleTraRecruiterApplication.instance

        /**
         * Asks each parser in list order for an orientation and returns the first value other than
         * -1. It returns -1 when the stream is null, when the list is empty, or when no parser
         * recognises the data.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientationFromParsers(
            parsers: ArrayList<*>,
            inputStream: InputStream?,
            arrayPool: Hc.g_2?
        ): Int {
            var stream = inputStream
            if (stream != null) {
                // Streams without mark support are first wrapped in z5.v_2, using the same array
                // pool.
                if (!stream.markSupported()) {
                    stream = z5.v_2(stream, arrayPool)
                }
                // Lets every parser read ahead before the stream is reset for the next one.
                stream.mark(0x500000)
                val size = parsers.size
                var i = 0
                // A parser that throws still causes reset to run in the finally block. The
                // exception then leaves the method, and the remaining parsers are not tried.
                while (i < size) {
                    val orientation = try {
                        (parsers.get(i) as q5.d_2).b(stream, arrayPool)
                    } finally {
                        stream.reset()
                        i++
                    }
                    // -1 means that parser found no orientation, so the loop moves on to the next
                    // parser.
                    if (orientation != -1) {
                        return orientation
                    }
                }
            }
            return -1
        }

        /**
         * Tries each parser's c on the stream in order and returns the first answer other than
         * ImageType.UNKNOWN. A null stream or an empty parser list gives UNKNOWN.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageType(
            parsers: ArrayList<*>,
            inputStream: InputStream?,
            arrayPool: Hc.g_2?
        ): ImageType {
            if (inputStream == null) {
                return ImageType.UNKNOWN
            }
            val inputStream2: InputStream
            if (!inputStream.markSupported()) {
                inputStream2 = z5.v_2(inputStream, arrayPool)
            } else {
                inputStream2 = inputStream
            }
            // The mark limit is 0x500000, or 5,242,880 bytes. A parser that reads past that limit
            // can make the following reset fail with an IOException.
            inputStream2.mark(0x500000)
            val size = parsers.size
            var i = 0
            while (i < size) {
                val type = try {
                    (parsers.get(i) as q5.d_2).c(inputStream2)
                } finally {
                    inputStream2.reset()
                    i++
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * The buffer counterpart of getImageType: each parser's a reads the buffer, and afterwards
         * its position is set back to 0 so the next parser starts from the beginning.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromBuffer(
            parsers: ArrayList<*>,
            buffer: ByteBuffer?
        ): ImageType {
            if (buffer == null) return ImageType.UNKNOWN
            val size = parsers.size
            var i = 0
            while (i < size) {
                // The position reset happens in finally, so the buffer is rewound even when a
                // parser throws. The exception still propagates to the caller.
                val type = try {
                    (parsers.get(i) as q5.d_2).a(buffer)
                } finally {
                    (buffer as Buffer).position(0)
                    i++
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Converts textUnit to a pixel value based on fontSizePx, using one of two branches
         * depending on its type tag. Any other type tag gives Float.NaN.
         */
        @JvmStatic
        fun toPixels(textUnit: Long, fontSizePx: Float, density: androidx.compose.ui.unit.Density): Float {
            val type = o1.p_2.b(textUnit)
            val ratio: Float
            if (o1.q_2.a(type, 4294967296L)) {
                // For the first type, density.K() at or below 1.05 returns density.f0(textUnit)
                // directly. Above that threshold, the value is scaled relative to fontSizePx
                // instead.
                if (!(density.K() > 1.05)) {
                    return density.f0(textUnit)
                }
                // fontSizePx is converted through density.A, and textUnit's number is divided by
                // the number of that converted size to give the ratio.
                val fontSize = density.A(fontSizePx)
                ratio = o1.p_2.c(textUnit) / o1.p_2.c(fontSize)
            } else {
                if (!o1.q_2.a(type, 8589934592L)) {
                    return Float.NaN
                }
                // For the second type tag, the unit's number is used directly as a multiplier.
                ratio = o1.p_2.c(textUnit)
            }
            // For example, a ratio of 1.5 with fontSizePx = 20 returns 30.
            return ratio * fontSizePx
        }

        /**
         * Adds a ForegroundColorSpan from start to end. A color value of 16 adds no span.
         */
        @JvmStatic
        fun applyColorSpan(
            spannable: Spannable,
            color: Long,
            start: Int,
            end: Int
        ) {
            if (color != 16L) {
                spannable.setSpan(
                    ForegroundColorSpan(I_2.E(color)),
                    start,
                    end,
                    33
                )
            }
        }

        /**
         * The first type tag adds an AbsoluteSizeSpan: density.f0(fontSize) is rounded by
         * ug.c_2.b, and false is passed as the second argument. The second tag adds a
         * RelativeSizeSpan with the unit's number. Any other tag adds nothing.
         */
        @JvmStatic
        fun applyFontSizeSpan(
            spannable: Spannable,
            fontSize: Long,
            density: androidx.compose.ui.unit.Density,
            start: Int,
            end: Int
        ) {
            val type = o1.p_2.b(fontSize)
            if (o1.q_2.a(type, 4294967296L))
                spannable.setSpan(
                    AbsoluteSizeSpan(
                        ug.c_2.b(density.f0(fontSize)),
                        false
                    ),
                    start,
                    end,
                    33
                )
            else if (o1.q_2.a(type, 8589934592L))
                spannable.setSpan(RelativeSizeSpan(o1.p_2.c(fontSize)), start, end, 33)
        }

        /**
         * Adds a LocaleSpan over start to end. Nothing is added when localeList is null.
         */
        @JvmStatic
        fun applyLocaleSpan(
            spannable: Spannable,
            localeList: i1.b_2?,
            start: Int,
            end: Int
        ) {
            val body: LocaleSpan
            if (localeList != null) {
                val locales = localeList.a
                // On API 24 and later, every locale in the list is collected and passed to
                // A4.h_2.g, and i.o_2.i builds the span from that result.
                if (Build.VERSION.SDK_INT >= 24) {
                    val arr = ArrayList<Locale>(gg.CollectionSizeOrDefault.o(localeList, 10))
                    for (locale in locales) {
                        arr.add(locale.a)
                    }
                    val data = arr.toTypedArray()
                    body = i.o_2.i(A4.h_2.g(*data))
                } else {
                    // Below API 24 only one locale is used: i1.d_2.a.d().d() when the list is
                    // empty, otherwise localeList.d().
                    val locale = if (locales.isEmpty()) {
                        i1.d_2.a.d().d()
                    } else {
                        localeList.d()
                    }
                    body = LocaleSpan(locale.a)
                }
                spannable.setSpan(body, start, end, 33)
            }
        }
    }

    /**
     * Subclasses can override this. The default implementation passes the whole overridden
     * collection to member.O0.
     */
    open fun setOverriddenDescriptors(member: Hg.d_2, overridden: Collection<Hg.d_2>) {
        member.O0(overridden)
    }

    /**
     * Subclasses must supply this; the companion functions do not call it.
     */
    abstract fun bindMember(member: Hg.d_2)

    /**
     * Subclasses must supply this; it receives two members.
     */
    abstract fun handleConflict(first: Hg.d_2, second: Hg.d_2)
}
