/*
 * Renders a card body inside a constraint layout scope, choosing one of three child sets by
 * variant: 1 gives a formatted count text, an icon and a control wired to onClick; 0 gives a
 * title, a question text, an icon and an undo-labelled control; any other value gives a cropped
 * profile image, a name line, a hire count line, an Undo control and a corner image. Every branch
 * runs the same sequence: write refreshTrigger, read scope.b, call scope.e(), take references
 * through c(), emit each child with a remembered constrain block, then compare scope.b and hand
 * onUndo to f0.b_2.i if it moved. Variants 0 and 1 cast uiState to HireCandidateUiState, the rest
 * to HiredUndoUiState.
 */
package app.audio

import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import android.content.Context
import com.lanletra.recruiter.R
import compose.ui.AndroidLocals as AndroidCompositionLocals_androidKt
import b1.N_2
import buttons.ButtonStyles
import com.bumptech.glide.e_2
import constraints.ConstraintLambda
import androidx.compose.runtime.MutableState
import f0.Z
import androidx.compose.runtime.Composer
import helpers.ComposeHelpers
import app.applicant.feedback.LayoutConstraintSetLambda
import app.state.StringResourceCalls
import strings.StringUtils
import app.ui.common.AppColors
import theme.AppTypography as TextStyles
import app.ui.util.j_2
import y0.q_2
import androidx.compose.ui.layout.ContentScale

/**
 * Composes one of three ConstraintLayout contents, chosen by [variant].
 */
class ApplicantCardContent(val refreshTrigger: MutableState<Any?>, val scope: j_2, val onUndo: () -> Unit, val onClick: () -> Unit, val uiState: MutableState<Any?>, val variant: Int) : Function2<Composer, Int, Unit> {

