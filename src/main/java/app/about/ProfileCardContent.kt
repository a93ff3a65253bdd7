/*
 * Builds a profile card as the body of a no-argument composable lambda. Three layout nodes are
 * nested: the box node holds the column node, whose first child is the row node with the title and
 * an optional edit link. After the row is closed, five label/value rows, one more text and an
 * image built from the avatar request follow inside the column. Nodes are opened with
 * startReusableNode and closed with endNode in strict nesting, so the order of those calls fixes
 * where every child lands. onEditClick reaches the edit link, every info row and the image, the
 * first and last through remembered wrappers. showEditAction gates the link and is passed to every
 * row and to the image.
 */
package app.about

import G4.r
import I.q0_2
import I.s0_2
import I.v_2
import I.x_2
import androidx.compose.ui.layout.MeasurePolicy
import O0.T_2
import V.RippleCall
import V.O0_2
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import android.content.Context
import com.lanletra.recruiter.R
import compose.ui.AndroidLocals as AndroidCompositionLocals_androidKt
import b1.N_2
import f0.SnapshotMutationPolicies
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import gg.w_2
import androidx.compose.ui.Modifier
import app.state.StringResourceCalls
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment

/**
 * displayName is never shown on its own; it is the format argument of every label string. avatar
 * may be null, and imageSize and imageRadius arrive already computed by the caller.
 */
