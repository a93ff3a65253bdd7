/*
 * Lays out a company information card inside a ConstraintLayoutScope when invoked with a Composer
 * and an integer of change flags. A run resets the scope, creates fourteen references in three
 * groups, and loads the logo through an image request. For each element it remembers a constraint
 * lambda keyed on the references that lambda receives, attaches it with constrainAs, and then
 * emits the element: logo, toggle icon and text, collapsed content, title, description, company
 * row, divider, place, logo and links sections. The scope's helpers hash is read before the reset
 * and compared at the end, so that onHelpersChanged fires only when this pass changed the layout
 * helpers.
 */
package app.about

import A.InteractionSources
import Bc.RecruiterScreenLambda
import F2.Images
import Fb.CallbackLambda
import Fb.LinkConstraintLambda
import androidx.compose.foundation.interaction.InteractionSource
import G4.ImagePainters
import I.Arrangements
import layout.RowLayout
import I.Spacers
import I0.Surfaces
import Kb.PairConstraintLambda
import androidx.compose.material3.Shapes
import Q.CoinText
import Q0.NodeDefaults
import Q3.ClickNoOp
import Q4.ImageRequestBuilder
import T4.CropTransformation
import T4.ImageTransformation
import app.ui.theme.AppTheme
import V.Ripples
import V.TextComposable
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import b1.AnnotatedStringBuilder
import androidx.compose.ui.text.TextStyle
import app.ui.common.AppColors
import theme.AppTypography
import f0.ComposeOps
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerDefaults
import androidx.compose.runtime.MutableState
import f0.SnapshotState
import gg.ArrayUtils2
import app.credits.ui.FlowLayouts
import app.banner2.Alphas
import kotlin.jvm.internal.Lambda
import ui.brush.TextAlignment
import compose.runtime.internal.ComposableLambdas
import app.di2.PainterResources
import common.AppPreferences
import ui.Alignments
import ui.EmptyModifier
import ui.ComposedModifiers as Modifiers
import app.state.StringResources
import androidx.constraintlayout.compose.ConstraintLayoutScope
import u6.CrossAxisAlignment
import u6.MainAxisAlignment
import u6.SizeMode
import w6.NodeUpdates
import app.ui.util2.ImmutableLists

/**
 * The constructor values feed single elements of the card. cardCollapsed goes to the collapsed
 * content block. descriptionExpanded decides the place-text suffix and keys its click handler.
 * displayImageVisible sets the company row's alpha. logoLinkLabels and expandableText reach only
 * the flow row's content lambda. onCollapsedChange is wrapped by the toggle icon, toggle text and
 * place-text click handlers.
 */
