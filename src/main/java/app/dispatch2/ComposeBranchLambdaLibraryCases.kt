/*
 * Serves as one three-argument function object whose branch field picks the composable body run on
 * invoke, with captured carrying the single value that body reads. p1 is the receiver
 * (AnimatedVisibilityScope, LazyItemScope, I.t0_2, a Modifier or a String), p2 the Composer and p3
 * the changed flags. Each callback a body hands on is cached in the composition: it sits in its
 * own replace group, is read with rememberedValue and is rebuilt with updateRememberedValue only
 * when its inputs changed or nothing was stored yet. Branch 7 returns a Modifier; every other body
 * returns Unit.
 */
package app.dispatch2

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.semantics.AppendedSemanticsElement
import app.applicant.feedback.CandidateFilterViewModel
import app.candidates.CandidateState
import app.common2.DashboardWidgets
import app.compose.ComposerHelpers
import app.compose.SemanticsLambda
import app.dashboard.DashboardSection
import app.di2.MiscUtils
import app.input.InputComponents
import app.brinodor.CloseJobAction
import app.brinodor.BrinoDorCertificateFragment
import app.model.ModelConfig
import app.model.ModelLocals
import app.model.ModelOptions
import app.model.ModelRenderer
import app.requests.RequestCards
import app.startup.NestedScrollHandler
import app.startup.ScrollbarDrawWithCache
import app.startup.ScrollbarDrawer
import app.startup.ScrollbarFadeEffect
import app.startup.ScrollbarThickness
import app.text.TextComponents
import app.ui.common.AppColors
import theme.AppTypography
import app.ui.credits.CommonUtils
import app.ui.session.ScreenState
import com.lanletra.recruiter.base.entities.PendingRequest
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment

// Cases of ComposeBranchLambda that no reached code builds, kept aside, out of the build:
// branch 5 (LoginScreen's second step, a SearchBar over ScreenState.query) is built only by
// JobUiUtils.LoginScreen, which only the parked LoginComposeContent calls; the other branches and
// the ModelConfig form (branch 10) are built only by parked files or by nothing. Their bodies need
// code that does not exist yet (InputComponents, ComposeValueLambda, ModelConfig, ...).

