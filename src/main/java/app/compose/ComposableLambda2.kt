/*
 * Captures the arguments of four composable calls in one two-argument function object, so each
 * call can be replayed on recomposition. kind selects the branch, and each constructor maps its
 * arguments onto the shared untyped fields that invoke casts back. Kinds 0 and 2 and the fallback
 * forward to item, toggle and menu composables with recomputed changed bits. Kind 1 instead emits
 * a layout node inline, setting its measure policy, locals, key hash and modifier. It then decides
 * whether the text selection handles and a cursor handle are shown.
 */
package app.compose

import callbacks.ItemHandler
import components.ToggleColors
import components.ToggleComposables
import gestures.GestureConfig
import icons.IconSpec
import itemviews.ItemComposables
import lambdas.ComposableBlock
import menus.MenuComposables
import menus.MenuState
import nodehash.NodeHashSupport
import runtime.ComposerUtils as ComposeSupport
import androidx.compose.runtime.Composer as ComposerHandle
import selection.HandleAnchor
import textfield.FieldMeasurePolicy
import textfield.FieldState
import textfield.HandleComposables
import textfield.HandleMode
import textlayout.FieldTransform
import textlayout.FieldValue
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.Placement
import ui.UiModifier
import nodes.NodeSetters
import units.ScreenDensity
import vectors.VectorImage

/**
 * flags carries changed bits for kinds 0 and 2 and an offset for the measure policy in kind 1. In
 * the fallback it is passed through as the last menu argument.
 */
