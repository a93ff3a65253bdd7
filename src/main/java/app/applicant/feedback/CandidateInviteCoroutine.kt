/*
 * Draws one of several Compose blocks chosen by kind, and every block wires the same onClick into
 * what it shows: delegated cards, an icon inside a rounded box, a close icon, a share prompt with
 * a refer action, a contact-number row, a verification banner, an image, an edit action and a text
 * link. Kind 7 is the odd one: it takes a Modifier receiver and returns the value it builds around
 * a throttled click wrapper, not Unit. Branches that emit layout nodes follow one fixed order:
 * build the modifier, capture the key hash and composition locals, start or reuse a node, write
 * policy, locals, key hash and modifier, emit the children, then close the node. Where onClick is
 * wrapped, the wrapper lives in the composer's slot table and is rebuilt only when the callback
 * changes or the slot is still empty.
 */
package app.applicant.feedback

import androidx.compose.animation.AnimatedVisibilityScope
import app.common.ComposableSlot3
import app.common2.EditTextUtils
import app.common2.PopupCards
import app.compose.InteractionSources
import app.corners.RoundedCorners
import app.dashboard3.JobPostScreens
import androidx.compose.foundation.Indication
import app.graphics.ColorConstants
import com.lanletra.recruiter.R
import compose.ui.graphics.Graphics
import app.hashing.KeyHashes
import app.icon.VectorIcons
import app.icons.CloseIcons
import app.image.Images
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.invite.ClickHandler
import app.layout.AppBarScope
import androidx.compose.foundation.layout.Arrangement
import boxes.BoxLayout
import layout.ColumnLayout
import layout.RowLayout
import app.matches.ClickCallback
import app.material.MaterialIcon
import app.material.Ripples
import app.material.Texts
import androidx.compose.material.Typography
import app.material.TypographyLocals
import androidx.compose.ui.layout.ContentScale
import app.node.NodeOps
import app.nodes.NodeClosers
import app.painters.PainterResources
import buttons.ClickAction
import androidx.compose.runtime.Composer
import app.runtime.ComposerCompanion
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.Updater
import app.startup.ThrottledAction
import androidx.compose.ui.text.style.TextAlign
import app.text.AnnotatedStringBuilder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import app.ui.common.AppColors
import app.ui.common.AppFonts
import theme.AppTypography
import ui.Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import app.units.TextUnits
import app.user.prefs.AppPrefs
import androidx.compose.ui.text.font.FontWeight
import app.vectoricons.ButtonIcons
import app.vectors.VectorResources

/**
 * Composable content blocks bound to [onClick]; [kind] selects which block is drawn.
 */
