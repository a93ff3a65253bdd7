/*
 * Composes the body of the document upload layout. It has a header column tied to headerRef, an
 * optional nested layout that receives bannerState, two texts that depend on the variant with an
 * image between them, a styled hint, and a scrollable certificate list with an expand entry. A
 * footer box tied to footerRef holds the submit callback. Before composing children, it writes
 * contentTracker and notes layoutScope.b. After closing its group, it compares that value again
 * and hands onHelpersChanged on if the value moved. The remembered reads and the node starts and
 * ends must keep their order across recompositions, because slots and nodes are matched by
 * position.
 */
package app.ui.actions2

import E.q0_2
import I.v_2
import androidx.compose.ui.layout.MeasurePolicy
import O0.MultiMeasureLayoutCall
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import b1.N_2
import cards.CertificateCards
import com.lanletra.recruiter.data.entities.verification.Certificate
import constraint.ConstrainBlock
import Fb.ConstraintLayoutMeasurePolicy as ConstraintMeasurePolicy
import app.screening.ParamApplier
import Fb.ConstraintHelpersChanged as RemeasureCallback
import f0.SnapshotMutationPolicies
import androidx.compose.runtime.MutableState
import f0.Z
import androidx.compose.runtime.Composer
import helpers.ChainHelper
import kotlin.jvm.internal.Lambda
import layoutcontent.ConstraintLayoutContent
import prefs.PreferenceStore
import app.state.StringResourceCalls
import scrollbar.ScrollbarDefaults
import app.startup.ScrollbarDrawer
import app.ui.common.AppColors
import theme.AppTypography
import app.ui.util.j_2
import app.ui.util.q_2
import y.G_2
import y0.I_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment

/**
 * ConstraintLayout content of the document upload screen: header texts and image, the certificate
 * list with an optional "show more" entry, and the footer button.
 */
