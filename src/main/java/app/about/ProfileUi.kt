/*
 * Composes the profile card and its detail rows. profileDetails reads the stored user through a
 * flow, turns its type into the edit permission, picks a title and hands everything to
 * ProfileCardContent, which calls profileInfoRow once per field. Both functions follow the Compose
 * restart pattern. The body runs inside a restart group and is skipped when every parameter's
 * change bits report it unchanged. Each function then re-registers itself through updateScope so
 * it can recompose alone. A row shows its value when present, and otherwise an edit prompt or a
 * fixed placeholder depending on the edit flag.
 */
package app.about

import Pc.t_2
import kotlinx.serialization.builtins.nullable
import Q.Y
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import b1.N_2
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.enums.UserType
import androidx.compose.runtime.State
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import gg.w_2
import app.datastore.s_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.Modifier

object ProfileUi {

    /**
     * return_result only picks one of two title strings: true gives one, and false or null give
     * the other. Every other argument is forwarded to the card, and changed carries the caller's
     * change bits used by the skip test.
     */
    @JvmStatic
    fun profileDetails(
        return_result: Boolean?,
        email: String?,
        phone: String?,
        location: String?,
        experienceYears: Int?,
        about: String?,
        avatarUrl: String?,
        onEditClick: (String) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1410628333)
        // Each parameter adds 2 if unchanged or 4 if changed, shifted into its own three-bit slot,
        // and the mask 0x492493 keeps bit 0 plus the low bit of every slot. With changed = 0 and
        // all eight unchanged the sum is 2+16+128+1024+8192+65536+524288+4194304 = 4793490, the
        // expected value, so the body is skipped while composer.skipping. A changed parameter
        // leaves its slot's low bit clear unless the caller's changed already set it, and the body
        // runs.
        if (((changed or (if (composer.changed(return_result)) 4 else 2) or (if (composer.changed(email)) 32 else 16) or
                    (if (composer.changed(phone)) 256 else 128) or (if (composer.changed(location)) 2048 else 1024) or
                    (if (composer.changed(experienceYears)) 16384 else 8192) or (if (composer.changed(about)) 131072 else 65536) or
                    (if (composer.changed(avatarUrl)) 1048576 else 524288) or
                    (if (composer.changedInstance(onEditClick)) 8388608 else 4194304)) and 0x492493) == 4793490 && composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val densityLocal: ProvidableCompositionLocal<*> = LocalDensity
            // Both sizes come from the current density's P applied to 8f and 60f; imageSize drops
            // the fraction through toInt().
            val f = (composer.consume(densityLocal) as androidx.compose.ui.unit.Density).P(8f)
            val imageSize = (composer.consume(densityLocal) as androidx.compose.ui.unit.Density).P(60f).toInt()
            val dataStoreManager: sb.h_2 = s_2.b
            val json = bi.b_2.d
            // The stored user is read under the fixed key recruiter_details_v1 with a nullable
            // User serializer.
            val userFlow: t_2 = dataStoreManager.b(json.b(User.Companion.serializer().nullable, null), "recruiter_details_v1")
            val userState: State<Any?> = f0.b_2.l(sb.j_2(userFlow, 3), null, null, composer, 48, 2)
            val companion = UserType.Companion
            // userState.value is cast to User?, so a null state passes null into fromString; when
            // type is null, RECRUITER is used in the check instead.
            val user = userState.value as User?
            val type = companion.fromString(user?.u0)
            // Only recruiters and admins may edit the profile
            val canEdit = w_2.t(type ?: UserType.RECRUITER, arrayOf(UserType.RECRUITER, UserType.ADMIN))
            val title = r4.t_2.K(if (return_result == true) 2132017357 else 2132017339, composer)
            // The card receives canEdit as showEditAction, the title in the displayName position,
            // and f, the density-derived 8, as imageRadius.
            com.bumptech.glide.b_2.b(
                n0.c_2.e(
                    -151170273,
                    ProfileCardContent(
                        canEdit,
                        title,
                        email,
                        onEditClick,
                        phone,
                        location,
                        experienceYears,
                        about,
                        avatarUrl,
                        imageSize,
                        f
                    ),
                    composer
                ), composer, 6
            )
        }
        // endRestartGroup returns null when nothing in the group can request a restart; otherwise
        // the scope gets a lambda holding the same arguments and the original changed value, so a
        // restart calls this function again with them.
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Kc.f_2(
                return_result,
                email,
                phone,
                location,
                experienceYears,
                about,
                avatarUrl,
                onEditClick,
                changed
            ))
        }
    }

    /**
     * Unlike profileDetails, changed comes first and composer second; the row draws the label,
     * then the value, or a fallback when the value is null or empty.
     */
    @JvmStatic
    fun profileInfoRow(
        changed: Int,
        composer: Composer,
        label: String,
        value: String?,
        onEditClick: (String) -> Unit,
        showEditAction: Boolean
    ) {
        composer.startRestartGroup(190782041)
        // Slots are bits 1–3 for showEditAction, 4–6 for label, 7–9 for value and 10–12 for
        // onEditClick. With changed = 0 and nothing changed, flag is 2+16+128+1024 = 1170, which
        // passes the 0x493 mask unchanged, so the row is skipped while the composer can skip.
        val flag = changed or (if (composer.changed(showEditAction)) 4 else 2) or (if (composer.changed(label)) 32 else 16) or
                (if (composer.changed(value)) 256 else 128) or (if (composer.changedInstance(onEditClick)) 2048 else 1024)
        if ((flag and 0x493) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val field = Modifier
            val modifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a_2.q(field, 0.0f, 20f, 0.0f, 0.0f, 13)
            val typographyLocal: ProvidableCompositionLocal<*> = Z1_2.b
            // (flag shr 3) and 0xe moves the label's bits 4–6 down to bits 1–3 before they are
            // passed on, ORed with 0x30; the value call below shifts bits 7–9 the same way.
            X1_2.b(
                label, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bb.h_2.b(composer.consume(typographyLocal) as Typography, composer), composer, ((flag shr 3) and 0xe) or 0x30, 0, 65532
            )
            if (value != null && value.length != 0) {
                composer.startReplaceGroup(266303670)
                val valueModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a_2.q(field, 0.0f, 2f, 0.0f, 0.0f, 13)
                val valueStyle: androidx.compose.ui.text.TextStyle = bb.h_2.f(composer.consume(typographyLocal) as Typography, composer)
                X1_2.b(
                    value, valueModifier, 0L, 0L, null, null, null, 0L, null, m1.textAlignOf(5), 0L, 0, false, 0, 0, null,
                    valueStyle, composer, ((flag shr 6) and 0xe) or 0x30, 0, 65020
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(266527676)
                // With editing allowed, a missing value becomes a prompt with a tap handler;
                // otherwise the fixed text Not Available is shown.
                if (showEditAction) {
                    composer.startReplaceGroup(266541874)
                    composer.startReplaceGroup(-961232214)
                    val l1 = androidx.compose.ui.text.AnnotatedString.Builder()
                    composer.startReplaceGroup(-961231019)
                    val styleIndex = l1.pushStyle(bb.h_2.e(composer.consume(typographyLocal) as Typography, composer).a)
                    // The pop sits in finally so the builder's style stack stays balanced even if
                    // reading the string throws.
                    try {
                        l1.append(r4.t_2.K(2132018064, composer))
                    } finally {
                        l1.pop(styleIndex)
                    }
                    composer.endReplaceGroup()
                    val call_1: androidx.compose.ui.text.AnnotatedString = l1.toAnnotatedString()
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-961225399)
                    // 0x1c00 isolates onEditClick's slot, bits 10–12. A new callback instance
                    // added 2048 and matches, so the handler is rebuilt, while an unchanged one
                    // added 1024 and keeps the remembered handler.
                    val editChanged = (flag and 0x1c00) == 2048
                    var onTextClick = composer.rememberedValue()
                    if (editChanged || onTextClick === androidx.compose.runtime.Composer.Empty) {
                        // The remembered handler wraps onEditClick and is passed to Y.e as an
                        // (Int) -> Unit.
                        onTextClick = Ib.LinkTextTap(onEditClick, 6)
                        composer.updateRememberedValue(onTextClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onAddClick = onTextClick as (Int) -> Unit
                    composer.endReplaceGroup()
                    Y.e(call_1, null, null, false, 0, 0, null, onAddClick, composer, 0, 126)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(266879216)
                    val valueModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a_2.q(field, 0.0f, 2f, 0.0f, 0.0f, 13)
                    val valueStyle: androidx.compose.ui.text.TextStyle = bb.h_2.f(composer.consume(typographyLocal) as Typography, composer)
                    X1_2.b(
                        "Not Available", valueModifier, 0L, 0L, null, null, null, 0L, null, m1.textAlignOf(5), 0L, 0, false, 0, 0,
                        null, valueStyle, composer, 54, 0, 65020
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
        }
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Ib.k_2(showEditAction, label, value, onEditClick, changed))
        }
    }
}