class ComposeBranchLambdaLibraryCases(
    @JvmField val captured: Any?,
    @JvmField val branch: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the instance that carries a ModelConfig as captured with branch 10. No case is
     * numbered 10, so invoke runs the else body, where p1 must be a String; options is dropped.
     */
    constructor(config: ModelConfig, @Suppress("UNUSED_PARAMETER") options: ModelOptions) : this(config, 10)

    /**
     * Every branch casts p1, p2 and p3 to the types it expects and throws ClassCastException on a
     * mismatch. p3 is always cast to Number, even where its value is discarded.
     */
    @Suppress("UNUSED_VARIABLE", "UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierCompanion = Modifier
        // Composer.Empty is what rememberedValue returns for a slot that was never written, so
        // each cache below compares against it by identity to know it must build the value.
        val empty: Any = androidx.compose.runtime.Composer.Empty

        // Values 0 to 9 have their own case. 10 and any other value, negatives included, run the
        // else body.
        when (branch) {
            // progress bar inside AnimatedVisibility
            0 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                val modifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), 10f
                )
                val trackColor = y0.q_2.e
                val color = AppColors.primary
                // The lambda is rebuilt only when changed reports a different state object or the
                // slot is empty, so recomposing with the same State keeps the same
                // ComposeActionLambda instance.
                composer.startReplaceGroup(-1777734546)
                val state = captured as androidx.compose.runtime.State<Any?>
                val stateChanged = composer.changed(state)
                var progress = composer.rememberedValue()
                if (stateChanged || progress === empty) {
                    progress = ComposeActionLambda(state, 1)
                    composer.updateRememberedValue(progress)
                }
                val onProgress = progress as Function0<*>
                composer.endReplaceGroup()
                b0.W0_2.b(onProgress, modifier, color, trackColor, 0, 0.0f, null, composer, 3120)
                return Unit
            }
            // confirm / dismiss actions inside AnimatedVisibility
            1 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                // Two consecutive groups with distinct keys keep the dismiss and confirm actions
                // in separate slots. Each action is rebuilt when changedInstance sees a different
                // fragment. Action numbers 0 and 1 go, in that order, to ConfirmButtons as its
                // first and second callbacks.
                composer.startReplaceGroup(-599110253)
                val brinoDorFragment = captured as BrinoDorCertificateFragment
                val dismissChanged = composer.changedInstance(brinoDorFragment)
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = CloseJobAction(brinoDorFragment, 0)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-599107621)
                val confirmChanged = composer.changedInstance(brinoDorFragment)
                var confirmAction = composer.rememberedValue()
                if (confirmChanged || confirmAction === empty) {
                    confirmAction = CloseJobAction(brinoDorFragment, 1)
                    composer.updateRememberedValue(confirmAction)
                }
                val onConfirm = confirmAction as Function0<*>
                composer.endReplaceGroup()
                MiscUtils.ConfirmButtons(onDismiss, onConfirm, composer, 0)
                return Unit
            }
            2 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                // The view model's filterState is passed on as it is, and this branch caches
                // nothing.
                CommonUtils.StatusContent((captured as CandidateFilterViewModel).filterState, composer, 0)
                return Unit
            }
            // column with the language icon and its label
            3 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                val modifier = Modifier
                val measurePolicy: I.s0_2 = I.q0_2.a(I.j_2.a, Alignment.Top, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap: androidx.compose.runtime.CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized: androidx.compose.ui.Modifier = r0.a_2.c(composer, modifier)
                val nodeConstructor: Q0.j_2 = Q0.k_2.b
                // The column's node is started as reusable. It is created with nodeConstructor on
                // first insertion and reused otherwise, then given its measure policy, composition
                // locals, key hash and modifier in that order. Only after that are the icon and
                // label emitted into it, and endNode must close it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, measurePolicy, Q0.k_2.g)
                f0.b_2.z(composer, localMap, Q0.k_2.f)
                val setKeyHash: Q0.i_2 = Q0.k_2.j
                // The key hash is written on insertion or when the remembered value differs from
                // compoundKeyHash, so an unchanged hash is not rewritten.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposerHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                f0.b_2.z(composer, materialized, Q0.k_2.d)
                val iconBase = androidx.compose.foundation.layout.d_2.k(modifier, 16f)
                val alignment: r0.i_2 = Alignment.CenterVertically
                val iconModifier = iconBase.a(VerticalAlignElement(alignment))
                // The icon carries the content description "language", and neither the icon nor
                // the label is cached.
                F2.d_2.d(
                    MiscUtils.loadPainter(2131231531, composer, 6), "language", iconModifier,
                    null, null, 0.0f, null, composer, 48, 120
                )
                val labelModifier = androidx.compose.foundation.layout.d_2.p(
                    androidx.compose.foundation.layout.a_2.q(modifier, 4f, 0.0f, 0.0f, 0.0f, 14), 3
                )
                // captured must be a Ref.ObjectRef whose element field holds a String, or the cast throws.
                TextComponents.LabelText(
                    (captured as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String,
                    labelModifier,
                    b1.N_2.a(
                        AppTypography.body(composer.consume(V.Z1_2.b) as androidx.compose.material3.Typography, composer), AppColors.greyText,
                        0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                    ),
                    false, 0, 0, null, 0L, 0, null, composer, 48, 2040
                )
                composer.endNode()
                return Unit
            }
            4 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Masking changed with 0x11 and comparing with 16 lets an unchanged call be
                // skipped. With changed 0x10 the result is 16, and when the composer is skipping
                // it jumps to the group end. With changed 0x11 the result is 17, so the body
                // always composes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val request = captured as PendingRequest
                    // toString on a nullable title, name or time yields "null" for a missing
                    // value, so the row always receives three strings.
                    val time = request.time.toString()
                    RequestCards.PendingRequestRow(request.title.toString(), request.name.toString(), time, composer, 0)
                }
                return Unit
            }
            5 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                val state = captured as ScreenState
                // A null query is shown as an empty string.
                var value = state.query.value as String?
                if (value == null) {
                    value = ""
                }
                composer.startReplaceGroup(1337262412)
                // changedInstance compares by identity, so the ComposeValueLambda is rebuilt only
                // for a different ScreenState object, not when its query changes.
                val stateChanged = composer.changedInstance(state)
                var valueCallback = composer.rememberedValue()
                if (stateChanged || valueCallback === empty) {
                    valueCallback = ComposeValueLambda(state, 13)
                    composer.updateRememberedValue(valueCallback)
                }
                val onValueChange = valueCallback as Function1<*, *>
                composer.endReplaceGroup()
                InputComponents.SearchBar(value, state, onValueChange, composer, 0)
                return Unit
            }
            6 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title passes through f0.b_2.m and its value is cast to String; a
                    // non-String value throws.
                    com.bumptech.glide.e_2.a(
                        f0.b_2.m((captured as CandidateState).title, composer, 0).value as String, composer, 0
                    )
                }
                return Unit
            }
            // scrollbar modifier: nested scroll events drive a fading scrollbar drawn over the content
            7 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                // The outer group, keyed 1414066633, wraps all the caches of this branch and
                // closes just before returning. The inner groups open and close in sequence inside
                // it.
                composer.startReplaceGroup(1414066633)
                composer.startReplaceGroup(488179402)
                var flow = composer.rememberedValue()
                if (flow === empty) {
                    // The flow has no keys, so it is made once per composition slot. With replay
                    // 1, one extra buffer slot and DROP_OLDEST, emitting never suspends; when the
                    // buffer is full, the oldest event gives way to the newest.
                    flow = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(1, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)
                    composer.updateRememberedValue(flow)
                }
                val scrollEvents = flow as kotlinx.coroutines.flow.MutableSharedFlow<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(488185733)
                // The handler is rebuilt when the Vertical value or the flow changes, so it always
                // emits into the current flow.
                val handlerChanged = composer.changed(E.q0_2.Vertical) or composer.changed(scrollEvents)
                var connection = composer.rememberedValue()
                if (handlerChanged || connection === empty) {
                    connection = NestedScrollHandler(scrollEvents)
                    composer.updateRememberedValue(connection)
                }
                val scrollHandler = connection as NestedScrollHandler
                var animatable = f0.Z.j(composer, false, 488200875)
                if (animatable === empty) {
                    // The starting value 0f is stored once, and later recompositions reuse the
                    // same object.
                    animatable = y.d_2.a(0.0f)
                    composer.updateRememberedValue(animatable)
                }
                val alpha = animatable as y.c_2
                composer.endReplaceGroup()
                composer.startReplaceGroup(488203115)
                // The fade effect is rebuilt when the flow or the alpha instance changes, then
                // handed with both to f0.b_2.g.
                val effectChanged = composer.changedInstance(scrollEvents) or composer.changedInstance(alpha)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = ScrollbarFadeEffect(scrollEvents, alpha, null)
                    composer.updateRememberedValue(effect)
                }
                val fadeEffect = effect as Function2<*, *, *>
                composer.endReplaceGroup()
                f0.b_2.g(scrollEvents, alpha, fadeEffect, composer)
                // Layout direction, the thickness converted through the current Density, and a
                // colour derived with 0.5f are read fresh on each call and serve as keys of the
                // draw cache.
                val isLtr: Boolean = composer.consume(R0.u0_2.n) == o1.n_2.Ltr
                val thickness = (composer.consume(LocalDensity) as androidx.compose.ui.unit.Density).P(ScrollbarThickness.value)
                val color = y0.q_2.c((composer.consume(V.D_2.a) as V.B_2).c(), 0.5f)
                val scrollModifier = androidx.compose.ui.input.nestedscroll.a_2.a(modifierCompanion, scrollHandler, null)
                composer.startReplaceGroup(488229649)
                val scrollbar = captured as ScrollbarDrawer
                // Any change in the scrollbar, the layout direction, the thickness, the colour or
                // alpha rebuilds ScrollbarDrawWithCache. The constant false is included, so the
                // key list matches the drawer's arguments.
                val drawChanged = composer.changed(scrollbar) or composer.changed(false) or composer.changed(isLtr) or
                    composer.d(thickness) or composer.f(color) or composer.changedInstance(alpha)
                var draw = composer.rememberedValue()
                if (drawChanged || draw === empty) {
                    val drawer = ScrollbarDrawWithCache(scrollbar, false, isLtr, thickness, color, alpha)
                    composer.updateRememberedValue(drawer)
                    draw = drawer
                }
                val onDraw = draw as Function1<*, *>
                composer.endReplaceGroup()
                // The draw lambda is attached on top of the nested-scroll modifier, and that
                // Modifier is what invoke returns.
                val result = androidx.compose.ui.draw.a_2.b(scrollModifier, onDraw)
                composer.endReplaceGroup()
                return result
            }
            8 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the section's data is passed on.
                    DashboardWidgets.SectionContent((captured as DashboardSection).data, composer, 0)
                }
                return Unit
            }
            // button label
            9 -> {
                val scope = p1 as I.t0_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // captured.toString() turns a null captured into the text "null".
                    val text = captured.toString()
                    val textColor = AppColors.onPrimary
                    val style: androidx.compose.ui.text.TextStyle = AppTypography.button(composer.consume(V.Z1_2.b) as androidx.compose.material3.Typography, composer)
                    composer.startReplaceGroup(251691171)
                    var semantics = composer.rememberedValue()
                    // The semantics lambda has no keys, so SemanticsLambda(6) is built once and
                    // reused on every recomposition.
                    if (semantics === empty) {
                        semantics = SemanticsLambda(6)
                        composer.updateRememberedValue(semantics)
                    }
                    val properties = semantics as Function1<*, *>
                    composer.endReplaceGroup()
                    V.X1_2.b(
                        text, AppendedSemanticsElement(properties, false), textColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65528
                    )
                }
                return Unit
            }
            else -> {
                // Here p1 is a String and captured a ModelConfig, as set by the secondary
                // constructor. Density and renderer come from composition locals and the model
                // from captured, and a wrong type at any of these casts throws.
                val text = p1 as String
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
                    val renderer = composer.consume(ModelLocals.LocalModelRenderer) as ModelRenderer
                    val model = (captured as ModelConfig).model
                    composer.startReplaceGroup(1470671993)
                    composer.endReplaceGroup()
                }
                return Unit
            }
        }
    }
}
