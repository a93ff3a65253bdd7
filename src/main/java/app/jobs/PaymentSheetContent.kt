/*
 * Runs one of three composable lambda bodies, picked by kind, which the chosen constructor fixes.
 * Kind 0 walks a JobData's tags, draws a TagChips.TagChip for each known key and sets the matching
 * MutableState flags to true. Kind 1 reads liveFlag, boostedFlag and closedFlag as Booleans to
 * gate three calls placed around a centred title and subtitle column. Any other kind lays out a
 * payment sheet with a header, one row per PaymentSummary, a total and a pay button. All kinds
 * share the eight fields, but each gives them different types and roles, so each constructor fixes
 * both kind and the types its branch later casts to. In every branch p2 is the Composer and p3 the
 * changed bits, and each node opened with startReusableNode is closed by endNode after its
 * children.
 */
package app.jobs

import I.C0_2
import I.E0_2
import I.W
import I.q0_2

import com.lanletra.recruiter.R
import kotlinx.coroutines.CoroutineScope
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2

import android.graphics.Color

import androidx.compose.material.Typography as MaterialTypography
import b0.I1_2
import b0.Y0_2
import androidx.compose.material.ModalBottomSheetState
import b0.y1_2

import b1.N_2

import chips.TagChips

import com.lanletra.recruiter.base.entitiesv2.JobData
import com.lanletra.recruiter.base.entitiesv2.PaymentSummary
import com.lanletra.recruiter.base.entitiesv2.PaymentSummaryResponse

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composer

import kotlin.text.C_2

import theme.AppTypography as TextStyles
import app.ui.common.AppColors
import theme.AppTypography as TypographyStyles
import x.A_2

import y0.H_2
import y0.I_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Composable content shared by three screens, chosen by [kind]:
 * 0 draws the job tag chips, 1 the job banner and 2 the payment summary sheet.
 */