class ProfileCardContent(
    val showEditAction: Boolean,
    val displayName: String,
    val emailAddress: String?,
    val onEditClick: (String) -> Unit,
    val phoneNumber: String?,
    val location: String?,
    val experienceYears: Int?,
    val aboutText: String?,
    val avatar: String?,
    val imageSize: Int,
    val imageRadius: Float
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when bit 0, the force flag, is clear, bit 1 is set and the composer can skip:
        // changed = 2 skips, while changed = 3 always runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val field = Modifier
            val padding = 20f
            val modifier: Modifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.m(field, padding), 1.0f)
            val boxMeasurePolicy: MeasurePolicy = I.p_2.d(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized: Modifier = r0.a_2.c(composer, modifier)
            val nodeFactory = Q0.k_2.b
            // Opens the box node, closed by the last endNode. On insertion a node is built from
            // nodeFactory, otherwise the existing one is reused, and the f0.b_2.z calls that
            // follow apply to that node, so they must come after this branch.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, boxMeasurePolicy, setMeasurePolicy)
            val setLocalMap = Q0.k_2.f
            f0.b_2.z(composer, boxLocalMap, setLocalMap)
            val setKeyHash = Q0.k_2.j
            // The key hash is written only on insertion or when the remembered value no longer
            // matches compoundKeyHash; the column and row below repeat this pattern with their own
            // hashes.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                w6.b_2.i(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, boxMaterialized, setModifier)

            // The column and row reuse the nodeFactory and the Q0.k_2 slots fetched for the box
            // instead of reading them again.
            val columnMeasurePolicy: x_2 = v_2.a(I.j_2.c, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            // The column is given the bare Modifier, with no settings of its own.
            val columnMaterialized: Modifier = r0.a_2.c(composer, field)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, columnMeasurePolicy, setMeasurePolicy)
            f0.b_2.z(composer, columnLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                w6.b_2.i(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            f0.b_2.z(composer, columnMaterialized, setModifier)

            val modifier2: Modifier = androidx.compose.foundation.layout.d_2.d(field, 1.0f)
            val alignment: r0.i_2 = Alignment.CenterVertically
            val rowMeasurePolicy: s0_2 = q0_2.a(I.j_2.g, alignment, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized: Modifier = r0.a_2.c(composer, modifier2)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, rowMeasurePolicy, setMeasurePolicy)
            f0.b_2.z(composer, rowLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                w6.b_2.i(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            f0.b_2.z(composer, rowMaterialized, setModifier)

            val name = displayName
            val title = StringResourceCalls.L(R.string.contact_error_type_name, arrayOf<Any?>(name), composer)
            val typographyLocal: ProvidableCompositionLocal<*> = Z1_2.b
            X1_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bb.h_2.O(composer.consume(typographyLocal) as Typography, composer), composer, 0, 0, 65534
            )
            // The replace group wraps the optional edit link, so switching showEditAction changes
            // only this group's slots and leaves the slots of the rows that follow aligned.
            composer.startReplaceGroup(1374715697)
            val empty: Any = androidx.compose.runtime.Composer.Empty
            val flag5 = showEditAction
            val function1 = onEditClick
            if (flag5) {
                val l2 = StringResourceCalls.K(2132017419, composer)
                val editStyle: androidx.compose.ui.text.TextStyle = bb.h_2.d(composer.consume(typographyLocal) as Typography, composer)
                composer.startReplaceGroup(1374724671)
                // The wrapper is remembered: it is rebuilt only when onEditClick changed or the
                // slot still holds Empty, so an unchanged callback keeps the same lambda instance
                // across recompositions.
                val editChanged = composer.changed(function1)
                var morg3 = composer.rememberedValue()
                if (editChanged || morg3 === empty) {
                    morg3 = Yb.f_2(function1, 3)
                    composer.updateRememberedValue(morg3)
                }
                @Suppress("UNCHECKED_CAST")
                val onEditLabelClick = morg3 as () -> Unit
                composer.endReplaceGroup()
                X1_2.b(
                    l2, androidx.compose.foundation.a_2.f(field, false, null, onEditLabelClick, 7), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, editStyle, composer, 0, 0, 65532
                )
            }
            composer.endReplaceGroup()
            // Closes the row node; everything emitted below becomes a child of the column.
            composer.endNode()

            // Each info row gets a label formatted with the name, a value that may be null, and
            // the shared callback and flag; profileInfoRow decides how a missing value looks.
            ProfileUi.profileInfoRow(0, composer, StringResourceCalls.L(2132018143, arrayOf<Any?>(name), composer), emailAddress, function1, flag5)
            ProfileUi.profileInfoRow(0, composer, StringResourceCalls.L(2132018149, arrayOf<Any?>(name), composer), phoneNumber, function1, flag5)
            ProfileUi.profileInfoRow(0, composer, StringResourceCalls.L(2132017189, arrayOf<Any?>(name), composer), location, function1, flag5)
            val experienceInfoLabel = StringResourceCalls.L(2132018147, arrayOf<Any?>(name), composer)
            // The group wraps the string lookup, which is composed only when years is positive.
            composer.startReplaceGroup(1773453117)
            val years = experienceYears
            // Null, zero or negative years give a null value, so the row falls back as for any
            // missing field; with 3 years the string is formatted with 3, while with null or 0 no
            // lookup happens.
            val experienceValue = if ((years ?: 0) > 0) {
                StringResourceCalls.L(2132017382, arrayOf<Any?>(years ?: 0), composer)
            } else {
                null
            }
            composer.endReplaceGroup()
            ProfileUi.profileInfoRow(0, composer, experienceInfoLabel, experienceValue, function1, flag5)
            ProfileUi.profileInfoRow(0, composer, StringResourceCalls.L(2132018134, arrayOf<Any?>(name), composer), aboutText, function1, flag5)
            val modifier4: Modifier = androidx.compose.foundation.layout.a_2.q(field, 0.0f, padding, 0.0f, 0.0f, 13)
            X1_2.b(
                StringResourceCalls.L(2132018141, arrayOf<Any?>(name), composer), modifier4, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, bb.h_2.b(composer.consume(typographyLocal) as Typography, composer), composer, 48, 0, 65532
            )

            val contentScale: T_2 = ContentScale.FillBounds
            // The Context comes from the Android composition local; the builder is filled field by
            // field before a() yields the request passed to r.e.
            val instance = Q4.ImageRequestBuilder(composer.consume(AndroidCompositionLocals_androidKt.b) as Context)
            val imageData: Any? = avatar
            // Falls back to the placeholder drawable when no avatar is set
            instance.c = imageData ?: 2131231358
            instance.b()
            instance.d(2131231358)
            val size = imageSize
            // imageSize goes in as both arguments of f, and imageRadius is wrapped in a
            // one-element array for i.
            instance.f(size, size)
            instance.i = y9.b_2.O(w_2.R(arrayOf<T4.c_2>(T4.b_2(imageRadius))))
            val painter: G4.p_2 = r.e(0, composer, instance.a())
            val border = 2f
            val imageModifier: Modifier = androidx.compose.foundation.layout.d_2.k(
                StringResourceCalls.m(
                    androidx.compose.foundation.layout.a_2.q(field, 0.0f, border, 0.0f, 0.0f, 13),
                    border, bb.b_2.z, P.h_2.b(4)
                ), 60f
            )
            composer.startReplaceGroup(1773511635)
            // The interaction source comes from the remembered slot; only when that slot still
            // holds Empty is A.s_2.r called with the composer to supply one.
            val obj = composer.rememberedValue()
            val obj2 = (if (obj === empty) A.s_2.r(composer) else obj) as MutableInteractionSource
            composer.endReplaceGroup()
            val indication: O0_2 = RippleCall.a(24f, 4, false)
            composer.startReplaceGroup(1773516848)
            // Same remember rule as the edit link: the wrapper is rebuilt only when onEditClick
            // changes or the slot is Empty.
            val avatarChanged = composer.changed(function1)
            var morg4 = composer.rememberedValue()
            if (avatarChanged || morg4 === empty) {
                morg4 = Yb.f_2(function1, 4)
                composer.updateRememberedValue(morg4)
            }
            @Suppress("UNCHECKED_CAST")
            val onAvatarClick = morg4 as () -> Unit
            composer.endReplaceGroup()
            // The remembered source, the indication, showEditAction and onAvatarClick all go into
            // androidx.compose.foundation.a_2.e on the image modifier.
            F2.d_2.d(
                painter, null,
                androidx.compose.foundation.a_2.e(imageModifier, obj2, indication, flag5, null, null, onAvatarClick, 24),
                null, contentScale, 0.0f, null, composer, 24624, 104
            )
            // These two endNode calls close the column and then the box, matching the two
            // startReusableNode calls still open.
            composer.endNode()
            composer.endNode()
        }
    }
}