class ComposableLambda2 private constructor(
    val kind: Int,
    val subject: Any?,
    val action: Any?,
    val group: Any?,
    val style: Any?,
    val enabled: Boolean,
    val extra: Any?,
    val theme: Any?,
    val flags: Int
    ) : (Any?, Any?) -> Unit {

    /**
     * Kind 0: gestureConfig goes to group, the modifier to style, onSecondaryClick to extra and
     * content to theme.
     */
    constructor(
        item: ItemModel,
        onClick: () -> Unit,
        gestureConfig: GestureConfig,
        modifier: EmptyModifier,
        enabled: Boolean,
        onSecondaryClick: () -> Unit,
        content: ComposableBlock,
        flags: Int
    ) : this(0, item, onClick, gestureConfig, modifier, enabled, onSecondaryClick, content, flags)

    /**
     * Kind 1: the anchor goes to subject, fieldState to action, value to group, transform to
     * style, onChange to extra and density to theme.
     */
    constructor(
        anchor: HandleAnchor,
        fieldState: FieldState,
        enabled: Boolean,
        onChange: (Any?) -> Unit,
        value: FieldValue,
        transform: FieldTransform,
        density: ScreenDensity,
        flags: Int
    ) : this(1, anchor, fieldState, value, transform, enabled, onChange, density, flags)

    /**
     * Kind 2 stores primaryImage in extra and secondaryImage in group, the reverse of their
     * argument order, and invoke reads them back the same way.
     */
    constructor(
        icon: IconSpec,
        onClick: () -> Unit,
        primaryImage: VectorImage,
        secondaryImage: VectorImage,
        modifier: UiModifier,
        enabled: Boolean,
        colors: ToggleColors,
        flags: Int
    ) : this(2, icon, onClick, secondaryImage, modifier, enabled, primaryImage, colors, flags)

    /**
     * Builds the kind that reaches the fallback branch of invoke; expanded is kept in enabled and
     * the modifier in subject.
     */
    constructor(
        expanded: Boolean,
        onDismiss: () -> Unit,
        modifier: UiModifier,
        menuState: MenuState,
        placement: Placement,
        handler: ItemHandler,
        content: ComposableBlock,
        changed: Int,
        flags: Int
    ) : this(3, modifier, onDismiss, placement, handler, expanded, menuState, content, flags)

    override fun invoke(selfObj: Any?, flagsObj: Any?) {
        when(kind) {
            0 -> {
                val ctx = selfObj as ComposerHandle
                // Sets bit 0 of the stored flags before recomputing the bits passed on.
                val legacyBits = ComposeSupport.updateChangedFlags(flags or 1)
                val content = theme as ComposableBlock
                val gestureConfig = group as GestureConfig
                val modifier = style as EmptyModifier

                ItemComposables.itemWithContent(
                    subject as ItemModel,
                    action as () -> Unit,
                    gestureConfig,
                    modifier,
                    enabled,
                    extra as () -> Unit,
                    content,
                    ctx,
                    legacyBits
                )
            }
            1 -> {
                val composer = selfObj as ComposerHandle
                val changedFlags = (flagsObj as Number).toInt()
                var shouldShowHandles = true

                // The body runs unless the low two bits of changedFlags are 2 and the composer can
                // skip. For example, 2 with skipping allowed jumps to the group end, while 0 or 3
                // runs the body.
                if (((changedFlags and 3) != 2 || !composer.skipping)) {

                    val fieldState     = action as FieldState
                    val density        = theme as ScreenDensity
                    // Here flags is not changed bits but a number handed to the measure policy.
                    val offset         = flags
                    val onChange       = extra as (Any?) -> Unit
                    val value          = group as FieldValue
                    val transform      = style as FieldTransform

                    val measurePolicy = FieldMeasurePolicy(
                        fieldState,
                        onChange,
                        value,
                        transform,
                        density,
                        offset
                    )

                    val emptyModifier  = EmptyModifier.INSTANCE
                    // The key hash, composition locals and materialized modifier are read before
                    // startNode, then written into the node below.
                    val keyHash        = composer.compoundKeyHash
                    val locals         = composer.currentCompositionLocalMap
                    val materialized   = ModifierMaterializer.materialize(composer, emptyModifier)

                    val factory = NodeSetters.factory

                    composer.startNode()
                    // A node is created only while new content is being inserted; on later
                    // compositions the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeSupport.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeSupport.setNodeValue(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs, which avoids a write on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHashSupport.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeSupport.setNodeValue(composer, materialized, NodeSetters.setModifier)
                    composer.endNode()

                    // Handles show only when all of these hold: the handle mode is not None, the
                    // layout coordinates exist and are attached, and the field is enabled. Any
                    // other case clears shouldShowHandles.
                    val handleMode     = fieldState.handleMode()
                    val enableField    = enabled
                    if (handleMode != HandleMode.None && fieldState.layoutCoordinates() != null) {
                        val coordinates = fieldState.layoutCoordinates()!!
                        if (!coordinates.isAttached() || !enableField) {
                            shouldShowHandles = false
                        }
                    } else {
                        shouldShowHandles = false
                    }

                    val anchor = subject as HandleAnchor
                    HandleComposables.handles(anchor, shouldShowHandles, composer, 0)

                    // The cursor handle needs Cursor mode and an enabled field. The else path
                    // opens an empty group under its own key, so each path keeps a distinct group.
                    if (fieldState.handleMode() == HandleMode.Cursor && enableField) {
                        composer.startReplaceGroup(-7167858)
                        HandleComposables.cursorHandle(anchor, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-7090978)
                        composer.endReplaceGroup()
                    }

                } else {
                    composer.skipToGroupEnd()
                }

            }

            2 -> {
                val composerWrapper = selfObj as ComposerHandle

                val legacyFlags = ComposeSupport.updateChangedFlags(flags or 1)
                val colors          = theme   as ToggleColors
                val icon            = subject as IconSpec
                val primaryImage    = extra   as VectorImage
                val secondaryImage  = group   as VectorImage
                val modifier        = style   as UiModifier

                ToggleComposables.toggle(
                    icon,
                    action as () -> Unit,
                    primaryImage,
                    secondaryImage,
                    modifier,
                    enabled,
                    colors,
                    composerWrapper,
                    legacyFlags
                )

            }

            else -> {
                val ctx = selfObj as ComposerHandle
                // Uses a fixed value for the changed bits instead of a stored one, and passes
                // flags separately as the last argument.
                val legacyBits = ComposeSupport.updateChangedFlags(1769473)
                val handler = style as ItemHandler
                val content = theme as ComposableBlock
                val placement = group as Placement
                MenuComposables.menu(
                    enabled,
                    action as () -> Unit,
                    subject as UiModifier,
                    extra as MenuState,
                    placement,
                    handler,
                    content,
                    ctx,
                    legacyBits,
                    flags
                )
            }
        }
    }

}