class PaymentSheetContent private constructor(
    @JvmField val kind: Int,
    @JvmField val input: Any?,
    @JvmField val liveFlag: MutableState<Any?>,
    @JvmField val boostedFlag: MutableState<Any?>,
    @JvmField val reviewFlag: Any?,
    @JvmField val expiredFlag: Any?,
    @JvmField val closedFlag: Any?,
    @JvmField val draftFlag: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 0 takes every flag as MutableState<Any?> because its branch writes true into liveFlag, boostedFlag,
     * reviewFlag, expiredFlag, closedFlag and draftFlag. A flag of another type would fail the
     * cast there.
     */
    constructor(input: JobData, liveFlag: MutableState<Any?>, boostedFlag: MutableState<Any?>, reviewFlag: MutableState<Any?>, expiredFlag: MutableState<Any?>, closedFlag: MutableState<Any?>, draftFlag: MutableState<Any?>) : this(
        kind = 0,
        input = input,
        liveFlag = liveFlag,
        boostedFlag = boostedFlag,
        reviewFlag = reviewFlag,
        expiredFlag = expiredFlag,
        closedFlag = closedFlag,
        draftFlag = draftFlag
    )

    /**
     * Dispatches on kind: 0 and 1 have their own branches, and every other value, including 2,
     * takes the sheet branch. Each branch casts p1, p2 and p3 to fixed types, so a caller passing
     * other types gets a ClassCastException, and every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val flow = p1 as W
                val composer = p2 as Composer
                // p3 is read as any Number and narrowed to Int before the bit tests.
                val intValue = (p3 as Number).toInt()
                // The body is skipped only when p3's bits under 0x11 equal exactly 16 and the
                // composer is skipping. Worked: p3 = 16 skips while skipping, but p3 = 17 gives 17
                // and 0x11 = 17, so the body runs.
                if ((intValue and 0x11) != 16 || !composer.skipping) {
                    // input is cast to JobData, which only the kind 0 constructor guarantees. A
                    // null tags list draws no chips and sets no flags.
                    val tags = (input as JobData).tags
                    if (tags != null) {
                        for (tag in tags) {
                            // tag.value.toString() turns a null value into the text "null", so a
                            // chip still appears with that label.
                            val label = tag.value.toString()
                            // Matching is exact and case-sensitive on tag.key.toString(), so a key
                            // such as "Live", or a null key (which becomes "null"), falls to the
                            // else case and draws nothing. A duplicated key draws one chip per tag
                            // and sets the same flag again.
                            when (tag.key.toString()) {
                                "closed" -> {
                                    // Each case opens a replace group with its own key, so a tag
                                    // whose key changes between passes gets a new group instead of
                                    // reusing the old one. Flags are only ever set to true in this
                                    // loop, and nothing in this class sets them back to false.
                                    composer.startReplaceGroup(-1563417841)
                                    (closedFlag as MutableState<Any?>).value = true
                                    // JobTag.of pairs the tag type with the label taken from
                                    // tag.value; a null modifier and 0 changed bits go to the
                                    // chip.
                                    TagChips.TagChip(JobTag.of(JobTagType.CLOSED, label), null, composer, 0)
                                    composer.endReplaceGroup()
                                }
                                "expired" -> {
                                    composer.startReplaceGroup(-1563690579)
                                    (expiredFlag as MutableState<Any?>).value = true
                                    TagChips.TagChip(JobTag.of(JobTagType.EXPIRED, label), null, composer, 0)
                                    composer.endReplaceGroup()
                                }
                                "rejected" -> {
                                    // rejected and premium draw a chip but have no flag to set.
                                    composer.startReplaceGroup(642300977)
                                    TagChips.TagChip(JobTag.of(JobTagType.REJECTED, label), null, composer, 0)
                                    composer.endReplaceGroup()
                                }
                                "premium" -> {
                                    composer.startReplaceGroup(642279728)
                                    TagChips.TagChip(JobTag.of(JobTagType.PREMIUM, label), null, composer, 0)
                                    composer.endReplaceGroup()
                                }
                                "live" -> {
                                    composer.startReplaceGroup(-1564342509)
                                    (liveFlag as MutableState<Any?>).value = true
                                    TagChips.TagChip(JobTag.of(JobTagType.LIVE, label), null, composer, 0)
                                    composer.endReplaceGroup()
                                }
                                "boosted" -> {
                                    composer.startReplaceGroup(-1564076467)
                                    (boostedFlag as MutableState<Any?>).value = true
                                    TagChips.TagChip(JobTag.of(JobTagType.BOOSTED, label), null, composer, 0)
                                    composer.endReplaceGroup()
                                }
                                "draft" -> {
                                    composer.startReplaceGroup(-1563235375)
                                    (draftFlag as MutableState<Any?>).value = true
                                    TagChips.TagChip(JobTag.of(JobTagType.DRAFT, label), null, composer, 0)
                                    composer.endReplaceGroup()
                                }
                                "under_review" -> {
                                    composer.startReplaceGroup(-1563884763)
                                    (reviewFlag as MutableState<Any?>).value = true
                                    TagChips.TagChip(JobTag.of(JobTagType.UNDER_REVIEW, label), null, composer, 0)
                                    composer.endReplaceGroup()
                                }
                                else -> composer.startReplaceGroup(-1563074206).also { composer.endReplaceGroup() }
                            }
                        }
                    }
                } else {
                    // When skipped, the chips from the previous pass stay in place and no flag is
                    // written in this pass.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // boostedFlag is read through the State type. Its value, like those of liveFlag and
                // closedFlag, must hold a Boolean or the casts below throw.
                val visibleState: State<Any?> = boostedFlag
                // boxScope must be a c_2. Its field b feeds the gradient height, and
                // composer.changed(boxScope) feeds the skip test below.
                val boxScope = p1 as androidx.compose.foundation.layout.c_2
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // If p3's bits under 6 are zero, they are filled from composer.changed(boxScope):
                // 2 when unchanged, 4 when changed. Worked: p3 = 16 with an unchanged scope gives
                // 16 or 2 = 18, and 18 and 0x13 = 18, so a skipping composer skips. With a changed
                // scope it gives 16 or 4 = 20, and 20 and 0x13 = 16, so the body runs.
                if (((if ((intValue and 6) == 0) intValue or (if (!composer.changed(boxScope)) 2 else 4) else intValue) and 0x13) != 18 || !composer.skipping) {
                    val alignModifier = Modifier
                    // fill is shared by the liveFlag call here and by the closedFlag call after
                    // the column.
                    val fill = androidx.compose.foundation.layout.d_2.c
                    // This call comes before the gradient and the column, and its counterpart
                    // reading closedFlag comes after them. Both pass fill and A_2.c(null, 3) and
                    // differ only in the Qc.d_2 member they pass.
                    androidx.compose.animation.b_2.d((liveFlag as MutableState<Any?>).value as Boolean, fill, A_2.c(null, 3), null, null, Qc.d_2.b, composer, 197040, 24)
                    val columnModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.d_2.d(alignModifier, 1.0f), 0.5f, false)
                    val firstColorValue = y0.q_2.j
                    val firstColor = y0.q_2(firstColorValue)
                    val secondColorValue = y0.q_2.e
                    // colors lists the two q_2 values j and then e, in that order, and gg.z_2.j
                    // receives them as an array.
                    val colors = gg.z_2.j(arrayOf(firstColor, y0.q_2(secondColorValue)))
                    // Gradient reaches down to the box's max height divided by 1.3
                    val gradientEnd = (o1.a_2.h(boxScope.b) / 1.3).toFloat()
                    // The modifier from H_2, built with colors and gradientEnd, is added onto
                    // columnModifier and passed to I.p_2.a with no children.
                    I.p_2.a(androidx.compose.foundation.a_2.a(columnModifier, H_2(colors, gradientEnd), null, 6), composer, 0)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.q(alignModifier, 0.0f, 0.0f, 0.0f, 50f, 7)
                    // The column spaces its children 12f apart and centres them horizontally.
                    val columnLayout = I.v_2.a(I.j_2.j(12f), Alignment.CenterHorizontally, composer, 54)
                    // compoundKeyHash and currentCompositionLocalMap are read before
                    // startReusableNode, so the node gets the values of the position it is emitted
                    // at.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = r0.a_2.c(composer, paddedModifier)
                    val nodeFactory = Q0.k_2.b
                    // Node pattern: when the composer is inserting, a new node is created from
                    // nodeFactory; otherwise the node already at this slot is reused. The measure
                    // policy, local map, key hash and modifier are then set in that order, before
                    // any child is emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, columnLayout, Q0.k_2.g)
                    f0.b_2.z(composer, localMap, Q0.k_2.f)
                    val setKeyHash = Q0.k_2.j
                    // The key hash is written only when inserting or when the remembered value
                    // differs from it, so an unchanged position skips the update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        w6.b_2.i(keyHash, composer, keyHash, setKeyHash)
                    }
                    f0.b_2.z(composer, materializedModifier, Q0.k_2.d)
                    // The middle call is gated by boostedFlag's Boolean value. Its content is
                    // built by n0.c_2.e under key -1995247188 from Bc.w_2, which takes input and
                    // draftFlag as A.a_2 and reviewFlag and expiredFlag as MutableState. A field
                    // of any other type throws at these casts.
                    androidx.compose.animation.b_2.c((visibleState.value as Boolean), null, A_2.c(null, 3).a(A_2.e(null, 7)), null, null, n0.c_2.e(-1995247188, Bc.w_2(input as A.a_2, draftFlag as A.a_2, reviewFlag as MutableState<Any?>, expiredFlag as MutableState<Any?>, 2), composer), composer, 1575942, 26)
                    // title is looked up from a resource id through r4.t_2.K, and the subtitle
                    // below is looked up the same way with a second id.
                    val title = r4.t_2.K(2132018445, composer)
                    val typographyLocal = Z1_2.b
                    // The material3 Typography is read from the composition local Z1_2.b and cast.
                    // The subtitle reads the same local again rather than reusing titleStyle.
                    val titleStyle = TypographyStyles.bannerTitle(composer.consume(typographyLocal) as Typography, composer)
                    val textColor = AppColors.bannerTextColor
                    // Both texts merge AppColors.bannerTextColor into their style through N_2.a,
                    // so changing that colour changes the title and the subtitle together.
                    X1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(titleStyle, textColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65534)
                    X1_2.b(r4.t_2.K(2132018384, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(TypographyStyles.bannerSubtitle(composer.consume(typographyLocal) as Typography, composer), textColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65534)
                    // This endNode closes the column opened above, so the closedFlag call that
                    // follows is emitted outside it, as a sibling of the column.
                    composer.endNode()
                    // closedFlag's value must also hold a Boolean for this cast.
                    androidx.compose.animation.b_2.d((closedFlag as MutableState<Any?>).value as Boolean, fill, A_2.c(null, 3), null, null, Qc.d_2.c, composer, 197040, 24)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // In this kind the fields hold other roles: input is the onPay function,
                // reviewFlag the scope, expiredFlag the sheet state, closedFlag the
                // PaymentSummaryResponse and draftFlag a MutableIntState.
                val sheet = p1 as I.y_2
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Same skip rule as kind 0: when p3's bits under 0x11 equal 16 and the composer is
                // skipping, the whole sheet is skipped.
                if ((intValue and 0x11) != 16 || !composer.skipping) {
                    val alignModifier = Modifier
                    // The sheet modifier is built from d_2.d with 1.0f and 24f of padding through
                    // a_2.m, and the insets from I.b_2.f(composer).e are then added through
                    // E0_2.a.
                    val sheetModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.d(alignModifier, 1.0f), 24f)
                    val weakMap = C0_2.v
                    val insetsModifier = E0_2.a(sheetModifier, I.b_2.f(composer).e)
                    val topArrangement = I.j_2.c
                    val startAlignment = Alignment.Start
                    // The outer column uses I.j_2.c and Start alignment. In order, it holds the
                    // header row, a spacer, the summary list, the divider, the total row and the
                    // button.
                    val columnLayout = I.v_2.a(topArrangement, startAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = r0.a_2.c(composer, insetsModifier)
                    val nodeFactory = Q0.k_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The four setters are kept in variables so the header and list nodes below
                    // reuse them, with the same nodeFactory.
                    var setMeasurePolicy = Q0.k_2.g
                    f0.b_2.z(composer, columnLayout, setMeasurePolicy)
                    var setLocalMap = Q0.k_2.f
                    f0.b_2.z(composer, localMap, setLocalMap)
                    var setKeyHash = Q0.k_2.j
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        w6.b_2.i(keyHash, composer, keyHash, setKeyHash)
                    }
                    var setModifier = Q0.k_2.d
                    f0.b_2.z(composer, materializedModifier, setModifier)
                    val headerModifier = androidx.compose.foundation.layout.d_2.d(alignModifier, 1.0f)
                    val spaceBetween = I.j_2.g
                    // Despite its name, this variable holds Alignment.Top, and the header, every
                    // item row and the total row all align through it.
                    var centerVertically = Alignment.Top
                    // The header row places the title and the close icon with I.j_2.g.
                    val headerLayout = q0_2.a(spaceBetween, centerVertically, composer, 54)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocalMap = composer.currentCompositionLocalMap
                    val headerMaterialized = r0.a_2.c(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, headerLayout, setMeasurePolicy)
                    f0.b_2.z(composer, headerLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        w6.b_2.i(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    f0.b_2.z(composer, headerMaterialized, setModifier)
                    // smallSpace, 8f, is reused for the title padding, the spacer above the list
                    // and the divider padding.
                    var smallSpace = 8f
                    val titleModifier = androidx.compose.foundation.layout.a_2.o(alignModifier, 0.0f, smallSpace, 1)
                    val titleStyle = TextStyles.sheetTitle(composer.consume(I1_2.a) as MaterialTypography, composer)
                    val textColor = AppColors.sheetTextColor
                    // The title is fixed English text, not a resource. It uses
                    // AppColors.sheetTextColor, which also tints the close icon.
                    y1_2.b("Payment Summary", titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(titleStyle, textColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 54, 0, 65532)
                    // The close area is sized by d_2.k with 30f and padded by 4f through a_2.m.
                    val closeModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.k(alignModifier, 30f), 4f)
                    // The replace group around the remembered onClose keeps its slot at a fixed
                    // position, so rememberedValue reads the same slot on every pass.
                    composer.startReplaceGroup(27585942)
                    val scope = reviewFlag as CoroutineScope
                    val scopeChanged = composer.changedInstance(scope)
                    val sheetState = expiredFlag as ModalBottomSheetState
                    // or does not short-circuit, so composer.changed(sheetState) runs even when
                    // the scope has already changed. Each changed call uses a slot, and skipping
                    // one would shift the slots read after it.
                    val changed = scopeChanged or composer.changed(sheetState)
                    var onClose = composer.rememberedValue()
                    val emptyValue = androidx.compose.runtime.Composer.Empty
                    // onClose is rebuilt through Wc.b_2 only when scope or sheetState changed or
                    // composer.M() returned androidx.compose.runtime.Composer.Empty. Otherwise the stored lambda is reused for
                    // the click modifier.
                    if (changed || onClose === emptyValue) {
                        // Wc.b_2 receives scope, sheetState and liveFlag, so liveFlag must be the
                        // MutableState passed to the kind 2 constructor.
                        onClose = Wc.b_2(scope, sheetState, liveFlag, 1)
                        composer.updateRememberedValue(onClose)
                    }
                    composer.endReplaceGroup()
                    // The remembered value is cast to () -> Unit, so whatever Wc.b_2 returns must
                    // be of that function type.
                    val clickModifier = androidx.compose.foundation.a_2.f(closeModifier, false, null, onClose as () -> Unit, 7)
                    // The close icon draws R.drawable.ic_close with the content description
                    // "Cross", tinted with the sheet text colour.
                    b0.S_2.b(r8.f_2.G(R.drawable.ic_close, composer, 6), "Cross", clickModifier, textColor, composer, 48, 0)
                    // Closes the header row, so the spacer that follows belongs to the outer
                    // column.
                    composer.endNode()
                    I.c_2.d(composer, androidx.compose.foundation.layout.a_2.q(alignModifier, 0.0f, smallSpace, 0.0f, 0.0f, 13))
                    val listModifier = androidx.compose.foundation.layout.d_2.d(alignModifier, 1.0f)
                    // rowSpace, 6f, sets the gap between summary rows. It is reused for the total
                    // row padding and for the button shape.
                    var rowSpace = 6f
                    val listLayout = I.v_2.a(I.j_2.j(rowSpace), startAlignment, composer, 6)
                    val listKeyHash = composer.compoundKeyHash
                    val listLocalMap = composer.currentCompositionLocalMap
                    val listMaterialized = r0.a_2.c(composer, listModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, listLayout, setMeasurePolicy)
                    f0.b_2.z(composer, listLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                        w6.b_2.i(listKeyHash, composer, listKeyHash, setKeyHash)
                    }
                    f0.b_2.z(composer, listMaterialized, setModifier)
                    // closedFlag must hold the PaymentSummaryResponse given to the kind 2
                    // constructor. A null paymentSummary list still opens and closes the replace
                    // group but draws no rows.
                    val response = closedFlag as PaymentSummaryResponse
                    val paymentSummary = response.paymentSummary
                    composer.startReplaceGroup(27610689)
                    if (paymentSummary != null) {
                        var index = 0
                        for (item in paymentSummary) {
                            // nextIndex is taken before the body and stored at its end, so index
                            // counts the items drawn. It turns negative only if that count wraps
                            // past Int.MAX_VALUE.
                            val nextIndex = index + 1
                            if (index < 0) gg.z_2.n()
                            // Each element is cast to PaymentSummary, and an element of another
                            // type throws here.
                            val summary = item as PaymentSummary
                            val rowModifier = androidx.compose.foundation.layout.d_2.d(alignModifier, 1.0f)
                            // Each item row places the label column and the value text with
                            // I.j_2.g.
                            val rowLayout = q0_2.a(I.j_2.g, centerVertically, composer, 6)
                            val rowKeyHash = composer.compoundKeyHash
                            val rowLocalMap = composer.currentCompositionLocalMap
                            val rowMaterialized = r0.a_2.c(composer, rowModifier)
                            val rowFactory = Q0.k_2.b
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(rowFactory)
                            } else {
                                composer.useNode()
                            }
                            f0.b_2.z(composer, rowLayout, Q0.k_2.g)
                            f0.b_2.z(composer, rowLocalMap, Q0.k_2.f)
                            val rowSetKeyHash = Q0.k_2.j
                            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                w6.b_2.i(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                            }
                            f0.b_2.z(composer, rowMaterialized, Q0.k_2.d)
                            val color = summary.color
                            // Falls back to the default colour when the summary has none
                            val summaryColor = if (color != null && !C_2.A(color)) I_2.c(Color.parseColor(summary.color)) else AppColors.summaryDefaultColor
                            // The label column stacks the key text and the optional hint, using
                            // I.j_2.c and Start alignment.
                            val labelLayout = I.v_2.a(I.j_2.c, startAlignment, composer, 0)
                            val labelKeyHash = composer.compoundKeyHash
                            val labelLocalMap = composer.currentCompositionLocalMap
                            val labelMaterialized = r0.a_2.c(composer, alignModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(rowFactory)
                            } else {
                                composer.useNode()
                            }
                            f0.b_2.z(composer, labelLayout, Q0.k_2.g)
                            f0.b_2.z(composer, labelLocalMap, Q0.k_2.f)
                            if (composer.inserting || composer.rememberedValue() != labelKeyHash) {
                                w6.b_2.i(labelKeyHash, composer, labelKeyHash, rowSetKeyHash)
                            }
                            f0.b_2.z(composer, labelMaterialized, Q0.k_2.d)
                            // A null key shows as the text "null", since toString on a null Any?
                            // returns "null". The key text uses summaryColor.
                            val keyText = summary.key.toString()
                            val typographyLocal = I1_2.a
                            X1_2.b(keyText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(TextStyles.summaryLabel(composer.consume(typographyLocal) as MaterialTypography, composer), summaryColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65534)
                            // The hint has its own replace group, so showing or hiding it between
                            // passes does not shift the slots used after it.
                            composer.startReplaceGroup(1238293106)
                            val key = summary.key
                            // The hint shows only for a non-null key for which C_2.q(key,
                            // "Credit", true) returns true. It uses AppColors.hintTextColor, not
                            // summaryColor.
                            if (key != null && C_2.q(key, "Credit", true)) {
                                X1_2.b("To be used in 30 days", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(TextStyles.summaryHint(composer.consume(typographyLocal) as MaterialTypography, composer), AppColors.hintTextColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 6, 0, 65534)
                            }
                            composer.endReplaceGroup()
                            // Closes the label column, so the value text after it becomes the
                            // row's second child.
                            composer.endNode()
                            // A null summary.value shows as "null". The value shares the key's
                            // summaryColor.
                            X1_2.b(summary.value.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(TextStyles.summaryValue(composer.consume(typographyLocal) as MaterialTypography, composer), summaryColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65534)
                            // Closes this item's row, so the next item starts a new row inside the
                            // list column.
                            composer.endNode()
                            index = nextIndex
                        }
                    }
                    // Ends the list's replace group and then the list column, the reverse of the
                    // order they were opened in.
                    composer.endReplaceGroup()
                    composer.endNode()
                    // Draws the divider between the list and the total in AppColors.dividerColor
                    // with shape I_2.a, shaped by d_2.d, d_2.f and a_2.o with smallSpace.
                    I.p_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.o(alignModifier, 0.0f, smallSpace, 1), 1.0f), 1f), AppColors.dividerColor, I_2.a), composer, 0)
                    val totalModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.o(alignModifier, 0.0f, rowSpace, 1), 1.0f)
                    val totalLayout = q0_2.a(I.j_2.g, centerVertically, composer, 6)
                    val totalKeyHash = composer.compoundKeyHash
                    val totalLocalMap = composer.currentCompositionLocalMap
                    val totalMaterialized = r0.a_2.c(composer, totalModifier)
                    val totalFactory = Q0.k_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(totalFactory)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, totalLayout, Q0.k_2.g)
                    f0.b_2.z(composer, totalLocalMap, Q0.k_2.f)
                    val totalSetKeyHash = Q0.k_2.j
                    if (composer.inserting || composer.rememberedValue() != totalKeyHash) {
                        w6.b_2.i(totalKeyHash, composer, totalKeyHash, totalSetKeyHash)
                    }
                    f0.b_2.z(composer, totalMaterialized, Q0.k_2.d)
                    val typographyLocal = I1_2.a
                    // The total label and the amount both use the sheet title style in the sheet
                    // text colour.
                    val totalStyle = TextStyles.sheetTitle(composer.consume(typographyLocal) as MaterialTypography, composer)
                    val totalColor = AppColors.sheetTextColor
                    X1_2.b("Total Amount", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(totalStyle, totalColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 6, 0, 65534)
                    // The amount is response.totalAmount.toString(), so if totalAmount is null it
                    // shows as "null".
                    X1_2.b(response.totalAmount.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(TextStyles.sheetTitle(composer.consume(typographyLocal) as MaterialTypography, composer), totalColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65534)
                    composer.endNode()
                    // The button modifier is built from 20f of padding through a_2.q, then d_2.d
                    // with 1.0f and d_2.f with 43f.
                    val buttonModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.q(alignModifier, 0.0f, 20f, 0.0f, 0.0f, 13), 1.0f), 43f)
                    val contentPadding = b0.s_2.a
                    val buttonContentColor = AppColors.buttonContentColor
                    // Button colours come from b0.s_2.a, built with AppColors.buttonBackground and
                    // buttonContentColor.
                    val buttonColors = b0.s_2.a(AppColors.buttonBackground, buttonContentColor, composer)
                    // shape is built by P.h_2.b from rowSpace, 6f.
                    val shape = P.h_2.b(rowSpace)
                    // As with onClose, the remembered onClick sits in its own replace group, so
                    // its slot stays fixed.
                    composer.startReplaceGroup(1959990565)
                    // input must be the Function2 onPay given to the kind 2 constructor.
                    val onPay = input as Function2<*, *, *>
                    // changed compares onPay by equality, whereas changedInstance compares the
                    // scope by identity.
                    val onPayChanged = composer.changed(onPay)
                    var onClick = composer.rememberedValue()
                    // onClick is rebuilt through qc.h_2 only when composer.g(onPay) reports a
                    // change or composer.M() returned androidx.compose.runtime.Composer.Empty, the same marker checked for
                    // onClose.
                    if (onPayChanged || onClick === emptyValue) {
                        // qc.h_2 receives onPay, boostedFlag and draftFlag cast to
                        // MutableIntState. A draftFlag of another type throws here, but only on a
                        // pass where onClick is rebuilt.
                        onClick = qc.h_2(onPay, boostedFlag, draftFlag as MutableIntState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // The button gets the remembered onClick cast to () -> Unit, plus the
                    // modifier, shape and colours above, with qc.c_2.c as its content.
                    Y0_2.a(onClick as () -> Unit, buttonModifier, false, shape, buttonColors, null, null, null, qc.c_2.c, composer, 805306416, 484)
                    // Closes the outer column opened at the top of the sheet.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Kind 1 passes liveFlag, boostedFlag and closedFlag as MutableState<Any?> because its branch reads their
     * values as Boolean. The parameter order here differs from kind 0, so positional calls are
     * easy to swap.
     */
    constructor(liveFlag: MutableState<Any?>, boostedFlag: MutableState<Any?>, input: A.a_2, draftFlag: A.a_2, reviewFlag: MutableState<Any?>, expiredFlag: MutableState<Any?>, closedFlag: MutableState<Any?>) : this(
        kind = 1,
        input = input,
        liveFlag = liveFlag,
        boostedFlag = boostedFlag,
        reviewFlag = reviewFlag,
        expiredFlag = expiredFlag,
        closedFlag = closedFlag,
        draftFlag = draftFlag
    )

    /**
     * Builds the sheet variant. The remember blocks pass liveFlag to Wc.b_2 together with the
     * scope and sheet state, and pass boostedFlag and draftFlag to qc.h_2 together with onPay.
     */
    constructor(input: Function2<*, *, *>, reviewFlag: CoroutineScope, expiredFlag: ModalBottomSheetState, liveFlag: MutableState<Any?>, closedFlag: PaymentSummaryResponse, boostedFlag: MutableState<Any?>, draftFlag: MutableIntState) : this(
        kind = 2,
        input = input,
        liveFlag = liveFlag,
        boostedFlag = boostedFlag,
        reviewFlag = reviewFlag,
        expiredFlag = expiredFlag,
        closedFlag = closedFlag,
        draftFlag = draftFlag
    )
}
