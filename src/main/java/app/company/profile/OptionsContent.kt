/*
 * Draws one of six fixed pieces of an options UI, chosen by the integer variant stored on each
 * instance. Each instance is itself a composable function of a Composer and a changed bitmask, so
 * it can be passed wherever such a content lambda is expected. Variant 1 draws a labelled icon and
 * every other variant draws a bordered inner box; variants 2 and up first open an enclosing box
 * layout node on the composer and place that inner box inside it. Variants 0 and 4 use a fixed 8f
 * rounded shape, while 2, 3 and the rest read the shape from the app theme.
 */
package app.company.profile

import app.ui.theme.AppTheme
import boxes.BoxLayout
import composehelpers.NodeUpdates
import icons.AppIcons
import material.IconComposables
import nodes.NodeSetters
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer
import tabFragments.Updates
import theme.ColorToken
import app.ui.common.AppColors as ThemeColors
import ui.Alignments
import ui.EmptyModifier
import ui.ComposedModifiers as Modifiers
import kotlin.jvm.functions.Function2

/** Composable pieces of the options sheet; [variant] picks which one is drawn. */
class OptionsContent(@JvmField val variant: Int) : Function2<Composer, Int, Unit> {

    /**
     * Shared instances for variants 0 to 5; building OptionsContent with any other number behaves
     * like variant 5, because invoke sends every unmatched value to its else branch.
     */
    companion object {
        /**
         * Draws the inner box only, straight into the caller's layout with no enclosing node.
         */
        @JvmField val paddedContent = OptionsContent(0)
        @JvmField val moreOptionsContent = OptionsContent(1)
        @JvmField val centeredHandle = OptionsContent(2)
        /**
         * Draws exactly what variant 2 draws; the two branches run identical steps.
         */
        @JvmField val centeredHandleSecondary = OptionsContent(3)
        /**
         * Passes verticalPadding 16f in two slots of the enclosing modifier and uses the fixed 8f
         * corner shape.
         */
        @JvmField val verticallyPaddedHandle = OptionsContent(4)
        /**
         * Nests two modifier calls on the enclosing box and takes the inner shape from the theme.
         */
        @JvmField val bottomSpacedHandle = OptionsContent(5)
    }

    /**
     * Runs the branch for this instance's variant; each branch first decides whether it may skip,
     * then emits its nodes into the given composer in a fixed order.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skips only when the two low bits of changed equal 2 and the composer is
                // skipping: changed 2 masks to 2 and may skip, while changed 3 masks to 3 and
                // always draws, so a set low bit forces the body to run. Every branch below uses
                // this same test.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits the inner box with no enclosing node of its own, passing the BORDER
                    // colour and a fixed 8f rounded shape; 16f, 100f and 6f go to the nested
                    // modifier calls.
                    BoxLayout.box(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.f(
                                androidx.compose.foundation.layout.d_2.n(
                                    androidx.compose.foundation.layout.a_2.q(EmptyModifier, 0.0f, 16f, 0.0f, 0.0f, 13),
                                    100f
                                ),
                                6f
                            ),
                            ThemeColors.color(ColorToken.BORDER),
                            Shapes.rounded(8f)
                        ),
                        composer,
                        0
                    )
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws the more-options icon with the label text More options in the
                    // FOREGROUND colour; 432 and 0 are handed to the icon call unchanged.
                    IconComposables.icon(
                        AppIcons.moreOptions(),
                        "More options",
                        androidx.compose.foundation.layout.d_2.k(EmptyModifier, 16f),
                        ThemeColors.color(ColorToken.FOREGROUND),
                        composer,
                        432,
                        0
                    )
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One EmptyModifier reference starts both the enclosing node's modifier and
                    // the inner box's modifier chain.
                    val emptyModifier = EmptyModifier
                    val modifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f), 0.0f, 16f, 1
                    )
                    // The policy, key hash, composition locals and materialized modifier are all
                    // gathered before the node opens, because the setters below apply them to
                    // whichever node startReusableNode has just made current.
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.contentAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    // Resolves the modifier against this composer before it is set on the node.
                    val materialized = Modifiers.materialize(composer, modifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    // Emits the layout node of the surrounding box
                    composer.startReusableNode()
                    // Creates a fresh node on first composition and reuses the existing one on
                    // recomposition; either way the Updates.set calls that follow target that
                    // node.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updates.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updates.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // Writes the key hash only when inserting or when the remembered value
                    // differs, so an unchanged recomposition skips that setter.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updates.set(composer, materialized, NodeSetters.setModifier)
                    // Emitted between startReusableNode and endNode, so the bordered box becomes
                    // the child of the enclosing node; its shape is read from the theme through
                    // the composer.
                    BoxLayout.box(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.f(
                                androidx.compose.foundation.layout.d_2.n(emptyModifier, 100f), 6f
                            ),
                            ThemeColors.color(ColorToken.BORDER),
                            AppTheme.shape(AppTheme.instance, composer)
                        ),
                        composer,
                        0
                    )
                    // Closes the node opened by startReusableNode; the start and end calls must
                    // stay paired on every path.
                    composer.endNode()
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same steps and values as variant 2, line for line.
                    val emptyModifier = EmptyModifier
                    val modifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f), 0.0f, 16f, 1
                    )
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.contentAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(composer, modifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updates.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updates.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updates.set(composer, materialized, NodeSetters.setModifier)
                    BoxLayout.box(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.f(
                                androidx.compose.foundation.layout.d_2.n(emptyModifier, 100f), 6f
                            ),
                            ThemeColors.color(ColorToken.BORDER),
                            AppTheme.shape(AppTheme.instance, composer)
                        ),
                        composer,
                        0
                    )
                    composer.endNode()
                }
            }
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val emptyModifier = EmptyModifier
                    // One value goes to both the second and fourth float slots, so changing it
                    // moves both together.
                    val verticalPadding = 16f
                    val modifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f),
                        0.0f, verticalPadding, 0.0f, verticalPadding, 5
                    )
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.contentAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(composer, modifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updates.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updates.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updates.set(composer, materialized, NodeSetters.setModifier)
                    // Unlike variants 2, 3 and the else branch, this inner box uses the fixed
                    // Shapes.rounded(8f) rather than the theme shape.
                    BoxLayout.box(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.f(
                                androidx.compose.foundation.layout.d_2.n(emptyModifier, 100f), 6f
                            ),
                            ThemeColors.color(ColorToken.BORDER),
                            Shapes.rounded(8f)
                        ),
                        composer,
                        0
                    )
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val emptyModifier = EmptyModifier
                    // Wraps one a_2.q call inside another: the inner gets 16f in its second slot
                    // with 13, the same call variant 0 makes, and the outer gets 20f in its fourth
                    // slot with 7.
                    val modifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f),
                            0.0f, 16f, 0.0f, 0.0f, 13
                        ),
                        0.0f, 0.0f, 0.0f, 20f, 7
                    )
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.contentAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(composer, modifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updates.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updates.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updates.set(composer, materialized, NodeSetters.setModifier)
                    // Theme shape again, as in variants 2 and 3.
                    BoxLayout.box(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.f(
                                androidx.compose.foundation.layout.d_2.n(emptyModifier, 100f), 6f
                            ),
                            ThemeColors.color(ColorToken.BORDER),
                            AppTheme.shape(AppTheme.instance, composer)
                        ),
                        composer,
                        0
                    )
                    composer.endNode()
                }
            }
        }
    }
}
