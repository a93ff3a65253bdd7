/*
 * Builds Compose UI content for a jobs filter screen, with kind choosing one of five kinds of
 * content. Kind 0 draws a funnel icon wired to a callback and adds a count badge. Kind 1 lays out
 * a column holding a filter chips row. Kinds 2 and 3 emit a numbered question item. Any other kind
 * passes category and city names to bottom-sheet content. The meaning of index and payload depends
 * on kind, and the funnel vector is built once into IconCache and reused by later calls.
 */
package app.jobs2

import Wc.FilterChipsState
import T5.FilterChips
import T5.QuestionItems
import app.ui.common.AppColors
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.network.QuestionsAnswers
import theme.AppTypography
import theme.AppShapes as ThemeExtensions
import app.ui.typography.TypeScale as TypographyToken
import app.dashboard3.PremiumComposables
import app.di2.IconCache
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Implements Function3 so one instance can be passed where a composable lambda taking two
 * arguments plus a changed-flags integer is expected. The three fields are fixed at construction
 * and read on every invoke.
 */
class FilterComposeLambda(@JvmField val index: Int, @JvmField val payload: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Same fields with payload given first; it only reorders the arguments for the primary
     * constructor.
     */
    constructor(payload: Any?, index: Int, kind: Int) : this(index, payload, kind)

    /**
     * Every branch casts p2 to Composer and p3 to Number, so other types throw ClassCastException.
     * p1 is never read, and each branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any { return when (kind) {
    0 -> {
        val composer = (p2 as androidx.compose.runtime.Composer)
        (p3 as Number).toInt()
        val modifier = Modifier
        val measurePolicy = I.p_2.d(Alignment.TopStart, false)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = r0.a_2.c(composer, modifier)
        val constructor = Q0.k_2.b
        // Creates a fresh node while the composer is inserting and reuses the existing one
        // otherwise; it must stay paired with the endNode call at the end of this branch.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = Q0.k_2.g
        f0.b_2.z(composer, measurePolicy, setMeasurePolicy)
        val setLocals = Q0.k_2.f
        f0.b_2.z(composer, localMap, setLocals)
        val setKeyHash = Q0.k_2.j
        // The key hash is written when inserting or when the remembered value differs from the
        // current hash, and is skipped otherwise.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            w6.b_2.i(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        val setModifier = Q0.k_2.d
        f0.b_2.z(composer, materialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstanceRef.a
        // Funnel icon, built on first use and cached
        var funnel = IconCache.funnel
        if (funnel == null) {
            val size = 24f
            // Declares the icon at 24 by 24 with a matching 24 by 24 viewport, so path coordinates
            // map one to one.
            val builder = E0.ImageVectorBuilder("Funnel", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
            val fill = y0.solidColorOf(y0.I_2.c(0))
            val stroke = y0.solidColorOf(y0.I_2.e(4278190080L))
            val path = E0.PathBuilderCalls(0)
            path.l(10.0f, 20.0f)
            path.d(1.0f, 1.0f, false, false, 0.553f, 0.895f)
            path.k(2.0f, 1.0f)
            path.c(1.0f, 1.0f, 14.0f, 21.0f, false)
            path.p(-7.0f)
            path.d(2.0f, 2.0f, false, true, 0.517f, -1.341f)
            path.j(21.74f, 4.67f)
            path.c(1.0f, 1.0f, 21.0f, 3.0f, false)
            path.h(3.0f)
            path.d(1.0f, 1.0f, false, false, -0.742f, 1.67f)
            path.k(7.225f, 7.989f)
            path.c(2.0f, 2.0f, 10.0f, 14.0f, true)
            path.e()
            E0.ImageVectorBuilder.a(builder, path.b, fill, stroke, 2.0f, 1, 1, 4.0f)
            funnel = builder.b()
            IconCache.funnel = funnel
        }
        // For kind 0, payload must be a function with no arguments; it is handed to this call as
        // the click callback.
        val clickableModifier = androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.d_2.k(modifier, 48f),
                false, null, payload as (() -> Unit), 7)
        val borderColor = AppColors.filterBorder
        val theme = ThemeExtensions.materialTheme
        b0.S_2.b(funnel, "Filter button",
                androidx.compose.foundation.layout.a_2.m(r4.t_2.m(clickableModifier, 1f, borderColor, ThemeExtensions.filterButtonShape(theme, composer)), 15f), 0L,
                composer, 48, 8)
        // The replace group wraps the optional badge, so composition keeps the same group
        // structure whether or not the badge is shown; endReplaceGroup closes it below.
        composer.startReplaceGroup(-1538633058)
        val count = index
        // Count badge in the top-end corner
        if (count > 0) {
            val badgeModifier = androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.a_2.b(boxScope.a(androidx.compose.foundation.layout.a_2.j(modifier,
                    3f, -8f), Alignment.TopEnd), AppColors.badgeBackground, ThemeExtensions.badgeShape(theme, composer)), 20f)
            val badgePolicy = I.p_2.d(Alignment.Center, false)
            val badgeKeyHash = composer.compoundKeyHash
            val badgeLocalMap = composer.currentCompositionLocalMap
            val badgeMaterialized = r0.a_2.c(composer, badgeModifier)
            // The badge is a node nested inside the outer one, so its endNode must run before the
            // outer endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, badgePolicy, setMeasurePolicy)
            f0.b_2.z(composer, badgeLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                w6.b_2.i(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
            }
            f0.b_2.z(composer, badgeMaterialized, setModifier)
            val text = count.toString()
            val style = b1.N_2.a(AppTypography.styleFor(TypographyToken.CAPTION_1), y0.q_2.e, 0L, null, null, null, 0L, 0, 0L, null,
                    null, 16777214)
            b0.y1_2.b(text, null, 0L, 0L, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                    65022)
            composer.endNode()
        }
        composer.endReplaceGroup()
        composer.endNode()
        Unit
    }
    1 -> {
        val composer = (p2 as androidx.compose.runtime.Composer)
        (p3 as Number).toInt()
        val modifier = Modifier
        val columnPolicy = I.v_2.a(I.j_2.c, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = r0.a_2.c(composer, modifier)
        val constructor = Q0.k_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        f0.b_2.z(composer, columnPolicy, Q0.k_2.g)
        f0.b_2.z(composer, localMap, Q0.k_2.f)
        val setKeyHash = Q0.k_2.j
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            w6.b_2.i(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        f0.b_2.z(composer, materialized, Q0.k_2.d)
        // Top padding is 8 for the first entry (index 0) and 4 for every later entry, with bottom
        // padding 4. For example, index 3 gets 4 on top and 4 on the bottom.
        val paddedModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, if (index == 0) 8f else 4f, 0.0f, 4f, 5)
        // For kind 1, payload must be a FilterChipsState.
        FilterChips.FilterChipsRow(payload as FilterChipsState, paddedModifier, composer, 0)
        composer.endNode()
        Unit
    }
    2 -> {
        val composer = (p2 as androidx.compose.runtime.Composer)
        val changed = (p3 as Number).toInt()
        // The item body is skipped only when the composer is skipping and the masked flags equal
        // 16; otherwise the content is emitted.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The zero-based index is shown one-based, so index 2 is displayed as 3. Payload must
            // be a QuestionsAnswers.
            QuestionItems.QuestionAnswerItem(index + 1, payload as QuestionsAnswers, composer, 0)
            I.c_2.d(composer,
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(Modifier,
                    1.0f), 20f))
        }
        Unit
    }
    3 -> {
        val composer = (p2 as androidx.compose.runtime.Composer)
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Numbering continues after the payload list. With 3 answered entries and index 0, the
            // item shows 4.
            QuestionItems.QuestionNumberItem((payload as List<*>).size + index + 1, composer, 0)
            I.c_2.d(composer,
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(Modifier,
                    1.0f), 20f))
        }
        Unit
    }
    else -> {
        val composer = (p2 as androidx.compose.runtime.Composer)
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Payload may be null here. The safe calls then yield null for both names before they
            // are converted to strings.
            val metadata = payload as JobSkuMetadata?
            PremiumComposables.BottomSheetCategoryContent((metadata?.categoryName).toString(),
                    (metadata?.cityName).toString(), index, composer, 0)
        }
        Unit
    }
} }
}
