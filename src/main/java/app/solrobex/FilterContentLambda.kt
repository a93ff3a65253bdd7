/*
 * Builds Compose UI for one of two screens from a single callable object, choosing the branch by
 * the kind its constructor sets. The first constructor stores a fragment and several mutable
 * states for the candidate manager screen: a candidate card, a bottom action bar and three
 * animated overlays driven by fragment data and those states. The second stores callbacks, a
 * context, filter selections and options, two result states and a filter view model for a filter
 * sheet with a header, a filter list, a progress area and Close and Apply buttons. Both branches
 * emit layout nodes directly and must open and close every group and node in the same order on
 * each composition, because remembered slots are matched by position across recompositions. The
 * same fields carry different objects in each kind, so each branch casts them back to what its
 * constructor stored.
 */
package app.solrobex

import actionbar.ActionBar
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import animation.Transitions
import app.applicant.feedback.CandidateFilterViewModel
import buttons.ButtonType
import app.db.tasks.SdkUtils
import checks.InlineClassHelper
import app.ui.common.AppColors
import theme.ColorToken as ColorTokens
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import dialogs.ErrorDialog
import errors.ErrorMessages
import filterlist.FilterList
import filterselection.FilterOptionCallback
import filtersheet.FilterSheetAction
import androidx.compose.material.Colors
import androidx.compose.material3.Shapes
import lambdas.ComposableLambdas
import layout.Arrangements
import boxes.BoxLayout
import layout.ColumnLayout
import layout.LayoutModifiers
import layout.RowLayout
import managerstate.ToastState
import material.ProgressIndicators
import material.Texts
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import node.UiNodeOps
import outlines.ComposeOutlines
import placeholders.Shimmer
import app.user.prefs.AppPrefs
import runtime.ComposerImpl
import runtime.Composers
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import sheets.CloseSheetAction
import snapshots.FilterOptions
import snapshots.FilterSelections
import androidx.compose.ui.text.TextStyle
import theme.AppTypography as TypographyStyles
import app.ui.typography.TypographyTokens
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import androidx.compose.ui.unit.Density

/**
 * Implements Function2 so callers invoke it with a composer and a changed bitmask, as they would a
 * composable lambda. Unchecked casts are suppressed because the fields are typed Any and are cast
 * to generic function and state types inside invoke.
 */
@Suppress("UNCHECKED_CAST")
class FilterContentLambda : Function2<ComposerImpl, Int, Unit> {
    // 0 renders the candidate manager screen, 1 renders the filter sheet.
    val kind: Int
    /**
     * In kind 0 holds the fragment that supplies the view model, banner data, response counts and
     * loading flag; in kind 1 holds the dismiss callback that the error dialog receives.
     */
    val owner: Any
    /**
     * Kind 0 reads a JobPost or null from it for the used counts; kind 1 stores the result state,
     * whose value is checked for Loading and ErrorResult.
     */
    val jobPostState: MutableState<Any?>
    /**
     * Holds the Density in kind 0, used as the remember key for both slide offsets; holds the
     * filter view model in kind 1, passed to the Apply action.
     */
    val extra: Any
    /**
     * Kind 0 expects a Boolean that gates the action bar and the banner overlay; kind 1 stores the
     * progress state, also a Boolean, which the filter branch sets to true once loading starts.
     */
    val flagState: MutableState<Any?>
    /**
     * A MutableState holding a Number in kind 0; in kind 1 the filters-changed callback, which is
     * why the declared type is Any and each branch casts it.
     */
    val countState: Any
    /**
     * Kind 0: a Boolean state read in the action bar fallback; kind 1: the Context that keys the
     * Reset, Close and Apply actions by instance.
     */
    val boolState: Any
    /**
     * Kind 0: the second Boolean state of the action bar fallback; kind 1: the FilterSelections
     * shared by Reset, the option callback and Apply.
     */
    val stateHolder: Any
    /**
     * Kind 0: the Boolean state behind the fading static overlay; kind 1: the FilterOptions handed
     * to the option callback.
     */
    val visibleState: Any
    /**
     * Kind 0: a state holding a ToastState whose visible flag drives the last overlay; kind 1: the
     * close callback for the Close button.
     */
    val bannerState: Any