    /**
     * Compose calls this with the composer and the changed bitmask; the low two bits of changed,
     * together with composer.skipping, decide whether the branch body runs or the whole group is
     * skipped. Taps in every variant go to onClick; onUndo only ever reaches f0.b_2.i.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any variant other than 0 or 1, negatives included, takes the else branch.
        when (variant) {
            1 -> {
                // Only when the low two bits equal 2 and the composer is skipping is the body
                // bypassed for skipToGroupEnd below; any other pattern, e.g. 0, 1 or 3, forces the
                // body to run.
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Written on every executed pass, before scope is touched, and never on the
                    // skipped path.
                    refreshTrigger.value = Unit
                    // scope.b is read before scope.e() so the check after the last child can tell
                    // whether composing these children changed it.
                    val invalid = scope.b
                    scope.e()
                    composer.startReplaceGroup(1741878703)
                    // The three c() results are bound by position: first to the count text, second
                    // to the icon, third to the control; reordering these calls changes which
                    // child each constrain block targets.
                    val constrainedLayoutReferences = scope.d().a as j_2
                    val constrainedLayoutReferences2 = constrainedLayoutReferences.c()
                    val constrainedLayoutReferences3 = constrainedLayoutReferences.c()
                    val constrainedLayoutReferences4 = constrainedLayoutReferences.c()
                    composer.startReplaceGroup(610381182)
                    // Remember pattern used for every child: the stored constrain block is rebuilt
                    // only when the reference it captures changed or nothing is stored yet
                    // (Composer.Empty), otherwise the block from the previous pass is reused. Here
                    // the count text's block captures the icon's reference.
                    val changed2 = composer.changed(constrainedLayoutReferences3)
                    var constrainBlock = composer.rememberedValue()
                    if (changed2 || constrainBlock == androidx.compose.runtime.Composer.Empty) {
                        constrainBlock = ConstraintLambda(constrainedLayoutReferences3, 3)
                        composer.updateRememberedValue(constrainBlock)
                    }
                    // Z.r pairs the child's own reference with its constrain block: the text uses
                    // the first reference while its block refers to the second.
                    val constrainer = Z.r(composer, false, constrainedLayoutReferences2, constrainBlock as (Any?) -> Unit)
                    // A null or differently typed uiState.value makes this cast throw; the count
                    // is read again below as the format argument.
                    val count = (uiState.value as HireCandidateUiState).count
                    // Counts 0 and 1 share resource R.string.hire_candidate_count_one, and every other value, negatives
                    // included, uses R.string.hire_candidate_count_other. The count is also the format argument, so a count
                    // of 3 formats R.string.hire_candidate_count_other with 3.
                    X1_2.b(StringResourceCalls.L(when(count) {
            0 -> R.string.hire_candidate_count_one
            1 -> R.string.hire_candidate_count_one
            else -> R.string.hire_candidate_count_other
        }, arrayOf((uiState.value as HireCandidateUiState).count
        ), composer), constrainer, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(TextStyles.titleStyle(composer.consume(Z1_2.b) as Typography, composer), AppColors.primaryText, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65532)
                    // The icon's block captures no reference, so it is stored once with no
                    // changed() key and reused on every later pass.
                    composer.startReplaceGroup(610404295)
                    var constrainBlock2 = composer.rememberedValue()
                    if (constrainBlock2 == androidx.compose.runtime.Composer.Empty) {
                        constrainBlock2 = ConstrainBlocks.countIcon
                        composer.updateRememberedValue(constrainBlock2)
                    }
                    val constrainer2 = Z.r(composer, false, constrainedLayoutReferences3, constrainBlock2 as (Any?) -> Unit)
                    F2.d_2.d(p8.b_2.K(R.drawable.ic_count_icon, composer, 0), "Rec", constrainer2, null, null, 0.0f, null, composer, 48, 120)
                    composer.startReplaceGroup(610416812)
                    // The control's block captures the count text's reference, so it is rebuilt
                    // only when that reference changes.
                    val changed3 = composer.changed(constrainedLayoutReferences2)
                    var constrainBlock3 = composer.rememberedValue()
                    if (changed3 || constrainBlock3 == androidx.compose.runtime.Composer.Empty) {
                        constrainBlock3 = ConstraintLambda(constrainedLayoutReferences2, 4)
                        composer.updateRememberedValue(constrainBlock3)
                    }
                    val constrainer3 = Z.r(composer, false, constrainedLayoutReferences4, constrainBlock3 as (Any?) -> Unit)
                    val buttonLabel = StringResourceCalls.K(R.string.mark_as_hired, composer)
                    // The same accent colour is passed twice to e_2.b.
                    val buttonColor = AppColors.accent
                    // onClick is the only callback passed here, so a tap never reaches onUndo
                    // directly.
                    e_2.b(constrainer3, ButtonStyles.secondary(), null, buttonLabel, 0.0f, buttonColor, buttonColor, q_2.e, 0.0f, 0.0f, null, true, onClick, null, false, null, composer, 12582912, 48, 59156)
                    composer.endReplaceGroup()
                    // Only if scope.b differs from the value read before scope.e() is onUndo
                    // handed to f0.b_2.i; an unchanged value emits nothing more.
                    if (scope.b != invalid) {
                        f0.b_2.i(onUndo, composer)
                    }
                    return
                }
                // Skipped path: the group's previous output is kept, and refreshTrigger and scope
                // are left untouched.
                composer.skipToGroupEnd()
            }
            0 -> {
                if ((changed and 3) != 2 || !composer.skipping) {
                    refreshTrigger.value = Unit
                    val invalid = scope.b
                    scope.e()
                    composer.startReplaceGroup(1743956788)
                    // Six references are taken; the first four go to the title, the question text,
                    // the icon and the control, in that order.
                    val constrainedLayoutReferences8 = scope.d().a as j_2
                    val constrainedLayoutReferences9 = constrainedLayoutReferences8.c()
                    val constrainedLayoutReferences10 = constrainedLayoutReferences8.c()
                    val constrainedLayoutReferences11 = constrainedLayoutReferences8.c()
                    val constrainedLayoutReferences12 = constrainedLayoutReferences8.c()
                    val constrainedLayoutReferences13 = constrainedLayoutReferences8.c()
                    val constrainedLayoutReferences14 = constrainedLayoutReferences8.c()
                    composer.startReplaceGroup(610449026)
                    // The title's block captures the icon's reference, so it is keyed on that
                    // reference alone.
                    val changed9 = composer.changed(constrainedLayoutReferences11)
                    var constrainBlock9 = composer.rememberedValue()
                    if (changed9 || constrainBlock9 == androidx.compose.runtime.Composer.Empty) {
                        constrainBlock9 = ConstraintLambda(constrainedLayoutReferences11, 5)
                        composer.updateRememberedValue(constrainBlock9)
                    }
                    val constrainer7 = Z.r(composer, false, constrainedLayoutReferences9, constrainBlock9 as (Any?) -> Unit)
                    val primaryDetail = (uiState.value as HireCandidateUiState).primaryDetail
                    val secondaryDetail = (uiState.value as HireCandidateUiState).secondaryDetail
                    // primaryDetail and secondaryDetail fill the format arguments in that order;
                    // swapping them in the array swaps their places in the string.
                    val title = StringResourceCalls.L(R.string.hire_candidate_title, arrayOf(primaryDetail, secondaryDetail), composer)
                    var typography = composer.consume(Z1_2.b)
                    X1_2.b(title, constrainer7, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(TextStyles.titleStyle(typography as Typography, composer), AppColors.primaryText, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65532)
                    composer.startReplaceGroup(610466859)
                    // The non-short-circuit or makes both changed() calls run on every pass,
                    // keeping the composer's slot reads in step; the block is rebuilt if either
                    // the title or the icon reference changed.
                    val changed10 = composer.changed(constrainedLayoutReferences9) or composer.changed(constrainedLayoutReferences11)
                    var constrainBlock10 = composer.rememberedValue()
                    if (changed10 || constrainBlock10 == androidx.compose.runtime.Composer.Empty) {
                        constrainBlock10 = LayoutConstraintSetLambda(constrainedLayoutReferences9, constrainedLayoutReferences11, 11)
                        composer.updateRememberedValue(constrainBlock10)
                    }
                    val constrainer8 = Z.r(composer, false, constrainedLayoutReferences10, constrainBlock10 as (Any?) -> Unit)
                    val subtitle = StringResourceCalls.K(R.string.did_you_hire_candidate, composer)
                    var typography2 = composer.consume(Z1_2.b)
                    X1_2.b(subtitle, constrainer8, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(TextStyles.subtitleStyle(typography2 as Typography, composer), AppColors.primaryText, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65532)
                    composer.startReplaceGroup(610483666)
                    var constrainBlock11 = composer.rememberedValue()
                    if (constrainBlock11 == androidx.compose.runtime.Composer.Empty) {
                        // The icon's block captures nothing and is stored once.
                        constrainBlock11 = ConstrainBlocks.titleIcon
                        composer.updateRememberedValue(constrainBlock11)
                    }
                    val constrainer9 = Z.r(composer, false, constrainedLayoutReferences11, constrainBlock11 as (Any?) -> Unit)
                    F2.d_2.d(p8.b_2.K(R.drawable.ic_title_icon, composer, 0), "Rec", constrainer9, null, null, 0.0f, null, composer, 48, 120)
                    composer.startReplaceGroup(610494913)
                    val changed11 = composer.changed(constrainedLayoutReferences10)
                    var constrainBlock12 = composer.rememberedValue()
                    if (changed11 || constrainBlock12 == androidx.compose.runtime.Composer.Empty) {
                        // The control's block captures the question text's reference and is
                        // rebuilt when it changes.
                        constrainBlock12 = ConstraintLambda(constrainedLayoutReferences10, 6)
                        composer.updateRememberedValue(constrainBlock12)
                    }
                    val constrainer10 = Z.r(composer, false, constrainedLayoutReferences12, constrainBlock12 as (Any?) -> Unit)
                    val buttonLabel = StringResourceCalls.K(R.string.undo, composer)
                    var typography3 = composer.consume(Z1_2.b)
                    // Unlike variant 1, no ButtonStyles value or colours are passed; the text
                    // style comes from buttonStyle with AppColors.buttonText, and taps go to
                    // onClick.
                    e_2.b(constrainer10, null, null, buttonLabel, 0.0f, 0L, 0L, 0L, 0.0f, 0.0f, null, false, onClick, N_2.a(TextStyles.buttonStyle(typography3 as Typography, composer), AppColors.buttonText, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), false, null, composer, 0, 0, 53238)
                    composer.endReplaceGroup()
                    if (scope.b != invalid) {
                        f0.b_2.i(onUndo, composer)
                    }
                    return
                }
                composer.skipToGroupEnd()
            }
            else -> {
                // Else branch: profile image, name line, hire count line, Undo control and corner
                // image.
                if ((changed and 3) != 2 || !composer.skipping) {
                    refreshTrigger.value = Unit
                    val invalid = scope.b
                    scope.e()
                    composer.startReplaceGroup(450320187)
                    // Five references, bound in order to the image, the name text, the count text,
                    // the Undo control and the corner image.
                    val constrainedLayoutReferences2 = scope.d().a as j_2
                    val constrainedLayoutReferences3 = constrainedLayoutReferences2.c()
                    val constrainedLayoutReferences4 = constrainedLayoutReferences2.c()
                    val constrainedLayoutReferences5 = constrainedLayoutReferences2.c()
                    val constrainedLayoutReferences6 = constrainedLayoutReferences2.c()
                    val constrainedLayoutReferences7 = constrainedLayoutReferences2.c()
                    composer.startReplaceGroup(-1648040207)
                    // The image's block captures the name text's reference, and the name text's
                    // block below captures the image's, so each is rebuilt when the other's
                    // reference changes.
                    val changed4 = composer.changed(constrainedLayoutReferences4)
                    var constrainBlock4 = composer.rememberedValue()
                    if (changed4 || constrainBlock4 == androidx.compose.runtime.Composer.Empty) {
                        constrainBlock4 = ConstraintLambda(constrainedLayoutReferences4, 7)
                        composer.updateRememberedValue(constrainBlock4)
                    }
                    val constrainer4 = Z.r(composer, false, constrainedLayoutReferences3, constrainBlock4 as (Any?) -> Unit)
                    // The builder is created from the Context read through the composition local,
                    // then given the profile value before the two drawables are set.
                    val requestBuilder = Q4.ImageRequestBuilder(composer.consume(AndroidCompositionLocals_androidKt.b) as Context)
                    // A null or differently typed uiState.value makes this cast throw; a null
                    // profile is passed on unchanged.
                    requestBuilder.c = (uiState.value as HiredUndoUiState).profile
                    // Only the exact lowercase "female" selects R.drawable.ic_avatar_female. Any other text,
                    // different casing or a null gender falls back to R.drawable.ic_avatar_male. requestBuilder.c
                    // and requestBuilder.d always receive the same resource.
                    requestBuilder.c(when ((uiState.value as HiredUndoUiState).gender) {
            "female" -> R.drawable.ic_avatar_female
            else -> R.drawable.ic_avatar_male
        })
                    requestBuilder.d(when ((uiState.value as HiredUndoUiState).gender) {
            "female" -> R.drawable.ic_avatar_female
            else -> R.drawable.ic_avatar_male
        })
                    // b() runs after both drawables are set and before a() yields the value passed
                    // to G4.r.a.
                    requestBuilder.b()
                    // The image is cropped to fill and clipped by P.h_2.a on top of its constraint
                    // modifier.
                    G4.r.a(requestBuilder.a(), "Applicant Profile", jd.ClipModifier.d(constrainer4, P.h_2.a), ContentScale.Crop, composer, 1572912, 952)
                    composer.startReplaceGroup(-1648014933)
                    val changed5 = composer.changed(constrainedLayoutReferences3)
                    var constrainBlock5 = composer.rememberedValue()
                    if (changed5 || constrainBlock5 == androidx.compose.runtime.Composer.Empty) {
                        constrainBlock5 = ConstraintLambda(constrainedLayoutReferences3, 8)
                        composer.updateRememberedValue(constrainBlock5)
                    }
                    val constrainer5 = Z.r(composer, false, constrainedLayoutReferences4, constrainBlock5 as (Any?) -> Unit)
                    val fullName = (uiState.value as HiredUndoUiState).name
                    // Only the text before the first space is kept: a null name becomes "" and
                    // yields ""; a leading space also yields "" because split puts an empty token
                    // first; for a two-word name only the first word reaches formatName.
                    val firstName = StringUtils.formatName((fullName ?: "").split(" ")[0])
                    // A null from formatName is replaced with "" so the format argument is never
                    // null.
                    val firstNameText = StringResourceCalls.L(R.string.candidate_marked_hired, arrayOf(firstName ?: ""), composer)
                    var typography = composer.consume(Z1_2.b)
                    X1_2.b(firstNameText, constrainer5, 0L, 0L, null, null, null, 0L, null, m1.textAlignOf(5), 0L, 0, false, 0, 0, null, N_2.a(TextStyles.headingStyle(typography as Typography, composer), AppColors.headingText, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65020)
                    composer.startReplaceGroup(-1647997937)
                    // The count text's block captures the name text's reference.
                    val changed6 = composer.changed(constrainedLayoutReferences4)
                    var constrainBlock6 = composer.rememberedValue()
                    if (changed6 || constrainBlock6 == androidx.compose.runtime.Composer.Empty) {
                        constrainBlock6 = ConstraintLambda(constrainedLayoutReferences4, 9)
                        composer.updateRememberedValue(constrainBlock6)
                    }
                    val constrainer6 = Z.r(composer, false, constrainedLayoutReferences5, constrainBlock6 as (Any?) -> Unit)
                    // Zero hires selects R.string.no_hires_yet with no argument. Any other count, negatives
                    // included, formats R.string.hired_count with that count; for example, 4 gives
                    // R.string.hired_count with 4.
                    val stringResource = if ((uiState.value as HiredUndoUiState).noOfHireCount == 0) {
                        ComposeHelpers.stringResourceInGroup(composer, 451911788, R.string.no_hires_yet, composer, false)
                    } else {
                        // The nonzero branch wraps its lookup in a replace group with its own key,
                        // so switching between zero and nonzero counts replaces this branch's
                        // slots instead of misreading the other branch's.
                        composer.startReplaceGroup(452001750)
                        val hireCountText = StringResourceCalls.L(R.string.hired_count, arrayOf((uiState.value as HiredUndoUiState).noOfHireCount), composer)
                        composer.endReplaceGroup()
                        hireCountText
                    }
                    X1_2.b(stringResource, constrainer6, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(TextStyles.captionStyle(composer.consume(Z1_2.b) as Typography, composer), AppColors.secondaryText, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65532)
                    composer.startReplaceGroup(-1647979920)
                    // The Undo control's block captures the count text's reference.
                    val changed7 = composer.changed(constrainedLayoutReferences5)
                    var constrainBlock7 = composer.rememberedValue()
                    if (changed7 || constrainBlock7 == androidx.compose.runtime.Composer.Empty) {
                        constrainBlock7 = ConstraintLambda(constrainedLayoutReferences5, 10)
                        composer.updateRememberedValue(constrainBlock7)
                    }
                    // The label is the fixed text "Undo" rather than a string resource; taps go to
                    // onClick.
                    e_2.b(Z.r(composer, false, constrainedLayoutReferences6, constrainBlock7 as (Any?) -> Unit), null, null, "Undo", 0.0f, 0L, 0L, 0L, 0.0f, 0.0f, null, false, onClick, null, false, null, composer, 3072, 0, 61430)
                    composer.startReplaceGroup(-1647969139)
                    // The corner image's block also captures the count text's reference and is
                    // keyed on it the same way.
                    val changed8 = composer.changed(constrainedLayoutReferences5)
                    var constrainBlock8 = composer.rememberedValue()
                    if (changed8 || constrainBlock8 == androidx.compose.runtime.Composer.Empty) {
                        constrainBlock8 = ConstraintLambda(constrainedLayoutReferences5, 11)
                        composer.updateRememberedValue(constrainBlock8)
                    }
                    composer.endReplaceGroup()
                    // The corner image's modifier is built from the fifth reference and its block
                    // through u1.i_2, then passed with -157.0f to jd.VectorResourceCalls.Z.
                    val rotated = jd.VectorResourceCalls.Z(u1.i_2(constrainedLayoutReferences7, constrainBlock8 as (Any?) -> Unit), -157.0f)
                    // One size value is shared by all four corners of the clip shape.
                    val cornerSize = P.c_2.a(50)
                    // An empty content description is passed for the corner image.
                    F2.d_2.e(r8.f_2.G(R.drawable.ic_card_corner, composer, 6), "", jd.ClipModifier.d(rotated, P.d_2(cornerSize, cornerSize, cornerSize, cornerSize)), null, composer, 24624, 104)
                    composer.endReplaceGroup()
                    // Same scope.b comparison as in the other branches.
                    if (scope.b != invalid) {
                        f0.b_2.i(onUndo, composer)
                    }
                    return
                }
                composer.skipToGroupEnd()
            }
        }
    }
}
