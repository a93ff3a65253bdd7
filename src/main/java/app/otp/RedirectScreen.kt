/*
 * Emits one of three composable layouts, or forwards a value to a callback, depending on the
 * integer variant held by ScreenContent. Variant 0 builds a box that holds a column (title,
 * subtitle, action button and a fixed note) plus a painter image placed in the same box. Variant 2
 * passes a remembered measure policy and a content lambda to MultiMeasureLayoutCall. The final
 * branch builds a column with a heading, a note and four clickable text entries. Each composable
 * branch reads Composer slots in a fixed order and stores click callbacks that are rebuilt only
 * when onAction changes. The one onAction function is shared by every branch, either wrapped as
 * click handlers or passed into LayoutContent.
 */
package app.otp

import I.v_2
import androidx.compose.ui.layout.MeasurePolicy
import O0.MultiMeasureLayoutCall
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import app.di2.MiscUtils
import app.layouts.InvalidationAction
import app.layouts.LayoutContent
import app.layouts.LayoutMeasurePolicy
import app.layouts.MeasurerSemantics
import app.state.StringResources
import app.ui.common.AppColors
import app.ui.common.AppColors as AppPalette
import f0.SnapshotMutationPolicies
import androidx.compose.runtime.MutableState
import f0.Z
import androidx.compose.runtime.Composer
import app.ui.util.q_2
import y0.I_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Composable content shared by several screens; [variant] selects which one is emitted.
 */