    /**
     * Candidate manager constructor: sets kind to 0 and stores each argument in the field of the
     * same role, with the Density going into extra.
     */
    constructor(
        fragment: SolroBexFragment,
        jobPostState: MutableState<Any?>,
        density: Density,
        flagState: MutableState<Any?>,
        countState: MutableState<Any?>,
        boolState: MutableState<Any?>,
        stateHolder: MutableState<Any?>,
        visibleState: MutableState<Any?>,
        bannerState: MutableState<Any?>
    ) {
        kind = 0
        owner = fragment
        this.jobPostState = jobPostState
        extra = density
        this.flagState = flagState
        this.countState = countState
        this.boolState = boolState
        this.stateHolder = stateHolder
        this.visibleState = visibleState
        this.bannerState = bannerState
    }

    /**
     * Filter sheet constructor: sets kind to 1 and stores its arguments in fields named for kind
     * 0, so countState receives onFiltersChanged and boolState the Context; invoke casts them back
     * to these types.
     */
    constructor(
        onDismiss: Function0<Unit>,
        onFiltersChanged: Function1<*, *>,
        context: Context,
        selections: FilterSelections,
        options: FilterOptions,
        resultState: MutableState<Any?>,
        progressState: MutableState<Any?>,
        onClose: Function0<Unit>,
        filterViewModel: CandidateFilterViewModel
    ) {
        kind = 1
        owner = onDismiss
        countState = onFiltersChanged
        boolState = context
        stateHolder = selections
        visibleState = options
        jobPostState = resultState
        flagState = progressState
        bannerState = onClose
        extra = filterViewModel
    }

