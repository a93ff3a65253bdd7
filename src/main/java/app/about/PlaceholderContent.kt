/*
 * Renders one of several small pieces of text into Compose, chosen by variant when the object is
 * invoked as a three-argument composable lambda. The first argument is ignored and the second must
 * be the Composer. The third, the change flags, is read only by variants 3 and 5, which may skip
 * their body while the composer is skipping. The text is shown alone with a style, inside one
 * layout node next to an icon (variant 0), or spliced into a longer annotated sentence (any
 * variant other than 0 to 5). Every branch returns Unit, so the result carries no data.
 */
package app.about

import I.q0_2
import I.s0_2
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import b1.SpanStyleCall
import b1.N_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import app.util2.u_2
import app.dashboard3.g0_2
import androidx.compose.ui.Modifier
import y0.I_2
import androidx.compose.ui.Alignment

/**
 * Both properties are vals, so an instance always draws the same branch with the same text; text
 * may be null, which variant 5 replaces and the final branch prints as part of a sentence.
 */
class PlaceholderContent(val text: String?, val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                // composerArg must be a Composer. Any other type throws ClassCastException here, as it
                // does in every branch.
                val composer = composerArg as Composer
                val modifier = Modifier
                val topPadding = 8f
                val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                val background = bb.b_2.E
                val cornerSize = 10f
                val boxModifier: Modifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(paddedModifier, background, P.h_2.b(cornerSize)), cornerSize
                )
                val q0Var: s0_2 = q0_2.a(I.j_2.a, Alignment.Top, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val construct: Modifier = r0.a_2.c(composer, boxModifier)
                val nodeFactory = Q0.k_2.b
                // This node holds both the icon and the text: startReusableNode is paired with the
                // endNode at the end of the branch, and both calls emitted between them become its
                // children, so the pair must stay balanced.
                composer.startReusableNode()
                // On first composition inserting is true and a new node is built from nodeFactory;
                // on later passes the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, q0Var, Q0.k_2.g)
                f0.b_2.z(composer, localMap, Q0.k_2.f)
                val setKeyHash = Q0.k_2.j
                // The key hash is written only on insertion or when the remembered value no longer
                // matches compoundKeyHash, so an unchanged node skips this update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    w6.b_2.i(keyHash, composer, keyHash, setKeyHash)
                }
                f0.b_2.z(composer, construct, Q0.k_2.d)
                val icon: D0.b_2 = p8.b_2.K(2131231493, composer, 6)
                val modifier2: Modifier = androidx.compose.foundation.layout.d_2.k(
                    androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 2f, 0.0f, 0.0f, 13), 12f
                )
                val tint = bb.b_2.G
                V.IconCall.a(icon, "icon", modifier2, tint, composer, 432, 0)
                val style: androidx.compose.ui.text.TextStyle = bb.h_2.t(composer.consume(Z1_2.b) as Typography, composer)
                val modifier3: Modifier = androidx.compose.foundation.layout.a_2.q(modifier, topPadding, 0.0f, 0.0f, 0.0f, 14)
                X1_2.b(
                    text, modifier3, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                    48, 0, 65528
                )
                composer.endNode()
                return Unit
            }
            // Variants 1 and 2 run identical code: the same style from bb.h_2.n with the same
            // color value and the same text call.
            1 -> {
                val composer = composerArg as Composer
                val style = N_2.a(
                    bb.h_2.n(composer.consume(Z1_2.b) as Typography, composer), I_2.e(4287471041L), 0L, null, null, null, 0L, 0,
                    0L, null, null, 16777214
                )
                X1_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                    65534
                )
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val style = N_2.a(
                    bb.h_2.n(composer.consume(Z1_2.b) as Typography, composer), I_2.e(4287471041L), 0L, null, null, null, 0L, 0,
                    0L, null, null, 16777214
                )
                X1_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                    65534
                )
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                // Skips only when bit 0, the force flag, is clear, bit 4 is set and the composer
                // can skip: changed = 16 ends the group without drawing, while 17 always draws.
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike the other text variants, the values are passed as separate arguments
                    // and the style slot of the call is null.
                    val letterSpacing = g0_2.l(0)
                    val fontFamily: f1.m_2 = bb.d_2.a
                    val fontWeight = u_2.B
                    val fontSize = g0_2.l(14)
                    val textColor = y0.q_2.e
                    X1_2.b(
                        text, Modifier, textColor, fontSize, null, fontWeight, fontFamily, letterSpacing, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 14355840, 0, 130832
                    )
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as Composer
                val style = N_2.a(
                    bb.h_2.v(composer.consume(Z1_2.b) as Typography, composer), I_2.e(4290561239L), 0L, null, null, null, 0L, 0,
                    0L, null, null, 16777214
                )
                X1_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                    65534
                )
                return Unit
            }
            5 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = text
                    // A null text falls back to the fixed label, so null never reaches the text
                    // call here; an empty string is kept as is.
                    val buttonText = label ?: "Buy Credits"
                    val style: androidx.compose.ui.text.TextStyle = bb.h_2.G(composer.consume(Z1_2.b) as Typography, composer)
                    X1_2.b(
                        buttonText, null, y0.q_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 384, 0, 65530
                    )
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                // The opening phrase is appended before any style is pushed, so it keeps only the
                // base style passed to X1_2.c.
                builder.append("For more applications,")
                val boldSize = g0_2.l(13)
                val fontFamily: f1.m_2 = bb.d_2.a
                val boldWeight = u_2(600)
                val boldColor = I_2.e(4282469213L)
                // This span is never popped, so it stays open; toAnnotatedString closes it at the
                // end of the text, and it covers every later append as well.
                builder.pushStyle(SpanStyleCall(boldColor, boldSize, boldWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65496))
                // String concatenation turns a null text into the word null inside the sentence.
                builder.append(" boost your job starting \u20b9" + text + " ")
                val regularSize = g0_2.l(13)
                val regularWeight = u_2(400)
                val regularColor = I_2.e(4282469213L)
                // The second span opens on top of the first and also runs to the end; both use the
                // same color value and size 13 and differ only in u_2(600) against u_2(400), the
                // later span's value applying where they overlap.
                builder.pushStyle(SpanStyleCall(regularColor, regularSize, regularWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65496))
                builder.append("or view matching candidate profiles from our database. ")
                val annotated: androidx.compose.ui.text.AnnotatedString = builder.toAnnotatedString()
                val style = N_2.a(
                    bb.h_2.l(composer.consume(Z1_2.b) as Typography, composer), bb.b_2.u, 0L, null, null, null, 0L, 0, 0L, null,
                    null, 16777214
                )
                X1_2.c(
                    annotated, androidx.compose.foundation.layout.a_2.o(Modifier, 30f, 0.0f, 2), 0L, 0L, 0L, m1.textAlignOf(3),
                    0L, 0, false, 0, 0, null, null, style, composer, 48, 0, 130556
                )
                return Unit
            }
        }
    }
}
