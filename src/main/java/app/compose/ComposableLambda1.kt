/*
 * Packs the arguments of one of several composable calls into a single two-argument function
 * object, so the same call can be made again on recomposition. The kind field picks which call
 * invoke makes and how the untyped fields are cast back. Each constructor fixes the kind and
 * places its arguments into the shared fields, and invoke reads them back with the matching casts.
 * Kinds 0 to 3 and the fallback forward to another composable with the stored changed bits. Kind 4
 * composes a header inline: two images placed by constraint refs and joined by a horizontal chain,
 * with a helpers hash that runs a callback when it changes.
 */
package app.compose

import androidx.compose.foundation.layout.LayoutModifiers
import androidx.compose.foundation.layout.SizeModifiers
import components.DialogComposables
import components.DialogSpec
import constraint.ChainHelperParams
import constraint.ChainMode
import constraint.ChainRef
import constraint.ConstraintScope
import constraint.LayoutRef
import gestures.GestureConfig
import header.HeaderConstraintBlocks
import image.ImageComposables
import itemviews.ItemComposables
import lambdas.ComposableBlock
import layout.ScaleModes
import material.PanelColors
import material.PanelPadding
import material.PanelState
import panels.PanelComposables
import parser.JsonArray
import parser.JsonContainer
import parser.JsonElement
import parser.JsonNumber
import parser.JsonString
import resources.PainterResources
import runtime.ComposerUtils as ComposeSupport
import runtime.ComposerConstants
import androidx.compose.runtime.Composer as ComposerHandle
import runtime.MutableValue
import shapes.ShapeSpec
import ui.Alignments
import ui.EmptyModifier
import ui.UiModifier

/**
 * The fields hold different arguments for each kind: index carries the stored changed bits for
 * kinds 0 to 3 and the fallback, but a painter resource id for kind 4. If the kind does not match
 * the field types, the casts in invoke throw ClassCastException.
 */