    /**
     * Dispatches on kind, and any value other than 0 renders the filter sheet. When the low two
     * bits of changed equal 2 and the composer is skipping, the caller reports nothing changed and
     * the whole body is skipped; otherwise the branch recomposes fully. Every cast on a field
     * throws if a state holds null or a different type.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (this.kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = ModifierCompanion.INSTANCE
                    val cardModifier = androidx.compose.foundation.layout.a_2.q(companion, 0.0f, 250f, 0.0f, 0.0f, 13)
                    val fragment = this.owner as SolroBexFragment
                    val viewModel = fragment.getViewModel()
                    // Falls back to "499" when bannerData or its price is null; showBanner and
                    // intentShown likewise become false when bannerData is null.
                    val bannerPrice = fragment.bannerData?.bannerPrice ?: "499"
                    // Reads a stored contact number from app preferences, null if none was saved,
                    // and passes it straight to the card.
                    val contactNumber = AppPrefs.preferences.getString("job_hai_contact_number", null)
                    val showBanner = fragment.bannerData?.showBanner == true
                    val intentShown = fragment.bannerData?.intentShown == true
                    // A null job post counts as zero used; for example freeCountUsed 3 and
                    // paidCountUsed 2 give usedCount 5.
                    val freeCountUsed = (this.jobPostState.value as JobPost?)?.freeCountUsed ?: 0
                    val paidCountUsed = (this.jobPostState.value as JobPost?)?.paidCountUsed ?: 0
                    val usedCount = paidCountUsed + freeCountUsed
                    val counts = fragment.responseCounts
                    val overallRecommendations = counts.overallRecommendations
                    val overallTotalApplies = counts.overallTotalApplies
                    // For example 4 recommendations and 6 applies give totalResponses 10; all
                    // three numbers are passed to the card.
                    val totalResponses = overallRecommendations + overallTotalApplies

                    // Each of these groups remembers one callback, rebuilt only when the fragment
                    // instance changes or the slot is still unwritten; otherwise the stored
                    // instance is reused so the card keeps receiving the same lambdas. The groups
                    // must stay in this order because remembered slots are read by position.
                    composer.startReplaceGroup(1458524484)
                    val invalid8 = composer.changedInstance(fragment)
                    var action8 = composer.rememberedValue()
                    // Sentinel for a slot that has not been written yet, compared by identity
                    // below.
                    val empty = Composers.EMPTY
                    if (invalid8 || action8 === empty) {
                        // Each remembered action wraps the same fragment and differs only by the
                        // integer it carries.
                        action8 = FragmentAction(fragment, 8)
                        composer.updateRememberedValue(action8)
                    }
                    composer.end(false)

                    composer.startReplaceGroup(1458531841)
                    val invalid9 = composer.changedInstance(fragment)
                    var action9 = composer.rememberedValue()
                    if (invalid9 || action9 === empty) {
                        action9 = FragmentAction(fragment, 9)
                        composer.updateRememberedValue(action9)
                    }
                    composer.end(false)

                    composer.startReplaceGroup(1458582259)
                    val invalid10 = composer.changedInstance(fragment)
                    var action10 = composer.rememberedValue()
                    if (invalid10 || action10 === empty) {
                        action10 = FragmentAction(fragment, 10)
                        composer.updateRememberedValue(action10)
                    }
                    composer.end(false)

                    composer.startReplaceGroup(1458601446)
                    val invalid11 = composer.changedInstance(fragment)
                    var action11 = composer.rememberedValue()
                    if (invalid11 || action11 === empty) {
                        action11 = FragmentAction(fragment, 11)
                        composer.updateRememberedValue(action11)
                    }
                    composer.end(false)

                    composer.startReplaceGroup(1458690356)
                    val invalid12 = composer.changedInstance(fragment)
                    var action12 = composer.rememberedValue()
                    if (invalid12 || action12 === empty) {
                        action12 = FragmentAction(fragment, 12)
                        composer.updateRememberedValue(action12)
                    }
                    composer.end(false)

                    // Same remember pattern for the two one-argument callbacks given to the card.
                    composer.startReplaceGroup(1458596131)
                    val invalid19 = composer.changedInstance(fragment)
                    var callback19 = composer.rememberedValue()
                    if (invalid19 || callback19 === empty) {
                        callback19 = FragmentCallback(fragment, 19)
                        composer.updateRememberedValue(callback19)
                    }
                    composer.end(false)

                    composer.startReplaceGroup(1458720539)
                    val invalid20 = composer.changedInstance(fragment)
                    var callback20 = composer.rememberedValue()
                    if (invalid20 || callback20 === empty) {
                        callback20 = FragmentCallback(fragment, 20)
                        composer.updateRememberedValue(callback20)
                    }
                    composer.end(false)

                    // Renders the card with the five actions, banner flags and counts; it is
                    // composed before the box below opens, so it is a sibling of that box rather
                    // than its child.
                    SdkUtils.candidateCard(
                        cardModifier,
                        viewModel,
                        action8 as Function0<Unit>,
                        action9 as Function0<Unit>,
                        action10 as Function0<Unit>,
                        action11 as Function0<Unit>,
                        action12 as Function0<Unit>,
                        showBanner,
                        intentShown,
                        bannerPrice, usedCount, overallRecommendations, overallTotalApplies, totalResponses,
                        contactNumber, callback19 as Function1<Any?, Unit>,
                        callback20 as Function1<Any?, Unit>,
                        composer,
                        6
                    )

                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalScope()
                    val boxModifier = ComposedModifiers.materialize(composer, fillMaxSize)
                    val nodeFactory = UiNodeOps.constructor
                    // Opens a reusable layout node, creating it with nodeFactory on first
                    // composition and reusing the existing one afterwards. Its measure policy,
                    // locals and modifier are applied through Updater.set, which writes only when
                    // a value differs. This node stays open until composer.end(true) after the
                    // static overlay.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, boxPolicy, UiNodeOps.setMeasurePolicy)
                    Updater.set(composer, boxLocals, UiNodeOps.setCompositionLocalMap)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    // The key hash is written when the node is new or when the remembered hash
                    // differs from the current compound key hash.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeOutlines.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    Updater.set(composer, boxModifier, UiNodeOps.setModifier)

                    val actionBarModifier = androidx.compose.foundation.layout.BoxScopeInstanceRef.a.a(companion, Alignments.bottomCenter)
                    val isLoading = fragment.isLoading
                    // Throws if the flag state holds null or something other than a Boolean.
                    val flag = this.flagState.value as Boolean
                    val count = this.countState as MutableState<Any?>
                    // Visible when the flag is set and either no banner is shown or the count is
                    // zero or more; otherwise both boolState and stateHolder must be true. For
                    // example, flag true, showBanner true and count -1 fail the first test and
                    // fall through to the two states. With the flag false, count is not read here.
                    val actionBarVisible = if (flag && (fragment.bannerData?.showBanner != true || (count.value as Number).toInt() >= 0)) {
                        true
                    } else {
                        (this.boolState as MutableState<Any?>).value as Boolean && (this.stateHolder as MutableState<Any?>).value as Boolean
                    }

                    // Two more fragment-keyed actions, built the same way, for the action bar.
                    composer.startReplaceGroup(-507046144)
                    val invalid13 = composer.changedInstance(fragment)
                    var action13 = composer.rememberedValue()
                    if (invalid13 || action13 === empty) {
                        action13 = FragmentAction(fragment, 13)
                        composer.updateRememberedValue(action13)
                    }
                    composer.end(false)

                    composer.startReplaceGroup(-507032221)
                    val invalid14 = composer.changedInstance(fragment)
                    var action14 = composer.rememberedValue()
                    if (invalid14 || action14 === empty) {
                        action14 = FragmentAction(fragment, 14)
                        composer.updateRememberedValue(action14)
                    }
                    composer.end(false)

                    // Receives the computed visibility and the fragment's loading flag together
                    // with actions 13 and 14.
                    ActionBar.content(
                        actionBarModifier,
                        actionBarVisible,
                        isLoading,
                        action13 as Function0<Unit>,
                        action14 as Function0<Unit>,
                        composer,
                        0
                    )

                    // The banner overlay shows only when the count is exactly 0, the flag is set
                    // and bannerData asks for the banner. Count is read first, so it must hold a
                    // Number even when the flag is false.
                    val showBannerOverlay = (count.value as Number).toInt() == 0 &&
                        this.flagState.value as Boolean &&
                        fragment.bannerData?.showBanner == true

                    // Slide offsets are remembered with density as the key through changed, which
                    // compares by equality, so an equal Density keeps the stored function. The
                    // enter offset uses variant 0 and the exit offset uses variant 1.
                    composer.startReplaceGroup(-507015075)
                    val density = this.extra as Density
                    val densityChanged = composer.changed(density)
                    var slideInOffset = composer.rememberedValue()
                    if (densityChanged || slideInOffset === empty) {
                        slideInOffset = SlideOffset(density, 0)
                        composer.updateRememberedValue(slideInOffset)
                    }
                    composer.end(false)
                    // Enter combines a vertical slide using the remembered offset with a fade in.
                    val enter = Transitions.slideInVertically(slideInOffset as Function1<Int, Int>)
                        .plus(Transitions.fadeIn(null, 1))

                    composer.startReplaceGroup(-507009743)
                    val densityChangedForExit = composer.changed(density)
                    var slideOutOffset = composer.rememberedValue()
                    if (densityChangedForExit || slideOutOffset === empty) {
                        slideOutOffset = SlideOffset(density, 1)
                        composer.updateRememberedValue(slideOutOffset)
                    }
                    composer.end(false)

                    // Receives showBannerOverlay, the enter transition, a slide-out exit built
                    // from the second offset, and content remembered under a fixed key from
                    // OverlayContent variant 0.
                    androidx.compose.animation.b_2.d(
                        showBannerOverlay, null, enter,
                        Transitions.slideOutVertically(slideOutOffset as Function1<Int, Int>), null,
                        ComposableLambdas.rememberLambda(-628467269, OverlayContent(fragment, 0), composer),
                        composer, 196608, 18
                    )
                    // Driven by the visibleState Boolean with fade in and fade out, showing the
                    // shared StaticContents.overlay.
                    androidx.compose.animation.b_2.d(
                        (this.visibleState as MutableState<Any?>).value as Boolean, null,
                        Transitions.fadeIn(null, 3), Transitions.fadeOut(null, 3), null,
                        StaticContents.overlay, composer, 200064, 18
                    )
                    // Closes the box node opened before the action bar, so the toast overlay below
                    // is emitted outside that box.
                    composer.end(true)
                    // Shows the fragment's second overlay content while the ToastState in
                    // bannerState reports visible, fading in and out.
                    androidx.compose.animation.b_2.d(
                        ((this.bannerState as MutableState<Any?>).value as ToastState).visible, null,
                        Transitions.fadeIn(null, 3), Transitions.fadeOut(null, 3), null,
                        ComposableLambdas.rememberLambda(935698229, OverlayContent(fragment, 1), composer),
                        composer, 200064, 18
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The filter sheet nests its nodes: a box, an outer column, a weighted content
                    // column holding the header row and list, then a footer column holding the
                    // progress area and button row. Each node opens with startReusableNode and is
                    // closed by a matching composer.end(true) further down.
                    val companion = ModifierCompanion.INSTANCE
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalScope()
                    val boxModifier = ComposedModifiers.materialize(composer, fillMaxSize)
                    val nodeFactory = UiNodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The node setters are read into locals once and reused by every node in this
                    // branch.
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    Updater.set(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = UiNodeOps.setCompositionLocalMap
                    Updater.set(composer, boxLocals, setLocals)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeOutlines.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    Updater.set(composer, boxModifier, setModifier)

                    val top = Arrangements.top
                    val start = Alignments.start
                    val columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnModifier = ComposedModifiers.materialize(composer, fillMaxSize)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    Updater.set(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeOutlines.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater.set(composer, columnModifier, setModifier)

                    // Same positivity check that a layout weight performs.
                    val weight = 1.0
                    if (!(weight > 0.0)) {
                        InlineClassHelper.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weighted with fill, the content column takes the height left over after the
                    // footer column, so the list area grows while the buttons stay below it.
                    val contentModifier = LayoutModifiers.contentInsets(fillMaxSize.then(LayoutWeightElement(1.0f, true)))
                    val contentPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
                    val contentKeyHash = composer.compoundKeyHash
                    val contentLocals = composer.currentCompositionLocalScope()
                    val materializedContent = ComposedModifiers.materialize(composer, contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, contentPolicy, setMeasurePolicy)
                    Updater.set(composer, contentLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                        ComposeOutlines.updateKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materializedContent, setModifier)

                    val headerWidth = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
                    val spacing = 16f
                    val headerModifier = androidx.compose.foundation.layout.a_2.n(headerWidth, spacing, spacing)
                    // Space-between arrangement puts the "Filters" title at the start and "Reset
                    // all" at the end, both centred vertically.
                    val headerPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalScope()
                    val materializedHeader = ComposedModifiers.materialize(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, headerPolicy, setMeasurePolicy)
                    Updater.set(composer, headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        ComposeOutlines.updateKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materializedHeader, setModifier)

                    Texts.text(
                        "Filters", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TypographyStyles.style(TypographyTokens.EMPHASIS_1), composer, 6, 0, 65534
                    )
                    // The reset style copies BODY_2 with the MUTED3 colour; the link colour is
                    // passed to the text separately.
                    val resetStyle = TextStyle.copyDefault(
                        TypographyStyles.style(TypographyTokens.BODY_2), AppColors.color(ColorTokens.MUTED3),
                        0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    val resetColor = AppColors.linkColor

                    // The reset action is rebuilt when the context instance changes or
                    // onFiltersChanged no longer equals the remembered one; it bundles the
                    // context, selections and callback.
                    composer.startReplaceGroup(2117254275)
                    val context = this.boolState as Context
                    val contextChanged = composer.changedInstance(context)
                    val onFiltersChanged = this.countState as Function1<*, *>
                    // Non-short-circuit or makes both changed calls run on every composition, so
                    // each records its key in its own slot; a skipped call would shift every slot
                    // read after it.
                    val resetInvalid = contextChanged or composer.changed(onFiltersChanged)
                    var resetAction = composer.rememberedValue()
                    val empty = Composers.EMPTY
                    val selections = this.stateHolder as FilterSelections
                    if (resetInvalid || resetAction === empty) {
                        resetAction = FilterSheetAction(context, selections, onFiltersChanged, 4)
                        composer.updateRememberedValue(resetAction)
                    }
                    composer.end(false)

                    // The remembered reset action is passed in through the modifier built for this
                    // text.
                    Texts.text(
                        "Reset all",
                        androidx.compose.foundation.a_2.f(companion, false, null, resetAction as Function0<Unit>, 7),
                        resetColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, resetStyle,
                        composer, 6, 0, 65528
                    )
                    // Closes the header row.
                    composer.end(true)

                    val listModifier = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
                    // The option callback is keyed only on onFiltersChanged and captures the
                    // options, the selections and that callback.
                    composer.startReplaceGroup(708498564)
                    val callbackChanged = composer.changed(onFiltersChanged)
                    var optionCallback = composer.rememberedValue()
                    if (callbackChanged || optionCallback === empty) {
                        optionCallback = FilterOptionCallback(this.visibleState as FilterOptions, selections, onFiltersChanged, 11)
                        composer.updateRememberedValue(optionCallback)
                    }
                    composer.end(false)

                    // The list receives the remembered option callback.
                    FilterList.content(
                        listModifier, null, null, null, null, null, false, null,
                        optionCallback as Function1<Any?, Unit>, composer, 6, 510
                    )
                    // Closes the weighted content column.
                    composer.end(true)

                    // The footer column holds the progress area above the button row.
                    val footerPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
                    val footerKeyHash = composer.compoundKeyHash
                    val footerLocals = composer.currentCompositionLocalScope()
                    val footerModifier = ComposedModifiers.materialize(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, footerPolicy, setMeasurePolicy)
                    Updater.set(composer, footerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
                        ComposeOutlines.updateKeyHash(footerKeyHash, composer, footerKeyHash, setKeyHash)
                    }
                    Updater.set(composer, footerModifier, setModifier)

                    // This group gives the conditional progress area its own slot range. While the
                    // result is Loading, a set progress flag shows a full-width linear indicator
                    // and an unset flag shows a shimmer; any other result shows nothing here. Each
                    // branch has its own inner group, so switching between them does not reuse the
                    // other branch's slots.
                    composer.startReplaceGroup(708626404)
                    val resultState = this.jobPostState
                    val resultLoading = resultState.value is Loading
                    val progressState = this.flagState
                    if (resultLoading) {
                        if (progressState.value as Boolean) {
                            composer.startReplaceGroup(492655299)
                            val progressModifier = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
                            ProgressIndicators.linear(0.0f, 0, 6, 28, AppColors.progressColor, 0L, composer, progressModifier)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(492905097)
                            Shimmer.show(0, composer)
                            composer.end(false)
                        }
                    }
                    composer.end(false)

                    // A divider-coloured background shows through the 1dp top padding as a line above the buttons.
                    val dividerColor = AppColors.dividerColor
                    val rectangle = Shapes.rectangle
                    val buttonRowModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.a_2.q(
                                    androidx.compose.foundation.a_2.b(companion, dividerColor, rectangle),
                                    0.0f, 1f, 0.0f, 0.0f, 13
                                ),
                                Colors.white, rectangle
                            ),
                            1.0f
                        ),
                        spacing
                    )
                    // Buttons are spaced 8 apart and aligned to the top of the row.
                    val buttonRowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(8f), Alignments.top, composer, 6)
                    val buttonRowKeyHash = composer.compoundKeyHash
                    val buttonRowLocals = composer.currentCompositionLocalScope()
                    val materializedButtonRow = ComposedModifiers.materialize(composer, buttonRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, buttonRowPolicy, setMeasurePolicy)
                    Updater.set(composer, buttonRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonRowKeyHash) {
                        ComposeOutlines.updateKeyHash(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materializedButtonRow, setModifier)

                    val textButton = ButtonType.TEXT
                    val subtitle = TypographyTokens.SUBTITLE_3
                    val closeStyle = TypographyStyles.style(subtitle)
                    // Both buttons get this height.
                    val buttonHeight = 48f

                    // The close action is rebuilt when the context instance or onClose changes.
                    composer.startReplaceGroup(2117438367)
                    val contextChangedForClose = composer.changedInstance(context)
                    val onClose = this.bannerState as Function0<Unit>
                    val closeInvalid = contextChangedForClose or composer.changed(onClose)
                    var closeAction = composer.rememberedValue()
                    if (closeInvalid || closeAction === empty) {
                        closeAction = CloseSheetAction(context, onClose, 1)
                        composer.updateRememberedValue(closeAction)
                    }
                    composer.end(false)

                    // Receives the shared height, the "Close" label, the TEXT button type, the
                    // subtitle style and the remembered close action, with no weight.
                    com.bumptech.glide.d_2.c(
                        null, buttonHeight, "Close", textButton, closeStyle, false,
                        closeAction as Function0<Unit>, false, null, null, composer, 3504, 1953
                    )

                    val applyStyle = TypographyStyles.style(subtitle)
                    if (!(weight > 0.0)) {
                        InlineClassHelper.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // With fill true, the Apply button takes the row width left after the Close
                    // button and the 8 spacing.
                    val applyWeight = LayoutWeightElement(1.0f, true)

                    // The apply action is keyed on the context instance and the filter view model,
                    // and bundles the context, selections and view model.
                    composer.startReplaceGroup(2117453512)
                    val contextChangedForApply = composer.changedInstance(context)
                    val filterViewModel = this.extra as CandidateFilterViewModel
                    val applyInvalid = contextChangedForApply or composer.changed(filterViewModel)
                    var applyAction = composer.rememberedValue()
                    if (applyInvalid || applyAction === empty) {
                        applyAction = FilterSheetAction(context, selections, filterViewModel, 5)
                        composer.updateRememberedValue(applyAction)
                    }
                    composer.end(false)

                    // Receives the weight, the shared height, the "Apply filter" label, the
                    // subtitle style and the remembered apply action, with a null button type.
                    com.bumptech.glide.d_2.c(
                        applyWeight, buttonHeight, "Apply filter", null, applyStyle, false,
                        applyAction as Function0<Unit>, false, null, null, composer, 432, 1960
                    )
                    // Closes the button row, then the footer column, then the outer column,
                    // leaving only the box open.
                    composer.end(true)
                    composer.end(true)
                    composer.end(true)

                    // Runs after the layout, still inside the box. A first Loading composition
                    // with the flag unset shows the shimmer; this write then sets the flag, which
                    // invalidates readers of progressState and recomposes with the linear
                    // indicator instead. Nothing in this method sets the flag back to false.
                    composer.startReplaceGroup(2108128749)
                    if (!(progressState.value as Boolean) && resultState.value is Loading) {
                        progressState.value = true
                    } else if (resultState.value is ErrorResult) {
                        val result = resultState.value as ErrorResult
                        ErrorDialog.show(ErrorMessages.describe(result.error), false, this.owner as Function0<Unit>, composer, 0)
                    }
                    composer.end(false)
                    // Closes the box opened at the start of this branch.
                    composer.end(true)
                }
            }
        }
    }
}
