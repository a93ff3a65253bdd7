/*
 * Renders recruiter job screens with the Compose runtime, and checks whether an email uses a
 * consumer mail domain. Every composable follows one protocol. It opens a restart group and folds
 * per-parameter comparisons into a dirty bitmask. It skips when every slot reads unchanged;
 * otherwise it remembers state and callbacks in positional composer slots and emits nested layout
 * nodes. Finally it registers a lambda that reruns it with the same arguments. EmptyTabContent
 * resolves default actions and stored counts before delegating to EmptyTabMessage.
 * QuestionAnswersList draws one AnswerOptionRow per option, and CreatePlaceholderQuestionCard
 * draws one AnswerText per answer. Slot reads must keep the same order between compositions.
 */
package app.jobs.ui2

import Cc.StartScreenRestartLambda
import androidx.compose.ui.graphics.vector.PathNode
import Gc.NextStepSlideOffset
import I.RowScopeInstanceRef
import Kb.FeedbackSheetLines
import androidx.compose.ui.layout.MeasurePolicy
import O0.MultiMeasureLayoutCall
import Q.Y
import R9.DividerAndBackHandlerCalls
import V.CircularProgressIndicatorCall
import V.RippleCall
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import android.view.View
import com.lanletra.recruiter.R
import compose.ui.AndroidLocals as AndroidCompositionLocals_androidKt
import androidx.compose.material.Typography as MaterialTypography
import b0.I1_2
import b0.y1_2
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.base.network.AnswerOption
import com.lanletra.recruiter.base.network.QuestionsAnswers
import com.lanletra.recruiter.data.viewModels.MetadataVM
import f0.SnapshotMutationPolicies
import androidx.compose.runtime.MutableState
import f0.Z
import g1.x_2
import gg.K_2
import kotlin.text.C_2
import app.state.StringResourceCalls
import y0.I_2
import y0.solidColorOf
import compose.ui.a
import compose.ui.b
import compose.ui.c
import compose.ui.getValue
import compose.ui.updateScope
import coil.size.Scale
import app.dispatch2.ActionCallback
import app.dispatch2.ActionLambda
import app.jobs.HostLambda
import ui.tabs.TabLayoutContent
import ui.tabs.TabLayoutContentWithFlags
import app.account.ui.TabContentLambda
import app.banner.ComposableInvoker
import app.ui.session.ScreenState
import app.screening2.QuestionMetadata
import app.screening2.KeyedLambda
import app.screening2.ValueLambda
import viewmodels.SessionViewModel
import app.ui.typography.TypeScale
import app.auth2.ResendTimerViewModel
import app.auth2.AlternateSheetShownEffect
import kotlin.coroutines.EmptyCoroutineContext
import app.ui.buttons.ButtonVariant
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment

object JobUiUtils {
    @JvmStatic
    fun isPersonalEmail(userEmail: String): Boolean {
        return ld.EmailAddressCheck.isValid(userEmail) &&
            Regex("\\b(?:@gmail|@yahoo|@hotmail|@aol|@msn|@live|@rediffmail|@outlook|@rocketmail)").containsMatchIn(userEmail)
    }