class ComposableLambda1 private constructor(
    val kind: Int,
    val callback: Any?,
    val context: Any?,
    val index: Int,
    val state: Any?,
    val modifier: Any?
): (Any?, Any?) -> Unit {

    /**
     * Builds kind 4: onHelpersChanged becomes callback, the scope goes to context, logoResId is
     * kept in index and iconModifier in modifier.
     */
    constructor(
        state: MutableValue,
        scope: ConstraintScope,
        onHelpersChanged: () -> Unit,
        logoResId: Int,
        iconModifier: UiModifier
    ) : this(4, onHelpersChanged, scope, logoResId, state, iconModifier)

    /**
     * Takes the kind as its last argument, so any branch can be built from raw fields. Any kind
     * outside 0 to 4 reaches the fallback, which expects a ComposableBlock state and three String
     * fields.
     */
    constructor(
        state: Any?,
        callback: Any?,
        modifier: Any?,
        context: Any?,
        index: Int,
        kind: Int
    ) : this(kind, callback, context, index, state, modifier)

    /**
     * Builds kind 3: the dialog spec goes into state and the shape into modifier, matching the
     * casts in the dialog branch.
     */
    constructor(
        callback: () -> Unit,
        dialogSpec: DialogSpec,
        shape: ShapeSpec,
        content: ComposableBlock,
        index: Int
    ) : this(3, callback, content, index, dialogSpec, shape)

    /**
     * selfObj must be the composer. Only kind 4 reads flags, as the changed bits of this call.
     */
    override fun invoke(selfObj: Any?, flags: Any?) {
        when(kind) {
            0 -> {
                val composer = selfObj as ComposerHandle
                // Sets bit 0 of the stored bits before recomputing them, so the forwarded call
                // always gets that bit set, whatever index held.
                val legacyBits = ComposeSupport.updateChangedFlags(index or 1)
                val gestureConfig = context as GestureConfig
                ItemComposables.item(
                    state as ItemModel,
                    callback as () -> Unit,
                    modifier as UiModifier,
                    gestureConfig,
                    composer,
                    legacyBits
                )

            }

            1 -> {
                val composer = selfObj as ComposerHandle
                val legacyBits = ComposeSupport.updateChangedFlags(index or 1)
                val gestureConfig = context as GestureConfig
                ContentComposables.content(
                    state as ContentModel,
                    callback as () -> Unit,
                    modifier as ContentStyle,
                    gestureConfig,
                    composer,
                    legacyBits
                )

            }
            2 -> {
                val composer = selfObj as ComposerHandle
                val legacyBits = ComposeSupport.updateChangedFlags(index or 1)
                val content = context as ComposableBlock
                // In this branch callback carries the panel colors and modifier carries the
                // padding, not a function and a modifier.
                PanelComposables.panel(
                    state as PanelState,
                    callback as PanelColors,
                    modifier as PanelPadding,
                    content,
                    composer,
                    legacyBits
                )

            }

            3 -> {
                val composer = selfObj as ComposerHandle
                val legacyBits = ComposeSupport.updateChangedFlags(index or 1)
                val content = context as ComposableBlock
                DialogComposables.dialog(
                    callback as () -> Unit,
                    state as DialogSpec,
                    modifier as ShapeSpec,
                    content,
                    composer,
                    legacyBits
                )

            }

            4 -> {
                val composer = selfObj as ComposerHandle
                // The body is skipped only when the low two bits equal 2 and the composer reports
                // that it may skip. For example, flags 6 (binary 110) gives 2 and can skip, while
                // 7 gives 3 and runs the body.
                if (((flags as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (state as MutableValue).setValue(Unit)

                    val constraintLayoutScope = context as ConstraintScope
                    // The hash is read before reset so that the hash rebuilt below can be compared
                    // against it.
                    val previousHelpersHash = constraintLayoutScope.helpersHashCode
                    constraintLayoutScope.reset()
                    // This group wraps the ref creation, both images and the chain, and is closed
                    // just before the hash comparison.
                    composer.startReplaceGroup(627542844)

                    // Refs come from the holder's owner scope. logoRef and iconRef are created in
                    // this order on every run, so each composition declares the same two refs in
                    // the same order.
                    val refsScope = constraintLayoutScope.refsHolder().owner as ConstraintScope
                    val logoRef = refsScope.createRef()
                    val iconRef = refsScope.createRef()

                    // Here index supplies the logo's resource id, not changed bits.
                    val painterResource = PainterResources.load(index, composer, 0)
                    // The logo starts at 95 by 35, and the constraints, padding and aspect ratio
                    // below wrap that size.
                    val logoSize = SizeModifiers.height(SizeModifiers.width(EmptyModifier.INSTANCE, 95f), 35f)

                    composer.startReplaceGroup(1682820049)
                    // The constraint block is remembered. On the first composition the slot holds
                    // the empty marker, so the shared logo block is stored; later runs reuse the
                    // stored value.
                    var logoBlock = composer.rememberedValue()
                    val empty = ComposerConstants.empty
                    if (logoBlock === empty) {
                        logoBlock = HeaderConstraintBlocks.logo
                        composer.updateRememberedValue(logoBlock)
                    }
                    val logoConstraints = logoBlock as (Any?) -> Unit
                    composer.endReplaceGroup()

                    // Attaches the remembered constraints to logoRef on the sized modifier.
                    val constrainedLogo = ConstraintScope.constrainAs(logoSize, logoRef, logoConstraints)
                    val marginPx = 24f
                    // Adds 24 of start padding only, then an aspect ratio of 3.15 width to height.
                    val logoModifier = LayoutModifiers.aspectRatio(
                        LayoutModifiers.padding(constrainedLogo, marginPx, 0f, 0f, 0f, 14),
                        3.15f,
                        true
                    )
                    val fit = ScaleModes.fit
                    ImageComposables.image(
                        painterResource,
                        "Acme Recruiter Logo",
                        logoModifier,
                        Alignments.start,
                        fit,
                        0f,
                        null,
                        composer,
                        27696,
                        96
                    )

                    // The icon painter uses a fixed resource id, while the logo takes its id from
                    // index.
                    val iconPainter = PainterResources.load(2131231449, composer, 0)
                    // Pads the caller's modifier with 24 at the end, which mirrors the logo's
                    // start padding.
                    val iconPadding = LayoutModifiers.padding(modifier as UiModifier, 0f, 0f, marginPx, 0f, 11)

                    // Follows the same remember pattern as the logo block, under its own group
                    // key.
                    composer.startReplaceGroup(1682841325)
                    var iconBlock = composer.rememberedValue()
                    if (iconBlock === empty) {
                        iconBlock = HeaderConstraintBlocks.playStoreIcon
                        composer.updateRememberedValue(iconBlock)
                    }
                    val iconConstraints = iconBlock as (Any?) -> Unit
                    composer.endReplaceGroup()

                    // The icon keeps a 2 to 1 aspect ratio after its constraints, and no alignment
                    // or scale mode is passed.
                    ImageComposables.image(
                        iconPainter,
                        "Play Store Icon",
                        LayoutModifiers.aspectRatio(
                            ConstraintScope.constrainAs(iconPadding, iconRef, iconConstraints),
                            2.0f,
                            true
                        ),
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        48,
                        120
                    )

                    // Horizontal "spread_inside" chain of the logo and the icon
                    val chained = arrayOf<LayoutRef>(logoRef, iconRef)
                    val chainMode = ChainMode.spreadInside
                    // Takes the current helperId for the chain and then advances it, so a later
                    // helper gets a different id.
                    val chainRef = ChainRef(constraintLayoutScope.helperId++)
                    val contained: JsonContainer = JsonArray(CharArray(0))
                    // Collects each ref's id as a JSON string, in chain order: logo first, then
                    // icon.
                    for (i in 0 until 2) {
                        val ref = chained[i]
                        ref.helperParams.get(ChainHelperParams::class.simpleName)
                        contained.add(JsonString.from(ref.id().toString()))
                    }
                    val style: JsonContainer = JsonArray(CharArray(0))
                    style.add(JsonString.from("spread_inside"))
                    // The bias falls back to 0.5 when the chain mode has none.
                    style.add(JsonNumber((chainMode.bias as Float?) ?: 0.5f))

                    // containerFor returns the JSON object kept for the chain ref, and that object
                    // receives the type, contains and style entries.
                    val chainJson = constraintLayoutScope.containerFor(chainRef)
                    val type: JsonElement = JsonString("hChain".toCharArray())
                    type.start = 0L
                    type.setEnd(5)
                    chainJson.put("type", type)
                    chainJson.put("contains", contained)
                    chainJson.put("style", style)

                    // Folds the chain into a rolling hash, h = (h * 1009 + x) mod 1000000007:
                    // first with 16, then with each ref's hashCode, then with the chain mode's.
                    // Starting from h = 0, the first step gives 16, and the next gives 16144 plus
                    // the logo ref's hash, reduced.
                    constraintLayoutScope.helpersHashCode =
                        (constraintLayoutScope.helpersHashCode * 1009 + 16) % 1000000007
                    for (i in 0 until 2) {
                        val hashCode = chained[i].hashCode()
                        constraintLayoutScope.helpersHashCode =
                            (constraintLayoutScope.helpersHashCode * 1009 + hashCode) % 1000000007
                    }
                    val styleHash = chainMode.hashCode()
                    constraintLayoutScope.helpersHashCode =
                        (constraintLayoutScope.helpersHashCode * 1009 + styleHash) % 1000000007
                    composer.endReplaceGroup()

                    // callback runs as a side effect only when the rebuilt hash differs from the
                    // one read before reset, so an unchanged set of helpers does not trigger it.
                    if (constraintLayoutScope.helpersHashCode != previousHelpersHash) {
                        ComposeSupport.sideEffect(callback as () -> Unit, composer)
                    }
                }
            }

            else -> {
                val composer = selfObj as ComposerHandle
                // Unlike the other forwarding branches, this one sets bit 0 after
                // updateChangedFlags rather than before it.
                val legacyBits = ComposeSupport.updateChangedFlags(index) or 1
                (state as ComposableBlock).render(
                    callback as String,
                    modifier as String,
                    context as String,
                    composer,
                    legacyBits
                )
            }
        }
    }

}