class CandidateInviteCoroutine(val kind: Int, val onClick: () -> Unit) : ComposableSlot3 {
    /**
     * Each branch casts receiver, composerArg and changedArg to the types it expects, so a
     * mismatched argument fails with ClassCastException before anything is emitted. Every branch
     * returns Unit except kind 7, which returns what it builds. Any kind outside 0 to 9 falls to
     * the else branch, so kind 10 and kind -1 both draw the link text.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        // Shared by several branches: the rectangle shape is used by kinds 4 and 5, and the
        // companion modifier is where each modifier chain starts.
        val rectangleShape = Graphics.rectangleShape
        val modifierCompanion = ModifierCompanion.instance
        // Composer.Empty is the sentinel that rememberedValue returns for a slot with nothing
        // stored yet. Every remember block below compares against it by identity.
        val empty = androidx.compose.runtime.Composer.Empty
        // Alias of onClick. Branches pass either this alias or onClick itself, and both are the
        // same reference.
        val click = onClick
        return when (kind) {
            0 -> {
                receiver as AnimatedVisibilityScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // Kinds 0, 1 and 9 only delegate. They hand click to another composable together
                // with a changed argument of 0 and emit nothing themselves.
                PopupCards.card(click, composer, 0)
                Unit
            }
            1 -> {
                receiver as AnimatedVisibilityScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                JobPostScreens.promptCard(click, composer, 0)
                Unit
            }
            2 -> {
                receiver as AnimatedVisibilityScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val sized = androidx.compose.foundation.layout.d_2.k(modifierCompanion, 36f)
                val background = ColorConstants.buttonColor
                // The same radius goes both to the rounded background shape and to the ripple
                // built below, so editing it here changes both together.
                val cornerRadius = 14f
                val rounded = androidx.compose.foundation.a_2.b(sized, background, RoundedCorners.shape(cornerRadius))
                // This replace group is keyed by a fixed int, so the interaction source keeps its
                // slot across recompositions. Each startReplaceGroup must be matched by the
                // endReplaceGroup that follows.
                composer.startReplaceGroup(-726515739)
                val remembered = composer.rememberedValue()
                // On recomposition the stored source is reused. On the first pass the slot is
                // Empty, so a new source is obtained from InteractionSources.create.
                val interactionSource =
                    (if (remembered === empty) InteractionSources.create(composer) else remembered) as MutableInteractionSource
                composer.endReplaceGroup()
                // Unlike kinds 4, 5, 6 and else, onClick is handed over as is, with no remembered
                // wrapper and no changed(click) check.
                val clickable = androidx.compose.foundation.a_2.e(
                    rounded, interactionSource, Ripples.ripple(cornerRadius, 4, false), false, null, null, onClick, 28
                )
                val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                // The key hash and composition locals are captured before startNode. The Updater
                // calls after it then write them into the node.
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composer, clickable)
                val factory = NodeOps.factory
                // On the first composition the node is created from factory; on later ones the
                // existing node is reused. In both cases the setters below run before any child is
                // emitted, and endNode must close this same node.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Properties are written in a fixed order: measure policy, locals, key hash, then
                // modifier. Every node-emitting branch repeats this order.
                Updater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                Updater.set(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                // Store the key hash on a new node or when it changed
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeOps.setModifier)
                // The vector image is the only child of this box, so it is placed by the centred
                // box policy built above. Its content description is "enter_button".
                Images.vectorImage(
                    VectorResources.vectorResource(R.drawable.ic_enter_button, composer, 54), "enter_button", null, null, composer, 48, 124
                )
                // Pairs with the startNode above. Children emitted after this call no longer
                // belong to this box.
                composer.endNode()
                Unit
            }
            3 -> {
                receiver as AppBarScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The body is skipped only when the masked value equals 16 and the composer allows
                // skipping. For example, changed = 16 gives 16 and 0x11 = 16, so the body is
                // skipped; changed = 17 gives 17, so the close icon is emitted again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val buttonModifier = androidx.compose.foundation.layout.d_2.k(
                        androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.layout.a_2.q(ModifierCompanion.instance, 0f, 0f, 4f, 0f, 11),
                            false, null, click, 7
                        ), 40f
                    )
                    // The box centres its single child, the close icon. Its modifier chain starts
                    // from the companion and carries click.
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, buttonModifier)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    Updater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, NodeOps.setModifier)
                    // The close icon's content description is the literal "Close", and it is the
                    // box's only child.
                    VectorIcons.icon(CloseIcons.close(), "Close", null, 0L, composer, 48, 12)
                    composer.endNode()
                }
                // Returns Unit whether the body was skipped or drawn.
                Unit
            }
            4 -> {
                receiver as AnimatedVisibilityScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val centerHorizontally = Alignments.centerHorizontally
                val modifier = ModifierCompanion.instance
                // A column with top arrangement and horizontally centred children: a divider box,
                // the share text, and a final element that receives the remembered refer action.
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composer, modifier)
                val factory = NodeOps.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                Updater.set(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeOps.setModifier)
                // sidePadding is passed in both the first and third positions of the inner call,
                // so those two values always change together. 80f sits between them.
                val sidePadding = 13f
                BoxLayout.box(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.layout.d_2.f(
                                androidx.compose.foundation.layout.a_2.q(modifier, sidePadding, 80f, sidePadding, 0f, 8), 1f
                            ), 1.0f
                        ), AppColors.dividerColor, rectangleShape
                    ), composer, 0
                )
                val textModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0f, 20f, 0f, 0f, 13)
                // The annotated string is rebuilt inside this replace group on every composition;
                // it is not remembered.
                composer.startReplaceGroup(600142309)
                // The result reads as the first sentence, a line break, then "them hire the best
                // staff too!". Only the middle segment " hire the best staff " carries the
                // emphasis style.
                val builder = AnnotatedStringBuilder()
                builder.append("Share Hirely with your recruiter friends and help\nthem")
                // The index returned by pushStyle is the one that pop receives below, which closes
                // exactly this style.
                val styleIndex = builder.pushStyle(
                    TextStyle.copy(
                        AppTypography.emphasis(AppTypography.theme, composer), ColorConstants.emphasisColor,
                        0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                    ).spanStyle
                )
                // try/finally pops the style even if append throws, so the builder's style stack
                // stays balanced for the plain "too!" that follows.
                try {
                    builder.append(" hire the best staff ")
                } finally {
                    builder.pop(styleIndex)
                }
                builder.append("too!")
                val annotated = builder.toAnnotatedString()
                composer.endReplaceGroup()
                val typographyLocal = TypographyLocals.local
                // The typography is read through consume on the CompositionLocal, so this text
                // restyles when that local changes. It is then recoloured with the body text
                // colour.
                val shareStyle = TextStyle.copy(
                    AppTypography.body(composer.consume(typographyLocal) as Typography, composer), AppColors.bodyTextColor,
                    0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                )
                Texts.annotatedText(
                    annotated, textModifier, 0L, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, null, shareStyle,
                    composer, 48, 0, 130556
                )
                val buttonModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0f, 15f, 0f, 43f, 5)
                val buttonIcon = ButtonIcons.refer()
                val buttonStyle = TextStyle.copy(
                    AppTypography.button(composer.consume(typographyLocal) as Typography, composer), AppColors.accentColor,
                    0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                )
                // The wrapper is rebuilt when changed(click) reports a new callback or when the
                // slot is Empty. Otherwise the same ClickAction instance is reused across
                // recompositions.
                composer.startReplaceGroup(600170762)
                val changed = composer.changed(click)
                var rememberedAction = composer.rememberedValue()
                if (changed || rememberedAction === empty) {
                    rememberedAction = ClickAction(8, click)
                    composer.updateRememberedValue(rememberedAction)
                }
                val action = rememberedAction as Function0<*>
                composer.endReplaceGroup()
                // Receives the modifier, the refer icon, the label, the button style and the
                // remembered action built above as its arguments.
                com.bumptech.glide.e_2.b(
                    buttonModifier, buttonIcon, null, "Refer Hirely", 0f, 0L, 0L, 0L, 0f, 0f, null, false,
                    action, buttonStyle, false, null, composer, 3078, 0, 53236
                )
                // Closes the column after its three children: the divider box, the text and the
                // refer element.
                composer.endNode()
                Unit
            }
            5 -> {
                receiver as AnimatedVisibilityScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                    Graphics.color(4294901502L), rectangleShape
                )
                // The interaction source and the click wrapper sit in separate replace groups with
                // their own keys, so each value keeps its own slot.
                composer.startReplaceGroup(-1190703541)
                val remembered = composer.rememberedValue()
                val interactionSource =
                    (if (remembered === empty) InteractionSources.create(composer) else remembered) as MutableInteractionSource
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1190705824)
                // A new ClickHandler is built only when click changes or nothing is stored yet.
                // That keeps the action given to the modifier stable between recompositions.
                val changed = composer.changed(click)
                var rememberedAction = composer.rememberedValue()
                if (changed || rememberedAction === empty) {
                    rememberedAction = ClickHandler(1, click)
                    composer.updateRememberedValue(rememberedAction)
                }
                val action = rememberedAction as Function0<*>
                composer.endReplaceGroup()
                val clickable = androidx.compose.foundation.a_2.e(
                    background, interactionSource, null, false, null, null, action, 28
                )
                val centerVertically = Alignments.centerVertically
                // A row that centres its children in both directions: the "Or call on " label, the
                // call icon, then the styled number text.
                val rowPolicy = RowLayout.measurePolicy(Arrangement.center, centerVertically, composer, 54)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composer, clickable)
                val factory = NodeOps.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, rowPolicy, NodeOps.setMeasurePolicy)
                Updater.set(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeOps.setModifier)
                val labelModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0f, 12f, 1)
                val labelStyle = TextStyle.copy(
                    AppTypography.body(composer.consume(TypographyLocals.local) as Typography, composer),
                    AppColors.secondaryTextColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                )
                Texts.text(
                    "Or call on ", labelModifier, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0,
                    null, labelStyle, composer, 54, 0, 65020
                )
                // The call icon is drawn with an empty content description.
                Images.painterImage(
                    PainterResources.painterResource(R.drawable.ic_call_small, composer, 6), "", null, null, null, 0f, null,
                    composer, 48, 124
                )
                val numberModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 4f)
                val builder = AnnotatedStringBuilder()
                val numberSize = TextUnits.sp(17)
                val fontFamily = AppFonts.family
                val bold = FontWeight(700)
                val numberColor = Graphics.color(4280977910L)
                // The number span uses 17 sp, weight 700 and the app font family. This style is
                // pushed before the number is appended.
                builder.pushStyle(
                    SpanStyle(
                        numberColor, numberSize, bold, null, null, fontFamily, null, 0L, null, null, null, 0L,
                        null, null, 65496
                    )
                )
                // The contact number is read from preferences on each composition. If the
                // preference is absent (null), the literal fallback is used. A space is always
                // appended, so a stored value X becomes "X " in the text.
                val preferences = AppPrefs.preferences
                val contactNumber = preferences.getString("job_hai_contact_number", null)
                builder.append((contactNumber ?: "18005550100") + " ")
                val hintSize = TextUnits.sp(15)
                val regular = FontWeight(400)
                val hintColor = Graphics.color(4282469213L)
                // The hint span uses 15 sp, weight 400 and the same font family as the number, and
                // it is pushed just before "to connect now ".
                builder.pushStyle(
                    SpanStyle(
                        hintColor, hintSize, regular, null, null, fontFamily, null, 0L, null, null, null, 0L,
                        null, null, 65496
                    )
                )
                builder.append("to connect now ")
                val annotated = builder.toAnnotatedString()
                // This text is passed null for its style argument, so its look comes from the
                // spans pushed above.
                Texts.annotatedText(
                    annotated, numberModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null,
                    composer, 48, 0, 262140
                )
                composer.endNode()
                Unit
            }
            6 -> {
                receiver as AnimatedVisibilityScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val modifier = ModifierCompanion.instance
                // gap is used in the top position of the banner's first call and in the first
                // position of both text modifiers, so the banner's outer spacing and the text
                // offsets change together.
                val gap = 8f
                val topPadded = androidx.compose.foundation.layout.a_2.q(modifier, 0f, gap, 0f, 0f, 13)
                val bannerColor = AppColors.warningBackground
                val radius = 10f
                val bannerModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(topPadded, bannerColor, RoundedCorners.shape(radius)), radius
                )
                val start = Arrangement.start
                // The outer banner row holds the info icon and then a column with the message text
                // and the confirm row.
                val rowPolicy = RowLayout.measurePolicy(start, Alignments.top, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composer, bannerModifier)
                val factory = NodeOps.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The setter references are held in local variables because all three nested nodes
                // below reuse them, along with factory.
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                Updater.set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                Updater.set(composer, locals, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                Updater.set(composer, materialized, setModifier)
                val infoIcon = PainterResources.painterResource(R.drawable.ic_info, composer, 6)
                val iconTop = 2f
                val iconModifier = androidx.compose.foundation.layout.d_2.k(
                    androidx.compose.foundation.layout.a_2.q(modifier, 0f, iconTop, 0f, 0f, 13), 12f
                )
                val messageColor = AppColors.warningText
                // The info icon and the message text share messageColor.
                MaterialIcon.icon(infoIcon, "icon", iconModifier, messageColor, composer, 432, 0)
                // This column is opened as the row's second child while the row node is still
                // open.
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignments.start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = ComposedModifiers.materialize(composer, modifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, columnPolicy, setMeasurePolicy)
                Updater.set(composer, columnLocals, setLocals)
                // Each nested node compares and writes the key hash it captured itself, not the
                // one captured for the row.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    KeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Updater.set(composer, columnModifier, setModifier)
                val typographyLocal = TypographyLocals.local
                val messageStyle = AppTypography.caption(composer.consume(typographyLocal) as Typography, composer)
                Texts.text(
                    "Because you updated your company documents, please update the company name as well to verify.",
                    androidx.compose.foundation.layout.a_2.q(modifier, gap, 0f, 0f, 0f, 14), messageColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 54, 0, 65528
                )
                val centerVertically = Alignments.centerVertically
                composer.startReplaceGroup(1938470094)
                // The confirm action is remembered in its own group and rebuilt only when click
                // changes or the slot is Empty.
                val changed = composer.changed(click)
                var rememberedAction = composer.rememberedValue()
                if (changed || rememberedAction === empty) {
                    rememberedAction = ClickAction(19, click)
                    composer.updateRememberedValue(rememberedAction)
                }
                val action = rememberedAction as Function0<*>
                composer.endReplaceGroup()
                // The remembered action enters the confirm row's modifier chain before the outer
                // call adds its spacing values.
                val confirmModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.a_2.f(modifier, false, null, action, 7), 0f, 9f, 0f, 0f, 13
                )
                // The confirm row sits inside the column, below the message. It holds the "Confirm
                // Now" text and the arrow icon.
                val confirmPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
                val confirmKeyHash = composer.compoundKeyHash
                val confirmLocals = composer.currentCompositionLocalMap
                val confirmMaterialized = ComposedModifiers.materialize(composer, confirmModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, confirmPolicy, setMeasurePolicy)
                Updater.set(composer, confirmLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != confirmKeyHash) {
                    KeyHashes.update(confirmKeyHash, composer, confirmKeyHash, setKeyHash)
                }
                Updater.set(composer, confirmMaterialized, setModifier)
                val confirmStyle = AppTypography.caption(composer.consume(typographyLocal) as Typography, composer)
                val confirmTextModifier = androidx.compose.foundation.layout.a_2.q(modifier, gap, 0f, 0f, 0f, 14)
                val accent = AppColors.accentColor
                Texts.text(
                    "Confirm Now", confirmTextModifier, accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, confirmStyle, composer, 54, 0, 65528
                )
                // The arrow icon uses the same accent colour and iconTop value as the text beside
                // it.
                MaterialIcon.icon(
                    PainterResources.painterResource(R.drawable.ic_confirm_arrow, composer, 6), "icon",
                    androidx.compose.foundation.layout.d_2.k(
                        androidx.compose.foundation.layout.a_2.q(modifier, 0f, iconTop, 0f, 0f, 13), 16f
                    ), accent, composer, 432, 0
                )
                // This branch contains no endNode. This call comes after three startNode calls,
                // for the banner row, the column and the confirm row.
                NodeClosers.closeNodes(composer, true, true, true)
                Unit
            }
            7 -> {
                receiver as Modifier
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // The outer replace group wraps the three inner groups and closes only after the
                // result is built.
                composer.startReplaceGroup(-1139044089)
                composer.startReplaceGroup(-207598773)
                var rememberedState = composer.rememberedValue()
                // The timestamp holder is created once with 0L and kept in its own slot. It is
                // then handed to ThrottledAction along with click.
                if (rememberedState === empty) {
                    rememberedState = MutableLongState(0L)
                    composer.updateRememberedValue(rememberedState)
                }
                val lastClick = rememberedState as MutableLongState
                composer.endReplaceGroup()
                val modifier = ModifierCompanion.instance
                // The indication is read from a CompositionLocal through consume rather than built
                // here.
                val indication = composer.consume(androidx.compose.foundation.d_2.a) as Indication
                composer.startReplaceGroup(-207585681)
                val remembered = composer.rememberedValue()
                val interactionSource =
                    (if (remembered === empty) InteractionSources.create(composer) else remembered) as MutableInteractionSource
                composer.endReplaceGroup()
                composer.startReplaceGroup(-207594094)
                // Kotlin's infix or does not short-circuit, so both changed calls always run and
                // both slots stay consulted. 1000L is a constant, so after the first composition
                // only a new click (or an Empty slot) rebuilds the wrapper.
                val changed = composer.changed(1000L) or composer.changed(click)
                var rememberedAction = composer.rememberedValue()
                if (changed || rememberedAction === empty) {
                    // A rebuilt wrapper still receives the same lastClick state, because that
                    // state is remembered in its own group and is not recreated here.
                    rememberedAction = ThrottledAction(click, lastClick, 0)
                    composer.updateRememberedValue(rememberedAction)
                }
                val action = rememberedAction as Function0<*>
                composer.endReplaceGroup()
                // The chain starts from the companion modifier, not from the receiver. The value
                // is returned after the outer group closes.
                val result = androidx.compose.foundation.a_2.d(
                    modifier, interactionSource, indication, true, null, null, action
                )
                composer.endReplaceGroup()
                // The only branch that returns a built value instead of Unit.
                result
            }
            8 -> {
                receiver as AnimatedVisibilityScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val modifier = ModifierCompanion.instance
                val ripple = Ripples.ripple(0f, 6, true)
                composer.startReplaceGroup(-1832740104)
                val remembered = composer.rememberedValue()
                val interactionSource =
                    (if (remembered === empty) InteractionSources.create(composer) else remembered) as MutableInteractionSource
                composer.endReplaceGroup()
                // onClick is passed directly, next to the ripple and the remembered interaction
                // source.
                val clickable = androidx.compose.foundation.a_2.e(
                    modifier, interactionSource, ripple, false, null, null, onClick, 28
                )
                // ContentScale.crop fills the image bounds and trims any overflow. The clickable
                // modifier built above is passed to the image.
                Images.painterImage(
                    PainterResources.painterResource(R.drawable.ic_image_play, composer, 0), "image play", clickable, null,
                    ContentScale.crop, 0f, null, composer, 24624, 104
                )
                Unit
            }
            9 -> {
                receiver as AnimatedVisibilityScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                EditTextUtils.editAction(click, composer, 0)
                Unit
            }
            else -> {
                receiver as AnimatedVisibilityScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // Reached for every kind outside 0 to 9.
                val padded = androidx.compose.foundation.layout.a_2.q(ModifierCompanion.instance, 0f, 0f, 0f, 35f, 7)
                composer.startReplaceGroup(-2041062146)
                val changed = composer.changed(click)
                var rememberedAction = composer.rememberedValue()
                if (changed || rememberedAction === empty) {
                    // A ClickCallback is built only on the first composition or when click
                    // changes, so the link keeps one action instance otherwise.
                    rememberedAction = ClickCallback(27, click)
                    composer.updateRememberedValue(rememberedAction)
                }
                val action = rememberedAction as Function0<*>
                composer.endReplaceGroup()
                val clickable = androidx.compose.foundation.a_2.f(padded, false, null, action, 7)
                val linkStyle = TextStyle.copy(
                    AppTypography.label(composer.consume(TypographyLocals.local) as Typography, composer),
                    AppColors.accentColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                )
                // The label typography is recoloured with the accent colour. The text receives the
                // modifier that carries the remembered wrapper.
                Texts.text(
                    "View Database Match", clickable, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false,
                    0, 0, null, linkStyle, composer, 6, 0, 65020
                )
                Unit
            }
        }
    }
}