    /**
     * Builds the feedback sheet in one column: a filter icon box, two rows flagged by whether
     * anything is selected, the option list, a band, a comment row and a submit row. The
     * remembered SnapshotStateList of selected options is shared by the option callback, the row
     * flags and FeedbackSubmitButton. A change to the selection therefore flips which rows are
     * flagged on the next composition. The same comment state is handed to both
     * FeedbackCommentField and FeedbackSubmitButton, together with onDone.
     */
    @JvmStatic
    fun FeedbackOptionsSection(
        metadataVM: MetadataVM,
        onFilterClick: () -> Unit,
        onDone: Function2<*, *, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // This restart group is always closed by endRestartGroup at the end of the method, whether
        // the body runs or is skipped. Every replace group and node opened in between must be
        // closed before that call.
        composer.startRestartGroup(-1352765749)
        // Each parameter owns a three-bit slot. A comparison contributes 4 when the value differs
        // from the last composition and 2 when it matches: metadataVM at bits 1-3, onFilterClick
        // at 4-6, onDone at 7-9. Mask 0x93 keeps bits 0, 1, 4 and 7, and the skip target 146 is
        // 2+16+128. With changed 0 and nothing new, the value is 146 and the body is skipped when
        // composer.skipping holds. A new onFilterClick instance adds 32 instead of 16, clearing
        // bit 4, so the body runs.
        if (((changed or (if (composer.changedInstance(metadataVM)) 4 else 2) or (if (composer.changedInstance(onFilterClick)) 32 else 16) or
                (if (composer.changedInstance(onDone)) 256 else 128)) and 0x93) == 146 && composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val empty = androidx.compose.runtime.Composer.Empty
            // The value read from metadataVM.feedbackOptionsList is reused later as the key that
            // decides whether the option callback must be rebuilt.
            val feedbackOptions = f0.b_2.m(metadataVM.feedbackOptionsList, composer, 0)
            composer.startReplaceGroup(1317344615)
            // On the first composition the slot holds Composer.Empty, so a fresh SnapshotStateList
            // is stored. Later compositions read the same list back, which keeps the selection
            // across recompositions but not across removal of this call site.
            var selectedValue = composer.rememberedValue()
            if (selectedValue === empty) {
                selectedValue = SnapshotStateList<Any?>()
                composer.updateRememberedValue(selectedValue)
            }
            val selectedOptions = selectedValue as SnapshotStateList<Any?>
            // The result of Z.j is treated like a slot read. Composer.Empty means no comment state
            // exists yet, and the value from f0.b_2.v is then stored and used afterwards as a
            // MutableState. Both the list slot and this slot sit inside group 1317344615, so their
            // relative order must not change.
            var feedbackTextValue = Z.j(composer, false, 1317346605)
            if (feedbackTextValue === empty) {
                feedbackTextValue = f0.b_2.v(x_2(null, 0L, 7))
                composer.updateRememberedValue(feedbackTextValue)
            }
            val feedbackText = feedbackTextValue as MutableState<Any?>
            composer.endReplaceGroup()
            val modifier = Modifier
            // The radius 24 is passed for the first two corners and 0 for the other two. The same
            // number is reused later as the ripple argument for the filter icon, so changing it
            // affects both places.
            val cornerRadius = 24f
            val topCorners = P.h_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
            val sectionModifier = androidx.compose.foundation.a_2.b(modifier, y0.q_2.e, topCorners)
            val columnPolicy = I.v_2.a(I.j_2.c, Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = r0.a_2.c(composer, sectionModifier)
            val constructor = Q0.k_2.b
            // Each layout node opens with startReusableNode. It is created only while the composer
            // is inserting, and otherwise the existing node is reused. It then receives its
            // policy, composition-local map, key hash and materialized modifier, in that order.
            // The hash is written only on insertion or when the remembered hash differs, so steady
            // recompositions skip that write. Every opened node needs a matching endNode in
            // reverse order, or the node tree and slot table fall out of step.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, columnLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                w6.b_2.i(columnHash, composer, columnHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, columnModifier, setModifier)
            val filterBoxModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val filterBoxPolicy = I.p_2.d(Alignment.TopStart, false)
            val filterBoxHash = composer.compoundKeyHash
            val filterBoxLocals = composer.currentCompositionLocalMap
            val filterBoxMaterialized = r0.a_2.c(composer, filterBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, filterBoxPolicy, setMeasurePolicy)
            f0.b_2.z(composer, filterBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != filterBoxHash) {
                w6.b_2.i(filterBoxHash, composer, filterBoxHash, setHash)
            }
            f0.b_2.z(composer, filterBoxMaterialized, setModifier)
            // The box scope instance is only used to attach a TopEnd alignment to the icon
            // modifier. The icon is the only child of this full-width box.
            val boxScope = androidx.compose.foundation.layout.BoxScopeInstanceRef.a
            val iconPadding = 10f
            val iconModifier = androidx.compose.foundation.layout.d_2.k(
                boxScope.a(
                    androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 12f, iconPadding, 0.0f, 9),
                    Alignment.TopEnd
                ), 35f
            )
            // The string resource read here becomes the label passed with the click handler. It is
            // looked up on every composition rather than remembered.
            val filterLabel = StringResourceCalls.K(2132017308, composer)
            val ripple = RippleCall.a(cornerRadius, 4, false)
            // Unlike the other remembered values in this method, this block never calls
            // updateRememberedValue itself. A fresh interaction source comes from
            // A.s_2.r(composer) only when the slot is empty, and otherwise the stored one is
            // reused.
            composer.startReplaceGroup(-334208058)
            val interactionValue = composer.rememberedValue()
            val interactionSource = (if (interactionValue === empty) A.s_2.r(composer) else interactionValue) as MutableInteractionSource
            composer.endReplaceGroup()
            // onFilterClick is handed over together with the interaction source, the ripple and
            // filterLabel. The result is then padded by iconPadding, the same 10 used as end
            // padding on the icon modifier above.
            val clickableIconModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.a_2.e(
                    iconModifier, interactionSource, ripple, false,
                    filterLabel, null, onFilterClick, 20
                ), iconPadding
            )
            // The drawable is resolved through r8.f_2.G with R.drawable.ic_cmp_filter and given
            // the fixed content description "cmp filter icon". The bb.b_2.W value is also passed
            // to the icon call.
            V.IconCall.b(r8.f_2.G(R.drawable.ic_cmp_filter, composer, 54), "cmp filter icon", clickableIconModifier, bb.b_2.W, composer, 48, 0)
            composer.endNode()
            val rowArrangement = I.j_2.a
            val rowAlignment = Alignment.Top
            val emptyRowPolicy = I.q0_2.a(rowArrangement, rowAlignment, composer, 0)
            val emptyRowHash = composer.compoundKeyHash
            val emptyRowLocals = composer.currentCompositionLocalMap
            val emptyRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, emptyRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, emptyRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != emptyRowHash) {
                w6.b_2.i(emptyRowHash, composer, emptyRowHash, setHash)
            }
            f0.b_2.z(composer, emptyRowModifier, setModifier)
            // The same RowScopeInstanceRef instance is used as receiver for all the flagged
            // children below. Each of those children sits in its own row node with the shared
            // rowArrangement and rowAlignment.
            val rowScope = RowScopeInstanceRef.a
            // This row and the next receive opposite flags: size <= 0 here for
            // FeedbackSheetLines.a, and size > 0 below for FeedbackSheetLines.b. For any selection
            // exactly one of the two is flagged. With two options selected, this row gets false
            // and the next gets true; with none, the reverse.
            androidx.compose.animation.b_2.b(
                rowScope, selectedOptions.size <= 0, modifier, x.A_2.e(null, 7), x.A_2.f(), null, FeedbackSheetLines.a, composer,
                1600902, 16
            )
            composer.endNode()
            val selectedRowPolicy = I.q0_2.a(rowArrangement, rowAlignment, composer, 0)
            val selectedRowHash = composer.compoundKeyHash
            val selectedRowLocals = composer.currentCompositionLocalMap
            val selectedRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, selectedRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, selectedRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != selectedRowHash) {
                w6.b_2.i(selectedRowHash, composer, selectedRowHash, setHash)
            }
            f0.b_2.z(composer, selectedRowModifier, setModifier)
            androidx.compose.animation.b_2.b(
                rowScope, selectedOptions.size > 0, modifier, x.A_2.c(null, 3), x.A_2.d(null, 3), null, FeedbackSheetLines.b, composer,
                1600902, 16
            )
            composer.endNode()
            val optionsListModifier = androidx.compose.foundation.layout.d_2.p(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 1
            )
            // The option callback captures both feedbackOptions and the remembered selection list.
            // It is rebuilt only when composer.changed reports a different feedbackOptions, so it
            // never keeps an old option list. The selection it captures is the same list instance
            // on every composition.
            composer.startReplaceGroup(2037370553)
            val optionsChanged = composer.changed(feedbackOptions)
            var onOptionClick = composer.rememberedValue()
            if (optionsChanged || onOptionClick === empty) {
                onOptionClick = ActionCallback(13, feedbackOptions, selectedOptions)
                composer.updateRememberedValue(onOptionClick)
            }
            composer.endReplaceGroup()
            // Apart from the modifier, the remembered onOptionClick is the only argument given to
            // the option list. Every other argument is null or false and left to the defaults
            // selected by the mask 510.
            nd.b_2.h(optionsListModifier, null, null, null, null, null, false, null, onOptionClick as Function1<*, *>, composer, 6, 510)
            I.c_2.d(
                composer,
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 30f
                    ), y0.q_2.j, I_2.a
                )
            )
            val textRowPolicy = I.q0_2.a(rowArrangement, rowAlignment, composer, 0)
            val textRowHash = composer.compoundKeyHash
            val textRowLocals = composer.currentCompositionLocalMap
            val textRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, textRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, textRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textRowHash) {
                w6.b_2.i(textRowHash, composer, textRowHash, setHash)
            }
            f0.b_2.z(composer, textRowModifier, setModifier)
            // The comment row uses the same size > 0 flag as the selected row above, so the
            // comment field only appears alongside a selection. FeedbackCommentField is wrapped
            // under key 1192914785 and built with the one feedbackText state that
            // FeedbackSubmitButton also receives.
            androidx.compose.animation.b_2.b(
                rowScope, selectedOptions.size > 0, modifier, x.A_2.e(null, 7), x.A_2.f(), null,
                n0.c_2.e(1192914785, Kb.FeedbackCommentField(feedbackText, 1), composer), composer, 1600902, 16
            )
            composer.endNode()
            val buttonRowBase = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val horizontalPadding = 20f
            // The button row is full width, with 20 on both horizontal sides and 37 as the last
            // padding value. Its own children get a further 9 from buttonModifier.
            val buttonRowPadded = androidx.compose.foundation.layout.a_2.p(buttonRowBase, horizontalPadding, 0f, horizontalPadding, 37f)
            val buttonRowPolicy = I.q0_2.a(I.j_2.b, rowAlignment, composer, 6)
            val buttonRowHash = composer.compoundKeyHash
            val buttonRowLocals = composer.currentCompositionLocalMap
            val buttonRowModifier = r0.a_2.c(composer, buttonRowPadded)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, buttonRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, buttonRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonRowHash) {
                w6.b_2.i(buttonRowHash, composer, buttonRowHash, setHash)
            }
            f0.b_2.z(composer, buttonRowModifier, setModifier)
            val buttonModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 9f, 0.0f, 0.0f, 13)
            // The submit button uses the same size > 0 flag as the other selection-dependent
            // children. It is built with onDone, the selection list and the comment state, so
            // whatever it submits comes from those shared objects.
            androidx.compose.animation.b_2.b(
                rowScope, selectedOptions.size > 0, buttonModifier, x.A_2.c(null, 3), x.A_2.d(null, 3), null,
                n0.c_2.e(-1390774144, Kb.FeedbackSubmitButton(onDone, selectedOptions, feedbackText, 0), composer), composer,
                1600902, 16
            )
            // The first endNode closes the button row, and the second closes the outer column
            // opened at the start. The filter box and the three flagged rows were already closed
            // after their own content.
            composer.endNode()
            composer.endNode()
        }
        // Re-invoked with the same arguments when this group recomposes.
        composer.endRestartGroup()?.updateScope(Ib.JobScreenRestartLambda(changed, 1, metadataVM, onFilterClick, onDone))
    }

    /**
     * Draws the company header row. On the left are the logo and a column with the company name
     * and job count; on the right is a 20-sized box with two stacked chevron icons. A null
     * companyName is shown as "Company Name". The whole row gets a clickable modifier driven by
     * isClickable and a remembered wrapper around onClickCompany.
     */
    @JvmStatic
    fun CompanyHeader(
        jobCount: Int,
        changed: Int,
        composer: androidx.compose.runtime.Composer,
        companyName: String?,
        logoUrl: String?,
        onClickCompany: () -> Unit,
        isClickable: Boolean
    ) {
        composer.startRestartGroup(2106846103)
        // The slots follow isClickable, companyName, logoUrl, jobCount, onClickCompany, not the
        // order of the Kotlin parameters, and callers' changed bits must use the same order.
        // Unchanged values contribute 2+16+128+1024+8192 = 9362, which equals the skip target
        // under mask 0x2493. A new jobCount adds 2048 instead of 1024, which clears bit 10 and
        // forces the body to run.
        val dirty = changed or (if (composer.changed(isClickable)) 4 else 2) or (if (composer.changed(companyName)) 32 else 16) or
            (if (composer.changed(logoUrl)) 256 else 128) or (if (composer.changed(jobCount)) 2048 else 1024) or
            (if (composer.changedInstance(onClickCompany)) 16384 else 8192)
        if ((dirty and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This context is used only to build the logo image request below.
            val context = composer.consume(AndroidCompositionLocals_androidKt.b)
            val modifier = Modifier
            val horizontalPadding = 8f
            val paddedModifier = androidx.compose.foundation.layout.a_2.o(modifier, horizontalPadding, 0.0f, 2)
            val shapes = fb.b_2.a
            val clippedModifier = jd.ClipModifier.d(paddedModifier, fb.b_2.f(shapes, composer))
            composer.startReplaceGroup(9817020)
            // The onClickCompany slot spans bits 13-15, and 16384 is its "differs" value. The
            // click wrapper Fc.ForwardedClick(23, onClickCompany) is therefore rebuilt only when a
            // new callback instance arrives, or on the first composition when the slot is empty.
            val callbackChanged = (dirty and 0xe000) == 16384
            var onClickValue = composer.rememberedValue()
            if (callbackChanged || onClickValue === androidx.compose.runtime.Composer.Empty) {
                onClickValue = Fc.ForwardedClick(23, onClickCompany)
                composer.updateRememberedValue(onClickValue)
            }
            val onClick = onClickValue as () -> Unit
            composer.endReplaceGroup()
            // The clickable modifier receives isClickable and the remembered wrapper. The result
            // is then made full width, given height argument 54, and padded by horizontalPadding,
            // the same 8 already applied before the clip.
            val headerModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.a_2.f(clippedModifier, isClickable, null, onClick, 6), 1.0f
                    ), 54f
                ), horizontalPadding, 0.0f, 2
            )
            val spaceBetween = I.j_2.g
            val centerVertically = Alignment.CenterVertically
            val headerRowPolicy = I.q0_2.a(spaceBetween, centerVertically, composer, 54)
            val headerRowHash = composer.compoundKeyHash
            val headerRowLocals = composer.currentCompositionLocalMap
            val headerRowModifier = r0.a_2.c(composer, headerModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, headerRowPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, headerRowLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != headerRowHash) {
                w6.b_2.i(headerRowHash, composer, headerRowHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, headerRowModifier, setModifier)
            val companyRowPolicy = I.q0_2.a(I.j_2.j(10f), centerVertically, composer, 54)
            val companyRowHash = composer.compoundKeyHash
            val companyRowLocals = composer.currentCompositionLocalMap
            val companyRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, companyRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, companyRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != companyRowHash) {
                w6.b_2.i(companyRowHash, composer, companyRowHash, setHash)
            }
            f0.b_2.z(composer, companyRowModifier, setModifier)
            // logoUrl is stored on the builder's c field, and the same drawable id is passed to
            // both builder.d and builder.c. The built request goes to G4.r.a with the content
            // description "Company Logo" and ContentScale.FillWidth.
            val logoRequest = Q4.ImageRequestBuilder(context)
            logoRequest.c = logoUrl
            logoRequest.d(2131231655)
            logoRequest.c(2131231655)
            G4.r.a(
                logoRequest.a(), "Company Logo",
                jd.ClipModifier.d(
                    androidx.compose.foundation.layout.d_2.k(
                        androidx.compose.foundation.a_2.b(modifier, bb.b_2.g1, fb.b_2.f(shapes, composer)), 36f
                    ), fb.b_2.f(shapes, composer)
                ), ContentScale.FillWidth, composer, 1572912, 952
            )
            val textColumnPolicy = I.v_2.a(I.j_2.c, Alignment.Start, composer, 0)
            val textColumnHash = composer.compoundKeyHash
            val textColumnLocals = composer.currentCompositionLocalMap
            val textColumnModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, textColumnPolicy, setMeasurePolicy)
            f0.b_2.z(composer, textColumnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                w6.b_2.i(textColumnHash, composer, textColumnHash, setHash)
            }
            f0.b_2.z(composer, textColumnModifier, setModifier)
            // A null companyName falls back to the fixed text "Company Name", so the header never
            // shows an empty title.
            val displayName = companyName ?: "Company Name"
            val localTypography = I1_2.a
            y1_2.b(
                displayName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                fb.d_2.c(composer.consume(localTypography) as MaterialTypography).c, composer, 0, 0, 65534
            )
            // jobCount and the suffix " Jobs" go through A.s_2.u. The result is drawn with
            // bb.b_2.i1 as the colour.
            val jobCountText = A.s_2.u(jobCount, " Jobs")
            val jobCountTypography = fb.d_2.d(composer.consume(localTypography) as MaterialTypography)
            val secondaryColor = bb.b_2.i1
            y1_2.b(
                jobCountText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                b1.N_2.a(jobCountTypography.b, secondaryColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214),
                composer, 0, 0, 65534
            )
            // The first endNode closes the name column and the second the logo row. The outer
            // header row stays open so the arrow box becomes its second child, placed by the
            // spaceBetween arrangement.
            composer.endNode()
            composer.endNode()
            val arrowsBoxModifier = androidx.compose.foundation.layout.d_2.k(modifier, 20f)
            val arrowsBoxPolicy = I.p_2.d(Alignment.Center, false)
            val arrowsBoxHash = composer.compoundKeyHash
            val arrowsBoxLocals = composer.currentCompositionLocalMap
            val arrowsBoxMaterialized = r0.a_2.c(composer, arrowsBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, arrowsBoxPolicy, setMeasurePolicy)
            f0.b_2.z(composer, arrowsBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != arrowsBoxHash) {
                w6.b_2.i(arrowsBoxHash, composer, arrowsBoxHash, setHash)
            }
            f0.b_2.z(composer, arrowsBoxMaterialized, setModifier)
            val arrowOffset = 6f
            val upArrowPadded = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, arrowOffset, 7)
            val arrowSize = 14f
            val upArrowModifier = androidx.compose.foundation.layout.d_2.k(upArrowPadded, arrowSize)
            // The up chevron is built once and stored back into a static field. Later
            // compositions, and any other screen using the same field, reuse the cached vector.
            // The path in a 24-unit viewport runs 7.41,15.41 → 12,10.83 → 16.59,15.41 → 18,14 →
            // 12,8 → 6,14, then closes back to the start.
            var arrowUp = com.bumptech.glide.e_2.a_4
            if (arrowUp == null) {
                val builder = E0.ImageVectorBuilder("Filled.KeyboardArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = solidColorOf(y0.q_2.b)
                val nodes = arrayListOf(
                    PathNode.MoveTo(7.41f, 15.41f),
                    PathNode.LineTo(12.0f, 10.83f),
                    PathNode.RelativeLineTo(4.59f, 4.58f),
                    PathNode.LineTo(18.0f, 14.0f),
                    PathNode.RelativeLineTo(-6.0f, -6.0f),
                    PathNode.RelativeLineTo(-6.0f, 6.0f),
                    E0.k_2.c
                )
                E0.ImageVectorBuilder.a(builder, nodes, fill, null, 1.0f, 0, 2, 1.0f)
                arrowUp = builder.b()
                com.bumptech.glide.e_2.a_4 = arrowUp
            }
            // Both chevrons share the content description "More". With size 14 each and 6 of
            // padding between them, they are stacked inside the 20-sized box centred by its
            // policy.
            b0.S_2.b(arrowUp, "More", upArrowModifier, 0L, composer, 432, 8)
            val downArrowModifier = androidx.compose.foundation.layout.d_2.k(
                androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, arrowOffset, 0.0f, 0.0f, 13), arrowSize
            )
            // The down chevron is cached the same way in its own static field. Its path runs
            // 7.41,8.59 → 12,13.17 → 16.59,8.59 → 18,10 → 12,16 → 6,10. An explicit relative line
            // then returns to 7.41,8.59 before the close node.
            var arrowDown = com.bumptech.glide.d_2.b
            if (arrowDown == null) {
                val builder = E0.ImageVectorBuilder("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = solidColorOf(y0.q_2.b)
                val nodes = arrayListOf(
                    PathNode.MoveTo(7.41f, 8.59f),
                    PathNode.LineTo(12.0f, 13.17f),
                    PathNode.RelativeLineTo(4.59f, -4.58f),
                    PathNode.LineTo(18.0f, 10.0f),
                    PathNode.RelativeLineTo(-6.0f, 6.0f),
                    PathNode.RelativeLineTo(-6.0f, -6.0f),
                    PathNode.RelativeLineTo(1.41f, -1.41f),
                    E0.k_2.c
                )
                E0.ImageVectorBuilder.a(builder, nodes, fill, null, 1.0f, 0, 2, 1.0f)
                arrowDown = builder.b()
                com.bumptech.glide.d_2.b = arrowDown
            }
            b0.S_2.b(arrowDown, "More", downArrowModifier, 0L, composer, 432, 8)
            // These close the arrow box and then the header row, leaving no node open from this
            // method.
            composer.endNode()
            composer.endNode()
        }
        // endRestartGroup returns null when the group has nothing to restart, hence the safe call.
        // TabContentLambda is built with the original changed value, not the computed dirty mask.
        composer.endRestartGroup()?.updateScope(TabContentLambda(jobCount, changed, companyName, logoUrl, onClickCompany, isClickable))
    }

    /**
     * Shows a card with two counts side by side: an icon with "free" text, a thin divider, and an
     * icon with "paid" text. Each text is an AnnotatedString whose count part and trailing "left"
     * get styles from two typography entries in the same colour value.
     */
    @JvmStatic
    fun FreeAndPaidJobCounts(freeJobs: Int, paidJobs: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(1511973096)
        // freeJobs owns bits 1-3 and paidJobs bits 4-6, and mask 0x13 keeps bits 0, 1 and 4
        // against target 18 (2+16). For freeJobs changed and paidJobs unchanged with changed 0,
        // the value is 4|16 = 20. Masked, that gives 16, not 18, so the body runs.
        if (((changed or (if (composer.changed(freeJobs)) 4 else 2) or (if (composer.changed(paidJobs)) 32 else 16)) and 0x13) == 18 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val cardBackground = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 0.0f, 20f, 0.0f, 0.0f, 13
                ), I_2.e(4294375935L), I_2.a
            )
            val cardPadding = 10f
            val cardModifier = androidx.compose.foundation.layout.a_2.p(cardBackground, cardPadding, cardPadding, cardPadding, cardPadding)
            val cardPolicy = I.p_2.d(Alignment.Center, false)
            val cardHash = composer.compoundKeyHash
            val cardLocals = composer.currentCompositionLocalMap
            val cardMaterialized = r0.a_2.c(composer, cardModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, cardPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, cardLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != cardHash) {
                w6.b_2.i(cardHash, composer, cardHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, cardMaterialized, setModifier)
            val spacing = 8f
            val countsRowPolicy = I.q0_2.a(I.j_2.j(spacing), Alignment.Top, composer, 6)
            val countsRowHash = composer.compoundKeyHash
            val countsRowLocals = composer.currentCompositionLocalMap
            val countsRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, countsRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, countsRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != countsRowHash) {
                w6.b_2.i(countsRowHash, composer, countsRowHash, setHash)
            }
            f0.b_2.z(composer, countsRowModifier, setModifier)
            val centerVertically = Alignment.CenterVertically
            val freeRowPolicy = I.q0_2.a(I.j_2.j(spacing), centerVertically, composer, 54)
            val freeRowHash = composer.compoundKeyHash
            val freeRowLocals = composer.currentCompositionLocalMap
            val freeRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, freeRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, freeRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != freeRowHash) {
                w6.b_2.i(freeRowHash, composer, freeRowHash, setHash)
            }
            f0.b_2.z(composer, freeRowModifier, setModifier)
            F2.d_2.d(p8.b_2.K(2131231445, composer, 6), null, null, null, null, 0.0f, null, composer, 48, 124)
            composer.startReplaceGroup(798519737)
            // The builder sits in replace group 798519737, and the paid text uses a different key.
            // That keeps the two annotated strings in separate slot regions.
            val freeText = androidx.compose.ui.text.AnnotatedString.Builder()
            val localTypography = Z1_2.b
            freeText.pushStyle(
                b1.N_2.a(
                    bb.h_2.H(composer.consume(localTypography) as Typography, composer), I_2.e(4282469213L), 0L, null, null, null,
                    0L, 0, 0L, null, null, 16777214
                ).toSpanStyle()
            )
            // The noun is singular unless the count is above 1. For example, 3 gives "3 Free jobs
            // left", while 1 and 0 both give "… Free job left". The trailing space separates the
            // count from "left", which comes in the second style.
            freeText.append("$freeJobs Free " + (if (freeJobs > 1) "jobs" else "job") + " ")
            freeText.pushStyle(
                b1.N_2.a(
                    bb.h_2.l(composer.consume(localTypography) as Typography, composer), I_2.e(4282469213L), 0L, null, null, null,
                    0L, 0, 0L, null, null, 16777214
                ).toSpanStyle()
            )
            freeText.append("left")
            val freeAnnotated = freeText.toAnnotatedString()
            composer.endReplaceGroup()
            X1_2.c(freeAnnotated, null, 0L, 0L, 0L, null, 16.sp, 0, false, 0, 0, null, null, null, composer, 0, 6, 261118)
            composer.endNode()
            // The divider is a 1-wide, 25-high element filled with this colour and given a shape
            // from P.h_2.b(1). It separates the free and paid rows inside the shared counts row.
            val dividerColor = I_2.e(4293520629L)
            val dividerWidth = 1f
            I.p_2.a(
                androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.n(
                        androidx.compose.foundation.a_2.b(modifier, dividerColor, P.h_2.b(dividerWidth)), dividerWidth
                    ), 25f
                ), composer, 0
            )
            val paidRowPolicy = I.q0_2.a(I.j_2.j(6f), centerVertically, composer, 54)
            val paidRowHash = composer.compoundKeyHash
            val paidRowLocals = composer.currentCompositionLocalMap
            val paidRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, paidRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, paidRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != paidRowHash) {
                w6.b_2.i(paidRowHash, composer, paidRowHash, setHash)
            }
            f0.b_2.z(composer, paidRowModifier, setModifier)
            F2.d_2.d(p8.b_2.K(2131231584, composer, 6), null, null, null, null, 0.0f, null, composer, 48, 124)
            composer.startReplaceGroup(798556249)
            val paidText = androidx.compose.ui.text.AnnotatedString.Builder()
            paidText.pushStyle(
                b1.N_2.a(
                    bb.h_2.H(composer.consume(localTypography) as Typography, composer), I_2.e(4282469213L), 0L, null, null, null,
                    0L, 0, 0L, null, null, 16777214
                ).toSpanStyle()
            )
            // The paid text follows the same rule as the free one. For example, paidJobs 2 gives
            // "2 Paid jobs left", with "left" in the second style.
            paidText.append("$paidJobs Paid " + (if (paidJobs > 1) "jobs" else "job") + " ")
            paidText.pushStyle(
                b1.N_2.a(
                    bb.h_2.l(composer.consume(localTypography) as Typography, composer), I_2.e(4282469213L), 0L, null, null, null,
                    0L, 0, 0L, null, null, 16777214
                ).toSpanStyle()
            )
            paidText.append("left")
            val paidAnnotated = paidText.toAnnotatedString()
            composer.endReplaceGroup()
            X1_2.c(paidAnnotated, null, 0L, 0L, 0L, null, 16.sp, 0, false, 0, 0, null, null, null, composer, 0, 6, 261118)
            Ee.j_2.s(composer, true, true, true)
        }
        composer.endRestartGroup()?.updateScope(Ib.l_2(freeJobs, paidJobs, changed))
    }

    /**
     * Hosts a two-step email flow over a header image. The first step is flagged while
     * viewModel.isSuccess reads false. The second step is flagged while isSuccess is true and
     * isDone is false, and it enters with a density-based slide. After the layout, an effect built
     * from AlternateSheetShownEffect is started with Unit as its key.
     */
    @JvmStatic
    fun OnboardingScreen(
        viewModel: ResendTimerViewModel,
        onPrimaryClick: () -> Unit,
        onInputChange: Function1<*, *>,
        onSecondaryClick: () -> Unit,
        onResult: Function1<*, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-901295748)
        // onInputChange is never compared, so its slot at bits 7-9 holds only what the caller put
        // into changed. The target 9362 needs bit 7 set, which means the caller must mark
        // onInputChange as unchanged, or this body is never skipped.
        if (((changed or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changedInstance(onPrimaryClick)) 32 else 16) or
                (if (composer.changedInstance(onSecondaryClick)) 2048 else 1024) or (if (composer.changedInstance(onResult)) 16384 else 8192)) and 0x2493) == 9362 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            val empty = androidx.compose.runtime.Composer.Empty
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val context = composer.consume(AndroidCompositionLocals_androidKt.b)
            val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
            // Both flags come from f0.b_2.m over view-model properties, and each read value is
            // cast to Boolean before use. A non-Boolean value therefore throws a
            // ClassCastException at that point.
            val firstState = f0.b_2.m(viewModel.isSuccess, composer, 0)
            val secondState = f0.b_2.m(viewModel.isDone, composer, 0)
            val modifier = Modifier
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val columnPolicy = I.v_2.a(I.j_2.c, Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = r0.a_2.c(composer, fillMaxSize)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, columnLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                w6.b_2.i(columnHash, composer, columnHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, columnModifier, setModifier)
            F2.d_2.d(
                p8.b_2.K(2131231459, composer, 6), "", androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), null,
                ContentScale.Crop, 0.0f, null, composer, 25008, 104
            )
            val rowPolicy = I.q0_2.a(I.j_2.a, Alignment.Top, composer, 0)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = r0.a_2.c(composer, fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                w6.b_2.i(rowHash, composer, rowHash, setHash)
            }
            f0.b_2.z(composer, rowModifier, setModifier)
            val rowScope = RowScopeInstanceRef.a
            // Steps by state: isSuccess false shows only the first step. isSuccess true with
            // isDone false shows only the second. Both true shows neither, so the row is left
            // empty.
            androidx.compose.animation.b_2.b(
                rowScope, !(firstState.getValue() as Boolean), null, null, null, null,
                n0.c_2.e(200237706, Lb.EmailOtpFirstStep(viewModel, context, onResult, onPrimaryClick, onInputChange, 4), composer), composer,
                1572870, 30
            )
            val showSecondStep = (firstState.getValue() as Boolean) && !(secondState.getValue() as Boolean)
            composer.startReplaceGroup(-1385326045)
            // The slide offset function captures density, so it is rebuilt whenever
            // composer.changed reports a new density. Otherwise the remembered instance is passed
            // into x.A_2.i for the second step's entry.
            val densityChanged = composer.changed(density)
            var slideOffsetValue = composer.rememberedValue()
            if (densityChanged || slideOffsetValue === empty) {
                slideOffsetValue = NextStepSlideOffset(density, 3)
                composer.updateRememberedValue(slideOffsetValue)
            }
            val slideOffset = slideOffsetValue as Function1<*, *>
            composer.endReplaceGroup()
            androidx.compose.animation.b_2.b(
                rowScope, showSecondStep, null, x.A_2.i(slideOffset).plus(x.A_2.c(null, 1)),
                x.A_2.k(null, 3).plus(x.A_2.d(null, 3)), null,
                n0.c_2.e(1106428851, hc.EmailOtpSecondStep(context, viewModel, onSecondaryClick), composer), composer, 1597446, 18
            )
            composer.endNode()
            composer.endNode()
            // The effect is keyed on the context instance. If the context changes it is rebuilt,
            // and f0.b_2.f receives the new instance, with Unit as the fixed key argument.
            composer.startReplaceGroup(-1700859095)
            val contextChanged = composer.changedInstance(context)
            var effectValue = composer.rememberedValue()
            if (contextChanged || effectValue === empty) {
                effectValue = AlternateSheetShownEffect(context, null)
                composer.updateRememberedValue(effectValue)
            }
            val effect = effectValue as Function2<*, *, *>
            composer.endReplaceGroup()
            f0.b_2.f(composer, Unit, effect)
        }
        // HostLambda receives all five callbacks, the view model, the original changed value and
        // the tag 5.
        composer.endRestartGroup()?.updateScope(HostLambda(viewModel, onPrimaryClick, onInputChange, onSecondaryClick, onResult, changed, 5))
    }

    @JvmStatic
    fun EmptyTabContent(
        selectedTab: TabType,
        onPostJob: Function0<*>?,
        onViewUnderReviewJobs: Function0<*>?,
        onViewLiveJobs: Function0<*>?,
        onViewOlderJobs: Function0<*>?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-148361289)
        // The selectedTab slot is compared only when the caller left bits 1-2 of changed at zero.
        // Otherwise the caller's verdict is trusted as is.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(selectedTab)) 4 else 2) or changed
        } else {
            changed
        }
        // An omitted onPostJob sets both 0x30 bits, so bit 4 reads as unchanged in the skip test
        // even though nothing was compared. The same is done with 0x180 and 0xc00 for the other
        // two defaultable actions.
        val postJobDefault = defaults and 2
        if (postJobDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onPostJob)) 32 else 16)
        }
        val underReviewDefault = defaults and 4
        if (underReviewDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onViewUnderReviewJobs)) 256 else 128)
        }
        val liveJobsDefault = defaults and 8
        if (liveJobsDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onViewLiveJobs)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onViewOlderJobs)) 16384 else 8192)
        }
        val postJobAction: Function0<*>?
        val underReviewAction: Function0<*>?
        val liveJobsAction: Function0<*>?
        if ((dirty and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
            postJobAction = onPostJob
            underReviewAction = onViewUnderReviewJobs
            liveJobsAction = onViewLiveJobs
        } else {
            val empty = androidx.compose.runtime.Composer.Empty
            var postJob = onPostJob
            if (postJobDefault != 0) {
                composer.startReplaceGroup(-197145640)
                var value = composer.rememberedValue()
                if (value === empty) {
                    value = Ac.NoOpClickAction(28)
                    composer.updateRememberedValue(value)
                }
                postJob = value as Function0<*>
                composer.endReplaceGroup()
            }
            postJobAction = postJob
            if (underReviewDefault != 0) {
                composer.startReplaceGroup(-197144264)
                var value = composer.rememberedValue()
                if (value === empty) {
                    value = Ac.NoOpClickAction(29)
                    composer.updateRememberedValue(value)
                }
                underReviewAction = value as Function0<*>
                composer.endReplaceGroup()
            } else {
                underReviewAction = onViewUnderReviewJobs
            }
            if (liveJobsDefault != 0) {
                composer.startReplaceGroup(-197143112)
                var value = composer.rememberedValue()
                if (value === empty) {
                    value = Nc.NoOpEmptyTabAction(0)
                    composer.updateRememberedValue(value)
                }
                liveJobsAction = value as Function0<*>
                composer.endReplaceGroup()
            } else {
                liveJobsAction = onViewLiveJobs
            }
            // sb.PreferenceStoreAccess.b must be set before this composes; otherwise this throws with the lateinit
            // message.
            val liveCountStore = sb.PreferenceStoreAccess.b
                ?: throw UninitializedPropertyAccessException("lateinit property dataStoreManager has not been initialized")
            // Both counts are read from the store with initial value 0. The string keys
            // "liveCount" and "underReviewCount" must match whatever writes them. Each read value
            // is cast to Number before toInt, so a stored Int or Long both work.
            val liveCount = ih.CollectAsStateCall.g(liveCountStore.b(0, "liveCount"), 0, composer, 48)
            val underReviewStore = sb.PreferenceStoreAccess.b
                ?: throw UninitializedPropertyAccessException("lateinit property dataStoreManager has not been initialized")
            val underReviewCount = ih.CollectAsStateCall.g(underReviewStore.b(0, "underReviewCount"), 0, composer, 48)
            // dirty and 0xfffe clears bit 0 and keeps bits 1-15, the slots of selectedTab and the
            // four actions. The count slots above bit 15 are zero, so EmptyTabMessage compares
            // liveCount and underReviewCount itself.
            EmptyTabMessage(
                selectedTab, postJobAction, underReviewAction, liveJobsAction, onViewOlderJobs,
                (liveCount.getValue() as Number).toInt(), (underReviewCount.getValue() as Number).toInt(), composer,
                dirty and 0xfffe
            )
        }
        // The resolved actions, not the raw parameters, are captured together with the original
        // changed and defaults values.
        composer.endRestartGroup()?.updateScope(TabLayoutContent(selectedTab, postJobAction, underReviewAction, liveJobsAction, onViewOlderJobs, changed, defaults))
    }

    /**
     * Chooses the illustration, title, subtitle, button text and button action from the selected
     * tab and the two counts, then draws them in a centred column. The button action is held in an
     * ObjectRef that starts as a remembered default and may be replaced by a tab branch. Tabs
     * other than LIVE, UNDER_REVIEW, CLOSE_REJECT, DRAFT and CLOSE_REJECT_ARCHIVED get an empty
     * title, subtitle and button text, and keep the default action.
     */
    @JvmStatic
    fun EmptyTabMessage(
        selectedTab: TabType,
        onPostJob: Function0<*>?,
        onViewUnderReviewJobs: Function0<*>?,
        onViewLiveJobs: Function0<*>?,
        onViewOlderJobs: Function0<*>?,
        liveCount: Int,
        underReviewCount: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        composer.startRestartGroup(9899197)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(selectedTab)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onPostJob)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onViewUnderReviewJobs)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onViewLiveJobs)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onViewOlderJobs)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(liveCount)) 131072 else 65536)
        }
        // Unchanged values add 2, 16, 128, 1024, 8192, 65536 and 524288, totalling 599186, the
        // target under mask 0x92493. The underReviewCount comparison is folded in only for this
        // test and is not kept in dirty. For example, a liveCount moving from 0 to 2 adds 131072
        // instead of 65536 and clears bit 16, so the body runs.
        if ((((if ((0x180000 and changed) == 0) dirty or (if (composer.changed(underReviewCount)) 1048576 else 524288) else dirty)) and 0x92493) == 599186 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val empty = androidx.compose.runtime.Composer.Empty
            // buttonAction.element starts as the remembered default, and each tab branch below may
            // replace it before buttonAction is handed to the button.
            val buttonAction = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            // The default action is remembered once in its own group. It is assigned to
            // buttonAction.element before any branch, so a tab branch that sets nothing still
            // leaves a non-null action.
            composer.startReplaceGroup(-746162984)
            var defaultActionValue = composer.rememberedValue()
            if (defaultActionValue === empty) {
                defaultActionValue = Nc.NoOpEmptyTabAction(1)
                composer.updateRememberedValue(defaultActionValue)
            }
            val defaultAction = defaultActionValue as Function0<*>
            composer.endReplaceGroup()
            buttonAction.element = defaultAction
            // "Post a Job" is the button text unless a branch overrides it. For example, LIVE with
            // no reviews, DRAFT, and CLOSE_REJECT or UNDER_REVIEW with no live jobs all keep it.
            var buttonText = "Post a Job"
            val imageRes: Int
            val title: String
            val subtitle: String
            // LIVE with underReviewCount 3 gives the subtitle "3 jobs are under review — we'll
            // notify you once they go live.", image 2131231089, onViewUnderReviewJobs and "View
            // Jobs". With 0 it gives the post-a-job sentence, image 2131231088, onPostJob and
            // "Post a Job". The title is "No live jobs yet" in both cases.
            if (selectedTab == TabType.LIVE) {
                val messageBuilder = androidx.compose.ui.text.AnnotatedString.Builder()
                if (underReviewCount > 0) {
                    messageBuilder.pushStyle(fb.d_2.A(TypeScale.EMPHASIS_4).toSpanStyle())
                    messageBuilder.append("$underReviewCount jobs ")
                    messageBuilder.pop()
                    messageBuilder.append("are under review \u2014 we\u2019ll notify you once they go live.")
                } else {
                    messageBuilder.append("Post a job and start connecting with potential candidates")
                }
                val message = messageBuilder.toAnnotatedString()
                imageRes = if (underReviewCount > 0) 2131231089 else 2131231088
                buttonAction.element = if (underReviewCount > 0) onViewUnderReviewJobs else onPostJob
                if (underReviewCount > 0) {
                    buttonText = "View Jobs"
                }
                // Only message.text is kept, the plain string without spans, so the subtitle is
                // passed on as a String like the other branches.
                subtitle = message.text
                title = "No live jobs yet"
            } else {
                val postNextJob = "Post your next job to hire more candidates"
                // The remaining tabs split on liveCount. CLOSE_REJECT and UNDER_REVIEW switch to
                // onViewLiveJobs and "View Live Jobs" when liveCount > 0, and otherwise fall back
                // to onPostJob. DRAFT always uses onPostJob with no subtitle.
                // CLOSE_REJECT_ARCHIVED always uses onViewOlderJobs with "View Older Jobs".
                if (selectedTab != TabType.UNDER_REVIEW) {
                    if (selectedTab == TabType.CLOSE_REJECT) {
                        subtitle = if (liveCount > 0) "Browse all your live job posts" else "Post your next job to hire more candidates"
                        buttonAction.element = if (liveCount > 0) onViewLiveJobs else onPostJob
                        if (liveCount > 0) {
                            buttonText = "View Live Jobs"
                        }
                        title = "No Closed Jobs yet!"
                        imageRes = 2131231088
                    } else if (selectedTab == TabType.DRAFT) {
                        buttonAction.element = onPostJob
                        imageRes = 2131231087
                        title = "No Drafts yet!"
                        subtitle = ""
                    } else if (selectedTab != TabType.CLOSE_REJECT_ARCHIVED) {
                        subtitle = ""
                        title = ""
                        buttonText = ""
                        imageRes = 2131231089
                    } else {
                        buttonAction.element = onViewOlderJobs
                        buttonText = "View Older Jobs"
                        title = "Your jobs have been archived!"
                        subtitle = ""
                        imageRes = 2131231088
                    }
                } else {
                    // UNDER_REVIEW with liveCount 4 reads "You're all caught up!" with the
                    // dashboard sentence and "View Live Jobs". With 0 it reads "No jobs in the
                    // queue" with the post-next-job sentence and keeps "Post a Job". Both cases
                    // use image 2131231089.
                    title = if (liveCount > 0) "You\u2019re all caught up!" else "No jobs in the queue"
                    subtitle = if (liveCount > 0) "Your dashboard is clear \u2014 no jobs awaiting review." else postNextJob
                    buttonAction.element = if (liveCount > 0) onViewLiveJobs else onPostJob
                    buttonText = if (liveCount > 0) "View Live Jobs" else buttonText
                    imageRes = 2131231089
                }
            }
            // The View comes from a composition local and is only consulted for isInEditMode,
            // which Android sets inside layout tooling. There the image resource is drawn directly
            // instead of going through an image request.
            val view = composer.consume(AndroidCompositionLocals_androidKt.f)
            val modifier = Modifier
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val horizontalPadding = 32f
            val contentModifier = androidx.compose.foundation.layout.a_2.o(fillMaxSize, horizontalPadding, 0.0f, 2)
            val columnPolicy = I.v_2.a(I.j_2.e, Alignment.CenterHorizontally, composer, 54)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = r0.a_2.c(composer, contentModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, columnPolicy, Q0.k_2.g)
            f0.b_2.z(composer, columnLocals, Q0.k_2.f)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                w6.b_2.i(columnHash, composer, columnHash, setHash)
            }
            f0.b_2.z(composer, columnModifier, Q0.k_2.d)
            if (view.isInEditMode) {
                composer.startReplaceGroup(-827590323)
                F2.d_2.d(p8.b_2.K(imageRes, composer, 0), null, null, null, ContentScale.FillWidth, 0.0f, null, composer, 24624, 108)
                composer.endReplaceGroup()
            } else {
                // At runtime the drawable id becomes the request data with Scale.FIT. Each branch
                // has its own replace group, so switching between them does not mix their slots.
                composer.startReplaceGroup(-996521022)
                val imageRequest = Q4.ImageRequestBuilder(composer.consume(AndroidCompositionLocals_androidKt.b))
                imageRequest.c = imageRes
                imageRequest.u = Scale.FIT
                G4.r.a(imageRequest.a(), null, null, null, composer, 48, 1020)
                composer.endReplaceGroup()
            }
            val titleBase = fb.d_2.A(TypeScale.EMPHASIS_2)
            val foreground = bb.c_2.FOREGROUND
            val titleStyle = b1.N_2.a(titleBase, bb.b_2.s(foreground), 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
            y1_2.b(
                title, androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, horizontalPadding, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
            )
            // An empty subtitle is replaced by a fixed 24 gap, so the button does not sit directly
            // under the title. DRAFT, CLOSE_REJECT_ARCHIVED and unknown tabs take this path.
            if (subtitle.length > 0) {
                composer.startReplaceGroup(-826899488)
                val subtitleStyle = b1.N_2.a(
                    fb.d_2.A(TypeScale.BODY_2), bb.b_2.s(foreground), 0L, null, null, null, 0L, 0, 0L, null,
                    null, 16777214
                )
                y1_2.b(
                    subtitle, androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 8f, 0.0f, horizontalPadding, 5), 0L, 0L, null, 0L, null,
                    m1.textAlignOf(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65020
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-826602260)
                I.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 24f))
                composer.endReplaceGroup()
            }
            // The button receives the ObjectRef itself through Ac.LastChosenActionClick rather
            // than the chosen function. The element assigned by the branches above is what that
            // object holds when built. buttonText may be empty for unknown tabs.
            com.bumptech.glide.d_2.c(
                null, 36f, buttonText, ButtonVariant.PRIMARY, null, false, Ac.LastChosenActionClick(buttonAction, 15), false, null, null,
                composer, 12586032, 1841
            )
            composer.endNode()
        }
        composer.endRestartGroup()?.updateScope(TabLayoutContentWithFlags(selectedTab, onPostJob, onViewUnderReviewJobs, onViewLiveJobs, onViewOlderJobs, liveCount, underReviewCount, changed))
    }

    /**
     * Draws a white sheet top with rounded upper corners, a close icon in the top-end corner, and
     * a centred column. The column holds an image, the title, an optional subtitle and an optional
     * highlight row. subtitle and highlight are each skipped entirely when null.
     */
    @JvmStatic
    fun SheetHeader(
        changed: Int,
        composer: androidx.compose.runtime.Composer,
        title: String,
        subtitle: String?,
        highlight: String?,
        onClose: () -> Unit
    ) {
        composer.startRestartGroup(-716386087)
        // The slot order is title, subtitle, highlight, onClose, and mask 0x493 against 1170
        // (2+16+128+1024) checks all four. For example, a new onClose instance adds 2048 instead
        // of 1024, bit 10 clears, and the header recomposes.
        val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(subtitle)) 32 else 16) or
            (if (composer.changed(highlight)) 256 else 128) or (if (composer.changedInstance(onClose)) 2048 else 1024)
        if ((dirty and 0x493) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val white = y0.q_2.e
            val cornerRadius = 12f
            val sheetBackground = androidx.compose.foundation.a_2.b(
                fullWidth, white, P.h_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
            )
            val sheetPadding = 16f
            val sheetModifier = androidx.compose.foundation.layout.a_2.m(sheetBackground, sheetPadding)
            val sheetPolicy = I.p_2.d(Alignment.TopStart, false)
            val sheetHash = composer.compoundKeyHash
            val sheetLocals = composer.currentCompositionLocalMap
            val sheetMaterialized = r0.a_2.c(composer, sheetModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, sheetPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, sheetLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != sheetHash) {
                w6.b_2.i(sheetHash, composer, sheetHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, sheetMaterialized, setModifier)
            // The close target takes sheetPadding and its negation, a size argument of 48, onClose
            // as handler, and padding 14. It is then aligned TopEnd in the box, so it sits over
            // the top corner independently of the column.
            val closeModifier = androidx.compose.foundation.layout.BoxScopeInstanceRef.a.a(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.layout.d_2.k(
                            androidx.compose.foundation.layout.a_2.j(modifier, sheetPadding, -sheetPadding), 48f
                        ), false, null, onClose, 7
                    ), 14f
                ), Alignment.TopEnd
            )
            F2.d_2.d(p8.b_2.K(R.drawable.ic_close, composer, 0), "Close Sheet", closeModifier, null, null, 0.0f, null, composer, 48, 120)
            val contentWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val contentPadding = 24f
            val contentModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.a_2.q(contentWidth, 0.0f, contentPadding, 0.0f, 0.0f, 13), contentPadding, 0.0f, 2
            )
            val centerHorizontally = Alignment.CenterHorizontally
            val columnPolicy = I.v_2.a(I.j_2.c, centerHorizontally, composer, 48)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = r0.a_2.c(composer, contentModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
            f0.b_2.z(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                w6.b_2.i(columnHash, composer, columnHash, setHash)
            }
            f0.b_2.z(composer, columnModifier, setModifier)
            F2.d_2.d(p8.b_2.K(2131231571, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124)
            val titleModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, contentPadding, 0.0f, cornerRadius, 5)
            val localTypography = I1_2.a
            val titleStyle = b1.N_2.a(
                fb.d_2.s(composer.consume(localTypography) as MaterialTypography, composer), bb.b_2.m1, 0L, null, null, null, 0L, 0, 0L, null, null,
                16777214
            )
            // (dirty and 0xe) forwards the title's own slot bits as the first slot of the text
            // call, and 0x30 fills the second slot. An unchanged title lets the text call skip
            // too.
            y1_2.b(
                title, titleModifier, 0L, 0L, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0, null, titleStyle, composer,
                (dirty and 0xe) or 0x30, 0, 65020
            )
            composer.startReplaceGroup(400884305)
            if (subtitle != null) {
                val subtitleModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 8f, 0.0f, cornerRadius, 5)
                val subtitleStyle = b1.N_2.a(
                    fb.d_2.j(composer.consume(localTypography) as MaterialTypography, composer), bb.b_2.i1, 0L, null, null, null, 0L, 0, 0L, null,
                    null, 16777214
                )
                // Shifting right by 3 moves the subtitle slot from bits 4-6 down to 1-3. An
                // unchanged subtitle (16) becomes 2 and a changed one (32) becomes 4 before the
                // mask 0xe.
                y1_2.b(
                    subtitle, subtitleModifier, 0L, 0L, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer,
                    ((dirty shr 3) and 0xe) or 0x30, 0, 65020
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(400895965)
            // The highlight row is a bordered, padded row whose children are the label text, a zap
            // icon tinted with the same secondary colour, and the value text.
            if (highlight != null) {
                val highlightModifier = androidx.compose.foundation.layout.a_2.m(
                    StringResourceCalls.m(
                        androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 8f, 0.0f, cornerRadius, 5), 1f, y0.q_2.d, I_2.a
                    ), 10f
                )
                val centerVertically = Alignment.CenterVertically
                val highlightRowPolicy = I.q0_2.a(I.j_2.e, centerVertically, composer, 54)
                val highlightRowHash = composer.compoundKeyHash
                val highlightRowLocals = composer.currentCompositionLocalMap
                val highlightRowModifier = r0.a_2.c(composer, highlightModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, highlightRowPolicy, setMeasurePolicy)
                f0.b_2.z(composer, highlightRowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != highlightRowHash) {
                    w6.b_2.i(highlightRowHash, composer, highlightRowHash, setHash)
                }
                f0.b_2.z(composer, highlightRowModifier, setModifier)
                // The highlight is shown as "label: [zap icon] value".
                val label = Z.o(C_2.V(highlight, ":"), ": ")
                val labelBase = fb.d_2.j(composer.consume(localTypography) as MaterialTypography, composer)
                val secondaryColor = bb.b_2.i1
                val labelStyle = b1.N_2.a(labelBase, secondaryColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
                y1_2.b(label, null, 0L, 0L, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65022)
                b0.S_2.b(r8.f_2.G(R.drawable.ic_mini_boost_zap, composer, 6), "Zap icon", modifier, secondaryColor, composer, 432, 0)
                // C_2.S receives highlight both as the text to split and as the last argument. The
                // value text is therefore derived from highlight alone.
                val value = C_2.S(highlight, ":", highlight)
                val valueStyle = b1.N_2.a(
                    fb.d_2.j(composer.consume(localTypography) as MaterialTypography, composer), secondaryColor, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214
                )
                y1_2.b(value, null, 0L, 0L, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65022)
                composer.endNode()
            }
            Ee.j_2.s(composer, false, true, true)
        }
        composer.endRestartGroup()?.updateScope(ComposableInvoker(title, subtitle, highlight, onClose, changed, 2))
    }

    /**
     * Draws a bordered card for one answered question. A header shows "Q<index>.", followed by the
     * question text, a divider, and a column with one AnswerOptionRow per answer option. Each row
     * is followed by a 12 gap, including the last.
     */
    @JvmStatic
    fun QuestionAnswersList(questionIndex: Int, questionsAnswers: QuestionsAnswers, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(30308047)
        // questionIndex owns bits 1-3 and questionsAnswers bits 4-6. The test matches 18 only when
        // both report unchanged, bit 0 is clear, and the composer is skipping.
        if (((changed or (if (composer.changed(questionIndex)) 4 else 2) or (if (composer.changedInstance(questionsAnswers)) 32 else 16)) and 0x13) == 18 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val question = questionsAnswers.question
            val answerOptions = questionsAnswers.answerOptions
            // A null answerOptions falls back to K_2.a, so the option loop runs over that value
            // instead of failing on null.
            val options: Iterable<*> = answerOptions ?: K_2.a
            val modifier = Modifier
            val cardBase = androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3)
            val borderColor = bb.b_2.k1
            val cornerRadius = 8f
            val cardModifier = androidx.compose.foundation.a_2.b(
                StringResourceCalls.m(cardBase, 1f, borderColor, P.h_2.b(cornerRadius)), y0.q_2.e, P.h_2.b(cornerRadius)
            )
            val top = I.j_2.c
            val start = Alignment.Start
            val cardPolicy = I.v_2.a(top, start, composer, 0)
            val cardHash = composer.compoundKeyHash
            val cardLocals = composer.currentCompositionLocalMap
            val cardMaterialized = r0.a_2.c(composer, cardModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, cardPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, cardLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != cardHash) {
                w6.b_2.i(cardHash, composer, cardHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, cardMaterialized, setModifier)
            val headerBase = androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3)
            val padding = 14f
            val headerModifier = androidx.compose.foundation.layout.a_2.q(headerBase, padding, padding, padding, 0.0f, 8)
            val headerPolicy = I.q0_2.a(I.j_2.a, Alignment.Top, composer, 6)
            val headerHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = r0.a_2.c(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, headerPolicy, setMeasurePolicy)
            f0.b_2.z(composer, headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerHash) {
                w6.b_2.i(headerHash, composer, headerHash, setHash)
            }
            f0.b_2.z(composer, headerMaterialized, setModifier)
            // The number is interpolated as given. For example, index 2 shows "Q2.", and the
            // caller decides whether numbering starts at 0 or 1.
            val questionNumber = "Q$questionIndex."
            val localTypography = Z1_2.b
            X1_2.b(
                questionNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                b1.N_2.a(
                    bb.h_2.G(composer.consume(localTypography) as Typography, composer), bb.b_2.f1, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214
                ), composer, 0, 0, 65534
            )
            composer.endNode()
            // Kotlin's toString on a null question yields the text "null", so no null check is
            // made before drawing.
            val questionText = question.toString()
            val questionStyle = b1.N_2.a(
                bb.h_2.u(composer.consume(localTypography) as Typography, composer), bb.b_2.m1, 0L, null, null, null, 0L, 0, 0L, null, null,
                16777214
            )
            X1_2.b(
                questionText,
                androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3),
                    padding, 10f, padding, 0.0f, 8
                ), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                questionStyle, composer, 0, 0, 65532
            )
            DividerAndBackHandlerCalls.h(androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, padding, 0.0f, 0.0f, 13), 0L, 0.0f, 0.0f, composer, 6, 14)
            val optionsModifier = androidx.compose.foundation.layout.a_2.n(modifier, padding, padding)
            val optionsPolicy = I.v_2.a(top, start, composer, 0)
            val optionsHash = composer.compoundKeyHash
            val optionsLocals = composer.currentCompositionLocalMap
            val optionsMaterialized = r0.a_2.c(composer, optionsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, optionsPolicy, setMeasurePolicy)
            f0.b_2.z(composer, optionsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != optionsHash) {
                w6.b_2.i(optionsHash, composer, optionsHash, setHash)
            }
            f0.b_2.z(composer, optionsMaterialized, setModifier)
            composer.startReplaceGroup(-1599122223)
            // Each element is cast to AnswerOption before drawing, so every element of options
            // must be an AnswerOption or the cast throws. The loop lives in replace group
            // -1599122223, so a change in option count stays inside that group.
            for (option in options) {
                AnswerOptionRow(option as AnswerOption, composer, 0)
                I.c_2.d(
                    composer,
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 12f)
                )
            }
            Ee.j_2.s(composer, false, true, true)
        }
        composer.endRestartGroup()?.updateScope(ValueLambda(questionsAnswers, questionIndex, changed, 0))
    }

    /**
     * Draws one answer option as a rounded row. isSelected == 1 is the only selected case: it
     * picks the highlighted background, a tick icon and a different text colour. Null or any other
     * value gives the plain look.
     */
    @JvmStatic
    fun AnswerOptionRow(option: AnswerOption, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(1992521277)
        // option is the only parameter and owns bits 1-3. Mask 3 against 2 means "unchanged and
        // not forced", so a new option instance always recomposes the row.
        if (((changed or (if (composer.changedInstance(option)) 4 else 2)) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val modifier = Modifier
            val rowBase = androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3)
            // The selection is read twice, for the background and for the tick and text colour,
            // and both reads use the same "== 1" rule. For example, isSelected 1 gives bb.b_2.h1
            // with a tick, while 0 or null gives bb.b_2.g1 and no tick.
            val selectedFlag = option.isSelected
            val rowBackground = androidx.compose.foundation.a_2.b(
                rowBase, if (selectedFlag == null || selectedFlag != 1) bb.b_2.g1 else bb.b_2.h1,
                P.h_2.b(24f)
            )
            val rowPolicy = I.q0_2.a(I.j_2.e, Alignment.CenterVertically, composer, 54)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = r0.a_2.c(composer, rowBackground)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, rowPolicy, Q0.k_2.g)
            f0.b_2.z(composer, rowLocals, Q0.k_2.f)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                w6.b_2.i(rowHash, composer, rowHash, setHash)
            }
            f0.b_2.z(composer, rowModifier, Q0.k_2.d)
            composer.startReplaceGroup(-871546734)
            val selected = option.isSelected
            if (selected != null && selected == 1) {
                val tickModifier = androidx.compose.foundation.layout.d_2.k(
                    androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 4f, 0.0f, 11), 16f
                )
                F2.d_2.d(p8.b_2.K(2131231721, composer, 0), null, tickModifier, null, null, 0.0f, null, composer, 432, 120)
            }
            composer.endReplaceGroup()
            val textModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.q(modifier, 3), 3), 0.0f, 8f, 1
            )
            // A null answer is drawn as the text "null" through toString.
            val answerText = option.answer.toString()
            val answerStyle = b1.N_2.a(
                bb.h_2.u(composer.consume(Z1_2.b) as Typography, composer),
                if (selected == null || selected != 1) bb.b_2.f1 else bb.b_2.i, 0L, null, null, null, 0L, 0, 0L, null,
                null, 16777214
            )
            X1_2.b(
                answerText, textModifier, 0L, 0L, null, null, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0, null, answerStyle, composer, 48, 0,
                65020
            )
            composer.endNode()
        }
        composer.endRestartGroup()?.updateScope(ActionLambda(option, changed, 13))
    }

    /**
     * Draws the sign-in screen as a scrollable box. A coloured 246-high band sits behind the
     * content, and a content column holds the title and two steps flagged by viewModel.isOtpSent.
     * Bottom-centred terms text is given onLinkClick, and a progress indicator appears while
     * viewModel.isLoading reads true.
     */
    @JvmStatic
    fun LoginScreen(viewModel: ScreenState, onLinkClick: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(1488570400)
        // Unlike OnboardingScreen, both parameters are compared here. viewModel is at bits 1-3 and
        // onLinkClick at 4-6, and the 0x13 test needs 18 for a skip.
        val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changedInstance(onLinkClick)) 32 else 16)
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            // One state drives both steps. While isOtpSent reads false only the first step is
            // flagged, and once it reads true only the second step is flagged.
            val loginStepState = f0.b_2.m(viewModel.isOtpSent, composer, 0)
            val scrollState = I0.ScrollCalls.I(composer)
            val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
            val modifier = Modifier
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val scrollModifier = I0.ScrollCalls.L(fillMaxSize, scrollState, true, true)
            val white = y0.q_2.e
            val rectangle = I_2.a
            val screenModifier = androidx.compose.foundation.a_2.b(scrollModifier, white, rectangle)
            val topStart = Alignment.TopStart
            val screenPolicy = I.p_2.d(topStart, false)
            val screenHash = composer.compoundKeyHash
            val screenLocals = composer.currentCompositionLocalMap
            val screenMaterialized = r0.a_2.c(composer, screenModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, screenPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, screenLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != screenHash) {
                w6.b_2.i(screenHash, composer, screenHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, screenMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.BoxScopeInstanceRef.a
            val top = I.j_2.c
            val backgroundPolicy = I.v_2.a(top, Alignment.Start, composer, 0)
            val backgroundHash = composer.compoundKeyHash
            val backgroundLocals = composer.currentCompositionLocalMap
            val backgroundModifier = r0.a_2.c(composer, fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, backgroundPolicy, setMeasurePolicy)
            f0.b_2.z(composer, backgroundLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != backgroundHash) {
                w6.b_2.i(backgroundHash, composer, backgroundHash, setHash)
            }
            f0.b_2.z(composer, backgroundModifier, setModifier)
            // The background column stacks a full-width band of 246 in colour bb.b_2.Z over a
            // white filler. It is the first child of the screen box, so the content box added next
            // is placed after it.
            I.p_2.a(
                androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.b(modifier, bb.b_2.Z, rectangle), 1.0f), 246f
                ), composer, 0
            )
            I.p_2.a(androidx.compose.foundation.a_2.b(modifier, white, rectangle).then(fillMaxSize), composer, 6)
            composer.endNode()
            // The content box reserves 48 at the end of its padding values. This keeps the step
            // content clear of the terms text that is aligned to BottomCenter.
            val contentBoxModifier = androidx.compose.foundation.layout.a_2.q(fillMaxSize, 0.0f, 0.0f, 0.0f, 48f, 7)
            val contentBoxPolicy = I.p_2.d(topStart, false)
            val contentBoxHash = composer.compoundKeyHash
            val contentBoxLocals = composer.currentCompositionLocalMap
            val contentBoxMaterialized = r0.a_2.c(composer, contentBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, contentBoxPolicy, setMeasurePolicy)
            f0.b_2.z(composer, contentBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != contentBoxHash) {
                w6.b_2.i(contentBoxHash, composer, contentBoxHash, setHash)
            }
            f0.b_2.z(composer, contentBoxMaterialized, setModifier)
            val contentColumnPolicy = I.v_2.a(top, Alignment.CenterHorizontally, composer, 48)
            val contentColumnHash = composer.compoundKeyHash
            val contentColumnLocals = composer.currentCompositionLocalMap
            val contentColumnModifier = r0.a_2.c(composer, fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, contentColumnPolicy, setMeasurePolicy)
            f0.b_2.z(composer, contentColumnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != contentColumnHash) {
                w6.b_2.i(contentColumnHash, composer, contentColumnHash, setHash)
            }
            f0.b_2.z(composer, contentColumnModifier, setModifier)
            val titleModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 60f, 0.0f, 28f, 5)
            val titleText = StringResourceCalls.K(2132018094, composer)
            val titleStyle = bb.h_2.R(composer.consume(Z1_2.b) as Typography, composer)
            X1_2.b(
                titleText, titleModifier, bb.b_2.O, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0,
                65528
            )
            val stepsModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 280f)
            val stepsPolicy = I.q0_2.a(I.j_2.a, Alignment.Top, composer, 0)
            val stepsHash = composer.compoundKeyHash
            val stepsLocals = composer.currentCompositionLocalMap
            val stepsMaterialized = r0.a_2.c(composer, stepsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, stepsPolicy, setMeasurePolicy)
            f0.b_2.z(composer, stepsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != stepsHash) {
                w6.b_2.i(stepsHash, composer, stepsHash, setHash)
            }
            f0.b_2.z(composer, stepsMaterialized, setModifier)
            val rowScope = RowScopeInstanceRef.a
            androidx.compose.animation.b_2.b(
                rowScope, !(loginStepState.getValue() as Boolean), null, null, null, null,
                n0.c_2.e(-1544934238, Cc.Z(13, viewModel, onLinkClick), composer), composer, 1572870, 30
            )
            // The next step reuses the same isOtpSent state, flagged opposite to the first step.
            val showNextStep = loginStepState.getValue() as Boolean
            composer.startReplaceGroup(386333755)
            // The slide offset is rebuilt only when density changes, as in OnboardingScreen, here
            // with tag 2 instead of 3.
            val densityChanged = composer.changed(density)
            var slideOffsetValue = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (densityChanged || slideOffsetValue === empty) {
                slideOffsetValue = NextStepSlideOffset(density, 2)
                composer.updateRememberedValue(slideOffsetValue)
            }
            val slideOffset = slideOffsetValue as Function1<*, *>
            composer.endReplaceGroup()
            androidx.compose.animation.b_2.b(
                rowScope, showNextStep, null, x.A_2.i(slideOffset).plus(x.A_2.c(null, 1)),
                x.A_2.k(null, 3).plus(x.A_2.d(null, 3)), null, n0.c_2.e(-327387893, Ac.q_2(viewModel, 5), composer), composer,
                1597446, 18
            )
            Ee.j_2.s(composer, true, true, true)
            val termsModifier = boxScope.a(androidx.compose.foundation.layout.a_2.m(modifier, 24f), Alignment.BottomCenter)
            composer.startReplaceGroup(-433022441)
            // The terms text is rebuilt on every composition inside its own group. It holds only
            // style spans and no string annotations, so "Terms of Use" and "Privacy Policy" differ
            // from the surrounding text only by colour bb.b_2.h.
            val termsBuilder = androidx.compose.ui.text.AnnotatedString.Builder()
            val typography = bb.h_2.a
            termsBuilder.pushStyle(b1.N_2.a(bb.h_2.k(typography, composer), bb.b_2.f0, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214).toSpanStyle())
            termsBuilder.append("I agree to ")
            val linkBase = bb.h_2.k(typography, composer)
            val linkColor = bb.b_2.h
            termsBuilder.pushStyle(b1.N_2.a(linkBase, linkColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214).toSpanStyle())
            termsBuilder.append("Terms of Use")
            termsBuilder.pop()
            termsBuilder.append(" & ")
            termsBuilder.pushStyle(b1.N_2.a(bb.h_2.k(typography, composer), linkColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214).toSpanStyle())
            termsBuilder.append("Privacy Policy")
            termsBuilder.pop()
            termsBuilder.append(" of Hirely ")
            val termsText = termsBuilder.toAnnotatedString()
            composer.endReplaceGroup()
            composer.startReplaceGroup(-433002867)
            // The onLinkClick slot is bits 4-6, and 32 means a new instance. The tap wrapper
            // Ib.LinkTextTap is rebuilt only then, or when the slot is empty.
            val callbackChanged = (dirty and 0x70) == 32
            var onTermsClickValue = composer.rememberedValue()
            if (callbackChanged || onTermsClickValue === empty) {
                onTermsClickValue = Ib.LinkTextTap(onLinkClick, 5)
                composer.updateRememberedValue(onTermsClickValue)
            }
            val onTermsClick = onTermsClickValue as Function1<*, *>
            composer.endReplaceGroup()
            Y.e(termsText, termsModifier, null, false, 0, 0, null, onTermsClick, composer, 0, 124)
            composer.startReplaceGroup(-432992695)
            // The loading state is read inside its own replace group. The indicator is centred in
            // the screen box only while the flag is true, so it comes and goes without shifting
            // other slots.
            if (f0.b_2.m(viewModel.isLoading, composer, 0).getValue() as Boolean) {
                CircularProgressIndicatorCall.a(0.0f, 0, 0, 30, 0L, 0L, composer, boxScope.a(modifier, Alignment.Center))
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
        // LoginScreen and SplashScreen both restart through StartScreenRestartLambda and differ
        // only by the tags 11 and 18.
        composer.endRestartGroup()?.updateScope(StartScreenRestartLambda(viewModel, onLinkClick, changed, 11))
    }

    /**
     * Shows "Question <index>" centred in a white box of height argument 234 with rounded corners
     * of 8. The border is drawn by nd.b_2.o, using colour bb.b_2.k1 and two dash values of 5.
     */
    @JvmStatic
    fun QuestionHeader(questionIndex: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(1035794480)
        // questionIndex is the only compared value. The header is skipped unless the index changes
        // or the caller forces a run through bit 0.
        if (((changed or (if (composer.changed(questionIndex)) 4 else 2)) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val dashSize = 5f
            val headerModifier = nd.b_2.o(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 234f),
                    y0.q_2.e, P.h_2.b(8f)
                ), 1f, bb.b_2.k1, bb.e_2.a.b, dashSize, dashSize
            )
            val centerHorizontally = Alignment.CenterHorizontally
            val columnPolicy = I.v_2.a(I.j_2.e, centerHorizontally, composer, 54)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = r0.a_2.c(composer, headerModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, columnPolicy, Q0.k_2.g)
            f0.b_2.z(composer, columnLocals, Q0.k_2.f)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                w6.b_2.i(columnHash, composer, columnHash, setHash)
            }
            f0.b_2.z(composer, columnModifier, Q0.k_2.d)
            X1_2.b(
                "Question $questionIndex", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                b1.N_2.a(
                    bb.h_2.u(composer.consume(Z1_2.b) as Typography, composer), bb.b_2.f1, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214
                ), composer, 0, 0, 65534
            )
            composer.endNode()
        }
        composer.endRestartGroup()?.updateScope(KeyedLambda(questionIndex, changed, 0))
    }

    /**
     * Draws a removable screening-question card with the number, a close icon, the question text,
     * a divider and one AnswerText per answer. The close icon runs a remembered
     * Wc.ScreeningQuestionRemoveClick. It is built from the context, listName, jobId,
     * applicationInstruction, questionsAnswers and onRemoveQuestion.
     */
    @JvmStatic
    fun CreatePlaceholderQuestionCard(
        index: Int,
        questionsAnswers: QuestionMetadata,
        onRemoveQuestion: Function1<*, *>,
        listName: String?,
        applicationInstruction: String?,
        jobId: String?,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        composer.startRestartGroup(625801251)
        // Slots run index, questionsAnswers, onRemoveQuestion, listName, applicationInstruction,
        // jobId. Unchanged values sum to 74898 (2+16+128+1024+8192+65536), the target under mask
        // 0x12493. A new jobId adds 131072 instead of 65536 and forces a run.
        val dirty = changed or (if (composer.changed(index)) 4 else 2) or (if (composer.changedInstance(questionsAnswers)) 32 else 16) or
            (if (composer.changedInstance(onRemoveQuestion)) 256 else 128) or (if (composer.changed(listName)) 2048 else 1024) or
            (if (composer.changed(applicationInstruction)) 16384 else 8192) or (if (composer.changed(jobId)) 131072 else 65536)
        if ((0x12493 and dirty) == 74898 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val question = questionsAnswers.question
            val answerOptions = question.answerOptions
            val optionTexts: Iterable<*>
            // Only the answer field of each option is collected. The list is pre-sized from
            // gg.CollectionSizeOrDefault.o with 10 as its second argument, and passed through
            // gg.CollectionSteps.H before drawing. A null answerOptions falls back to K_2.a.
            if (answerOptions != null) {
                val texts = ArrayList<Any?>(gg.CollectionSizeOrDefault.o(answerOptions, 10))
                for (option in answerOptions) {
                    texts.add(option.answer)
                }
                optionTexts = gg.CollectionSteps.H(texts)
            } else {
                optionTexts = K_2.a
            }
            // The context feeds only the remove handler. Its instance is one of the keys that
            // rebuild that handler.
            val context = composer.consume(AndroidCompositionLocals_androidKt.b)
            val modifier = Modifier
            val cardBase = androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3)
            val borderColor = bb.b_2.k1
            val cornerRadius = 8f
            val cardModifier = androidx.compose.foundation.a_2.b(
                StringResourceCalls.m(cardBase, 1f, borderColor, P.h_2.b(cornerRadius)), y0.q_2.e, P.h_2.b(cornerRadius)
            )
            val top = I.j_2.c
            val start = Alignment.Start
            val cardPolicy = I.v_2.a(top, start, composer, 0)
            val cardHash = composer.compoundKeyHash
            val cardLocals = composer.currentCompositionLocalMap
            val cardMaterialized = r0.a_2.c(composer, cardModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, cardPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, cardLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != cardHash) {
                w6.b_2.i(cardHash, composer, cardHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, cardMaterialized, setModifier)
            val headerBase = androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3)
            val padding = 14f
            val headerModifier = androidx.compose.foundation.layout.a_2.q(headerBase, padding, padding, padding, 0.0f, 8)
            val headerPolicy = I.q0_2.a(I.j_2.g, Alignment.Top, composer, 6)
            val headerHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = r0.a_2.c(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, headerPolicy, setMeasurePolicy)
            f0.b_2.z(composer, headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerHash) {
                w6.b_2.i(headerHash, composer, headerHash, setHash)
            }
            f0.b_2.z(composer, headerMaterialized, setModifier)
            val questionNumber = "Q$index."
            val localTypography = Z1_2.b
            X1_2.b(
                questionNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                b1.N_2.a(
                    bb.h_2.G(composer.consume(localTypography) as Typography, composer), bb.b_2.f1, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214
                ), composer, 0, 0, 65534
            )
            composer.startReplaceGroup(-1190436574)
            // The handler is rebuilt when the context or questionsAnswers instance changes, or
            // when the listName (2048), applicationInstruction (16384), jobId (131072) or
            // onRemoveQuestion (256) slot reads "differs". index is not a key, since the handler
            // is not built with it.
            val removeChanged = composer.changedInstance(context) or ((dirty and 0x1c00) == 2048) or ((0x70000 and dirty) == 131072) or
                ((0xe000 and dirty) == 16384) or composer.changedInstance(questionsAnswers) or ((dirty and 0x380) == 256)
            var onRemoveValue = composer.rememberedValue()
            if (removeChanged || onRemoveValue === androidx.compose.runtime.Composer.Empty) {
                val onRemove = Wc.ScreeningQuestionRemoveClick(context, listName, jobId, applicationInstruction, questionsAnswers, onRemoveQuestion, 1)
                composer.updateRememberedValue(onRemove)
                onRemoveValue = onRemove
            }
            val onRemoveClick = onRemoveValue as () -> Unit
            composer.endReplaceGroup()
            // The close icon gets the remembered handler directly as its click action, with
            // "close" as its content description.
            val closeModifier = androidx.compose.foundation.a_2.f(modifier, false, null, onRemoveClick, 7)
            F2.d_2.d(p8.b_2.K(R.drawable.ic_close, composer, 0), "close", closeModifier, null, null, 0.0f, null, composer, 48, 120)
            composer.endNode()
            val questionText = question.question.toString()
            val questionStyle = b1.N_2.a(
                bb.h_2.u(composer.consume(localTypography) as Typography, composer), bb.b_2.m1, 0L, null, null, null, 0L, 0, 0L, null, null,
                16777214
            )
            X1_2.b(
                questionText,
                androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3),
                    padding, 10f, padding, 0.0f, 8
                ), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                questionStyle, composer, 0, 0, 65532
            )
            DividerAndBackHandlerCalls.h(androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, padding, 0.0f, 0.0f, 13), 0L, 0.0f, 0.0f, composer, 6, 14)
            val optionsModifier = androidx.compose.foundation.layout.a_2.n(modifier, padding, padding)
            val optionsPolicy = I.v_2.a(top, start, composer, 0)
            val optionsHash = composer.compoundKeyHash
            val optionsLocals = composer.currentCompositionLocalMap
            val optionsMaterialized = r0.a_2.c(composer, optionsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, optionsPolicy, setMeasurePolicy)
            f0.b_2.z(composer, optionsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != optionsHash) {
                w6.b_2.i(optionsHash, composer, optionsHash, setHash)
            }
            f0.b_2.z(composer, optionsMaterialized, setModifier)
            composer.startReplaceGroup(-1190400958)
            // Each collected answer is cast to String before drawing, and each is followed by a 12
            // gap, including the last.
            for (optionText in optionTexts) {
                AnswerText(optionText as String, composer, 0)
                I.c_2.d(
                    composer,
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 12f)
                )
            }
            Ee.j_2.s(composer, false, true, true)
        }
        // This is the same HostLambda name used by OnboardingScreen, here built with this card's
        // six parameters and the original changed value.
        composer.endRestartGroup()?.updateScope(HostLambda(index, questionsAnswers, onRemoveQuestion, listName, applicationInstruction, jobId, changed))
    }

    /**
     * Draws one read-only answer in a rounded, padded, full-width box. It uses fixed colours, with
     * none of the selection handling of AnswerOptionRow.
     */
    @JvmStatic
    fun AnswerText(text: String?, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(850219254)
        if (((changed or (if (composer.changed(text)) 4 else 2)) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val background = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 3),
                bb.b_2.g1, P.h_2.b(24f)
            )
            val padding = 8f
            val textModifier = androidx.compose.foundation.layout.a_2.n(background, padding, padding)
            // A null text is shown as "null" because toString is called on the nullable value.
            val displayText = text.toString()
            val textStyle = b1.N_2.a(
                bb.h_2.u(composer.consume(Z1_2.b) as Typography, composer), bb.b_2.f1, 0L, null, null, null, 0L, 0, 0L, null,
                null, 16777214
            )
            X1_2.b(
                displayText, textModifier, 0L, 0L, null, null, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0,
                65020
            )
        }
        composer.endRestartGroup()?.updateScope(Vb.AnswerTextRestartLambda(text, changed, 2))
    }

    /**
     * Shows the splash logo in a constraint-style layout. The layout keeps its measurer, layout
     * state, remeasure flag, scope and content tracker in composer slots, and an effect keyed by
     * "run_animation" is run with the view model and onSplashEnded. The randomStart and
     * animationFinished flags start false and are shared by the layout content and the effect.
     */
    @JvmStatic
    fun SplashScreen(splashViewModel: SessionViewModel, onSplashEnded: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(-143673945)
        // splashViewModel owns bits 1-3 and onSplashEnded bits 4-6. The screen is skipped only
        // when both match, bit 0 is clear, and the composer is skipping.
        val dirty = (if (composer.changedInstance(splashViewModel)) 4 else 2) or changed or (if (composer.changedInstance(onSplashEnded)) 32 else 16)
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = androidx.compose.runtime.Composer.Empty
            // The CoroutineScope is created once per call site and then reused. The effect below
            // is rebuilt when this instance changes.
            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                scopeValue = f0.b_2.n(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as kotlinx.coroutines.CoroutineScope
            val logo = jd.VectorResourceCalls.j(2131230996, composer)
            // Both flags are remembered as false on first composition. animationFinished is given
            // to both the logo content and the effect, while randomStart reaches only the effect.
            composer.startReplaceGroup(81961379)
            var randomStartValue = composer.rememberedValue()
            if (randomStartValue === empty) {
                randomStartValue = f0.b_2.v(false)
                composer.updateRememberedValue(randomStartValue)
            }
            val randomStart = randomStartValue as MutableState<Any?>
            var animationFinishedValue = Z.j(composer, false, 81963043)
            if (animationFinishedValue === empty) {
                animationFinishedValue = f0.b_2.v(false)
                composer.updateRememberedValue(animationFinishedValue)
            }
            val animationFinished = animationFinishedValue as MutableState<Any?>
            composer.endReplaceGroup()
            val logoVector = logo.a
            // aspectRatio is derived from the logo's vector on every composition. It is handed to
            // the layout content together with the logo itself.
            val aspectRatio = logoVector.b / logoVector.c
            val background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, bb.b_2.e, I_2.a)
            Z.v(-1003410150, 212064437, composer, false)
            val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
            // The measurer, layout state, scope and content tracker are each created only when
            // their slot is empty. These reads happen in a fixed sequence, so inserting another
            // slot read between them would hand values to the wrong variables.
            val measurerValue = composer.rememberedValue()
            val measurer = (if (measurerValue === empty) Z.u(density, composer) else measurerValue) as u1.q_2
            val layoutStateValue = composer.rememberedValue()
            val layoutState = (if (layoutStateValue === empty) Z.s(composer) else layoutStateValue) as u1.j_2
            var remeasureValue = composer.rememberedValue()
            if (remeasureValue === empty) {
                remeasureValue = f0.b_2.v(false)
                composer.updateRememberedValue(remeasureValue)
            }
            val remeasureRequested = remeasureValue as MutableState<Any?>
            val layoutScopeValue = composer.rememberedValue()
            val layoutScope = (if (layoutScopeValue === empty) Z.t(layoutState, composer) else layoutScopeValue) as u1.l_2
            val contentTrackerValue = composer.rememberedValue()
            val contentTracker = (if (contentTrackerValue === empty) Z.g(Unit, SnapshotMutationPolicies.c, composer) else contentTrackerValue) as MutableState<Any?>
            // composer.changed(257) compares a constant, so it reports a change only on the first
            // composition. After that, only a new measurer instance rebuilds the measure policy.
            val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
            var measurePolicyValue = composer.rememberedValue()
            if (measurerChanged || measurePolicyValue === empty) {
                measurePolicyValue = Fb.ConstraintLayoutMeasurePolicy(contentTracker, measurer, layoutScope, remeasureRequested, 29)
                composer.updateRememberedValue(measurePolicyValue)
            }
            val measurePolicy = measurePolicyValue as MeasurePolicy
            // The helper callback captures remeasureRequested and the scope once and is never
            // rebuilt. It relies on both staying the same remembered instances.
            var onHelpersChangedValue = composer.rememberedValue()
            if (onHelpersChangedValue === empty) {
                onHelpersChangedValue = Fb.ConstraintHelpersChanged(remeasureRequested, layoutScope, 29)
                composer.updateRememberedValue(onHelpersChangedValue)
            }
            val onHelpersChanged = onHelpersChangedValue as Function0<*>
            // The semantics lambda is rebuilt only for a new measurer. It is applied to the
            // background modifier before it reaches MultiMeasureLayoutCall.a.
            val measurerChangedForSemantics = composer.changedInstance(measurer)
            var semanticsValue = composer.rememberedValue()
            if (measurerChangedForSemantics || semanticsValue === empty) {
                semanticsValue = Fb.DesignInfoSemantics(measurer, 29)
                composer.updateRememberedValue(semanticsValue)
            }
            MultiMeasureLayoutCall.a(
                Y0.SemanticsModifierCall.a(background, false, semanticsValue as Function1<*, *>),
                n0.c_2.e(1200550679, ec.SplashLogoLayoutContent(contentTracker, layoutState, onHelpersChanged, aspectRatio, logo, animationFinished), composer),
                measurePolicy, composer, 48
            )
            composer.endReplaceGroup()
            composer.startReplaceGroup(81989641)
            // The effect is rebuilt when the coroutine scope or view model instance changes, or
            // when the onSplashEnded slot reads 32. It captures both flags, so whatever it sets is
            // seen by the logo content through animationFinished.
            val effectChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(splashViewModel) or ((dirty and 0x70) == 32)
            var animationEffectValue = composer.rememberedValue()
            if (effectChanged || animationEffectValue === empty) {
                animationEffectValue = ec.SplashAnimationEffect(coroutineScope, animationFinished, splashViewModel, onSplashEnded, randomStart, null)
                composer.updateRememberedValue(animationEffectValue)
            }
            val animationEffect = animationEffectValue as Function2<*, *, *>
            composer.endReplaceGroup()
            // The key is the constant string "run_animation". A rebuilt effect instance is passed
            // in, but the key itself never changes.
            f0.b_2.f(composer, "run_animation", animationEffect)
        }
        composer.endRestartGroup()?.updateScope(StartScreenRestartLambda(splashViewModel, onSplashEnded, changed, 18))
    }

}