class DocumentUploadContent(
    @JvmField val contentTracker: MutableState<Unit>,
    @JvmField val layoutScope: j_2,
    @JvmField val onHelpersChanged: Function0<Unit>,
    @JvmField val context: Context,
    @JvmField val onHeaderClick: Function0<Unit>,
    @JvmField val showBanner: MutableState<Boolean>,
    @JvmField val bannerState: G_2,
    @JvmField val certificates: ArrayList<Certificate>,
    @JvmField val pendingCertificates: ArrayList<Certificate>,
    @JvmField val onCertificateClick: Function1<Certificate, Unit>,
    @JvmField val showAll: MutableState<Boolean>,
    @JvmField val onSubmit: Function0<Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The body is skipped only when the low two bits of changed equal 2 and the composer is
     * skipping. For example, changed = 2 while skipping goes to skipToGroupEnd, but changed = 0 or
     * 1 always runs the body.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            // DocumentUploadAnimatedContent gives this same state object to its measure policy, so
            // each composition of this body writes to state the policy was built with.
            contentTracker.value = Unit
            // This value is captured before e() runs and before any child is composed. The check
            // at the end compares against it.
            val helpersHashCode = layoutScope.b
            layoutScope.e()
            // Opens the group that is closed just before the helpers check, so every child below
            // sits inside it.
            composer.startReplaceGroup(293066255)
            val refScope = layoutScope.d().a as j_2
            // headerRef and footerRef come from the first two refScope.c() calls, in order. Moving
            // or adding calls changes which result each name gets.
            val headerRef = refScope.c()
            val footerRef = refScope.c()
            refScope.c()
            val modifier = Modifier
            composer.startReplaceGroup(2087660269)
            val footerChanged = composer.changed(footerRef)
            var constrainBlock = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The block is cached in the slot. It is rebuilt only when footerRef changed or the
            // slot still holds the Composer.Empty marker, so a stable ref reuses the same ConstrainBlock.
            if (footerChanged || constrainBlock === empty) {
                constrainBlock = ConstrainBlock(footerRef, 12)
                composer.updateRememberedValue(constrainBlock)
            }
            composer.endReplaceGroup()
            val headerModifier = j_2.b(modifier, headerRef, constrainBlock as Function1<Any?, Unit>)
            val column = I.j_2.c
            val start = Alignment.Start
            val columnPolicy = v_2.a(column, start, composer, 0)
            val compositeKey = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = r0.a_2.c(composer, headerModifier)
            val constructor = Q0.k_2.b
            // Emits the header column node. It is created on first composition and reused after
            // that. Then the measure policy, local map and modifier are passed with their setters
            // to f0.b_2.z. The same pattern repeats for the tinted column, the list column and the
            // footer box.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = Q0.k_2.f
            f0.b_2.z(composer, localMap, setLocalMap)
            val setKeyHash = Q0.k_2.j
            // w6.b_2.i is called only while inserting or when the remembered key differs from
            // compoundKeyHash, so an unchanged node never passes setKeyHash again.
            if (composer.inserting || composer.rememberedValue() != compositeKey) {
                w6.b_2.i(compositeKey, composer, compositeKey, setKeyHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, materialized, setModifier)

            // Tinted header column
            val fillWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val headerColor = I_2.e(4293982463L)
            val shape = I_2.a
            // The tinted column is nested in the header column and closed after the second variant
            // text. So the title, banner area, subtitle, image and body text all use the modifier
            // built from headerColor.
            val headerBackground = androidx.compose.foundation.a_2.b(fillWidth, headerColor, shape)
            val columnPolicy2 = v_2.a(column, start, composer, 0)
            val compositeKey2 = composer.compoundKeyHash
            val localMap2 = composer.currentCompositionLocalMap
            val materialized2 = r0.a_2.c(composer, headerBackground)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, columnPolicy2, setMeasurePolicy)
            f0.b_2.z(composer, localMap2, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != compositeKey2) {
                w6.b_2.i(compositeKey2, composer, compositeKey2, setKeyHash)
            }
            f0.b_2.z(composer, materialized2, setModifier)
            // The value 20 is reused for the title, for the banner area in both branches, and for
            // the hint modifier, so changing it shifts all of them.
            val horizontalPadding = 20f
            val paddedEnd = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 22f, horizontalPadding, 0.0f, 9)
            val end = Alignment.End
            val alignedEnd = paddedEnd.a(HorizontalAlignElement(end))
            composer.startReplaceGroup(704160827)
            val contextChanged = composer.changedInstance(context)
            val headerClickChanged = contextChanged or composer.changed(onHeaderClick)
            var headerClick = composer.rememberedValue()
            // The handler is rebuilt when the context instance or onHeaderClick changes. Otherwise
            // the cached ContextClickHandler with kind 0 is reused, which keeps the clickable's
            // lambda stable.
            if (headerClickChanged || headerClick === empty) {
                headerClick = ContextClickHandler(context, onHeaderClick, 0)
                composer.updateRememberedValue(headerClick)
            }
            composer.endReplaceGroup()
            val clickableHeader = androidx.compose.foundation.a_2.f(alignedEnd, false, null, headerClick as Function0<Unit>, 7)
            val title = StringResourceCalls.K(2132018331, composer)
            val typographyLocal = Z1_2.b
            X1_2.b(title, clickableHeader, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                N_2.a(AppTypography.headingStyle(composer.consume(typographyLocal) as Typography, composer), AppColors.headingText, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214), composer, 0, 0, 65532)
            // Reading showBanner.value ties this composition to that state. The two branches use
            // different group keys, so flipping the flag swaps the group instead of reusing one
            // branch's slots for the other.
            val bannerVisible = showBanner.value
            val centerHorizontally = Alignment.CenterHorizontally
            if (bannerVisible) {
                composer.startReplaceGroup(354589328)
                val bannerModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, horizontalPadding, 0.0f, 0.0f, 13)
                    .a(HorizontalAlignElement(centerHorizontally))
                // Opens group -1003410150 and an empty group 212064437, the same key pair passed
                // to Z.v in DocumentUploadAnimatedContent. The first endReplaceGroup after the
                // layout call closes -1003410150, and the second closes 354589328.
                composer.startReplaceGroup(-1003410150)
                composer.startReplaceGroup(212064437)
                composer.endReplaceGroup()
                val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
                // This follows the same remembered sequence as DocumentUploadAnimatedContent, with
                // 11 in place of 10 as the trailing argument. Its state lives in this group's own
                // slots, apart from the outer layout's.
                val measurerSlot = composer.rememberedValue()
                val measurer = (if (measurerSlot === empty) Z.u(density, composer) else measurerSlot) as q_2
                val scopeSlot = composer.rememberedValue()
                val constraintScope = (if (scopeSlot === empty) Z.s(composer) else scopeSlot) as j_2
                var remeasureState = composer.rememberedValue()
                if (remeasureState === empty) {
                    remeasureState = f0.b_2.v(false)
                    composer.updateRememberedValue(remeasureState)
                }
                val remeasureRequester = remeasureState as MutableState<Boolean>
                val setSlot = composer.rememberedValue()
                val constraintSet = (if (setSlot === empty) Z.t(constraintScope, composer) else setSlot) as u1.l_2
                val trackerSlot = composer.rememberedValue()
                val tracker = (if (trackerSlot === empty) Z.g(Unit, SnapshotMutationPolicies.c, composer) else trackerSlot) as MutableState<Unit>
                // The constant 257 reads as changed only on the first composition. After that, the
                // policy is rebuilt only when the measurer instance changes.
                val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
                var measurePolicy = composer.rememberedValue()
                if (measurerChanged || measurePolicy === empty) {
                    measurePolicy = ConstraintMeasurePolicy(tracker, measurer, constraintSet, remeasureRequester, 11)
                    composer.updateRememberedValue(measurePolicy)
                }
                val policy = measurePolicy as MeasurePolicy
                var remeasure = composer.rememberedValue()
                if (remeasure === empty) {
                    remeasure = RemeasureCallback(remeasureRequester, constraintSet, 11)
                    composer.updateRememberedValue(remeasure)
                }
                val onRemeasure = remeasure as Function0<Unit>
                val measurerChanged2 = composer.changedInstance(measurer)
                var semantics = composer.rememberedValue()
                if (measurerChanged2 || semantics === empty) {
                    semantics = ParamApplier(measurer, 11)
                    composer.updateRememberedValue(semantics)
                }
                // The nested layout gets tracker, constraintScope and onRemeasure from this group,
                // plus bannerState. Its measure policy holds the same tracker.
                MultiMeasureLayoutCall.a(Y0.SemanticsModifierCall.a(bannerModifier, false, semantics as Function1<Any?, Unit>),
                    n0.c_2.e(1200550679, ConstraintLayoutContent(tracker, constraintScope, onRemeasure, bannerState, 3), composer), policy, composer, 48)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(356133841)
                I.c_2.d(composer, androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, horizontalPadding, 0.0f, 0.0f, 13))
                composer.endReplaceGroup()
            }
            // Texts depend on the document upload experiment variant
            val preferences = PreferenceStore.preferences
            // Only an exact "VARIATION_A" picks the first string. A missing key (null) or any
            // other value picks the second. Each branch uses its own group key.
            val subtitle = if (preferences.getString("doc_upload_variant", null) == "VARIATION_A")
                ChainHelper.groupString(composer, 704233557, 2132018312, composer, false)
            else ChainHelper.groupString(composer, 704236719, 2132018311, composer, false)
            val smallPadding = 8f
            val subtitleModifier = ChainHelper.alignHorizontally(centerHorizontally, androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, smallPadding, 0.0f, 0.0f, 13))
            val subtitleStyle = N_2.a(AppTypography.labelStyle(composer.consume(typographyLocal) as Typography, composer), AppColors.accentText, 0L, null, null, null, 0L, 0, 0L, null, null,
                16777214)
            X1_2.b(subtitle, subtitleModifier, 0L, 0L, null, null, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0,
                65020)
            // ContentScale.FillBounds stretches the image to fill the modifier's bounds on both
            // axes and ignores its own aspect ratio.
            F2.d_2.d(p8.b_2.K(2131231194, composer, 6), "",
                ChainHelper.alignHorizontally(centerHorizontally,
                    androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.q(modifier,
                        0.0f, smallPadding, 0.0f, 0.0f, 13), 80f), 3.44f, false)), null, ContentScale.FillBounds, 0.0f, null, composer, 24624, 104)
            // The preference is read again with the same key and the same rule, so the subtitle
            // and the body text follow the same variant unless the value changes between the two
            // reads.
            val preferences2 = PreferenceStore.preferences
            // The bottom argument depends on showBanner: 8 when the banner is visible and 29 when
            // it is hidden. Hiding the banner therefore adds 21 under this text.
            X1_2.b(if (preferences2.getString("doc_upload_variant", null) == "VARIATION_A")
                ChainHelper.groupString(composer, 704271205, 2132018338, composer, false)
            else ChainHelper.groupString(composer, 704273880, 2132018321, composer, false),
                ChainHelper.alignHorizontally(centerHorizontally,
                    androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, smallPadding, 0.0f,
                        if (showBanner.value) smallPadding else 29f, 5)), 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                N_2.a(AppTypography.bodyStyle(composer.consume(typographyLocal) as Typography, composer), AppColors.bodyText, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214), composer, 0, 0, 65532)
            // Closes the tinted column. The hint and the list below are direct children of the
            // header column.
            composer.endNode()

            val hintModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(modifier,
                1.0f), y0.q_2.e, shape), horizontalPadding, 32f)
            composer.startReplaceGroup(-1664064302)
            val builder = androidx.compose.ui.text.AnnotatedString.Builder()
            // The pushed style is never popped. toAnnotatedString ends open styles at the end of
            // the text, so this style covers the whole appended string.
            builder.pushStyle(N_2.a(AppTypography.bodyStyle(composer.consume(typographyLocal) as Typography, composer), AppColors.hintText, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214).a)
            builder.append(StringResourceCalls.K(2132017940, composer))
            val hint = builder.toAnnotatedString()
            composer.endReplaceGroup()
            X1_2.c(hint, hintModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262140)

            // Scrollable certificate list with a vertical scrollbar
            val scrollState = I0.ScrollCalls.I(composer)
            val listWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val scrollbarThickness = ScrollbarDefaults.thickness
            val orientation = q0_2.Vertical
            val scrollbar = ScrollbarDrawer(scrollState)
            val scrollModifier = I0.ScrollCalls.L(r0.a_2.a(listWidth, Ac.q_2(scrollbar)), scrollState, true, true)
            val columnPolicy3 = v_2.a(column, start, composer, 0)
            val compositeKey3 = composer.compoundKeyHash
            val localMap3 = composer.currentCompositionLocalMap
            val materialized3 = r0.a_2.c(composer, scrollModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, columnPolicy3, setMeasurePolicy)
            f0.b_2.z(composer, localMap3, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != compositeKey3) {
                w6.b_2.i(compositeKey3, composer, compositeKey3, setKeyHash)
            }
            f0.b_2.z(composer, materialized3, setModifier)
            composer.startReplaceGroup(704316489)
            // Every certificate is shown, in list order. Rows are matched to slots by position
            // inside this group, with no key per certificate.
            for (certificate in certificates) {
                CertificateCards.certificateRow(certificate, onCertificateClick, composer, 0)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(704321128)
            // Pending rows appear only when showAll is true. Keeping them in their own group stops
            // a change in their count from shifting the slots of later groups.
            if (showAll.value) {
                for (certificate in pendingCertificates) {
                    CertificateCards.certificateRow(certificate, onCertificateClick, composer, 0)
                }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(704328779)
            // The expand entry appears only while showAll is false and at least one certificate is
            // pending. With 2 pending and showAll false it shows; with none pending, or with
            // showAll true, it doesn't.
            if (!showAll.value && !pendingCertificates.isEmpty()) {
                composer.startReplaceGroup(704331543)
                val contextChanged2 = composer.changedInstance(context)
                var showMore = composer.rememberedValue()
                // The action is rebuilt only when the context instance changes. showAll is the
                // same MutableState object each time, so it needs no change check.
                if (contextChanged2 || showMore === empty) {
                    showMore = ExpandAction(13, context, showAll)
                    composer.updateRememberedValue(showMore)
                }
                composer.endReplaceGroup()
                com.bumptech.glide.d_2.t(showMore as Function0<Unit>, composer, 0)
            }
            composer.endReplaceGroup()
            // The first endNode closes the list column and the second closes the header column.
            // The footer box that follows is the header's sibling.
            composer.endNode()
            composer.endNode()

            // Footer box with the submit button
            composer.startReplaceGroup(2087865196)
            var footerBlock = composer.rememberedValue()
            // ConstraintLambda.BOTTOM is a shared instance, so it is stored once and never
            // rebuilt. It links bottom, start and end to the parent and applies "spread" through
            // ChainHelper.
            if (footerBlock === empty) {
                footerBlock = ConstraintLambda.BOTTOM
                composer.updateRememberedValue(footerBlock)
            }
            composer.endReplaceGroup()
            val footerModifier = Z.r(composer, false, footerRef, footerBlock as Function1<u1.d_2, Unit>)
            val boxPolicy = I.p_2.d(Alignment.TopStart, false)
            val compositeKey4 = composer.compoundKeyHash
            val localMap4 = composer.currentCompositionLocalMap
            val materialized4 = r0.a_2.c(composer, footerModifier)
            val constructor2 = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, boxPolicy, Q0.k_2.g)
            f0.b_2.z(composer, localMap4, Q0.k_2.f)
            val setKeyHash2 = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != compositeKey4) {
                w6.b_2.i(compositeKey4, composer, compositeKey4, setKeyHash2)
            }
            f0.b_2.z(composer, materialized4, Q0.k_2.d)
            composer.startReplaceGroup(-1664009223)
            val contextChanged3 = composer.changedInstance(context)
            val submitChanged = contextChanged3 or composer.changed(onSubmit)
            var submitClick = composer.rememberedValue()
            // Follows the same rule as the header click: the handler is rebuilt when the context
            // instance or onSubmit changes. It uses kind 1 in place of the header's 0.
            if (submitChanged || submitClick === empty) {
                submitClick = ContextClickHandler(context, onSubmit, 1)
                composer.updateRememberedValue(submitClick)
            }
            composer.endReplaceGroup()
            com.bumptech.glide.e_2.f(null, submitClick as Function0<Unit>, composer, 0)
            composer.endNode()
            // Closes group 293066255 before the check, so the comparison sees layoutScope.b after
            // every child of this body has composed.
            composer.endReplaceGroup()
            // If layoutScope.b differs from the value noted at the start, onHelpersChanged is
            // passed to f0.b_2.i with the composer. If the value is equal, nothing more happens.
            if (layoutScope.b != helpersHashCode) {
                f0.b_2.i(onHelpersChanged, composer)
            }
        } else {
            // A skipped run leaves contentTracker, the refs and every cached slot untouched, and
            // reuses the previous output.
            composer.skipToGroupEnd()
        }
    }
}
