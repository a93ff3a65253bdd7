/*
 * Three composable lambdas share one class. The constructor used sets a variant number and spreads
 * its arguments over nine untyped fields, and invoke casts those fields back according to that
 * number. Variant 0 forwards a navigation controller, start route, alignment, four transitions and
 * a builder to a.a_2.m. Variants 1 and 2 lay out children against constraint references taken from
 * a shared scope, keeping each constraint lambda in the composer's remembered slots. They run the
 * stored action only when the scope's b value changes during the pass.
 */
package app.prescreen

import androidx.navigation.NavController
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import actions.ContextAction
import android.content.Context
import anchoring.RefConstraints
import b1.N_2
import cards.PrescreenCards
import constraints.PairConstraints
import defaults.NoConstraints
import f0.SnapshotMutationPolicies
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.MutableState
import f0.Z
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import app.ui.common.AppColors as Palette
import theme.AppTypography as TextStyles
import androidx.compose.ui.Modifier
/**
 * The meaning of each field depends on variant, and invoke casts every one back. A field filled by
 * one constructor but read under another variant would throw ClassCastException. The lambda takes
 * two arguments: the composer and the flags.
 */
class PrescreenContent private constructor(
    val variant: Int,
    val state: Any?,
    val text: String,
    val layout: Any?,
    val action: Any?,
    val origin: Any?,
    val detail: Serializable?,
    val info: Serializable?,
    val handler: Any?,
    val payload: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Arguments are stored in parameter order as state, text, layout, action, origin, detail,
     * info, handler and payload. The changed argument is not kept; invoke computes its own flags.
     */
    constructor(
        navController: NavController,
        startDestination: String,
        modifier: androidx.compose.ui.Modifier,
        contentAlignment: r0.j_2,
        enterTransition: DestinationSelector,
        exitTransition: DestinationSelector,
        popEnterTransition: DestinationSelector,
        popExitTransition: DestinationSelector,
        builder: Function1<*, *>,
        changed: Int
    ) : this(
        0,
        navController,
        startDestination,
        modifier,
        contentAlignment,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition,
        builder
    )

    /**
     * extraLabel goes into info and detailLabel into detail, the reverse of the parameter order.
     * invoke reads info before detail, so ContextAction still receives label, extraLabel,
     * detailLabel and onBack in that order.
     */
    constructor(
        refreshState: MutableState<Any?>,
        scope: u1.j_2,
        onLayoutChanged: Function0<*>,
        context: Context,
        label: String,
        extraLabel: String,
        detailLabel: String,
        onBack: Function0<*>,
        subtitle: String
    ) : this(
        1,
        refreshState,
        label,
        scope,
        onLayoutChanged,
        context,
        detailLabel,
        extraLabel,
        onBack,
        subtitle
    )

    /**
     * secondDetail is stored in info and thirdDetail in detail. invoke passes origin, info, detail
     * and handler to detailCard, which undoes the swap, so the card gets the first, second, third
     * and fourth details in parameter order.
     */
    constructor(
        refreshState: MutableState<Any?>,
        scope: u1.j_2,
        onLayoutChanged: Function0<*>,
        label: String,
        firstDetail: String,
        secondDetail: String,
        thirdDetail: String,
        fourthDetail: String,
        onAction: Function0<*>
    ) : this(
        2,
        refreshState,
        label,
        scope,
        onLayoutChanged,
        firstDetail,
        thirdDetail,
        secondDetail,
        fourthDetail,
        onAction
    )

    // The constructor used decides which body runs
    override fun invoke(composerObject: Any?, flags: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerObject as androidx.compose.runtime.Composer
                // The flags passed on come from f0.b_2.C(385) rather than from the flags argument,
                // which this branch ignores.
                val changed = f0.b_2.C(385)
                val startDestination = this.text
                val popEnterTransition = this.info as DestinationSelector
                val popExitTransition = this.handler as DestinationSelector
                // Each field returns to the parameter of the same name: origin and detail become
                // the enter and exit transitions, and info and handler become the pop enter and
                // pop exit transitions.
                a.a_2.m(
                    state as NavController,
                    startDestination,
                    this.layout as androidx.compose.ui.Modifier,
                    action as r0.j_2,
                    this.origin as DestinationSelector,
                    this.detail as DestinationSelector,
                    popEnterTransition,
                    popExitTransition,
                    payload as Function1<*, *>,
                    composer,
                    changed
                )
                return Unit
            }
            1 -> {
                val composer = composerObject as androidx.compose.runtime.Composer
                // When the low two bits of flags equal 2 and the composer reports it may skip, the
                // whole body is skipped, including the state write below.
                if (((flags as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (state as MutableState<Any?>).setValue(Unit)
                    val scope = this.layout as u1.j_2
                    // The scope's b value is captured before scope.e(). The check at the end of
                    // the body can then tell whether it changed while this body ran.
                    val helpersHash = scope.b
                    scope.e()
                    composer.startReplaceGroup(-175929416)
                    // All references are taken in a fixed order before any constraint is built.
                    // This lets a constraint name a reference whose composable comes later, as the
                    // title's constraint does with subtitleRef.
                    val references = scope.d().a as u1.j_2
                    val backRef = references.c()
                    val titleRef = references.c()
                    val subtitleRef = references.c()
                    composer.startReplaceGroup(1656895860)
                    // On first composition the remembered slot holds Composer.Empty, so
                    // NoConstraints is stored once and reused on later passes. It names no
                    // reference, so it needs no changed check.
                    var backConstraints = composer.rememberedValue()
                    val empty: Any = androidx.compose.runtime.Composer.Empty
                    if (backConstraints === empty) {
                        backConstraints = NoConstraints.INSTANCE
                        composer.updateRememberedValue(backConstraints)
                    }
                    val backConstrain = backConstraints as Function1<*, *>
                    composer.endReplaceGroup()
                    val backModifier = u1.i_2(backRef, backConstrain)
                    composer.startReplaceGroup(1656903624)
                    // The non-short-circuit or runs every changed call, so all five inputs are
                    // compared and recorded on each pass. With ||, later inputs would go
                    // unrecorded whenever an earlier one had changed.
                    val invalid = composer.changedInstance(this.origin as Context) or composer.changed(this.text) or composer.changed(this.info as String) or
                            composer.changed(this.detail as String) or composer.changed(this.handler as Function0<*>)
                    var onClick = composer.rememberedValue()
                    // ContextAction is rebuilt when any input changed or nothing is remembered
                    // yet. Otherwise the remembered instance is reused, so the click lambda keeps
                    // its identity across recompositions.
                    if (invalid || onClick === empty) {
                        val detailText = this.detail as String
                        val onBack = this.handler as Function0<*>
                        val context = this.origin as Context
                        val label = this.text
                        val infoText = this.info as String
                        onClick = ContextAction(context, label, infoText, detailText, onBack, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    composer.endReplaceGroup()
                    val clickableModifier = androidx.compose.foundation.a_2.f(backModifier, false, null, clickAction, 7)
                    val painter = p8.b_2.K(2131231218, composer, 0)
                    val tint = y0.q_2.b
                    F2.d_2.d(painter, "backButton", clickableModifier, null, null, 0.0f, y0.k_2(tint, 5), composer, 1572912, 56)
                    composer.startReplaceGroup(1656928207)
                    // The title and subtitle constraints each name the other's reference together
                    // with backRef. Each is rebuilt when either reference it names changes.
                    val titleInvalid = composer.changed(backRef) or composer.changed(subtitleRef)
                    var titleConstraints = composer.rememberedValue()
                    if (titleInvalid || titleConstraints === empty) {
                        titleConstraints = PairConstraints(backRef, subtitleRef, 5)
                        composer.updateRememberedValue(titleConstraints)
                    }
                    val titleModifier = Z.r(composer, false, titleRef, titleConstraints as Function1<*, *>)
                    val localTypography: ProvidableCompositionLocal<*> = Z1_2.b
                    X1_2.b("Add Pre-screening questions ", titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2,
                            false, 1, 0, null,
                            N_2.a(TextStyles.headerStyle(composer.consume(localTypography) as Typography, composer), Palette.titleColor, 0L, null, null, null, 0L, 0, 0L, null,
                                    null, 16777214), composer, 6, 3120, 55292)
                    composer.startReplaceGroup(1656943626)
                    val subtitleInvalid = composer.changed(titleRef) or composer.changed(backRef)
                    var subtitleConstraints = composer.rememberedValue()
                    if (subtitleInvalid || subtitleConstraints === empty) {
                        subtitleConstraints = PairConstraints(titleRef, backRef, 6)
                        composer.updateRememberedValue(subtitleConstraints)
                    }
                    val subtitleModifier = Z.r(composer, false, subtitleRef, subtitleConstraints as Function1<*, *>)
                    val subtitleStyle = N_2.a(TextStyles.subtitleStyle(composer.consume(localTypography) as Typography, composer), Palette.subtitleColor, 0L, null, null, null, 0L, 0, 0L, null,
                            null, 16777214)
                    val textAlign = m1.textAlignOf(5)
                    X1_2.b(payload as String, subtitleModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 2, false, 1, 0, null, subtitleStyle,
                            composer, 0, 3120, 54780)
                    composer.endReplaceGroup()
                    // Runs only when scope.b differs from the value read before scope.e(). An
                    // unchanged value leaves the action uncalled.
                    if (scope.b != helpersHash) {
                        f0.b_2.i(action as Function0<*>, composer)
                    }
                }
                return Unit
            }
            else -> {
                val composer = composerObject as androidx.compose.runtime.Composer
                // Same skip rule as variant 1: low bits equal to 2 plus a skipping composer jump
                // to the group end.
                if (((flags as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (state as MutableState<Any?>).setValue(Unit)
                    val scope = this.layout as u1.j_2
                    val helpersHash = scope.b
                    scope.e()
                    composer.startReplaceGroup(1804209700)
                    // Four references are taken in the order image, title, card, footer. The
                    // card's constraint names footerRef before the footer is placed.
                    val references = scope.d().a as u1.j_2
                    val imageRef = references.c()
                    val titleRef = references.c()
                    val cardRef = references.c()
                    val footerRef = references.c()
                    val base = Modifier
                    // horizontal (10) is passed twice to the image's first modifier call and again
                    // for the footer. spacing (8) goes to the title's modifier and to the card's.
                    val horizontal = 10f
                    val imageModifier = androidx.compose.foundation.layout.a_2.q(base, horizontal, 20f, horizontal, 0.0f, 8)
                    composer.startReplaceGroup(-1881456871)
                    val imageInvalid = composer.changed(titleRef)
                    var imageConstraints = composer.rememberedValue()
                    val empty: Any = androidx.compose.runtime.Composer.Empty
                    // Each constraint lambda is keyed on the references it names: the image on
                    // titleRef, the title on imageRef, the card on titleRef and footerRef, and the
                    // footer on cardRef.
                    if (imageInvalid || imageConstraints === empty) {
                        imageConstraints = RefConstraints(titleRef, 20)
                        composer.updateRememberedValue(imageConstraints)
                    }
                    val imageConstrain = imageConstraints as Function1<*, *>
                    composer.endReplaceGroup()
                    PrescreenCards.headerImage(u1.j_2.b(imageModifier, imageRef, imageConstrain), 2131231451,
                            androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.n(base,
                                    59f), 36f), composer, 3504)
                    val title = r4.t_2.K(2132017627, composer)
                    composer.startReplaceGroup(-1881436502)
                    val titleInvalid = composer.changed(imageRef)
                    var titleConstraints = composer.rememberedValue()
                    if (titleInvalid || titleConstraints === empty) {
                        titleConstraints = RefConstraints(imageRef, 21)
                        composer.updateRememberedValue(titleConstraints)
                    }
                    val titleConstrain = titleConstraints as Function1<*, *>
                    composer.endReplaceGroup()
                    val titleModifier = u1.j_2.b(base, titleRef, titleConstrain)
                    val spacing = 8f
                    X1_2.b(title, androidx.compose.foundation.layout.a_2.q(titleModifier, 0.0f, 16f, 0.0f, spacing, 5), 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.titleStyle(composer.consume(Z1_2.b) as Typography, composer),
                            composer, 0, 0, 65532)
                    composer.startReplaceGroup(-1881423392)
                    val cardInvalid = composer.changed(titleRef) or composer.changed(footerRef)
                    var cardConstraints = composer.rememberedValue()
                    if (cardInvalid || cardConstraints === empty) {
                        cardConstraints = PairConstraints(titleRef, footerRef, 8)
                        composer.updateRememberedValue(cardConstraints)
                    }
                    val cardConstrain = cardConstraints as Function1<*, *>
                    composer.endReplaceGroup()
                    val cardModifier = androidx.compose.foundation.layout.a_2.m(u1.j_2.b(base, cardRef, cardConstrain), spacing)
                    val fourthDetail = this.handler as String
                    // The details arrive in label, first, second, third, fourth order because of
                    // how origin, info, detail and handler were filled. payload carries the
                    // onAction callback.
                    PrescreenCards.detailCard(cardModifier, this.text, this.origin as String, this.info as String, this.detail as String, fourthDetail, payload as Function0<*>, composer,
                            0)
                    composer.startReplaceGroup(-1881403549)
                    val footerInvalid = composer.changed(cardRef)
                    var footerConstraints = composer.rememberedValue()
                    if (footerInvalid || footerConstraints === empty) {
                        footerConstraints = RefConstraints(cardRef, 22)
                        composer.updateRememberedValue(footerConstraints)
                    }
                    val footerConstrain = footerConstraints as Function1<*, *>
                    composer.endReplaceGroup()
                    PrescreenCards.footer(androidx.compose.foundation.layout.a_2.m(u1.j_2.b(base, footerRef, footerConstrain), horizontal), composer, 0)
                    composer.endReplaceGroup()
                    if (scope.b != helpersHash) {
                        f0.b_2.i(action as Function0<*>, composer)
                    }
                }
                return Unit
            }
        }
    }
}
