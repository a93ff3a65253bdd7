/*
 * Composes one of three bodies, picked by the kind each constructor fixes, when invoked with a
 * Composer and a changed-flags number. Kind 0 emits one layout node holding a painter built from
 * an image request for url, followed by firstLine, secondLine, description and footer. Kind 1
 * hands those same values and onLoaded to M3.q_2 as the content of a ConstraintLayout. Kind 2
 * builds that layout on a clickable modifier and fills it with a kind-0 DialogContent. Kinds 1 and
 * 2 read a run of remembered slots from the composer, so those reads must keep the same order on
 * every pass.
 */
package app.dorradex

import I.v_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.layout.MeasurePolicy
import O0.MultiMeasureLayoutCall
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.AppendedSemanticsElement
import f0.SnapshotMutationPolicies
import androidx.compose.runtime.MutableState
import f0.Z
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment

class ContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke routes 0 and 1 to their own bodies and
     * any other value to ContentBody2.
     */
    val kind: Int
    val url: String?
    val firstLine: String?
    val secondLine: String?
    val description: String?
    val footer: String?
    val onLoaded: Function0<Unit>?
    val onSelect: Function1<Any?, Unit>?
    val onConfirm: Function0<Unit>?
    val coroutineScope: CoroutineScope?
    val refreshTrigger: MutableState<Any?>?

    constructor(url: String?, firstLine: String?, secondLine: String?, description: String?, footer: String?, onLoaded: Function0<Unit>?) {
        // Only argument order separates this constructor from the next. Passing url, the four
        // texts, then onLoaded gives kind 1, while url, onLoaded, then the texts gives kind 0, so
        // swapping the order at a call site switches which body composes.
        kind = 1
        this.url = url
        this.firstLine = firstLine
        this.secondLine = secondLine
        this.description = description
        this.footer = footer
        this.onLoaded = onLoaded
        onSelect = null
        onConfirm = null
        coroutineScope = null
        refreshTrigger = null
    }

    constructor(url: String?, onLoaded: Function0<Unit>?, firstLine: String?, secondLine: String?, description: String?, footer: String?) {
        kind = 0
        this.url = url
        this.onLoaded = onLoaded
        this.firstLine = firstLine
        this.secondLine = secondLine
        this.description = description
        this.footer = footer
        onSelect = null
        onConfirm = null
        coroutineScope = null
        refreshTrigger = null
    }

    /**
     * DialogContent.DialogFooter calls this constructor with its onClose, message, onSelect,
     * onConfirm, coroutineScope and isEnabled. So here url carries the dialog message and
     * refreshTrigger carries the enabled state that DialogHeader later reads as a Boolean.
     */
    constructor(onLoaded: Function0<Unit>?, url: String?, onSelect: Function1<Any?, Unit>?, onConfirm: Function0<Unit>?, coroutineScope: CoroutineScope?, refreshTrigger: MutableState<Any?>?) {
        kind = 2
        this.onLoaded = onLoaded
        this.url = url
        this.onSelect = onSelect
        this.onConfirm = onConfirm
        this.coroutineScope = coroutineScope
        this.refreshTrigger = refreshTrigger
        firstLine = null
        secondLine = null
        description = null
        footer = null
    }

    override fun invoke(p1: Any?, p2: Any?): Unit {
        val composer = p1 as androidx.compose.runtime.Composer
        // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException before any
        // body runs.
        val changed = (p2 as Number).toInt()
        return when (kind) {
            0 -> ContentBody0(composer, changed)
            1 -> ContentBody1(composer, changed)
            else -> ContentBody2(composer, changed)
        }
    }

    private fun ContentBody0(composer: androidx.compose.runtime.Composer, changed: Int): Unit {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. For example, changed = 6 gives 6 and 3 = 2, so the earlier output is
        // kept, while changed = 7 gives 3 and the body recomposes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val s = androidx.compose.foundation.layout.a_2.m(modifier, 6f)
            // Column layout node holding the image and the texts
            val measurePolicy = v_2.a(I.j_2.e, Alignment.CenterHorizontally, composer, 54)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = r0.a_2.c(composer, s)
            val nodeFactory = Q0.k_2.b
            // Opens the node that the image and texts below become children of. On first
            // composition (inserting) a node is created from nodeFactory, and on later passes the
            // existing one is reused. endNode at the end closes it, so every child call must stay
            // between these two points.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, measurePolicy, Q0.k_2.g)
            f0.b_2.z(composer, localMap, Q0.k_2.f)
            val setKeyHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                w6.b_2.i(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.z(composer, materialized, Q0.k_2.d)
            val context = composer.consume(LocalContext) as Context
            val request = Q4.ImageRequestBuilder(context)
            request.c = url
            request.n = false
            val painter = G4.r.e(0, composer, request.a())
            // This is checked on every composition pass, so onLoaded runs again on each
            // recomposition while painter.M still holds a G4.h_2. Kind 0 therefore needs a
            // non-null onLoaded once that state can be reached, or the !! throws
            // NullPointerException.
            if (painter.M.getValue() is G4.h_2) {
                onLoaded!!.invoke()
            }
            // ContentScale.Crop scales the painter to fill its bounds and cuts off whatever
            // overflows, instead of leaving empty bands.
            F2.d_2.d(painter, null,
                androidx.compose.foundation.layout.d_2.k(jd.ClipModifier.d(androidx.compose.foundation.layout.a_2.q(modifier,
                    0.0f, 15f, 0.0f, 0.0f, 13), P.h_2.a), 65f), null, ContentScale.Crop, 0.0f, null, composer, 24624, 104)
            val padded = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 12f, 0.0f, 0.0f, 13)
            val color = y0.q_2.e
            val typography = Z1_2.b
            // Each text style comes from the Typography read through the composition local Z1_2.b,
            // and the same color value goes to every text call.
            val titleStyle = bb.h_2.K(composer.consume(typography) as Typography, composer)
            X1_2.b(firstLine, padded, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 432, 0, 65528)
            val small = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 4f, 0.0f, 0.0f, 13)
            val subtitleStyle = bb.h_2.m(composer.consume(typography) as Typography, composer)
            X1_2.b(secondLine, small, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                subtitleStyle, composer, 432, 0, 65528)
            // spacing is passed into the description's modifier call and again into the footer's,
            // so one edit changes both.
            val spacing = 16f
            y9.b_2.b(androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, spacing, 0.0f, 0.0f, 13), description,
                null, composer, 54)
            val footerPad = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 3f, 0.0f, spacing, 5)
            val footerStyle = bb.h_2.w(composer.consume(typography) as Typography, composer)
            X1_2.b(footer, footerPad, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                footerStyle, composer, 432, 0, 65528)
            composer.endNode()
        }
    }

    private fun ContentBody1(composer: androidx.compose.runtime.Composer, changed: Int): Unit {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // ConstraintLayout measurer, scope and state kept across recompositions
            Z.v(-1003410150, 212064437, composer, false)
            // Density is used only while the measurer slot is still empty; once a measurer is
            // remembered, later density values are not passed to Z.u.
            val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
            // Composer slots are positional. The measurer, scope, flag, constraint set, trigger,
            // policy, helpers and semantics are read in this fixed order, and adding or removing a
            // read in between would hand each later read the wrong stored object.
            val rememberedMeasurer = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            val measurer = (if (rememberedMeasurer === empty) Z.u(density, composer) else rememberedMeasurer) as u1.q_2
            val rememberedScope = composer.rememberedValue()
            val layoutScope = (if (rememberedScope === empty) Z.s(composer) else rememberedScope) as u1.j_2
            var rememberedFlag = composer.rememberedValue()
            if (rememberedFlag === empty) {
                // The flag starts as false and is written back at once, so later passes get the
                // same state object that the policy and helpers lambda capture.
                rememberedFlag = f0.b_2.v(false)
                composer.updateRememberedValue(rememberedFlag)
            }
            val flagState = rememberedFlag as MutableState<Any?>
            val rememberedSet = composer.rememberedValue()
            val constraintSet = (if (rememberedSet === empty) Z.t(layoutScope, composer) else rememberedSet) as u1.l_2
            val rememberedTrigger = composer.rememberedValue()
            val remeasureTrigger = (if (rememberedTrigger === empty) Z.g(Unit, SnapshotMutationPolicies.c, composer) else rememberedTrigger) as MutableState<Any?>
            // Uses the non-short-circuit or so both changed checks run on every pass, keeping the
            // composer's slot reads in step whether or not the measurer changed.
            val invalid = composer.changedInstance(measurer) or composer.changed(257)
            var rememberedPolicy = composer.rememberedValue()
            if (invalid || rememberedPolicy === empty) {
                // Rebuilt only when the measurer instance differs or changed(257) reports a
                // change; the trailing argument is 22 here and 24 in ContentBody2.
                rememberedPolicy = Fb.ConstraintLayoutMeasurePolicy(remeasureTrigger, measurer, constraintSet, flagState, 22)
                composer.updateRememberedValue(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy
            var rememberedHelpers = composer.rememberedValue()
            if (rememberedHelpers === empty) {
                // Created once and never rebuilt, so it keeps the flag and constraint set from its
                // first pass.
                rememberedHelpers = Fb.ConstraintHelpersChanged(flagState, constraintSet, 22)
                composer.updateRememberedValue(rememberedHelpers)
            }
            val onHelpersChanged = rememberedHelpers as Function0<Unit>
            val measurerChanged = composer.changedInstance(measurer)
            var rememberedSemantics = composer.rememberedValue()
            if (measurerChanged || rememberedSemantics === empty) {
                // Rebuilt whenever a different measurer instance arrives; otherwise the stored
                // lambda is reused.
                rememberedSemantics = Fb.DesignInfoSemantics(measurer, 22)
                composer.updateRememberedValue(rememberedSemantics)
            }
            val element = AppendedSemanticsElement(rememberedSemantics as Function1<Any?, Unit>, false)
            // The content lambda gets the same remeasureTrigger object the measure policy was
            // built with, plus layoutScope and onHelpersChanged, so content and policy share that
            // trigger state.
            MultiMeasureLayoutCall.a(element, n0.c_2.e(1200550679, M3.q_2(remeasureTrigger, layoutScope, onHelpersChanged, url,
                firstLine, secondLine, description, footer, onLoaded), composer), measurePolicy, composer, 48)
            composer.endReplaceGroup()
        }
    }

    private fun ContentBody2(composer: androidx.compose.runtime.Composer, changed: Int): Unit {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The click lambda sits in its own replace group, keeping its slot apart from the
            // layout slots that follow; it is stored once and then reused.
            composer.startReplaceGroup(-94396591)
            var rememberedClick = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (rememberedClick === empty) {
                rememberedClick = ClickLambdas.ignoreClick
                composer.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as Function0<Unit>
            composer.endReplaceGroup()
            val clickable = androidx.compose.foundation.a_2.f(modifier, true, null, onClick, 6)
            // ConstraintLayout measurer, scope and state kept across recompositions
            Z.v(-1003410150, 212064437, composer, false)
            val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
            val rememberedMeasurer = composer.rememberedValue()
            val measurer = (if (rememberedMeasurer === empty) Z.u(density, composer) else rememberedMeasurer) as u1.q_2
            val rememberedScope = composer.rememberedValue()
            val layoutScope = (if (rememberedScope === empty) Z.s(composer) else rememberedScope) as u1.j_2
            var rememberedFlag = composer.rememberedValue()
            if (rememberedFlag === empty) {
                rememberedFlag = f0.b_2.v(false)
                composer.updateRememberedValue(rememberedFlag)
            }
            val flagState = rememberedFlag as MutableState<Any?>
            val rememberedSet = composer.rememberedValue()
            val constraintSet = (if (rememberedSet === empty) Z.t(layoutScope, composer) else rememberedSet) as u1.l_2
            val rememberedTrigger = composer.rememberedValue()
            val remeasureTrigger = (if (rememberedTrigger === empty) Z.g(Unit, SnapshotMutationPolicies.c, composer) else rememberedTrigger) as MutableState<Any?>
            val invalid = composer.changedInstance(measurer) or composer.changed(257)
            var rememberedPolicy = composer.rememberedValue()
            if (invalid || rememberedPolicy === empty) {
                rememberedPolicy = Fb.ConstraintLayoutMeasurePolicy(remeasureTrigger, measurer, constraintSet, flagState, 24)
                composer.updateRememberedValue(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy
            var rememberedHelpers = composer.rememberedValue()
            if (rememberedHelpers === empty) {
                rememberedHelpers = Fb.ConstraintHelpersChanged(flagState, constraintSet, 24)
                composer.updateRememberedValue(rememberedHelpers)
            }
            val onHelpersChanged = rememberedHelpers as Function0<Unit>
            val measurerChanged = composer.changedInstance(measurer)
            var rememberedSemantics = composer.rememberedValue()
            if (measurerChanged || rememberedSemantics === empty) {
                rememberedSemantics = Fb.DesignInfoSemantics(measurer, 24)
                composer.updateRememberedValue(rememberedSemantics)
            }
            val click = Y0.SemanticsModifierCall.a(clickable, false, rememberedSemantics as Function1<Any?, Unit>)
            // DialogContent kind 0 composes DialogHeader. This object's onLoaded becomes its
            // onClose, url its message and refreshTrigger its isEnabled, while remeasureTrigger
            // arrives as its refreshTrigger.
            MultiMeasureLayoutCall.a(click, n0.c_2.e(1200550679, DialogContent(remeasureTrigger, layoutScope, onHelpersChanged,
                onLoaded, url, onSelect, onConfirm, coroutineScope, refreshTrigger, 0), composer), measurePolicy,
                composer, 48)
            composer.endReplaceGroup()
        }
    }
}