class ScreenContent(
    @JvmField val onAction: Function1<Any?, Any?>,
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The parameters are Any?, so the casts in each branch set what callers must pass. Variants 0,
     * 2 and the else branch expect a Composer and a flag Number. Variant 1 expects null or a
     * y0.e_2 and ignores the second argument. Every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any value other than 0, 1 and 2, such as 3 or -1, falls to the else branch, which builds
        // the list of clickable entries.
        return when (variant) {
            0 -> {
                // first must be a Composer and second a non-null Number, or these casts throw before
                // anything is emitted.
                val composer = first as Composer
                // Content is skipped only when the flag's low two bits equal 2 and the composer
                // allows skipping. A flag of 6 gives 6 and 3 = 2, so it may skip. A flag of 1 or 3
                // gives another value, so the content is emitted again.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Box filling the width
                    val boxModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val boxPolicy = I.p_2.d(Alignment.TopStart, false)
                    // The key hash and composition-local map are read before the node starts, so
                    // they describe this call site. Both are written to the node after it is
                    // created or reused, together with the measure policy and the materialized
                    // modifier.
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = r0.a_2.c(composer, boxModifier)
                    val nodeFactory = Q0.k_2.b
                    // On the first composition (inserting) a new node is created from nodeFactory.
                    // On later passes the existing node is reused. The setter calls that follow
                    // must run in both cases.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Q0.k_2.g
                    f0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = Q0.k_2.f
                    f0.b_2.z(composer, boxLocals, setLocals)
                    val setKeyHash = Q0.k_2.j
                    // The key hash is written only when inserting or when the stored value
                    // differs. On an unchanged recomposition the two are equal and the write is
                    // skipped.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        w6.b_2.i(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = Q0.k_2.d
                    f0.b_2.z(composer, boxMaterialized, setModifier)
                    // boxScope is captured here but used only after the column node closes, to
                    // align the image inside this box.
                    val boxScope = androidx.compose.foundation.layout.BoxScopeInstanceRef.a
                    // Column with the texts and the button
                    val columnPolicy = v_2.a(I.j_2.c, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = r0.a_2.c(composer, modifier)
                    // The column node repeats the box's create-or-reuse sequence with its own
                    // policy, locals, key hash and bare modifier. Every child emitted before the
                    // endNode that follows the note text belongs to this column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                    f0.b_2.z(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        w6.b_2.i(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    f0.b_2.z(composer, columnMaterialized, setModifier)
                    // verticalSpacing (20) and horizontalSpacing (24) are reused in the title,
                    // subtitle, button and note modifiers, so changing either one shifts all four
                    // together.
                    val verticalSpacing = 20f
                    val horizontalSpacing = 24f
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(modifier, horizontalSpacing, verticalSpacing, horizontalSpacing, 10f)
                    val title = StringResources.stringFor(2132017629, composer)
                    val typographyLocal = Z1_2.b
                    // Every text style is derived from the Typography read through the same
                    // composition local, so all the texts follow one theme object. The cast throws
                    // if that local holds anything else.
                    val titleStyle = AppColors.titleStyle(composer.consume(typographyLocal) as Typography, composer)
                    val textColor = AppPalette.primaryText
                    // The trailing 65528 differs from the 65532 used in the final branch only in
                    // the bit for the third argument. So here the explicit textColor is kept
                    // instead of being replaced by a default.
                    X1_2.b(title, titleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                        65528)
                    val subtitleModifier = androidx.compose.foundation.layout.a_2.q(modifier, horizontalSpacing, 0.0f, horizontalSpacing, 0.0f, 10)
                    X1_2.b(StringResources.stringFor(2132017630, composer), subtitleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppColors.bodyStyle(composer.consume(typographyLocal) as Typography, composer), composer, 48, 0, 65528)
                    val buttonModifier = androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.a_2.q(modifier,
                        horizontalSpacing, verticalSpacing, 0.0f, 0f, 4), 160f)
                    // Each remembered value sits in its own replace group with a fixed key. As a
                    // result, rememberedValue reads back the slot that updateRememberedValue wrote
                    // at this position on an earlier pass.
                    composer.startReplaceGroup(1165500150)
                    var semanticsBlock = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // The marker androidx.compose.runtime.Composer.Empty is compared by identity. A new SemanticsSetter is built
                    // and passed to composer.j0 only when composer.M() returns it, so later passes
                    // reuse the stored block.
                    if (semanticsBlock === empty) {
                        // No key guards this block, so SemanticsSetter(2) is created once for this
                        // position and kept across recompositions, even when onAction changes.
                        semanticsBlock = SemanticsSetter(2)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val buttonSemanticsBlock = semanticsBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val buttonSemantics = Y0.SemanticsModifierCall.a(buttonModifier, false, buttonSemanticsBlock)
                    val buttonLabel = StringResources.stringFor(2132017569, composer)
                    composer.startReplaceGroup(1165506563)
                    val action = onAction
                    // changed compares action with the value recorded on the previous pass. When
                    // they differ, a new CallbackInvoker(action, 1) is stored, so a click reaches
                    // the current onAction. Passing the same function instance twice reuses the
                    // stored invoker; passing a new lambda rebuilds it.
                    val actionChanged = composer.changed(action)
                    var clickAction = composer.rememberedValue()
                    if (actionChanged || clickAction === empty) {
                        clickAction = CallbackInvoker(action, 1)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as Function0<Unit>
                    composer.endReplaceGroup()
                    // The button receives the semantics-wrapped modifier, the resolved label and
                    // the remembered click handler. Its click therefore goes through
                    // CallbackInvoker code 1 to onAction.
                    MiscUtils.ActionButton(buttonSemantics, null, buttonLabel, 0.0f, onClick, composer, 0)
                    val noteModifier = androidx.compose.foundation.layout.a_2.p(modifier, horizontalSpacing, 4f, horizontalSpacing, verticalSpacing)
                    val noteStyle = AppColors.captionStyle(composer.consume(typographyLocal) as Typography, composer)
                    // The note text is a literal rather than a StringResources lookup. Its color
                    // comes from I_2.e with a fixed value instead of AppPalette.
                    X1_2.b("You will be redirected to Hireline app", noteModifier, I_2.e(4289774277L), 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 390, 0, 65528)
                    // Closes the column node. Everything emitted after this line is a child of the
                    // box again.
                    composer.endNode()
                    // Illustration aligned inside the box
                    val imageModifier = boxScope.a(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.l(modifier,
                        112f, 128f), 0.0f, 0.0f, 3f, 0.0f, 11), r0.c_2.w)
                    // The image is emitted after the column closes, so it is the box's second
                    // child. Its position comes from the boxScope alignment applied to
                    // imageModifier, not from the column.
                    F2.d_2.d(MiscUtils.loadPainter(2131231530, composer, 6), "ic_landing_seeker", imageModifier, null, null, 0.0f, null, composer, 48,
                        120)
                    // Closes the box opened at the start of this branch. startReusableNode and
                    // endNode calls must stay balanced; otherwise later nodes attach to the wrong
                    // parent.
                    composer.endNode()
                }
                Unit
            }
            // Works as a plain callback. first must be null or a y0.e_2; any other type throws at
            // the cast. A null first does nothing, and second is never read.
            1 -> {
                // Forwards a non-null result to the callback
                val result = first as y0.e_2?
                if (result != null) {
                    onAction.invoke(result)
                }
                Unit
            }
            2 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(Modifier,
                        1.0f), 3), 20f)
                    Z.v(-1003410150, 212064437, composer, false)
                    // The density is passed to Z.u only when the measurer slot reads
                    // Composer.Empty. When the slot holds a value, that value is cast to q_2 and
                    // density goes unused.
                    val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
                    // Each rememberedValue call here advances to the next slot, so the order of
                    // these reads fixes which slot holds which object. Adding or reordering a read
                    // would make later passes cast the wrong stored value.
                    val cachedMeasurer = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    val measurer = (if (cachedMeasurer === empty) Z.u(density, composer) else cachedMeasurer) as q_2
                    val cachedScope = composer.rememberedValue()
                    val layoutScope = (if (cachedScope === empty) Z.s(composer) else cachedScope) as u1.j_2
                    var remeasureState = composer.rememberedValue()
                    if (remeasureState === empty) {
                        // remeasureRequested starts as a mutable state holding false. The same
                        // instance is handed to both the measure policy and the invalidation
                        // action.
                        remeasureState = f0.b_2.v(false)
                        composer.updateRememberedValue(remeasureState)
                    }
                    val remeasureRequested = remeasureState as MutableState<Any?>
                    val cachedConstraintSet = composer.rememberedValue()
                    val constraintSet = (if (cachedConstraintSet === empty) Z.t(layoutScope, composer) else cachedConstraintSet) as u1.l_2
                    val cachedContentTracker = composer.rememberedValue()
                    val contentTracker = (if (cachedContentTracker === empty) Z.g(Unit, SnapshotMutationPolicies.c, composer) else cachedContentTracker) as MutableState<Any?>
                    // Uses or rather than ||, so both changedInstance and changed run on every
                    // pass. Each one records a slot, and short-circuiting would skip one and shift
                    // the slots after it. The policy is rebuilt when the measurer instance differs
                    // from the last pass.
                    val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
                    var policy = composer.rememberedValue()
                    if (policyChanged || policy === empty) {
                        // The policy shares contentTracker, measurer, constraintSet and
                        // remeasureRequested with the content and invalidation objects below. A
                        // change made through one of them is therefore seen by the others.
                        policy = LayoutMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 27)
                        composer.updateRememberedValue(policy)
                    }
                    val measurePolicy = policy as MeasurePolicy
                    var invalidation = composer.rememberedValue()
                    // No key guards this block, so the invalidation action is built once. It keeps
                    // the remeasureRequested and constraintSet of that pass, even when the policy
                    // is later rebuilt for a new measurer.
                    if (invalidation === empty) {
                        invalidation = InvalidationAction(remeasureRequested, constraintSet, 27)
                        composer.updateRememberedValue(invalidation)
                    }
                    val onInvalidate = invalidation as Function0<Unit>
                    val semanticsChanged = composer.changedInstance(measurer)
                    var semanticsBlock = composer.rememberedValue()
                    // Like the policy, the semantics block is keyed on the measurer instance, so
                    // both are replaced together when the measurer changes.
                    if (semanticsChanged || semanticsBlock === empty) {
                        semanticsBlock = MeasurerSemantics(measurer, 27)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    // The content lambda gets the same contentTracker the policy holds, plus
                    // layoutScope, onInvalidate and onAction. n0.c_2.e wraps it under a fixed key,
                    // and the semantics block is applied to the outer layout modifier.
                    MultiMeasureLayoutCall.a(Y0.SemanticsModifierCall.a(layoutModifier, false, semanticsBlock as Function1<Any?, Unit>),
                        n0.c_2.e(1200550679, LayoutContent(contentTracker, layoutScope, onInvalidate, onAction, 2), composer), measurePolicy, composer, 48)
                    composer.endReplaceGroup()
                }
                Unit
            }
            else -> {
                // This branch builds a single column node. The heading, the note and all four
                // entries are emitted into it, and it closes at the final endNode.
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val columnModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.m(modifier,
                        20f), 1.0f)
                    val columnPolicy = v_2.a(I.j_2.c, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = r0.a_2.c(composer, columnModifier)
                    val nodeFactory = Q0.k_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, columnPolicy, Q0.k_2.g)
                    f0.b_2.z(composer, locals, Q0.k_2.f)
                    val setKeyHash = Q0.k_2.j
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        w6.b_2.i(keyHash, composer, keyHash, setKeyHash)
                    }
                    f0.b_2.z(composer, materialized, Q0.k_2.d)
                    // itemSpacing (16) is the fourth spacing value for the header, the note and
                    // the second and third entries. The first entry uses 2f, and the last entry
                    // takes the bare modifier.
                    val itemSpacing = 16f
                    val headerModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, itemSpacing, 7)
                    val header = StringResources.stringFor(2132017909, composer)
                    val typographyLocal = Z1_2.b
                    X1_2.b(header, headerModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppColors.headingStyle(composer.consume(typographyLocal) as Typography, composer), composer, 48, 0, 65532)
                    // First clickable entry
                    val firstEntryModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, 2f, 7)
                    // Every entry follows the same pattern. First, a keyed group stores a
                    // CallbackInvoker bound to onAction with its own code (9, 10, 11, 12). Then a
                    // clickable modifier is built from it, and a second keyed group stores a
                    // SemanticsSetter (24 to 27) created only once. The group keys are distinct,
                    // so no two entries share a slot.
                    composer.startReplaceGroup(-1592203154)
                    val action = onAction
                    // changed is called once per entry even though every call compares the same
                    // action. Each call uses its own slot inside its group, so removing one would
                    // desynchronize the slots that follow.
                    val firstChanged = composer.changed(action)
                    var firstClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (firstChanged || firstClick === empty) {
                        firstClick = CallbackInvoker(action, 9)
                        composer.updateRememberedValue(firstClick)
                    }
                    val onFirstClick = firstClick as Function0<Unit>
                    composer.endReplaceGroup()
                    val firstClickable = androidx.compose.foundation.a_2.f(firstEntryModifier, false, null, onFirstClick, 7)
                    composer.startReplaceGroup(-1592200199)
                    var firstSemanticsBlock = composer.rememberedValue()
                    if (firstSemanticsBlock === empty) {
                        firstSemanticsBlock = SemanticsSetter(24)
                        composer.updateRememberedValue(firstSemanticsBlock)
                    }
                    val firstSemantics = firstSemanticsBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val firstEntry = Y0.SemanticsModifierCall.a(firstClickable, false, firstSemantics)
                    X1_2.b(StringResources.stringFor(2132017362, composer), firstEntry, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppColors.linkStyle(composer.consume(typographyLocal) as Typography, composer), composer, 0, 0, 65532)
                    val noteModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, itemSpacing, 7)
                    // The note between the first and second entries has no click handler. It uses
                    // AppPalette.secondaryText with labelStyle, and its 65528 mask keeps that
                    // explicit color.
                    val note = StringResources.stringFor(2132017971, composer)
                    val noteStyle = AppColors.labelStyle(composer.consume(typographyLocal) as Typography, composer)
                    X1_2.b(note, noteModifier, AppPalette.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle,
                        composer, 48, 0, 65528)
                    // Second clickable entry
                    val secondEntryModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, itemSpacing, 7)
                    composer.startReplaceGroup(-1592181176)
                    // Rebuilds the second handler only when this group's own changed call reports
                    // a new onAction. The handler is bound to code 10, so it is told apart from
                    // the first entry's code 9.
                    val secondChanged = composer.changed(action)
                    var secondClick = composer.rememberedValue()
                    if (secondChanged || secondClick === empty) {
                        secondClick = CallbackInvoker(action, 10)
                        composer.updateRememberedValue(secondClick)
                    }
                    val onSecondClick = secondClick as Function0<Unit>
                    composer.endReplaceGroup()
                    val secondClickable = androidx.compose.foundation.a_2.f(secondEntryModifier, false, null, onSecondClick, 7)
                    composer.startReplaceGroup(-1592178414)
                    var secondSemanticsBlock = composer.rememberedValue()
                    if (secondSemanticsBlock === empty) {
                        secondSemanticsBlock = SemanticsSetter(25)
                        composer.updateRememberedValue(secondSemanticsBlock)
                    }
                    val secondSemantics = secondSemanticsBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val secondEntry = Y0.SemanticsModifierCall.a(secondClickable, false, secondSemantics)
                    X1_2.b(StringResources.stringFor(2132017537, composer), secondEntry, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppColors.linkStyle(composer.consume(typographyLocal) as Typography, composer), composer, 0, 0, 65532)
                    // Third clickable entry
                    val thirdEntryModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, itemSpacing, 7)
                    composer.startReplaceGroup(-1592168184)
                    val thirdChanged = composer.changed(action)
                    var thirdClick = composer.rememberedValue()
                    if (thirdChanged || thirdClick === empty) {
                        // Code 11 marks the third entry's clicks for onAction. As with the others,
                        // the invoker is replaced only when onAction changes.
                        thirdClick = CallbackInvoker(action, 11)
                        composer.updateRememberedValue(thirdClick)
                    }
                    val onThirdClick = thirdClick as Function0<Unit>
                    composer.endReplaceGroup()
                    val thirdClickable = androidx.compose.foundation.a_2.f(thirdEntryModifier, false, null, onThirdClick, 7)
                    composer.startReplaceGroup(-1592165405)
                    var thirdSemanticsBlock = composer.rememberedValue()
                    if (thirdSemanticsBlock === empty) {
                        thirdSemanticsBlock = SemanticsSetter(26)
                        composer.updateRememberedValue(thirdSemanticsBlock)
                    }
                    val thirdSemantics = thirdSemanticsBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val thirdEntry = Y0.SemanticsModifierCall.a(thirdClickable, false, thirdSemantics)
                    X1_2.b(StringResources.stringFor(2132018253, composer), thirdEntry, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, AppColors.linkStyle(composer.consume(typographyLocal) as Typography, composer), composer, 0, 0, 65532)
                    // Last clickable entry, without bottom padding
                    composer.startReplaceGroup(-1592156406)
                    // The last entry keeps the same changed-then-remember sequence. Its handler is
                    // bound to code 12 and its semantics block to SemanticsSetter(27).
                    val lastChanged = composer.changed(action)
                    var lastClick = composer.rememberedValue()
                    if (lastChanged || lastClick === empty) {
                        lastClick = CallbackInvoker(action, 12)
                        composer.updateRememberedValue(lastClick)
                    }
                    val onLastClick = lastClick as Function0<Unit>
                    composer.endReplaceGroup()
                    // The last clickable starts from the bare Modifier, so unlike the other
                    // entries it has no spacing value after it.
                    val lastClickable = androidx.compose.foundation.a_2.f(modifier, false, null, onLastClick, 7)
                    composer.startReplaceGroup(-1592153571)
                    var lastSemanticsBlock = composer.rememberedValue()
                    if (lastSemanticsBlock === empty) {
                        lastSemanticsBlock = SemanticsSetter(27)
                        composer.updateRememberedValue(lastSemanticsBlock)
                    }
                    val lastSemantics = lastSemanticsBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val lastEntry = Y0.SemanticsModifierCall.a(lastClickable, false, lastSemantics)
                    X1_2.b(StringResources.stringFor(2132018076, composer), lastEntry, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, AppColors.linkStyle(composer.consume(typographyLocal) as Typography, composer), composer, 0, 0, 65532)
                    // Closes the column opened at the start of this branch. An entry added after
                    // this line would fall outside the column.
                    composer.endNode()
                }
                Unit
            }
        }
    }
}
