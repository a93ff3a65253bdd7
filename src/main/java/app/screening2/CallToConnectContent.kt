/*
 * Emits one of two composable pieces through the Function3 invoke call, picking by kind, which is
 * set by whichever secondary constructor built the instance. Kind 0 lays out a row with a title
 * derived from text plus "'s Answers" and a clickable ic_close icon. Kind 1 lays out a clickable
 * banner row with a label, a call icon and a two-styled number string. Both branches follow the
 * same order: build modifiers, remember the click wrapper, open a reusable node, set its measure
 * policy, locals, key hash and modifier, emit children, then close the node. Only the second
 * argument, and in kind 0 the third, are read.
 */
package app.screening2

import I.q0_2
import Q0.k_2
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import b1.SpanStyleCall
import b1.N_2
import callbacks.InvokeAction
import com.lanletra.recruiter.R
import f0.Z
import androidx.compose.runtime.Composer
import app.util2.u_2
import handlers.InvokeHandler
import app.ui.common.AppColors
import app.ui.common.AppFonts
import theme.AppTypography as TextStyles
import util.TextUnits
import y0.I_2
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment

/**
 * Kind 0 draws the "'s Answers" header with a close icon,
 * kind 1 draws the "Or call on ... to connect now" banner.
 */
class CallToConnectContent private constructor(
    val kind: Int,
    val text: String?,
    val onClick: Function0<*>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Putting text first selects kind 0, and the reversed order on the next constructor selects
     * kind 1. Because the primary constructor is private, these two are the only ways to build an
     * instance, so kind is never anything but 0 or 1.
     */
    constructor(text: String?, onClick: Function0<*>) : this(0, text, onClick)

    constructor(onClick: Function0<*>, text: String?) : this(1, text, onClick)

    /**
     * o is never read. o1 must be a Composer and, in kind 0, o2 a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // When the changed flags and composer.skipping allow it, the whole group is
                // skipped and the previous output stays. Kind 1 has no such check and runs its
                // full body on every call.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val rowModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3),
                        0.0f,
                        24f,
                        0.0f,
                        16f,
                        5,
                    )
                    val measurePolicy = q0_2.a(I.j_2.g, Alignment.Top, composer, 6)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = r0.a_2.c(composer, rowModifier)
                    val factory = k_2.b
                    // startReusableNode must be matched by the endNode at the end of this branch,
                    // and everything emitted in between becomes a child of this node. A new node
                    // is created only while inserting; on recomposition the existing one is reused
                    // through useNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, measurePolicy, k_2.g)
                    f0.b_2.z(composer, localMap, k_2.f)
                    val setKeyHash = k_2.j
                    // The key hash is written on first insertion or when the remembered value no
                    // longer equals the current compoundKeyHash, so an unchanged key causes no
                    // write.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        w6.b_2.i(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    f0.b_2.z(composer, materialized, k_2.d)
                    // The title's style starts from the title style of the Typography read through
                    // composer.consume and is given AppColors.headerText.
                    X1_2.b(
                        Z.o(j6.c_2.e(text), "'s Answers"), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null,
                        N_2.a(
                            TextStyles.titleStyle(composer.consume(Z1_2.b) as Typography, composer), AppColors.headerText, 0L, null,
                            null, null, 0L, 0, 0L, null, null, 16777214,
                        ),
                        composer, 0, 0, 65534,
                    )
                    // The click wrapper sits in a replace group with a fixed key, so its
                    // remembered slot keeps the same position from one recomposition to the next.
                    composer.startReplaceGroup(1215753338)
                    val onClick = this.onClick
                    val clickChanged = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    // A new InvokeAction is built only when composer.changed reports a different
                    // onClick or the slot is still empty. Otherwise the stored wrapper is reused,
                    // so the icon's modifier sees the same lambda instance on each pass.
                    if (clickChanged || remembered === androidx.compose.runtime.Composer.Empty) {
                        remembered = InvokeAction(18, onClick)
                        composer.updateRememberedValue(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    composer.endReplaceGroup()
                    // The remembered wrapper, not onClick itself, is handed to the icon's
                    // modifier.
                    val iconModifier = androidx.compose.foundation.a_2.f(modifier, false, null, clickAction, 7)
                    F2.d_2.d(p8.b_2.K(R.drawable.ic_close, composer, 0), null, iconModifier, null, null, 0.0f, null, composer, 48, 120)
                    // Closes the node opened by startReusableNode; its children are the title and
                    // then the icon.
                    composer.endNode()
                }
                Unit
            }
            else -> {
                // This branch reads no changed flags, so o2 may hold any value.
                val composer = o1 as Composer
                val modifier = Modifier
                // The background layer uses AppColors.callBannerBackground together with I_2.a on
                // a padded base, and the clickable layer is added on top of it further down.
                val bannerModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                        0.0f,
                        68f,
                        0.0f,
                        0.0f,
                        13,
                    ),
                    AppColors.callBannerBackground,
                    I_2.a,
                )
                composer.startReplaceGroup(-2041127558)
                val rememberedSource = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // On the first composition the slot is empty and A.s_2.r(composer) supplies the
                // source. Later compositions reuse whatever the slot holds.
                val interactionSource = (if (rememberedSource === empty) A.s_2.r(composer) else rememberedSource) as MutableInteractionSource
                composer.endReplaceGroup()
                composer.startReplaceGroup(-2041131375)
                val onClick = this.onClick
                val clickChanged = composer.changed(onClick)
                var rememberedClick = composer.rememberedValue()
                // As in kind 0, the InvokeHandler wrapper is rebuilt only when onClick changes or
                // the slot is empty, so the clickable modifier keeps a stable callback.
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = InvokeHandler(26, onClick)
                    composer.updateRememberedValue(rememberedClick)
                }
                val clickAction = rememberedClick as Function0<*>
                composer.endReplaceGroup()
                // The remembered interaction source and click wrapper are layered over
                // bannerModifier, so the whole banner row is the click target.
                val clickableModifier = androidx.compose.foundation.a_2.e(
                    bannerModifier, interactionSource, null, false, null, null, clickAction, 28,
                )
                val alignment = Alignment.CenterVertically
                // Children of this row are centred vertically through the alignment passed here.
                val measurePolicy = q0_2.a(I.j_2.e, alignment, composer, 54)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = r0.a_2.c(composer, clickableModifier)
                val factory = k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, measurePolicy, k_2.g)
                f0.b_2.z(composer, localMap, k_2.f)
                val setKeyHash = k_2.j
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    w6.b_2.i(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                f0.b_2.z(composer, materialized, k_2.d)
                val labelModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 12f, 1)
                val labelStyle = N_2.a(
                    TextStyles.labelStyle(composer.consume(Z1_2.b) as Typography, composer), AppColors.callBannerText, 0L, null,
                    null, null, 0L, 0, 0L, null, null, 16777214,
                )
                X1_2.b(
                    "Or call on ", labelModifier, 0L, 0L, null, null, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0,
                    null, labelStyle, composer, 54, 0, 65020,
                )
                F2.d_2.d(p8.b_2.K(R.drawable.ic_call_small, composer, 0), "", null, null, null, 0.0f, null, composer, 48, 124)
                val numberModifier = androidx.compose.foundation.layout.a_2.m(modifier, 4f)
                val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                val numberSize = TextUnits.sp(17)
                val fontFamily = AppFonts.fontFamily
                val numberWeight = u_2(700)
                val numberColor = I_2.e(4280977910L)
                // Neither pushed style is ever popped. toAnnotatedString ends open styles at the
                // end of the text, so this first style covers both the number and the suffix,
                // while the second covers only the suffix.
                builder.pushStyle(SpanStyleCall(numberColor, numberSize, numberWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65496))
                val number = this.text
                // When text is null, a fixed fallback number is appended instead, so the banner
                // always shows some number.
                builder.append(number ?: "18005550100")
                val suffixSize = TextUnits.sp(15)
                val suffixWeight = u_2(400)
                val suffixColor = I_2.e(4282469213L)
                builder.pushStyle(SpanStyleCall(suffixColor, suffixSize, suffixWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65496))
                builder.append(" to connect now ")
                X1_2.c(builder.toAnnotatedString(), numberModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 262140)
                // Ends the banner node; its children are, in order, the label, the call icon and
                // the annotated number text.
                composer.endNode()
                Unit
            }
        }
    }
}