class CompanyInfoContent(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val detailLogoImageUrl: String?,
    val detailLogoSize: Int,
    val onCollapsedChange: (Boolean) -> Unit,
    val cardCollapsed: Boolean,
    val titleText: String,
    val descriptionText: String,
    val displayImageVisible: Boolean,
    val descriptionExpanded: Boolean,
    val logoDescriptionText: String,
    val placeDescriptionText: String,
    val logoLinkLabels: List<String>,
    val expandableText: SnapshotState
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The pass is skipped only when the low two bits of the flags equal 2 and the composer
        // reports skipping. For example, p2 = 6 gives 6 and 3 = 2, so the group is skipped if
        // composer.skipping is true. p2 = 7 gives 3, so the layout always runs.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            contentTracker.value = Unit
            val layoutScope = scope
            // Captured before reset so the comparison at the end measures only what this
            // composition pass did to the scope.
            val previousHelpersHashCode = layoutScope.helpersHashCode
            // The reset comes before every createRefs call, so each reference below is created
            // against a cleared scope rather than added to the previous pass's references.
            layoutScope.reset()
            composer.startReplaceGroup(680939828)
            // Each createRefs call is cast to its owning scope, and references are then taken one
            // at a time from it. The first group holds six references, the second four and the
            // third four.
            val firstRefs = layoutScope.createRefs().owner as ConstraintLayoutScope
            val logoRef = firstRefs.createRef()
            val toggleIconRef = firstRefs.createRef()
            val toggleTextRef = firstRefs.createRef()
            val titleRef = firstRefs.createRef()
            val descriptionRef = firstRefs.createRef()
            val companyRowRef = firstRefs.createRef()
            val secondRefs = layoutScope.createRefs().owner as ConstraintLayoutScope
            val dividerRef = secondRefs.createRef()
            val placeLabelRef = secondRefs.createRef()
            val logoLabelRef = secondRefs.createRef()
            val linksLabelRef = secondRefs.createRef()
            val thirdRefs = layoutScope.createRefs().owner as ConstraintLayoutScope
            val placeTextRef = thirdRefs.createRef()
            val logoTextRef = thirdRefs.createRef()
            val linksRef = thirdRefs.createRef()
            val collapsedContentRef = thirdRefs.createRef()

            // Logo image, falling back to the placeholder drawable when no URL is set
            val requestBuilder = ImageRequestBuilder(composer.consume(LocalContext) as Context)
            // Called first, so the data, placeholder, size and transformation set below are
            // applied after the defaults.
            requestBuilder.applyDefaults()
            // When detailLogoImageUrl is null, the request loads the same resource id that is set
            // as the placeholder on the next line. The logo then shows that image both while
            // loading and after loading.
            requestBuilder.data = detailLogoImageUrl ?: 2131231615
            requestBuilder.placeholder(2131231615)
            // The request size is square. A detailLogoSize of 120, for example, requests 120 by
            // 120.
            requestBuilder.size(detailLogoSize, detailLogoSize)
            // The transformation list holds exactly one entry, a CropTransformation.
            requestBuilder.transformations = ImmutableLists.of(ArrayUtils2.asList(arrayOf<ImageTransformation>(CropTransformation())))
            val logoPainter = ImagePainters.rememberPainter(0, composer, requestBuilder.build())
            val modifier = EmptyModifier.INSTANCE

            // Each remembered value is recreated only when its keys changed
            composer.startReplaceGroup(-1917678928)
            // This value has no key check, unlike the blocks below, so CompanyInfoConstraints.logo
            // is stored on the first composition and reused on every later pass.
            var logoConstraints = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (logoConstraints === empty) {
                logoConstraints = CompanyInfoConstraints.logo
                composer.updateRememberedValue(logoConstraints)
            }
            val logoConstrain = logoConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val logoModifier = ConstraintLayoutScope.constrainAs(modifier, logoRef, logoConstrain)
            val borderColor = AppColors.logoBorder
            val circleShape = Shapes.circle
            // The logo modifier gets a border of width 2 in AppColors.logoBorder, using the same
            // circle shape that the toggle icon surface uses below.
            Images.image(logoPainter, null, androidx.compose.foundation.layout.d_2.k(StringResources.border(logoModifier, 2f, borderColor, circleShape), 66f), null, null,
                0.0f, null, composer, 48, 120)

            composer.startReplaceGroup(-1917664680)
            // The toggle icon constraint depends on logoRef. If composer.changed reports a
            // different logoRef, a new RefConstraintLambda replaces the stored one; otherwise the
            // remembered lambda is reused.
            val toggleIconRefChanged = composer.changed(logoRef)
            var toggleIconConstraints = composer.rememberedValue()
            if (toggleIconRefChanged || toggleIconConstraints === empty) {
                toggleIconConstraints = RefConstraintLambda(logoRef, 1)
                composer.updateRememberedValue(toggleIconConstraints)
            }
            val toggleIconConstrain = toggleIconConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val toggleIconModifier = androidx.compose.foundation.layout.d_2.k(ConstraintLayoutScope.constrainAs(modifier, toggleIconRef, toggleIconConstrain), 28f)
            val thinSize = 1f
            // thinSize, equal to 1, is passed twice here and is reused later for the divider.
            val offsetToggleIconModifier = androidx.compose.foundation.layout.a_2.q(toggleIconModifier, thinSize, thinSize, 0.0f, 0.0f, 12)
            composer.startReplaceGroup(-1917656162)
            val rememberedSource = composer.rememberedValue()
            val interactionSource = (if (rememberedSource === empty) InteractionSources.rememberNew(composer) else rememberedSource) as InteractionSource
            composer.endReplaceGroup()
            val indication = Ripples.ripple(24f, 4, false)
            composer.startReplaceGroup(-1917651207)
            // The toggle icon and the toggle text each wrap the same onCollapsedChange in their
            // own CallbackLambda, with 3 and 4 as the second argument. Each wrapper is rebuilt
            // only when onCollapsedChange itself changes.
            val onToggle = onCollapsedChange
            val toggleIconClickChanged = composer.changed(onToggle)
            var toggleIconClick = composer.rememberedValue()
            if (toggleIconClickChanged || toggleIconClick === empty) {
                toggleIconClick = CallbackLambda(onToggle, 3)
                composer.updateRememberedValue(toggleIconClick)
            }
            val onToggleIconClick = toggleIconClick as Function0<Unit>
            composer.endReplaceGroup()
            val clickableToggleIcon = androidx.compose.foundation.a_2.e(offsetToggleIconModifier, interactionSource, indication, false, null, null, onToggleIconClick, 28)
            val smallSpacing = 4f
            // The toggle icon is drawn by the surface, with CompanyInfoSingletons.toggleIcon as
            // its content and the clickable, offset modifier built above.
            Surfaces.surface(clickableToggleIcon, circleShape, 0L, null, smallSpacing, CompanyInfoSingletons.toggleIcon, composer, 1769472, 28)

            composer.startReplaceGroup(-1917633940)
            var toggleTextConstraints = composer.rememberedValue()
            if (toggleTextConstraints === empty) {
                toggleTextConstraints = CompanyInfoConstraints.toggleText
                composer.updateRememberedValue(toggleTextConstraints)
            }
            val toggleTextConstrain = toggleTextConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            // The toggle text has a keyless constraint, like the logo, because
            // CompanyInfoConstraints.toggleText receives no reference.
            val toggleTextModifier = ConstraintLayoutScope.constrainAs(modifier, toggleTextRef, toggleTextConstrain)
            composer.startReplaceGroup(-1917629196)
            val toggleTextClickChanged = composer.changed(onToggle)
            var toggleTextClick = composer.rememberedValue()
            if (toggleTextClickChanged || toggleTextClick === empty) {
                toggleTextClick = CallbackLambda(onToggle, 4)
                composer.updateRememberedValue(toggleTextClick)
            }
            val onToggleTextClick = toggleTextClick as Function0<Unit>
            composer.endReplaceGroup()
            val clickableToggleText = androidx.compose.foundation.a_2.f(toggleTextModifier, false, null, onToggleTextClick, 7)
            // The label comes from a string resource, and its accent style is resolved from the
            // current AppTheme on every pass.
            TextComposable.text(StringResources.stringResource(2132017419, composer), clickableToggleText, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.accentStyle(AppTheme.current(composer), composer), composer, 0, 0, 65532)

            composer.startReplaceGroup(-1917618324)
            // The collapsed content, like the toggle icon and the title, is positioned through a
            // lambda that receives logoRef. All three are rebuilt together whenever logoRef
            // changes.
            val collapsedRefChanged = composer.changed(logoRef)
            var collapsedConstraints = composer.rememberedValue()
            if (collapsedRefChanged || collapsedConstraints === empty) {
                collapsedConstraints = RefConstraintLambda(logoRef, 3)
                composer.updateRememberedValue(collapsedConstraints)
            }
            val collapsedConstrain = collapsedConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val collapsedModifier = ConstraintLayoutScope.constrainAs(modifier, collapsedContentRef, collapsedConstrain)
            val collapsedContent = CompanyInfoSingletons.collapsedContent
            // cardCollapsed and CompanyInfoSingletons.collapsedContent are both handed to the same
            // call. The collapsed block is therefore emitted on every pass, and the flag is passed
            // along rather than branched on here.
            androidx.compose.animation.b_2.d(cardCollapsed, collapsedModifier, null, null, null, collapsedContent, composer, 196608, 28)

            composer.startReplaceGroup(-1917603555)
            val titleRefChanged = composer.changed(logoRef)
            var titleConstraints = composer.rememberedValue()
            if (titleRefChanged || titleConstraints === empty) {
                titleConstraints = RefConstraintLambda(logoRef, 4)
                composer.updateRememberedValue(titleConstraints)
            }
            val titleConstrain = titleConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val titleModifier = ConstraintLayoutScope.constrainAs(modifier, titleRef, titleConstrain)
            val titleStyle = AppTypography.titleStyle(AppTheme.current(composer), composer)
            TextComposable.text(titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532)

            composer.startReplaceGroup(-1917590245)
            // The constraints form a chain. The title depends on the logo, the description on the
            // title, the company row on the description, and the divider on the company row.
            // Changing one reference rebuilds the lambdas down that chain.
            val descriptionRefChanged = composer.changed(titleRef)
            var descriptionConstraints = composer.rememberedValue()
            if (descriptionRefChanged || descriptionConstraints === empty) {
                descriptionConstraints = RefConstraintLambda(titleRef, 5)
                composer.updateRememberedValue(descriptionConstraints)
            }
            val descriptionConstrain = descriptionConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val descriptionModifier = ConstraintLayoutScope.constrainAs(modifier, descriptionRef, descriptionConstrain)
            val descriptionStyle = AppTypography.bodyStyle(AppTheme.current(composer), composer)
            val textAlign = TextAlignment(5)
            // The description differs from the other text calls only in passing textAlign and a
            // different final flag value.
            TextComposable.text(descriptionText, descriptionModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65020)

            // Company row: icon followed by the stored company name, hidden through alpha
            val verticalAlignment = Alignments.centerVertically
            val horizontalArrangement = Arrangements.start
            composer.startReplaceGroup(-1917572230)
            val companyRowRefChanged = composer.changed(descriptionRef)
            var companyRowConstraints = composer.rememberedValue()
            if (companyRowRefChanged || companyRowConstraints === empty) {
                companyRowConstraints = LinkConstraintLambda(descriptionRef, 25)
                composer.updateRememberedValue(companyRowConstraints)
            }
            val companyRowConstrain = companyRowConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            // The alpha is 1.0 when displayImageVisible is true and 0.0 otherwise. The row, its
            // icon and its company name are emitted in both cases.
            val companyRowModifier = Alphas.alpha(androidx.compose.foundation.layout.d_2.d(ConstraintLayoutScope.constrainAs(modifier, companyRowRef, companyRowConstrain), 1.0f),
                if (displayImageVisible) 1.0f else 0.0f)
            // The row node is emitted by hand. A node is created when inserting and reused
            // otherwise. Its measure policy, composition locals, key hash and modifier are then
            // updated, in that order, before its children run.
            val measurePolicy = RowLayout.measurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = Modifiers.materialize(composer, companyRowModifier)
            val nodeConstructor = NodeDefaults.nodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            ComposeOps.updateNode(composer, measurePolicy, NodeDefaults.setMeasurePolicy)
            ComposeOps.updateNode(composer, localMap, NodeDefaults.setCompositionLocalMap)
            val setCompositeKeyHash = NodeDefaults.setCompositeKeyHash
            // The key hash is written on insert, or when the stored value differs from the
            // composer's current compoundKeyHash. Otherwise the existing node keeps its hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeUpdates.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeOps.updateNode(composer, materializedModifier, NodeDefaults.setModifier)
            // The icon and the company name are children of the row node because they are emitted
            // between startReusableNode and endNode.
            val iconPainter = PainterResources.painterResource(2131231624, composer, 6)
            val iconSpacing = 5f
            Images.image(iconPainter, "icon", androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, iconSpacing, 0.0f, 11), null, null,
                0.0f, null, composer, 432, 120)
            // smallSpacing is reused here from the toggle icon surface, alongside a padding value
            // of 17.
            val companyNameModifier = androidx.compose.foundation.layout.a_2.q(modifier, smallSpacing, 0.0f, 17f, 0.0f, 10)
            val companyNameStyle = TextStyle.copy(AppTypography.captionStyle(AppTheme.current(composer), composer), AppColors.companyName, 0L, null, null, null, 0L, 0, 0L, null, null,
                16777214)
            // The name is read from preferences each time this block runs. A missing key yields
            // null, which is shown as an empty string.
            val companyName = AppPreferences.preferences.getString("company_name_change_string", null)
            TextComposable.text(companyName ?: "", companyNameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, companyNameStyle, composer, 48, 0, 65532)
            // Closes the row node. Any content emitted after this point belongs to the constraint
            // layout, not the row.
            composer.endNode()

            composer.startReplaceGroup(-1917542791)
            val dividerRefChanged = composer.changed(companyRowRef)
            var dividerConstraints = composer.rememberedValue()
            if (dividerRefChanged || dividerConstraints === empty) {
                dividerConstraints = LinkConstraintLambda(companyRowRef, 26)
                composer.updateRememberedValue(dividerConstraints)
            }
            val dividerConstrain = dividerConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            Spacers.spacer(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.f(ConstraintLayoutScope.constrainAs(modifier,
                dividerRef, dividerConstrain), thinSize), 1.0f), AppColors.divider, Shapes.rounded(0.5f)), composer, 0)

            composer.startReplaceGroup(-1917528461)
            // The place label's constraint depends on placeTextRef, the text it labels, rather
            // than on the divider. The label lambda is rebuilt only when that text reference
            // changes.
            val placeLabelRefChanged = composer.changed(placeTextRef)
            var placeLabelConstraints = composer.rememberedValue()
            if (placeLabelRefChanged || placeLabelConstraints === empty) {
                placeLabelConstraints = LinkConstraintLambda(placeTextRef, 27)
                composer.updateRememberedValue(placeLabelConstraints)
            }
            val placeLabelConstrain = placeLabelConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val placeLabelModifier = ConstraintLayoutScope.constrainAs(modifier, placeLabelRef, placeLabelConstrain)
            TextComposable.text(StringResources.stringResource(2132017431, composer), placeLabelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.labelStyle(AppTheme.current(composer), composer), composer, 0, 0, 65532)

            composer.startReplaceGroup(-1917516433)
            // Non-short-circuit or makes both changed calls always run. Each call reads its own
            // slot, so skipping the second when the first is true would shift the slots read later
            // in this group.
            val placeTextRefsChanged = composer.changed(dividerRef) or composer.changed(placeLabelRef)
            var placeTextConstraints = composer.rememberedValue()
            if (placeTextRefsChanged || placeTextConstraints === empty) {
                // The place text is the only element here constrained against two references, the
                // divider and its label. A change to either one rebuilds the lambda.
                placeTextConstraints = PairConstraintLambda(dividerRef, placeLabelRef, 7)
                composer.updateRememberedValue(placeTextConstraints)
            }
            val placeTextConstrain = placeTextConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val placeTextModifier = ConstraintLayoutScope.constrainAs(modifier, placeTextRef, placeTextConstrain)
            composer.startReplaceGroup(-1917507576)
            val placeTextBuilder = AnnotatedStringBuilder()
            placeTextBuilder.append(placeDescriptionText)
            // The inner group wraps the conditional suffix so that flipping descriptionExpanded
            // keeps the group structure stable around it.
            composer.startReplaceGroup(-1917505145)
            val expanded = descriptionExpanded
            // While collapsed, a styled suffix is appended after the text
            if (!expanded) {
                // pushStyle returns an index that pop closes in the finally block, so the style
                // stack stays balanced even if stringResource throws. The space is appended after
                // the push, so it falls inside the styled range. For example, with "Main St" and
                // the card collapsed, the text becomes "Main St" plus a styled space and suffix.
                val styleIndex = placeTextBuilder.pushStyle(AppTypography.accentStyle(AppTheme.current(composer), composer).spanStyle)
                try {
                    placeTextBuilder.text.append(' ')
                    placeTextBuilder.append(StringResources.stringResource(2132018323, composer))
                } finally {
                    placeTextBuilder.pop(styleIndex)
                }
            }
            composer.endReplaceGroup()
            // With descriptionExpanded true, the annotated string holds only placeDescriptionText
            // with no spans.
            val placeText = placeTextBuilder.toAnnotatedString()
            composer.endReplaceGroup()
            val placeTextStyle = AppTypography.bodyStyle(AppTheme.current(composer), composer)
            composer.startReplaceGroup(-1917495112)
            // Both keys are checked with or for the same slot reason given above. The click
            // handler is rebuilt when either the expanded flag or the callback changes, and it
            // captures the same expanded value that chose the suffix.
            val placeTextClickChanged = composer.changed(expanded) or composer.changed(onToggle)
            var placeTextClick = composer.rememberedValue()
            if (placeTextClickChanged || placeTextClick === empty) {
                placeTextClick = ClickNoOp(onToggle, expanded)
                composer.updateRememberedValue(placeTextClick)
            }
            val onPlaceTextClick = placeTextClick as Function1<Any?, Unit>
            composer.endReplaceGroup()
            CoinText.clickableText(placeText, placeTextModifier, placeTextStyle, false, 0, 0, null, onPlaceTextClick, composer, 0, 120)

            composer.startReplaceGroup(-1917485997)
            // The logo label follows the place label's pattern: it is constrained through the text
            // it labels, logoTextRef.
            val logoLabelRefChanged = composer.changed(logoTextRef)
            var logoLabelConstraints = composer.rememberedValue()
            if (logoLabelRefChanged || logoLabelConstraints === empty) {
                logoLabelConstraints = LinkConstraintLambda(logoTextRef, 28)
                composer.updateRememberedValue(logoLabelConstraints)
            }
            val logoLabelConstrain = logoLabelConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val logoLabelModifier = ConstraintLayoutScope.constrainAs(modifier, logoLabelRef, logoLabelConstrain)
            TextComposable.text(StringResources.stringResource(2132017987, composer), logoLabelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.labelStyle(AppTheme.current(composer), composer), composer, 0, 0, 65532)

            composer.startReplaceGroup(-1917474248)
            // The logo description is placed relative to placeTextRef. The place text, logo text
            // and links therefore stack in sequence, each following the one before.
            val logoTextRefChanged = composer.changed(placeTextRef)
            var logoTextConstraints = composer.rememberedValue()
            if (logoTextRefChanged || logoTextConstraints === empty) {
                logoTextConstraints = LinkConstraintLambda(placeTextRef, 29)
                composer.updateRememberedValue(logoTextConstraints)
            }
            val logoTextConstrain = logoTextConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val logoTextModifier = ConstraintLayoutScope.constrainAs(modifier, logoTextRef, logoTextConstrain)
            val logoTextStyle = AppTypography.bodyStyle(AppTheme.current(composer), composer)
            TextComposable.text(logoDescriptionText, logoTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, logoTextStyle, composer, 0, 0, 65532)

            composer.startReplaceGroup(-1917460342)
            // The links label is anchored on linksRef, the flow row below it, mirroring how the
            // place and logo labels depend on their texts.
            val linksLabelRefChanged = composer.changed(linksRef)
            var linksLabelConstraints = composer.rememberedValue()
            if (linksLabelRefChanged || linksLabelConstraints === empty) {
                linksLabelConstraints = RefConstraintLambda(linksRef, 0)
                composer.updateRememberedValue(linksLabelConstraints)
            }
            val linksLabelConstrain = linksLabelConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val linksLabelModifier = androidx.compose.foundation.layout.a_2.q(ConstraintLayoutScope.constrainAs(modifier, linksLabelRef, linksLabelConstrain), 0.0f, iconSpacing, 0.0f, 0.0f, 13)
            TextComposable.text(StringResources.stringResource(2132017618, composer), linksLabelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.labelStyle(AppTheme.current(composer), composer), composer, 0, 0, 65532)

            composer.startReplaceGroup(-1917443679)
            // The links flow row depends on logoTextRef, the last element in the sequence that
            // starts at the place text.
            val linksRefChanged = composer.changed(logoTextRef)
            var linksConstraints = composer.rememberedValue()
            if (linksRefChanged || linksConstraints === empty) {
                linksConstraints = RefConstraintLambda(logoTextRef, 2)
                composer.updateRememberedValue(linksConstraints)
            }
            val linksConstrain = linksConstraints as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val linksModifier = androidx.compose.animation.AnimateContentSizeModifier.a(androidx.compose.foundation.layout.d_2.d(ConstraintLayoutScope.constrainAs(modifier, linksRef,
                linksConstrain), 1.0f))
            val sizeMode = SizeMode.Wrap
            val mainAxisAlignment = MainAxisAlignment.Start
            val crossAxisAlignment = CrossAxisAlignment.Center
            val linksSpacing = 6f
            // The same spacing of 6 is passed for both axes. The row content is built from
            // logoLinkLabels and expandableText and is remembered under its own key through
            // ComposableLambdas.remember.
            FlowLayouts.flowRow(linksModifier, sizeMode, mainAxisAlignment, linksSpacing, crossAxisAlignment, linksSpacing, null,
                ComposableLambdas.remember(2049722499, RecruiterScreenLambda(17, logoLinkLabels, expandableText), composer), composer, 12807600, 64)
            // Ends the replace group opened before the references were created. Every group opened
            // after it has already closed by this point.
            composer.endReplaceGroup()
            // onHelpersChanged goes through ComposeOps.sideEffect rather than being called inline,
            // and only when this pass changed the helpers hash.
            if (layoutScope.helpersHashCode != previousHelpersHashCode) {
                ComposeOps.sideEffect(onHelpersChanged, composer)
            }
        }
        // Both branches return Unit.
        return Unit
    }
}
