/*
 * Renders one of ten Compose content blocks through a single invoke, chosen by the integer
 * selector fixed at construction: numbered blocks for selectors 0 to 8 and a menu block for any
 * other value. The four Any? fields carry each block's inputs, and every branch casts them to the
 * types it needs, so a caller must pair each selector with matching values or the cast throws.
 * Branches that lay out nodes repeat one sequence: read compoundKeyHash and
 * currentCompositionLocalMap, startReusableNode, createNode or useNode, pass the values on with
 * the matching Q0.k_2 members, emit children, then endNode. Selector 5 wraps selector 4 by
 * building a nested ComposeLambda, and the first two secondary constructors fix selectors 7 and 8.
 */
package app.brinodor

import I.m0_2
import app.compat.ViewActionFunction
import androidx.compose.foundation.BorderModifierNodeElement
import anim.SlideOffset
import banner.BannerContent
import buttons.ButtonType
import callbacks.MenuItemLambda
import app.dashboard.UiActionInvoker
import certificate.CertificateCard
import app.ui.common.AppColors
import theme.ColorToken as ColorRole
import com.lanletra.recruiter.base.entitiesv2.JobTabCountsTab
import com.lanletra.recruiter.data.entities.responsemanager.SubTab
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import app.about.PlaceholderContent
import app.company.profile.ReasonSubmitHandler
import app.util5.AppUtils
import inputs.AppTextField
import menu.AppDropdownMenu
import model.BannerUiState
import app.user.prefs.AppPrefs
import reasons.ReasonSheetListener
import app.company.profile.UserSelection
import app.company.profile.UserSelectionHandler
import slots.ComposableSlot3
import theme.AppShapes
import app.ui.typography.TypeScale
import app.ui.typography.TypographyTokens
import viewmodel.ScreenViewModel
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Composable content blocks shared by several screens; [selector] chooses which one [invoke] runs.
 */
