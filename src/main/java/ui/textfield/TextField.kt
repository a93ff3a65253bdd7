/*
 * Builds a text field in two layers. TextField resolves the text color and the default container
 * shape, then provides the selection colors around TextFieldContent. DecoratedTextField emits the
 * container, optional icons, placeholder, label, input and supporting text as Layout children. All
 * children except the container are tagged by layoutId, and they are measured by a
 * TextFieldMeasurePolicy that is rebuilt only when animationProgress or paddingValues change.
 * calculateHeight computes a total pixel height: the tallest of the icons and the padded label and
 * input column, plus the supporting text, never below the minimum height constraint.
 */
package ui.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import input.TextFieldState
import kotlin.math.max
import kotlin.math.roundToInt
import tokens.ShapeKeyTokens
import tokens.TextFieldTokens

/**
 * Gap between label and input that calculateHeight adds when a label is present.
 */
val LabelVerticalPadding = 4.dp

@Composable
fun TextField(
    state: TextFieldState,
    modifier: Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle,
    label: @Composable () -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    maxLength: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.let { shapes ->
        when (TextFieldTokens.ContainerShape) {
            // Maps the container shape token to a theme shape; the Top variants zero the bottom
            // corners through top(), and CornerLargeEnd zeros both start corners.
            ShapeKeyTokens.CornerExtraLarge -> shapes.extraLarge
            ShapeKeyTokens.CornerExtraLargeTop -> shapes.extraLarge.top()
            ShapeKeyTokens.CornerExtraSmall -> shapes.extraSmall
            ShapeKeyTokens.CornerExtraSmallTop -> shapes.extraSmall.top()
            ShapeKeyTokens.CornerFull -> CircleShape
            ShapeKeyTokens.CornerLarge -> shapes.large
            ShapeKeyTokens.CornerLargeEnd ->
                shapes.large.copy(topStart = CornerSize(0.0.dp), bottomStart = CornerSize(0.0.dp))
            ShapeKeyTokens.CornerLargeTop -> shapes.large.top()
            ShapeKeyTokens.CornerMedium -> shapes.medium
            ShapeKeyTokens.CornerNone -> RectangleShape
            ShapeKeyTokens.CornerSmall -> shapes.small
        }
    },
    colors: TextFieldColors,
    contentPadding: PaddingValues = PaddingValues(TextFieldPadding),
) {
    // An unspecified style color falls back to the enabled or disabled text color
    val textColor = textStyle.color.takeOrElse {
        rememberUpdatedState(if (enabled) colors.textColor else colors.disabledTextColor).value
    }
    // Merging applies the resolved color over textStyle while keeping its other attributes; a
    // color already specified in the style passes through unchanged.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // Text selection inside the content picks up colors.selectionColors through this composition
    // local.
    CompositionLocalProvider(LocalTextSelectionColors provides colors.selectionColors) {
        TextFieldContent(
            state,
            modifier,
            enabled,
            mergedTextStyle,
            keyboardOptions,
            keyboardActions,
            maxLength,
            minLines,
            maxLines,
            onTextLayout,
            interactionSource,
            colors,
            contentPadding,
            label,
            shape,
        )
    }
}

@Composable
fun DecoratedTextField(
    modifier: Modifier,
    textField: @Composable () -> Unit,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable ((Modifier) -> Unit)?,
    leading: @Composable (() -> Unit)?,
    trailing: @Composable (() -> Unit)?,
    animationProgress: Float,
    container: @Composable () -> Unit,
    supporting: @Composable (() -> Unit)?,
    paddingValues: PaddingValues,
) {
    // Keyed on both inputs, so each change of animation progress or padding yields a new policy,
    // while equal inputs reuse the same instance.
    val measurePolicy = remember(animationProgress, paddingValues) {
        TextFieldMeasurePolicy(animationProgress, paddingValues)
    }
    // Needed to resolve start and end padding for the current direction.
    val layoutDirection = LocalLayoutDirection.current

    // Each child apart from the first, untagged container carries a layoutId string, which is how
    // a measure policy tells Layout children apart.
    Layout(
        content = {
            container()

            if (leading != null) {
                // The box takes its size from IconDefaultSizeModifier and centers the icon inside
                // it.
                Box(
                    modifier = Modifier.layoutId("Leading").then(IconDefaultSizeModifier),
                    contentAlignment = Alignment.Center,
                ) { leading() }
            }

            if (trailing != null) {
                Box(
                    modifier = Modifier.layoutId("Trailing").then(IconDefaultSizeModifier),
                    contentAlignment = Alignment.Center,
                ) { trailing() }
            }

            // Icons already bring their own horizontal padding
            var startPadding = paddingValues.calculateStartPadding(layoutDirection)
            var endPadding = paddingValues.calculateEndPadding(layoutDirection)
            if (leading != null) {
                // Clamped at zero; a start padding of 16 dp with an icon padding of 12 dp leaves 4
                // dp for the text.
                startPadding = (startPadding - HorizontalIconPadding).coerceAtLeast(0.dp)
            }
            if (trailing != null) {
                endPadding = (endPadding - HorizontalIconPadding).coerceAtLeast(0.dp)
            }
            val textPadding = Modifier.padding(start = startPadding, end = endPadding)

            if (placeholder != null) {
                // The placeholder receives the modifier itself, so it must apply it for its id and
                // padding to take effect.
                placeholder(Modifier.layoutId("Hint").then(textPadding))
            }

            if (label != null) {
                Box(modifier = Modifier.layoutId("Label").then(textPadding)) { label() }
            }

            Box(
                modifier = Modifier.layoutId("TextField").then(textPadding),
                propagateMinConstraints = true,
            ) { textField() }

            if (supporting != null) {
                // Uses the supporting text padding rather than textPadding, so icons do not shift
                // it.
                Box(
                    modifier = Modifier.layoutId("Supporting")
                        .padding(TextFieldStyleDefaults.supportingTextPadding())
                ) { supporting() }
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * Heights come in as pixels, and paddings are converted from dp by density.
 */
fun calculateHeight(
    textFieldHeight: Int,
    hasLabel: Boolean,
    labelHeight: Int,
    leadingHeight: Int,
    trailingHeight: Int,
    placeholderHeight: Int,
    supportingHeight: Int,
    constraints: Constraints,
    density: Float,
    paddingValues: PaddingValues,
): Int {
    // Kept as Float until the end, so rounding happens once.
    val labelPadding = LabelVerticalPadding.value * density
    val topPadding = paddingValues.calculateTopPadding().value * density
    val bottomPadding = paddingValues.calculateBottomPadding().value * density
    // Placeholder and input overlap, so only the taller counts.
    val inputHeight = max(textFieldHeight, placeholderHeight)
    val middleHeight =
        if (hasLabel) {
            // A label and its gap replace the top padding; label 20, gap 4 dp at density 2 = 8,
            // input 40 and bottom 16 dp = 32 give 100.
            labelHeight + labelPadding + inputHeight + bottomPadding
        } else {
            topPadding + inputHeight + bottomPadding
        }
    // Supporting text stacks below: middle 100, icons 48 and supporting 30 give 130, raised to
    // minHeight if that is larger.
    return max(
        constraints.minHeight,
        max(leadingHeight, max(trailingHeight, middleHeight.roundToInt())) + supportingHeight
    )
}
