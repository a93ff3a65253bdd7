/*
 * Renders one of several Compose content blocks, chosen by kind, by calling the Composer API
 * directly instead of going through composable functions. invoke receives a value that no branch
 * reads, then the composer, then the changed bits. Each branch first runs the same skip test. If
 * it does not skip, it either lays out one clickable row per item of a list held in the
 * MutableState in primary, builds remembered click handlers for ReportScreens.Actions, or shows a
 * CommonItems.ToggleItem. Remembered values are matched by their position in the slot table, so
 * every branch must read slots and open and close groups in a fixed order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.dashboard

import app.actions.CallbackAction
import Fb.ConstraintHelpersChanged as ConstraintHelpersCallback
import Fb.ConstraintLayoutMeasurePolicy as ConstraintMeasurePolicy
import Fb.DesignInfoSemantics as ConstraintSemantics
import app.common.CommonItems
import app.constraints.ConstraintContent
import app.reports.ReportScreens
import app.company.profile.AccountType
import app.ui.common.AppColors
import app.toggles.ToggleState
import com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptions
import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

/**
 * Composable content blocks written against the composer directly; [kind] selects the block,
 * [primary] and [secondary] carry its captured values.
 */
class ComposeBlockLambda(val kind: Int, val primary: Any?, val secondary: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * primary must be a ToggleState and secondary a one-argument function, or the casts throw
     * ClassCastException. The value read from the result of f0.b_2.m on enabledFlow becomes the
     * toggle's current state, secondary becomes its change callback, and 0 is passed as the
     * changed bits. The method always returns Unit.
     */
    private fun toggleItem(o: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as androidx.compose.runtime.Composer
        val changed = (o3 as Number).toInt()
        // This skips only when bit 0x10 is set, bit 0x01 is clear and the composer allows
        // skipping. With changed = 16, 16 and 0x11 gives 16, so it skips. With changed = 17 the
        // result is 17, and with changed = 0 it is 0, so both compose. Every branch of invoke
        // opens with this same test.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CommonItems.ToggleItem(
                f0.b_2.m((primary as ToggleState).enabledFlow, composer, 0).value,
                secondary as (Any?) -> Unit,
                composer,
                0
            )
        }
        return Unit
    }

    /**
     * o2 must be a Composer and o3 a Number holding the changed bits. Any other kind value falls
     * through to the final return without composing anything.
     */
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            3 -> {
                val composer = o2 as androidx.compose.runtime.Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading the MutableState value here, during composition, makes this block
                    // recompose when the state changes. The list cast is unchecked, so an element
                    // of the wrong type fails only when it is used. An empty list produces no
                    // rows.
                    val options = (primary as androidx.compose.runtime.MutableState<*>).value as List<CandidateFeedbackOptions>
                    for (option in options) {
                        val base = Modifier
                        val fillWidth = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                        // The click action is remembered inside its own replace group, so its slot
                        // is found by this key on each pass through the loop.
                        composer.startReplaceGroup(-588676360)
                        // changedInstance compares by identity. An option object that is equal but
                        // new therefore still rebuilds the click action.
                        val optionChanged = composer.changedInstance(option)
                        var clickAction = composer.rememberedValue()
                        val empty = androidx.compose.runtime.Composer.Empty
                        // The same list instance is shared by every row, and each row's click
                        // action and ConstraintContent capture it.
                        val selectedIds = secondary as SnapshotStateList<Any?>
                        // A new DashboardClickAction(14, ...) is built only when composer.i
                        // returns true for option or the slot holds androidx.compose.runtime.Composer.Empty. Otherwise the stored
                        // action is reused.
                        if (optionChanged || clickAction == empty) {
                            // The action captures selectedIds and this option. Replacing only the
                            // selectedIds instance does not rebuild it, because the test checks
                            // optionChanged and the empty slot and nothing else.
                            clickAction = DashboardClickAction(14, selectedIds, option)
                            composer.updateRememberedValue(clickAction)
                        }
                        val onClick = clickAction as () -> Unit
                        composer.endReplaceGroup()
                        // The nesting fixes the modifier chain order: fill width, then click, then
                        // a_2.n(20f, 0f), then background, then border, each wrapping the one
                        // before it.
                        val clickableModifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.a_2.f(fillWidth, false, null, onClick, 7),
                            20f,
                            0f
                        )
                        // The background is chosen by passing option.optionId to gg.CollectionSteps.D with
                        // selectedIds, so it follows the id rather than the option object.
                        val background = if (gg.CollectionSteps.D(selectedIds, option.optionId)) {
                            AppColors.selectedBackground
                        } else {
                            AppColors.unselectedBackground
                        }
                        // Using one value for both shape calls gives the background and the border
                        // the same shape argument.
                        val f = 4f
                        val modifier = r4.t_2.m(
                            androidx.compose.foundation.a_2.b(clickableModifier, background, P.h_2.b(f)),
                            1f,
                            AppColors.border,
                            P.h_2.b(f)
                        )
                        // Constraint layout state, remembered across recompositions.
                        f0.Z.v(-1003410150, 212064437, composer, false)
                        // Density is read on every row, but it is only used while the measurer
                        // slot is empty. A later density change does not replace an existing
                        // measurer here.
                        val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
                        // The slots are read in a fixed sequence: measurer, scope, remeasure flag,
                        // constraint set, content tracker, policy, helpers, semantics. Inserting,
                        // removing or reordering a read shifts every later value and breaks the
                        // casts that follow.
                        var measurerValue = composer.rememberedValue()
                        if (measurerValue == empty) {
                            measurerValue = f0.Z.u(density, composer)
                        }
                        val measurer = measurerValue as u1.q_2
                        var scopeValue = composer.rememberedValue()
                        if (scopeValue == empty) {
                            scopeValue = f0.Z.s(composer)
                        }
                        val constraintScope = scopeValue as u1.j_2
                        var remeasureValue = composer.rememberedValue()
                        if (remeasureValue == empty) {
                            // The remeasure flag starts false and is written back to its slot at
                            // once. The same instance goes to both the measure policy and the
                            // helpers callback.
                            remeasureValue = f0.b_2.v(false)
                            composer.updateRememberedValue(remeasureValue)
                        }
                        val remeasureRequester = remeasureValue as androidx.compose.runtime.MutableState<Boolean>
                        var constraintSetValue = composer.rememberedValue()
                        if (constraintSetValue == empty) {
                            constraintSetValue = f0.Z.t(constraintScope, composer)
                        }
                        val constraintSet = constraintSetValue as u1.l_2
                        var contentTrackerValue = composer.rememberedValue()
                        if (contentTrackerValue == empty) {
                            // The tracker created here is handed to both the measure policy and
                            // ConstraintContent, so the content and the measurement share one
                            // state object.
                            contentTrackerValue = f0.Z.g(Unit, f0.SnapshotMutationPolicies.c, composer)
                        }
                        val contentTracker = contentTrackerValue as androidx.compose.runtime.MutableState<Unit>
                        // The measure policy is rebuilt when composer.i returns true for the
                        // measurer or composer.e(257) returns true. The helpers callback is
                        // created once, only while its slot holds androidx.compose.runtime.Composer.Empty.
                        val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
                        var policyValue = composer.rememberedValue()
                        if (policyChanged || policyValue == empty) {
                            // The trailing argument is 4 for all three constraint objects in this
                            // block. The bucket block passes 7 instead.
                            policyValue = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester, 4)
                            composer.updateRememberedValue(policyValue)
                        }
                        val measurePolicy = policyValue as androidx.compose.ui.layout.MeasurePolicy
                        var helpersValue = composer.rememberedValue()
                        if (helpersValue == empty) {
                            // Unlike the policy and the semantics, this callback is never rebuilt
                            // when the measurer changes. It keeps the remeasure flag and
                            // constraint set it captured first.
                            helpersValue = ConstraintHelpersCallback(remeasureRequester, constraintSet, 4)
                            composer.updateRememberedValue(helpersValue)
                        }
                        val onHelpersChanged = helpersValue as () -> Unit
                        val measurerChanged = composer.changedInstance(measurer)
                        var semanticsValue = composer.rememberedValue()
                        if (measurerChanged || semanticsValue == empty) {
                            // The semantics lambda is rebuilt only when the measurer instance
                            // changes identity or when its slot is empty.
                            semanticsValue = ConstraintSemantics(measurer, 4)
                            composer.updateRememberedValue(semanticsValue)
                        }
                        // The layout gets the styled modifier wrapped with semantics, content
                        // keyed 1200550679 that captures this row's option, selectedIds and 1, and
                        // the remembered measure policy.
                        O0.MultiMeasureLayoutCall.a(
                            Y0.SemanticsModifierCall.a(modifier, false, semanticsValue as (Any?) -> Unit),
                            n0.c_2.e(
                                1200550679,
                                ConstraintContent(contentTracker, constraintScope, onHelpersChanged, option, selectedIds, 1),
                                composer
                            ),
                            measurePolicy,
                            composer,
                            48
                        )
                        // No startReplaceGroup appears after the click-action group closes. This
                        // call therefore relies on the calls made since then leaving exactly one
                        // group open, so keep them together when editing.
                        composer.endReplaceGroup()
                        // This runs after every row, including the last one. Three options
                        // therefore give three rows, each followed by this full-width 18f call.
                        I.c_2.d(
                            composer,
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.d_2.f(
                                    androidx.compose.foundation.layout.d_2.d(base, 1.0f),
                                    18f
                                ),
                                y0.q_2.j,
                                y0.I_2.a
                            )
                        )
                    }
                }
            }

            7 -> {
                val composer = o2 as androidx.compose.runtime.Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same MutableState read rule applies here. forEachIndexed supplies the
                    // index so that the first bucket can be told apart from the rest.
                    val buckets = (primary as androidx.compose.runtime.MutableState<*>).value as List<Bucket>
                    buckets.forEachIndexed { index, bucket ->
                        composer.startReplaceGroup(-1372684379)
                        val base = Modifier
                        val rectangle = y0.I_2.a
                        // Only the first bucket gets the two extra calls, 1f with
                        // AppColors.divider and then 32f with y0.q_2.j. Three buckets therefore
                        // give 2 extra calls, plus 3 rows, plus 3 trailing calls.
                        if (index == 0) {
                            I.c_2.d(
                                composer,
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.layout.d_2.f(
                                        androidx.compose.foundation.layout.d_2.d(base, 1.0f),
                                        1f
                                    ),
                                    AppColors.divider,
                                    rectangle
                                )
                            )
                            I.c_2.d(
                                composer,
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.layout.d_2.f(
                                        androidx.compose.foundation.layout.d_2.d(base, 1.0f),
                                        32f
                                    ),
                                    y0.q_2.j,
                                    rectangle
                                )
                            )
                        }
                        composer.endReplaceGroup()
                        val fillWidth = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                        composer.startReplaceGroup(1086643924)
                        val bucketChanged = composer.changedInstance(bucket)
                        val onBucketClick = secondary as (Any?, Any?) -> Unit
                        // This action is rebuilt when the bucket changes identity or when the
                        // callback is unequal to the stored one. The option rows, by contrast,
                        // ignore their shared list.
                        val clickChanged = bucketChanged or composer.changed(onBucketClick)
                        var clickAction = composer.rememberedValue()
                        val empty = androidx.compose.runtime.Composer.Empty
                        if (clickChanged || clickAction == empty) {
                            // Code 18 pairs this bucket with onBucketClick, so the click reports
                            // through the callback passed in secondary.
                            clickAction = DashboardClickAction(18, bucket, onBucketClick)
                            composer.updateRememberedValue(clickAction)
                        }
                        val onClick = clickAction as () -> Unit
                        composer.endReplaceGroup()
                        val clickableModifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.a_2.f(fillWidth, false, null, onClick, 7),
                            20f,
                            0f
                        )
                        // Comparing with == true treats a null isSelected the same as false, so
                        // that bucket gets the unselected background.
                        val background = if (bucket.isSelected == true) {
                            AppColors.selectedBackground
                        } else {
                            AppColors.unselectedBackground
                        }
                        val f = 4f
                        val modifier = r4.t_2.m(
                            androidx.compose.foundation.a_2.b(clickableModifier, background, P.h_2.b(f)),
                            1f,
                            AppColors.border,
                            P.h_2.b(f)
                        )
                        // This repeats the option rows' constraint setup with trailing 7, and the
                        // same slot-order rule applies.
                        f0.Z.v(-1003410150, 212064437, composer, false)
                        val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
                        var measurerValue = composer.rememberedValue()
                        if (measurerValue == empty) {
                            measurerValue = f0.Z.u(density, composer)
                        }
                        val measurer = measurerValue as u1.q_2
                        var scopeValue = composer.rememberedValue()
                        if (scopeValue == empty) {
                            scopeValue = f0.Z.s(composer)
                        }
                        val constraintScope = scopeValue as u1.j_2
                        var remeasureValue = composer.rememberedValue()
                        if (remeasureValue == empty) {
                            remeasureValue = f0.b_2.v(false)
                            composer.updateRememberedValue(remeasureValue)
                        }
                        val remeasureRequester = remeasureValue as androidx.compose.runtime.MutableState<Boolean>
                        var constraintSetValue = composer.rememberedValue()
                        if (constraintSetValue == empty) {
                            constraintSetValue = f0.Z.t(constraintScope, composer)
                        }
                        val constraintSet = constraintSetValue as u1.l_2
                        var contentTrackerValue = composer.rememberedValue()
                        if (contentTrackerValue == empty) {
                            contentTrackerValue = f0.Z.g(Unit, f0.SnapshotMutationPolicies.c, composer)
                        }
                        val contentTracker = contentTrackerValue as androidx.compose.runtime.MutableState<Unit>
                        val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
                        var policyValue = composer.rememberedValue()
                        if (policyChanged || policyValue == empty) {
                            policyValue = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester, 7)
                            composer.updateRememberedValue(policyValue)
                        }
                        val measurePolicy = policyValue as androidx.compose.ui.layout.MeasurePolicy
                        var helpersValue = composer.rememberedValue()
                        if (helpersValue == empty) {
                            helpersValue = ConstraintHelpersCallback(remeasureRequester, constraintSet, 7)
                            composer.updateRememberedValue(helpersValue)
                        }
                        val onHelpersChanged = helpersValue as () -> Unit
                        val measurerChanged = composer.changedInstance(measurer)
                        var semanticsValue = composer.rememberedValue()
                        if (measurerChanged || semanticsValue == empty) {
                            semanticsValue = ConstraintSemantics(measurer, 7)
                            composer.updateRememberedValue(semanticsValue)
                        }
                        O0.MultiMeasureLayoutCall.a(
                            Y0.SemanticsModifierCall.a(modifier, false, semanticsValue as (Any?) -> Unit),
                            n0.c_2.e(
                                1200550679,
                                ConstraintContent(contentTracker, constraintScope, onHelpersChanged, bucket, onBucketClick, 5),
                                composer
                            ),
                            measurePolicy,
                            composer,
                            48
                        )
                        // The same group balance holds here as in the option rows. Any edit must
                        // keep exactly one group open before this call.
                        composer.endReplaceGroup()
                        I.c_2.d(
                            composer,
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.d_2.f(
                                    androidx.compose.foundation.layout.d_2.d(base, 1.0f),
                                    18f
                                ),
                                y0.q_2.j,
                                rectangle
                            )
                        )
                    }
                }
            }

            12 -> {
                val composer = o2 as androidx.compose.runtime.Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each of the three actions lives in its own keyed group, so each has its own
                    // slot even though all are built from one callback.
                    composer.startReplaceGroup(487438367)
                    val onActionClick = secondary as (Any?) -> Unit
                    // changed compares by equality, so a callback that is new but equal keeps all
                    // three remembered actions.
                    val firstChanged = composer.changed(onActionClick)
                    var firstAction = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (firstChanged || firstAction == empty) {
                        // The codes 23, 24 and 25 are the only thing that distinguishes the three
                        // actions, since they share onActionClick.
                        firstAction = CallbackAction(onActionClick, 23)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirst = firstAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(487441850)
                    val secondChanged = composer.changed(onActionClick)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction == empty) {
                        secondAction = CallbackAction(onActionClick, 24)
                        composer.updateRememberedValue(secondAction)
                    }
                    val onSecond = secondAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(487445512)
                    val thirdChanged = composer.changed(onActionClick)
                    var thirdAction = composer.rememberedValue()
                    if (thirdChanged || thirdAction == empty) {
                        thirdAction = CallbackAction(onActionClick, 25)
                        composer.updateRememberedValue(thirdAction)
                    }
                    val onThird = thirdAction as () -> Unit
                    composer.endReplaceGroup()
                    // primary must be an AccountType. The three remembered actions are passed in
                    // the order first, second, third, with 0 as the changed bits.
                    ReportScreens.Actions(primary as AccountType, onFirst, onSecond, onThird, composer, 0)
                }
            }

            // Delegating here returns the Unit that toggleItem produces.
            16 -> return toggleItem(o, o2, o3)

        }
        // Kinds 3, 7 and 12 end here after composing. Any other kind except 16 reaches this line
        // without composing anything.
        return Unit
    }
}