class ComposeLambda(
    val label: Any?,
    val valueState: Any?,
    val flagState: Any?,
    val stateHolder: Any?,
    val selector: Int
) : ComposableSlot3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a selector-7 instance. In that branch stateHolder holds the Boolean that picks the
     * border width, valueState holds the y0.q_2 whose field a gives the border color, flagState
     * holds the String that is tested for length zero, and label is the text handed to
     * PlaceholderContent in mode 1.
     */
    constructor(
        stateHolder: MutableState<*>?,
        valueState: State<*>?,
        flagState: MutableState<*>?,
        label: String?
    ) : this(label = label, valueState = valueState, flagState = flagState, stateHolder = stateHolder, selector = 7)

    /**
     * Builds a selector-8 instance, the same box as selector 7 with inputs in other slots:
     * flagState supplies the border color state, label is the String tested for length zero, and
     * valueState is the text handed to PlaceholderContent in mode 2.
     */
    constructor(
        stateHolder: MutableState<*>?,
        flagState: State<*>?,
        label: String?,
        valueState: String?
    ) : this(label = label, valueState = valueState, flagState = flagState, stateHolder = stateHolder, selector = 8)

    /**
     * Same as the primary constructor with stateHolder moved to third place. It is typed MutableState here
     * and stored as Any?.
     */
    constructor(
        label: Any?,
        valueState: Any?,
        stateHolder: MutableState<*>?,
        flagState: Any?,
        selector: Int
    ) : this(label, valueState, flagState, stateHolder as Any?, selector)

    /**
     * Every branch casts composer to Composer and returns Unit. Only selectors 7 and 8 use
     * receiver, as a Function2 that draws the box content. Branches 1, 3, 5, 6, 7, 8 and the
     * fallback read i as an Int of flag bits to decide whether to skip, while branches 0, 2 and 4
     * ignore i and always emit their content.
     */
    override fun invoke(
        receiver: Any?,
        composer: Any?,
        i: Any?
    ): Any? {
        // Any selector outside 0 to 8, negative values included, falls through to the else branch
        // and is treated as the SubTab menu. The order of the cases has no effect on which one
        // runs.
        when (selector) {
            0 -> {
                val composer = composer as androidx.compose.runtime.Composer
                // Reading .value of a MutableState during composition ties this block to that
                // state, so assigning a new CertificateUiState to it makes the block run again
                // with the new fromHiredTab.
                val mutableState = stateHolder as MutableState<CertificateUiState>
                val uiState = mutableState.value
                val defaultCerTabSelected = uiState.fromHiredTab
                // Both preference strings are read on every run with "" as the default, so an edit
                // to the stored name or company name shows up the next time this block recomposes.
                val personName = AppPrefs.preferences.getString("name", "").toString()
                val companyName = AppPrefs.preferences.getString("company_name", "").toString()
                // Each remembered handler sits in its own replace group with a distinct fixed key,
                // so the two slots are stored separately and one handler cannot be read back in
                // place of the other.
                composer.startReplaceGroup(-599085353)
                val call = flagState as SaveCallback
                // changedInstance compares the SaveCallback by identity; a new callback object
                // rebuilds the handler, while the same object keeps the one already stored.
                val invalid = composer.changedInstance(call)
                var rememberedValue = composer.rememberedValue()
                // The handler is rebuilt when composer.i(call) reports true or nothing has been
                // stored yet (androidx.compose.runtime.Composer.Empty). Otherwise the stored instance is reused.
                if (invalid || rememberedValue == androidx.compose.runtime.Composer.Empty) {
                    // Both handlers wrap the same SaveCallback and differ only in the mode
                    // argument, 0 here and 1 below.
                    rememberedValue = CertificateClickHandler(call, 0)
                    composer.updateRememberedValue(rememberedValue)
                }
                val previewItem = rememberedValue as Function1<*, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-599072899)
                val invalid2 = composer.changedInstance(call)
                var rememberedValue2 = composer.rememberedValue()
                if (invalid2 || rememberedValue2 == androidx.compose.runtime.Composer.Empty) {
                    rememberedValue2 = CertificateClickHandler(call, 1)
                    composer.updateRememberedValue(rememberedValue2)
                }
                val downloadItem = rememberedValue2 as Function1<*, *>
                composer.endReplaceGroup()
                // label and valueState must both be Strings. Note the order in the call below:
                // label goes fourth and valueState fifth, the reverse of the field order.
                val leftText = valueState as String
                val templateLabel = label as String
                // The two remembered handlers go sixth and seventh, mode 0 before mode 1, and the
                // trailing 0 is the flag value handed on with the composer.
                CertificateCard.Content(defaultCerTabSelected, personName, companyName, templateLabel, leftText, previewItem, downloadItem, composer, 0)
                return Unit
            }

            1 -> {
                val composer = composer as androidx.compose.runtime.Composer
                val i = (i as Number).toInt()
                // Skips only when bit 16 of i is set, bit 1 is clear and the composer allows
                // skipping. For example i = 16 masks to 16 and can skip, while i = 17 masks to 17
                // and always recomposes.
                if ((i and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One tab is emitted per JobTabCountsTab, in list order; an empty list emits
                    // nothing but still returns Unit.
                    for (item in label as List<JobTabCountsTab>) {
                        val selectedTabState = stateHolder as MutableState<*>
                        // The tab content is built for each item with the same fixed key, from a
                        // RecruiterScreenLambda in mode 12 that captures the item and the
                        // selected-tab state.
                        val composable = n0.c_2.e(
                            1053113229,
                            RecruiterScreenLambda(12, item, selectedTabState),
                            composer
                        )
                        composer.startReplaceGroup(-1859084284)
                        val invalid3 = composer.changedInstance(item)
                        val onTabSelected = valueState as Function1<*, *>
                        // The click handler is rebuilt when the tab object changes by identity or
                        // when valueState is no longer equal to the stored one. A new flagState or
                        // stateHolder alone keeps the handler that is already stored.
                        val invalid4 = invalid3 or composer.changed(onTabSelected)
                        var rememberedValue3 = composer.rememberedValue()
                        if (invalid4 || rememberedValue3 == androidx.compose.runtime.Composer.Empty) {
                            // ViewActionFunction in mode 2 captures the tab, the callback and both
                            // states, so a click can see the tab it belongs to and reach both
                            // states.
                            val c = ViewActionFunction(
                                item,
                                onTabSelected,
                                selectedTabState,
                                flagState as MutableState<*>,
                                2
                            )
                            composer.updateRememberedValue(c)
                            rememberedValue3 = c
                        }
                        val onClick = rememberedValue3 as Function0<*>
                        composer.endReplaceGroup()
                        // Every tab gets the same modifier built from Modifier and 167f, so all
                        // tabs in the loop share one value.
                        val modifier = androidx.compose.foundation.layout.d_2.n(Modifier, 167f)
                        // Passes the content, the remembered click and the modifier on with the
                        // fixed flag value 390.
                        b0.e_2.b(composable, onClick, modifier, false, null, null, composer, 390)
                    }
                }
                return Unit
            }

            2 -> {
                // This branch has no skip check and emits its node on every call.
                val composer = composer as androidx.compose.runtime.Composer
                val modifier = Modifier
                val spacedBy = I.p_2.d(Alignment.Center, false)
                // The key hash is read before the node is opened so the check further down can
                // compare it with the value stored for this node.
                val rowMeasurePolicy = composer.compoundKeyHash
                val compositionLocalMap = composer.currentCompositionLocalMap
                val composedModifier = r0.a_2.c(composer, modifier)
                // A reusable node is opened here and must be closed by the endNode at the end of
                // this branch. While inserting, a new node is created from Q0.k_2.b; otherwise the
                // existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(Q0.k_2.b)
                } else {
                    composer.useNode()
                }
                val setRowMeasurePolicy = Q0.k_2.g
                f0.b_2.z(
                    composer,
                    spacedBy,
                    setRowMeasurePolicy
                )
                val setCompositionLocalMap = Q0.k_2.f
                f0.b_2.z(
                    composer,
                    compositionLocalMap,
                    setCompositionLocalMap
                )
                val setComposedModifier = Q0.k_2.j
                // The block runs when the node is new or when the stored value differs from the
                // current compoundKeyHash, so an unchanged hash on recomposition skips it.
                if (composer.inserting || composer.rememberedValue() != rowMeasurePolicy) {
                    w6.b_2.i(
                        rowMeasurePolicy,
                        composer,
                        rowMeasurePolicy,
                        setComposedModifier
                    )
                }
                val setMeasurePolicy = Q0.k_2.d
                f0.b_2.z(
                    composer,
                    composedModifier,
                    setMeasurePolicy
                )
                // stateHolder must hold a Boolean; reading it here means a change to it recomposes
                // this block and passes the new flag with label into jd.ClipModifier.k.
                val isBackSelected =
                    (stateHolder as MutableState<Boolean>).value
                val backPainter = jd.ClipModifier.k(
                    label as A.a_2,
                    isBackSelected,
                    composer
                )
                // "Back Circle" is passed as the second argument, with fixed flags 48 and 124; the
                // check icon below uses the same flags with "Check".
                F2.d_2.d(
                    backPainter,
                    "Back Circle",
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    124
                )
                // flagState is read the same way as stateHolder above, but pairs with valueState
                // for the second icon.
                val checkSelected = (flagState as MutableState<Boolean>).value
                val checkPainter = jd.ClipModifier.k(
                    valueState as A.a_2,
                    checkSelected,
                    composer
                )
                F2.d_2.d(
                    checkPainter,
                    "Check",
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    124
                )
                // Closes the one node opened in this branch; both icons are its children.
                composer.endNode()
                return Unit
            }

            3 -> {
                val composer = composer as androidx.compose.runtime.Composer
                val i = (i as Number).toInt()
                // The inverse of the skip test used elsewhere: content is emitted unless bit 16 of
                // i is set, bit 1 is clear and the composer allows skipping.
                if ((i and 17) != 16 || !composer.skipping) {
                    val modifier = Modifier
                    // The outer column's modifier is built in steps: full width (1.0f), then 16f
                    // with mask 2, then 16f in the fourth position with mask 7.
                    val fillMaxWidthModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val horizontalPadding = androidx.compose.foundation.layout.a_2.o(
                        fillMaxWidthModifier,
                        16.0f,
                        0.0f,
                        2
                    )
                    val padding = androidx.compose.foundation.layout.a_2.q(
                        horizontalPadding,
                        0.0f,
                        0.0f,
                        0.0f,
                        16.0f,
                        7
                    )
                    val centerHorizontally = Alignment.CenterHorizontally
                    // The outer column gets 20f and the inner one at 298 gets 10f, both centered
                    // horizontally with flag 54.
                    val spacedBy = I.v_2.a(
                        I.j_2.j(
                            20f
                        ), centerHorizontally, composer, 54
                    )
                    val currentCompositeKeyHash =
                        composer.compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = r0.a_2.c(composer, padding)
                    // First of five nested nodes in this branch. They close in reverse: node 3
                    // after the alert icon, node 2 after the title, node 5 after the options, node
                    // 4 after the text field and node 1 after the Next button.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(Q0.k_2.b)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Q0.k_2.g
                    f0.b_2.z(
                        composer,
                        spacedBy,
                        setMeasurePolicy
                    )
                    val setCompositionLocalMap = Q0.k_2.f
                    f0.b_2.z(
                        composer,
                        compositionLocalMap,
                        setCompositionLocalMap
                    )
                    val setComposedModifier = Q0.k_2.j
                    // Same key-hash check as in every node here; each node has its own hash
                    // variable because the compound key differs at each depth.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        w6.b_2.i(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            setComposedModifier
                        )
                    }
                    val setMaterializedModifier =
                        Q0.k_2.d
                    f0.b_2.z(
                        composer,
                        materializedModifier,
                        setMaterializedModifier
                    )
                    // Node 2 uses plain Modifier, so only node 1's padding and width apply around
                    // it.
                    val spacedBy2 = I.v_2.a(
                        I.j_2.j(
                            10f
                        ), centerHorizontally, composer, 54
                    )
                    val currentCompositeKeyHash2 =
                        composer.compoundKeyHash
                    val compositionLocalMap2 = composer.currentCompositionLocalMap
                    val materializedModifier2 = r0.a_2.c(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(Q0.k_2.b)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(
                        composer,
                        spacedBy2,
                        setMeasurePolicy
                    )
                    f0.b_2.z(
                        composer,
                        compositionLocalMap2,
                        setCompositionLocalMap
                    )
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
                        w6.b_2.i(
                            currentCompositeKeyHash2,
                            composer,
                            currentCompositeKeyHash2,
                            setComposedModifier
                        )
                    }
                    f0.b_2.z(
                        composer,
                        materializedModifier2,
                        setMaterializedModifier
                    )
                    // The alert row is outlined with the WARNING color and the default shape's
                    // outline color, then padded by 14f before node 3 is opened on it.
                    val warnColor = AppColors.colorOf(ColorRole.WARNING)
                    val shape = AppShapes.defaultShape
                    val outlineColor = AppShapes.getOutlineColor(shape, composer)
                    val modifierWithOutline = androidx.compose.foundation.a_2.b(
                        modifier,
                        warnColor,
                        outlineColor
                    )
                    val paddedModifier =
                        androidx.compose.foundation.layout.a_2.m(
                            modifierWithOutline,
                            14f
                        )
                    // Node 3 is placed at Alignment.TopStart, unlike the centered columns around
                    // it.
                    val centerRow = I.p_2.d(
                        Alignment.TopStart, false
                    )
                    val currentCompositeKeyHash3 =
                        composer.compoundKeyHash
                    val compositionLocalMap3 = composer.currentCompositionLocalMap
                    val materializedModifier3 = r0.a_2.c(composer, paddedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(Q0.k_2.b)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, centerRow, setMeasurePolicy)
                    f0.b_2.z(
                        composer,
                        compositionLocalMap3,
                        setCompositionLocalMap
                    )
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash3) {
                        w6.b_2.i(
                            currentCompositeKeyHash3,
                            composer,
                            currentCompositeKeyHash3,
                            setComposedModifier
                        )
                    }
                    f0.b_2.z(
                        composer,
                        materializedModifier3,
                        setMaterializedModifier
                    )
                    val warningIcon = AppUtils.getTriangleAlertIcon()
                    val foregroundColor = AppColors.colorOf(ColorRole.WARNING_FOREGROUND)
                    // The icon is sized 30f with foreground WARNING_FOREGROUND; the flag 48 or 384
                    // evaluates to 432.
                    b0.S_2.b(
                        warningIcon,
                        "Alert",
                        androidx.compose.foundation.layout.d_2.k(modifier, 30f),
                        foregroundColor,
                        composer,
                        48 or 384,
                        0
                    )
                    // Closes node 3, so the title below is a sibling of the alert row inside node
                    // 2.
                    composer.endNode()
                    val emphasis2Style = TypographyTokens.styleOf(TypeScale.EMPHASIS_2)
                    val titleColor = AppColors.colorOf(ColorRole.FOREGROUND)
                    // The title uses EMPHASIS_2 and FOREGROUND; the final mask 65530 goes with the
                    // long run of null and zero arguments.
                    b0.y1_2.b(
                        "Why do you want to de-activate?",
                        null,
                        titleColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        emphasis2Style,
                        composer,
                        6,
                        0,
                        65530
                    )
                    // Closes node 2; the options panel below is a child of node 1.
                    composer.endNode()
                    val borderedModifier = modifier
                    val sizedModifier = androidx.compose.foundation.layout.d_2.d(borderedModifier, 1.0f)
                    // The options panel gets a 1f border in the BORDER color with the default
                    // shape's primary color, then 16f with mask 1.
                    val borderedSizedModifier = r4.t_2.m(
                        sizedModifier,
                        1f,
                        AppColors.colorOf(ColorRole.BORDER),
                        AppShapes.getPrimaryColor(shape, composer)
                    )
                    val paddedBorderedModifier =
                        androidx.compose.foundation.layout.a_2.o(
                            borderedSizedModifier,
                            0.0f,
                            16.0f,
                            1
                        )
                    val arrangement = I.j_2.c
                    val alignment = Alignment.Start
                    // column2 is centered horizontally; the Alignment.Start declared just above is
                    // used only for column3 at node 5.
                    val column2 = I.v_2.a(arrangement, centerHorizontally, composer, 48)
                    val currentCompositeKeyHash4 =
                        composer.compoundKeyHash
                    val compositionLocalMap4 = composer.currentCompositionLocalMap
                    val materializedModifier4 = r0.a_2.c(composer, paddedBorderedModifier)
                    // Node 4 wraps the options list and the optional text field.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(Q0.k_2.b)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, column2, setMeasurePolicy)
                    f0.b_2.z(
                        composer,
                        compositionLocalMap4,
                        setCompositionLocalMap
                    )
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash4) {
                        w6.b_2.i(
                            currentCompositeKeyHash4,
                            composer,
                            currentCompositeKeyHash4,
                            setComposedModifier
                        )
                    }
                    f0.b_2.z(
                        composer,
                        materializedModifier4,
                        setMaterializedModifier
                    )
                    val column3 =
                        I.v_2.a(arrangement, alignment, composer, 0)
                    val currentCompositeKeyHash5 =
                        composer.compoundKeyHash
                    val compositionLocalMap5 = composer.currentCompositionLocalMap
                    // Node 5 uses borderedModifier, which is plain Modifier despite its name, so
                    // the border and padding belong to node 4 only.
                    val materializedModifier5 = r0.a_2.c(composer, borderedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(Q0.k_2.b)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(composer, column3, setMeasurePolicy)
                    f0.b_2.z(
                        composer,
                        compositionLocalMap5,
                        setCompositionLocalMap
                    )
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash5) {
                        w6.b_2.i(
                            currentCompositeKeyHash5,
                            composer,
                            currentCompositeKeyHash5,
                            setComposedModifier
                        )
                    }
                    f0.b_2.z(
                        composer,
                        materializedModifier5,
                        setMaterializedModifier
                    )
                    // The option rows are emitted inside one replace group so the number of rows
                    // can change between runs without upsetting the slots that follow.
                    composer.startReplaceGroup(-1777098161)
                    val iterator3 = (valueState as List<*>).iterator()
                    var selectedOptionIndex = 0
                    // label must be a kotlin.jvm.internal.Ref.ObjectRef whose field element is used both as
                    // SnapshotStateList<Int> (contains) and as a Collection (isEmpty). It is read again on
                    // every run, so changes made through UserSelectionHandler show up on the next
                    // run.
                    val selectedIndexWrapper = label as kotlin.jvm.internal.Ref.ObjectRef<*>
                    // Walks valueState with an explicit iterator, keeping the zero-based position
                    // in selectedOptionIndex for each UserSelection.
                    while (true) {
                        val hasNext = iterator3.hasNext()
                        if (!hasNext) {
                            break
                        }
                        val item = iterator3.next()
                        val currentIndex = selectedOptionIndex + 1
                        // The counter can only go negative by wrapping past Int.MAX_VALUE; in that
                        // case the loop ends with a NullPointerException.
                        if (selectedOptionIndex < 0) {
                            gg.z_2.n()
                            throw NullPointerException()
                        }
                        // An option is shown selected when its position is in the list; for
                        // example an element of [0, 4] marks the first and fifth options and also
                        // opens the text field below.
                        com.bumptech.glide.c_2.k(
                            item as UserSelection,
                            (selectedIndexWrapper.element as SnapshotStateList<Int>).contains(selectedOptionIndex),
                            UserSelectionHandler(selectedIndexWrapper, selectedOptionIndex),
                            composer,
                            0
                        )
                        selectedOptionIndex = currentIndex
                    }
                    composer.endReplaceGroup()
                    // Closes node 5; the text field below belongs to node 4.
                    composer.endNode()
                    composer.startReplaceGroup(1490749092)
                    // index 4 is the "other reason" option, which needs a free-text field
                    val containsFourthIndex = (selectedIndexWrapper.element as SnapshotStateList<Int>).contains(4)
                    // stateHolder must be a MutableState holding a String; it supplies the text
                    // field value here and is passed to the submit action below.
                    val customReasonsState = stateHolder as MutableState<*>
                    if (containsFourthIndex) {
                        // The field is indented by 12f with mask 2 and shows customReasonsState's
                        // current String.
                        val customReasonInputModifier = androidx.compose.foundation.layout.a_2.o(
                            modifier,
                            12f,
                            0.0f,
                            2
                        )
                        val customReasonText = customReasonsState.value as String
                        composer.startReplaceGroup(1490759427)
                        var reasonChangeHandler =
                            composer.rememberedValue()
                        // Unlike the keyed handlers in other branches, this one is checked only
                        // against the sentinel androidx.compose.runtime.Composer.Empty. It is built from the first
                        // customReasonsState and reused after that.
                        if (reasonChangeHandler == androidx.compose.runtime.Composer.Empty) {
                            reasonChangeHandler = ReasonSubmitHandler(customReasonsState, 17)
                            composer.updateRememberedValue(reasonChangeHandler)
                        }
                        val onCustomReasonChanged = reasonChangeHandler as Function1<*, *>
                        composer.endReplaceGroup()
                        // The label argument is "" and the placeholder is "Please enter other
                        // reasons"; edits go through the remembered ReasonSubmitHandler in mode
                        // 17, with flags 27702 and 480.
                        AppTextField.TextField(
                            customReasonInputModifier,
                            "",
                            customReasonText,
                            "Please enter other reasons",
                            onCustomReasonChanged,
                            0,
                            0,
                            null,
                            composer,
                            27702,
                            480
                        )
                    }
                    // The replace group ends whether or not the field was shown, so the groups
                    // stay balanced in both cases.
                    composer.endReplaceGroup()
                    // Closes node 4; the Next button below is a direct child of node 1.
                    composer.endNode()
                    val primaryColor = ButtonType.PRIMARY
                    val style = TypographyTokens.styleOf(TypeScale.EMPHASIS_2)
                    // hasSelection is false only when the list is empty; one selected entry, for
                    // example [2], makes it true.
                    val hasSelection = !(selectedIndexWrapper.element as Collection<*>).isEmpty()
                    val submitModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    // The button fills the width and gets a height of 48f.
                    val heightModifier = androidx.compose.foundation.layout.d_2.f(submitModifier, 48f)
                    // The submit action is built anew on every run rather than remembered, so it
                    // always holds the current listener, wrapper and text state, in
                    // UiActionInvoker mode 8.
                    val submitAction = UiActionInvoker(
                        flagState as ReasonSheetListener,
                        selectedIndexWrapper,
                        customReasonsState,
                        8
                    )
                    // "Next" is passed with PRIMARY, EMPHASIS_2, hasSelection and the submit
                    // action; the flag 6 or 3456 evaluates to 3462, with mask 1922.
                    com.bumptech.glide.d_2.c(
                        heightModifier,
                        0.0f,
                        "Next",
                        primaryColor,
                        style,
                        hasSelection,
                        submitAction,
                        false,
                        null,
                        null,
                        composer,
                        6 or 3456,
                        1922
                    )
                    // Closes node 1, the last of the five nodes opened in this branch.
                    composer.endNode()
                } else {
                    // When skipping, the whole column group is left as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = composer as androidx.compose.runtime.Composer
                // All four fields are required: label as BannerUiState, then three Function0
                // callbacks in field order valueState, flagState, stateHolder. Selector 5 builds
                // exactly this instance.
                BannerContent.Banner(
                    label as BannerUiState,
                    valueState as Function0<*>,
                    flagState as Function0<*>,
                    stateHolder as Function0<*>,
                    composer,
                    0
                )
                return Unit
            }

            5 -> {
                val composer = composer as androidx.compose.runtime.Composer
                val i = (i as Number).toInt()
                // Same skip rule as selector 1: skip only when i masked with 17 equals 16 and the
                // composer allows skipping.
                if ((i and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // label must be a ScreenViewModel; the value read from its bannerState must be
                    // a BannerUiState, otherwise the cast on the next line throws.
                    val computedValue = (f0.b_2.m((label as ScreenViewModel).bannerState, composer, 0)).value
                    val bugflow = computedValue as BannerUiState
                    // isVisible goes in as the first argument, and the content is a nested
                    // selector-4 ComposeLambda holding the same banner state and the three
                    // callbacks, so both blocks see one BannerUiState per run.
                    androidx.compose.animation.b_2.d(
                        bugflow.isVisible,
                        null,
                        x.A_2.c(null, 3),
                        null,
                        null,
                        n0.c_2.e(
                            303996784,
                            ComposeLambda(
                                bugflow,
                                valueState as Function0<*>,
                                flagState as Function0<*>,
                                stateHolder as Function0<*>,
                                4
                            ),
                            composer
                        ),
                        composer,
                        196992,
                        26
                    )
                }
                return Unit
            }

            6 -> {
                val composer = composer as androidx.compose.runtime.Composer
                val i = (i as Number).toInt()
                if ((i and 17) != 16 || !composer.skipping) {
                    val updateUrl = valueState as Function0<*>
                    // The arguments go in a different order from the fields: 0 and the composer
                    // first, then valueState, flagState and stateHolder as Function0, then label
                    // as a Function1.
                    com.bumptech.glide.d_2.a(
                        0,
                        composer,
                        updateUrl,
                        flagState as Function0<*>,
                        stateHolder as Function0<*>,
                        label as Function1<*, *>
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                // receiver must be a Function2; it draws the box content and gets the composer and
                // masked flags below.
                val columnScope = receiver as Function2<Any?, Any?, Any?>
                val composer = composer as androidx.compose.runtime.Composer
                var i = (i as Number).toInt()
                // When bits 2 and 4 are both clear, one of them is set from whether the receiver
                // changed by identity: 4 if it changed, 2 if not.
                if ((i and 6) == 0) {
                    i = i or (if (composer.changedInstance(columnScope)) 4 else 2)
                }
                // Example: i = 16 with an unchanged receiver becomes 18, masks to 18 and may skip;
                // with a changed receiver it becomes 20, masks to 16 and composes.
                if ((i and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val isPressedState = stateHolder as MutableState<Boolean>
                val pressed = isPressedState.value
                // The border is 2.0f while the pressed flag is true and 1.0f otherwise;
                // stateHolder must hold a Boolean.
                val borderWidth = if (pressed) 2.0f else 1.0f
                // flagState must be a State of y0.q_2; its field a gives the border color, so a
                // new value recolors the border on the next run.
                val isSuggestionVisibleState = flagState as State<y0.q_2>
                val colorState = isSuggestionVisibleState.value
                val borderColor = colorState.a
                // The same 6.0f value is passed in three places, to the border element, the
                // following call and jd.ClipModifier.d; changing one alone makes them differ.
                val outerShape = P.h_2.b(6.0f)
                val borderModifier = BorderModifierNodeElement(
                    borderWidth,
                    y0.solidColorOf(
                        borderColor
                    ),
                    outerShape
                )
                val borderedModifier = androidx.compose.foundation.a_2.b(
                    borderModifier,
                    y0.q_2.e,
                    P.h_2.b(6.0f)
                )
                val indicationModifier = jd.ClipModifier.d(borderedModifier, P.h_2.b(6.0f))
                // The content is inset by 12f, 10f, 12f, 10f before the final jd.ClipModifier.d
                // call.
                val paddingModifier = androidx.compose.foundation.layout.a_2.p(
                    indicationModifier,
                    12.0f,
                    10.0f,
                    12.0f,
                    10.0f
                )
                val contentModifier = jd.ClipModifier.d(paddingModifier, y0.I_2.a)
                // The box content sits at Alignment.CenterStart.
                val centerPlacement = I.p_2.d(Alignment.CenterStart, false)
                val currentCompositeKeyHash =
                    composer.compoundKeyHash
                val compositionLocalMap = composer.currentCompositionLocalMap
                val materializedModifier =
                    r0.a_2.c(composer, contentModifier)
                // A single node wraps both the receiver's content and the overlay below; the
                // endNode at the end of this branch closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(Q0.k_2.b)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, centerPlacement, Q0.k_2.g)
                f0.b_2.z(
                    composer,
                    compositionLocalMap,
                    Q0.k_2.f
                )
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    w6.b_2.i(
                        currentCompositeKeyHash,
                        composer,
                        currentCompositeKeyHash,
                        Q0.k_2.j
                    )
                }
                f0.b_2.z(
                    composer,
                    materializedModifier,
                    Q0.k_2.d
                )
                // Only bits 2, 4 and 8 of i are passed on; i and 14 drops bit 1 and bit 16 and all
                // higher bits.
                columnScope.invoke(composer, i and 14)
                // true only when label has length 0, so "" gives true and "a" gives false; this
                // flag is the first argument of the call below.
                val customReason = (label as String).length == 0
                composer.startReplaceGroup(-69517477)
                var exitTransition =
                    composer.rememberedValue()
                // The SlideOffset in mode 8 is created once for this slot and reused, since the
                // check is only against Composer.Empty.
                if (exitTransition == androidx.compose.runtime.Composer.Empty) {
                    exitTransition = SlideOffset(8)
                    composer.updateRememberedValue(exitTransition)
                }
                val suggestionSelectionHandler = exitTransition as Function1<*, *>
                composer.endReplaceGroup()
                // The remembered SlideOffset(8) is passed to x.A_2.i, and its result is combined
                // with x.A_2.c(null, 3) through a.
                val enterTransition = x.A_2.i(suggestionSelectionHandler)
                    .a(x.A_2.c(null, 3))
                composer.startReplaceGroup(-69513668)
                var layoutPlacement =
                    composer.rememberedValue()
                // The second remembered SlideOffset, in mode 9, is also created once and reused on
                // later runs.
                if (layoutPlacement == androidx.compose.runtime.Composer.Empty) {
                    layoutPlacement = SlideOffset(9)
                    composer.updateRememberedValue(layoutPlacement)
                }
                val suggestionList = layoutPlacement as Function1<*, *>
                composer.endReplaceGroup()
                val isLoading = x.A_2.k(suggestionList, 1)
                val slideDownAnimation = isLoading.a(x.A_2.d(null, 1))
                // valueState must be a String; it is the text given to PlaceholderContent in mode
                // 2.
                val suggestionTriggerText = valueState as String
                // The empty-text flag, both combined values and the placeholder content are passed
                // with flags 200064 and 18.
                androidx.compose.animation.b_2.d(
                    customReason,
                    null,
                    enterTransition,
                    slideDownAnimation,
                    null,
                    n0.c_2.e(
                        196765808,
                        PlaceholderContent(suggestionTriggerText, 2),
                        composer
                    ),
                    composer,
                    200064,
                    18
                )
                // Closes the box node opened earlier in this branch.
                composer.endNode()
                return Unit
            }

            7 -> {
                // Mirrors selector 8 with different inputs: border color from valueState,
                // emptiness from flagState's String, text from label, SlideOffset modes 2 and 3
                // and PlaceholderContent mode 1.
                val columnScope = receiver as Function2<Any?, Any?, Any?>
                val composer = composer as androidx.compose.runtime.Composer
                var i = (i as Number).toInt()
                // Same flag step as selector 8: set 4 if the receiver changed by identity, else 2,
                // but only when both bits were clear.
                if ((i and 6) == 0) {
                    i = i or (if (composer.changedInstance(columnScope)) 4 else 2)
                }
                // Skips the whole box when the masked flags equal 18 and the composer allows
                // skipping, before any state is read.
                if ((i and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val isPressedState = stateHolder as MutableState<Boolean>
                val pressed = isPressedState.value
                // stateHolder must hold a Boolean; true gives a 2.0f border and false gives 1.0f.
                val borderWidth = if (pressed) 2.0f else 1.0f
                // valueState must be a State of y0.q_2; its field a is the border color.
                val isSuggestionVisibleState = valueState as State<y0.q_2>
                val colorState = isSuggestionVisibleState.value
                val borderColor = colorState.a
                val outerShape = P.h_2.b(6.0f)
                val borderModifier = BorderModifierNodeElement(
                    borderWidth,
                    y0.solidColorOf(
                        borderColor
                    ),
                    outerShape
                )
                val borderedModifier = androidx.compose.foundation.a_2.b(
                    borderModifier,
                    y0.q_2.e,
                    P.h_2.b(6.0f)
                )
                val indicationModifier = jd.ClipModifier.d(borderedModifier, P.h_2.b(6.0f))
                val horizontalPaddingModifier = androidx.compose.foundation.layout.a_2.p(
                    indicationModifier,
                    12.0f,
                    10.0f,
                    12.0f,
                    10.0f
                )
                val contentModifier = jd.ClipModifier.d(
                    horizontalPaddingModifier,
                    y0.I_2.a
                )
                val centerPlacement = I.p_2.d(Alignment.CenterStart, false)
                val currentCompositeKeyHash =
                    composer.compoundKeyHash
                val compositionLocalMap = composer.currentCompositionLocalMap
                val materializedModifier =
                    r0.a_2.c(composer, contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(Q0.k_2.b)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, centerPlacement, Q0.k_2.g)
                f0.b_2.z(
                    composer,
                    compositionLocalMap,
                    Q0.k_2.f
                )
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    w6.b_2.i(
                        currentCompositeKeyHash,
                        composer,
                        currentCompositeKeyHash,
                        Q0.k_2.j
                    )
                }
                val setMaterializedModifier =
                    Q0.k_2.d
                f0.b_2.z(composer, materializedModifier, setMaterializedModifier)
                // The receiver draws its content before the overlay, with i and 14 as its flags.
                columnScope.invoke(composer, i and 14)
                // flagState must be a MutableState holding a String; the flag is true only while
                // that string is empty.
                val customReason = ((flagState as MutableState<*>).value as String).length == 0
                composer.startReplaceGroup(-1909332052)
                var exitTransition =
                    composer.rememberedValue()
                if (exitTransition == androidx.compose.runtime.Composer.Empty) {
                    // Created once per slot and reused, as with the other SlideOffset values in
                    // this file; mode 2 here against 8 in selector 8.
                    exitTransition = SlideOffset(2)
                    composer.updateRememberedValue(exitTransition)
                }
                val suggestionSelectionHandler = exitTransition as Function1<*, *>
                composer.endReplaceGroup()
                val enterTransition = x.A_2.i(suggestionSelectionHandler)
                    .a(x.A_2.c(null, 3))
                composer.startReplaceGroup(-1909328243)
                var layoutPlacement =
                    composer.rememberedValue()
                if (layoutPlacement == androidx.compose.runtime.Composer.Empty) {
                    // Mode 3 here against 9 in selector 8, also created only once.
                    layoutPlacement = SlideOffset(3)
                    composer.updateRememberedValue(layoutPlacement)
                }
                val suggestionList = layoutPlacement as Function1<*, *>
                composer.endReplaceGroup()
                val isLoading = x.A_2.k(suggestionList, 1)
                val slideDownAnimation = isLoading.a(x.A_2.d(null, 1))
                // label must be a String; it goes to PlaceholderContent in mode 1.
                val suggestionTriggerText = label as String
                androidx.compose.animation.b_2.d(
                    customReason,
                    null,
                    enterTransition,
                    slideDownAnimation,
                    null,
                    n0.c_2.e(
                        1750618395,
                        PlaceholderContent(suggestionTriggerText, 1),
                        composer
                    ),
                    composer,
                    200064,
                    18
                )
                // Closes the single box node of this branch.
                composer.endNode()
                return Unit
            }

            else -> {
                val composer = composer as androidx.compose.runtime.Composer
                val i = (i as Number).toInt()
                // Any selector outside 0 to 8 reaches this menu block; it skips under the same
                // rule as selector 1.
                if ((i and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cardModifier = Modifier
                    val borderRadius = y0.q_2.e
                    val disabledColor = AppShapes.defaultShape
                    // The default shape's outline color is looked up twice, once for the first
                    // modifier call and once for the border call below.
                    val borderColor = AppShapes.getOutlineColor(disabledColor, composer)
                    val borderedModifier = androidx.compose.foundation.a_2.b(
                        cardModifier,
                        borderRadius,
                        borderColor
                    )
                    val borderWidth = 1f
                    val borderBrush = AppColors.menuBorderColor
                    val outlineColor = AppShapes.getOutlineColor(disabledColor, composer)
                    // Adds a 1f border in menuBorderColor with the outline color, then 8f with
                    // mask 1.
                    val borderStroke = r4.t_2.m(
                        borderedModifier,
                        borderWidth,
                        borderBrush,
                        outlineColor
                    )
                    val menuContentModifier = androidx.compose.foundation.layout.a_2.o(
                        borderStroke,
                        0.0f,
                        8f,
                        1
                    )
                    val topPlacement = I.j_2.c
                    val menuAlignment = Alignment.Start
                    // The menu column uses I.j_2.c with Alignment.Start and flag 0.
                    val menuColumn =
                        I.v_2.a(topPlacement, menuAlignment, composer, 0)
                    val currentCompositeKeyHash =
                        composer.compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier =
                        r0.a_2.c(composer, menuContentModifier)
                    // One node holds every menu item; it is closed by the endNode after the loop.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(Q0.k_2.b)
                    } else {
                        composer.useNode()
                    }
                    f0.b_2.z(
                        composer,
                        menuColumn,
                        Q0.k_2.g
                    )
                    f0.b_2.z(
                        composer,
                        compositionLocalMap,
                        Q0.k_2.f
                    )
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        w6.b_2.i(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            Q0.k_2.j
                        )
                    }
                    f0.b_2.z(
                        composer,
                        materializedModifier,
                        Q0.k_2.d
                    )
                    // The items are emitted inside one replace group so the list can grow or
                    // shrink between runs.
                    composer.startReplaceGroup(1891208412)
                    // label must be a List of SubTab; an empty list emits an empty bordered
                    // column.
                    val menuItems = label as List<SubTab>
                    for (subTab in menuItems) {
                        val f = 0f
                        // All four values given to m0_2 are 0f, and the result is passed as the
                        // fourth argument of every item.
                        val menuItemShape = m0_2(f, f, f, f)
                        composer.startReplaceGroup(309165734)
                        val onMenuItemDismiss = valueState as Function1<*, *>
                        // The click handler is rebuilt when valueState is no longer equal to the
                        // stored one or the SubTab changes by identity; a new stateHolder alone
                        // keeps the stored handler.
                        val isStateChanged =
                            composer.changed(onMenuItemDismiss) or composer.changedInstance(subTab)
                        var rememberedValue =
                            composer.rememberedValue()
                        if (isStateChanged || rememberedValue == androidx.compose.runtime.Composer.Empty) {
                            // UiActionInvoker in mode 20 captures the callback, this SubTab and
                            // the stateHolder MutableState.
                            rememberedValue =
                                UiActionInvoker(onMenuItemDismiss, subTab, stateHolder as MutableState<*>, 20)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val menuItemClick = rememberedValue as Function0<*>
                        composer.endReplaceGroup()
                        // flagState must be a SubTab; it is passed with each item's SubTab to
                        // MenuItemLambda in mode 21, under one fixed key for all items.
                        val menuItemContent = n0.c_2.e(
                            -1781906031,
                            MenuItemLambda(21, subTab, flagState as SubTab),
                            composer
                        )
                        // Each item gets its remembered click, the zeroed m0_2 value and its
                        // content, with flags 27648 and 6.
                        AppDropdownMenu.MenuItem(
                            menuItemClick,
                            null,
                            false,
                            menuItemShape,
                            menuItemContent,
                            composer,
                            27648,
                            6
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
