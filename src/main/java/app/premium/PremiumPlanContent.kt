/*
 * Composes one premium plan card inside a constraint layout. Six references are taken from the
 * layout scope, and each child is tied to its reference through a remembered constraint lambda.
 * That lambda is either a shared ConstraintBlock instance or one built from a sibling reference.
 * The description is converted from HTML into an AnnotatedString whose colour spans select
 * typography styles. The button runs a remembered PlanPurchaseAction built from the context, the
 * purchase callback, the sku and the credits state.
 */
package app.premium

import I.q0_2
import androidx.compose.material3.Typography
import V.Z1_2
import android.content.Context
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import androidx.compose.material.Typography as MaterialTypography
import b0.I1_2
import b0.y1_2
import b1.N_2
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.Sku
import androidx.compose.runtime.MutableState
import f0.Z
import androidx.compose.runtime.MutableIntState
import app.dashboard3.g0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Body of a premium plan card: title, credits row, HTML description, value label,
 * price and the "Get Now" button, placed in a constraint layout.
 */
class PremiumPlanContent(
    @JvmField val visibleState: MutableState<Unit>,
    @JvmField val inventoryCount: u1.j_2,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val inCart: Int,
    @JvmField val title: String,
    @JvmField val description: String?,
    @JvmField val chainBias: Int,
    @JvmField val price: Int,
    @JvmField val context: Context,
    @JvmField val onPurchase: Function2<*, *, *>,
    @JvmField val sku: Sku,
    @JvmField val credits: MutableIntState,
    @JvmField val creditsPerUnit: Int,
    @JvmField val valueState: MutableState<String>
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skips the whole body only when the low two changed bits equal 2 and the composer allows
        // skipping. Otherwise every child is emitted again.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            visibleState.value = Unit
            val scope = inventoryCount
            // scope.b is read before scope.e() and the layout body run, then compared at the end.
            // Only a differing value passes onDismiss to f0.b_2.i.
            val helpersHash = scope.b
            scope.e()
            composer.startReplaceGroup(-788114228)
            val layoutScope = scope.d().a as u1.j_2
            // Successive c() calls return the six references, taken in the same order on every
            // composition, one for each child placed below.
            val titleRef = layoutScope.c()
            val creditsRef = layoutScope.c()
            val valueRef = layoutScope.c()
            val priceRef = layoutScope.c()
            val descriptionRef = layoutScope.c()
            val buttonRef = layoutScope.c()
            val modifier = Modifier
            composer.startReplaceGroup(-1410893993)
            // The title constraint has no inputs, so the shared ConstraintBlock.CONSTRAIN_START is
            // remembered once and reused. The value label and the button follow the same pattern.
            var titleConstraint = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (titleConstraint === empty) {
                titleConstraint = ConstraintBlock.CONSTRAIN_START
                composer.updateRememberedValue(titleConstraint)
            }
            composer.endReplaceGroup()
            val titleModifier = u1.j_2.b(modifier, titleRef, titleConstraint as (u1.d_2) -> Unit)
            // A single plan shows its credit count; several plans show the given title.
            val titleText = if (inCart > 1) title else A.s_2.u(credits.B(), " x Premium Job")
            val textColor = bb.b_2.V
            y1_2.b(titleText, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(fb.d_2.y(composer.consume(I1_2.a) as MaterialTypography, composer), textColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65532)
            composer.startReplaceGroup(-1410882354)
            // The credits row constraint is built from titleRef. It is rebuilt whenever
            // composer.changed reports a different reference and is reused otherwise.
            val titleChanged = composer.changed(titleRef)
            var creditsConstraint = composer.rememberedValue()
            if (titleChanged || creditsConstraint === empty) {
                creditsConstraint = dc.h_2(titleRef, 12)
                composer.updateRememberedValue(creditsConstraint)
            }
            composer.endReplaceGroup()
            val creditsModifier = u1.j_2.b(modifier, creditsRef, creditsConstraint as (u1.d_2) -> Unit)
            val rowPolicy = q0_2.a(I.j_2.j(4f), Alignment.CenterVertically, composer, 54)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val rowModifier = r0.a_2.c(composer, creditsModifier)
            val nodeFactory = Q0.k_2.b
            // The credits row is emitted as a layout node by hand. The node is created on first
            // insertion and reused afterwards. Its measure policy, composition locals, key hash
            // and modifier are set before the icon and text children, and endNode closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, rowPolicy, Q0.k_2.g)
            f0.b_2.z(composer, localMap, Q0.k_2.f)
            val setCompositeKeyHash = Q0.k_2.j
            // The key hash is written only on insertion or when the remembered value differs from
            // the current compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                w6.b_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            f0.b_2.z(composer, rowModifier, Q0.k_2.d)
            val iconModifier = androidx.compose.foundation.layout.d_2.k(modifier, 18f)
            F2.d_2.d(p8.b_2.K(R.drawable.ic_coins, composer, 0), "coin", iconModifier, null, null, 0.0f, null, composer, 432, 120)
            // The shown amount is credits.B() times creditsPerUnit, formatted with %,d. For
            // example, 3 plans at 500 credits each give 1500, written with a grouping separator.
            val creditsText = Y0.s_2.t(arrayOf<Any?>(credits.B() * creditsPerUnit), 1, "%,d Credits", "format(...)")
            val creditsTypography = composer.consume(I1_2.a) as MaterialTypography
            composer.startReplaceGroup(1683154548)
            val creditsStyle = N_2.a(fb.d_2.f(creditsTypography, composer), 0L, g0_2.l(17), null, null, null, 0L, 0, 0L, null, null, 16777213)
            composer.endReplaceGroup()
            y1_2.b(creditsText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(creditsStyle, textColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65534)
            composer.endNode()
            composer.startReplaceGroup(-1410855184)
            // The description constraint is built from creditsRef, so it is rebuilt when that
            // reference changes.
            val creditsChanged = composer.changed(creditsRef)
            var descriptionConstraint = composer.rememberedValue()
            if (creditsChanged || descriptionConstraint === empty) {
                descriptionConstraint = dc.h_2(creditsRef, 13)
                composer.updateRememberedValue(descriptionConstraint)
            }
            composer.endReplaceGroup()
            val descriptionModifier = u1.j_2.b(modifier, descriptionRef, descriptionConstraint as (u1.d_2) -> Unit)
            // A null description is treated as empty HTML.
            val html = description ?: ""
            val fontSize = g0_2.l(13)
            composer.startReplaceGroup(-564985559)
            val builder = androidx.compose.ui.text.AnnotatedString.Builder()
            // "font-weight" attributes are rewritten to "color" so the HTML parser emits colour spans.
            val spanned = m9.b_2.X(63, html.replace("font-weight", "color"))
            // Every span type is collected here, and BulletSpans are dropped before the styling
            // pass.
            val spans = spanned.getSpans(0, spanned.length, Any::class.java)
            builder.d(spanned)
            composer.startReplaceGroup(-116978684)
            val styledSpans = ArrayList<Any>()
            for (span in spans) {
                if (span !is BulletSpan) {
                    styledSpans.add(span)
                }
            }
            for (span in styledSpans) {
                val spanStart = spanned.getSpanStart(span)
                val spanEnd = spanned.getSpanEnd(span)
                // Each span gets its own replace group, so compositions with different span counts
                // keep a consistent group structure.
                composer.startReplaceGroup(-116974808)
                val spanStyle: androidx.compose.ui.text.SpanStyle?
                if (span is ForegroundColorSpan) {
                    val foregroundColor = span.foregroundColor
                    if (foregroundColor != -16776616) {
                        if (foregroundColor != -16776516) {
                            composer.startReplaceGroup(925283830)
                            val style = N_2.a(bb.h_2.h(composer.consume(Z1_2.b) as Typography, composer), textColor, fontSize, null, null, null, 0L, 0, 0L, null, null, 16777212)
                            composer.endReplaceGroup()
                            spanStyle = style.a
                        } else {
                            composer.startReplaceGroup(925279382)
                            val style = N_2.a(bb.h_2.E(composer.consume(Z1_2.b) as Typography, composer), textColor, fontSize, null, null, null, 0L, 0, 0L, null, null, 16777212)
                            composer.endReplaceGroup()
                            spanStyle = style.a
                        }
                    } else {
                        composer.startReplaceGroup(925272758)
                        val style = N_2.a(bb.h_2.s(composer.consume(Z1_2.b) as Typography, composer), textColor, fontSize, null, null, null, 0L, 0, 0L, null, null, 16777212)
                        composer.endReplaceGroup()
                        spanStyle = style.a
                    }
                } else {
                    spanStyle = null
                }
                composer.endReplaceGroup()
                if (spanStyle != null) {
                    // The style covers the span's own start and end offsets in spanned.
                    builder.addStyle(spanStyle, spanStart, spanEnd)
                }
            }
            composer.endReplaceGroup()
            val annotatedDescription = builder.toAnnotatedString()
            composer.endReplaceGroup()
            y1_2.c(annotatedDescription, descriptionModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, N_2.a(fb.d_2.h(composer.consume(I1_2.a) as MaterialTypography, composer), textColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 131068)
            composer.startReplaceGroup(-1410835821)
            var valueConstraint = composer.rememberedValue()
            if (valueConstraint === empty) {
                valueConstraint = ConstraintBlock.CONSTRAIN_TOP
                composer.updateRememberedValue(valueConstraint)
            }
            val valueModifier = Z.r(composer, false, valueRef, valueConstraint as (u1.d_2) -> Unit)
            // valueText is read from valueState during composition, so a change to that state
            // recomposes this label.
            val valueText = valueState.value
            val valueTypography = composer.consume(I1_2.a) as MaterialTypography
            composer.startReplaceGroup(-779353978)
            val valueStyle = N_2.a(fb.d_2.l(valueTypography, composer), 0L, g0_2.l(21), null, null, null, 0L, 0, 0L, null, null, 16777213)
            composer.endReplaceGroup()
            y1_2.b(valueText, valueModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(valueStyle, textColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65532)
            composer.startReplaceGroup(-1410825024)
            val bias = chainBias
            // The price constraint is rebuilt when valueRef or chainBias changes. PriceConstraint
            // uses only whether the bias is positive.
            val priceChanged = composer.changed(valueRef) or composer.changed(bias)
            var priceConstraint = composer.rememberedValue()
            if (priceChanged || priceConstraint === empty) {
                priceConstraint = PriceConstraint(valueRef, bias)
                composer.updateRememberedValue(priceConstraint)
            }
            val priceModifier = Z.r(composer, false, priceRef, priceConstraint as (u1.d_2) -> Unit)
            // The price uses the same grouping pattern after a currency prefix, so 12999 is shown
            // as 12,999 after the prefix.
            val priceText = Y0.s_2.t(arrayOf<Any?>(price), 1, "\u20b9 %,d", "format(...)")
            val priceStyle = N_2.a(fb.d_2.h(composer.consume(I1_2.a) as MaterialTypography, composer), bb.b_2.j0, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
            y1_2.b(priceText, priceModifier, 0L, 0L, null, 0L, m1.l_2.d, null, 0L, 0, false, 0, 0, null, priceStyle, composer, 100663296, 0, 65276)
            composer.startReplaceGroup(-1410806927)
            var buttonConstraint = composer.rememberedValue()
            if (buttonConstraint === empty) {
                buttonConstraint = ConstraintBlock.CONSTRAIN_END
                composer.updateRememberedValue(buttonConstraint)
            }
            val buttonModifier = Z.r(composer, false, buttonRef, buttonConstraint as (u1.d_2) -> Unit)
            val buttonSize = 32f
            composer.startReplaceGroup(-1410798946)
            val context = this.context
            val purchase = onPurchase
            val sku = this.sku
            // The click action is rebuilt only when context, onPurchase or sku changes. credits is
            // passed in but not compared, and the last argument is always 0.
            val clickChanged = composer.changedInstance(context) or composer.changed(purchase) or composer.changedInstance(sku)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === empty) {
                onClick = PlanPurchaseAction(context, purchase, sku, credits, 0)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            com.bumptech.glide.c_2.a(buttonModifier, null, "Get Now", buttonSize, 0L, onClick as () -> Unit, null, false, false, null, composer, 3456, 978)
            composer.endReplaceGroup()
            if (scope.b != helpersHash) {
                f0.b_2.i(onDismiss, composer)
            }
        }
    }
}
