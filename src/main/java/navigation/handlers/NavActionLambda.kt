/*
 * One callback type serves three unrelated call sites, and the constructor used fixes an integer
 * mode and how the four untyped slots are cast in invoke. Mode 0 sets two shared boolean refs and
 * then pops a back stack entry. Mode 1 handles a tap on a text field by focusing it and then
 * either collapsing the cursor at the tapped character or passing the tap to a drag handler. Mode
 * 2 sets scale, alpha and color on a draw scope, taken either from animations or from the slider's
 * pressed state. The slots are cast without checks, so the argument type must match the mode.
 */
package navigation.handlers

import refreshReceiver.EditMode
import refreshReceiver.TextFieldState
import textinput.TextLayoutHolder
import textinput.FeedbackWrapper
import common.SelectionTracker
import o6.UiHelper
import geometry.CursorPosition
import slider.SliderController
import slider.FloatAnimatable
import androidx.compose.ui.graphics.drawscope.DrawScope
import graphics.ColorValue
import androidx.compose.runtime.MutableState
import session.SelectionHandleImpl
import focus.ScrollController
import selection.DragHandler
import kotlin.jvm.internal.Ref
import androidx.navigation.NavController

/**
 * Single-argument callback shared by several call sites; [mode] selects the behaviour.
 */
class NavActionLambda private constructor(
    val mode: Int,
    val flag: Boolean,
    val target: Any?,
    val holder: Any?,
    val owner: Any?,
    val extra: Any?
) : Function1<Any?, Unit> {

    constructor(
        state: TextFieldState,
        focus: ScrollController,
        flag: Boolean,
        dragHandler: DragHandler,
        layoutHolder: TextLayoutHolder
    ) : this(1, flag, state, focus, dragHandler, layoutHolder)

    constructor(
        firstFlag: Ref.BooleanRef,
        secondFlag: Ref.BooleanRef,
        navController: NavController,
        flag: Boolean,
        navState: SelectionTracker
    ) : this(0, flag, firstFlag, secondFlag, navController, navState)

    constructor(
        flag: Boolean,
        slider: SliderController,
        colorState: MutableState<*>,
        firstAnimation: FloatAnimatable,
        secondAnimation: FloatAnimatable
    ) : this(2, flag, slider, colorState, firstAnimation, secondAnimation)

    override fun invoke(p1: Any?) {
        when (mode) {
            // Marks both flags, then pops the given back stack entry.
            0 -> {
                // Both refs are already true by the time popEntry runs.
                val arg = p1 as NavBackStackEntry
                (target as Ref.BooleanRef).element = true
                (holder as Ref.BooleanRef).element = true
                val navState = extra as SelectionTracker
                (owner as NavController).popEntry(arg, flag, navState)
            }
            // Tap on a text field: focus it, then place the cursor or hand the tap to the selection.
            1 -> {
                val offset = (p1 as CursorPosition).packedValue
                val state = target as TextFieldState

                // An unfocused field only has its scroll controller activated, while an already
                // focused one shows the input session's selection handle if a session exists.
                if (!state.hasFocus()) {
                    ScrollController.activate(holder as ScrollController)
                } else {
                    val session = state.inputSession
                    if (session != null) {
                        (session as SelectionHandleImpl).show()
                    }
                }

                // Focus is read again here instead of reusing the first check, and nothing below
                // runs unless flag is set.
                if (state.hasFocus() && flag) {
                    if (state.editMode() != EditMode.Selection) {
                        val textLayout = state.layoutResult()
                        if (textLayout != null) {
                            // Character index under the tapped position.
                            val charIndex1 = textLayout.offsetForPosition(offset, true)

                            // The raw layout index goes through the holder's mapOffset before it
                            // is used as the new cursor position.
                            val newPos = (extra as TextLayoutHolder).mapOffset(charIndex1)

                            // Collapsed range at the mapped index.
                            val newCursorState = (state.valueHolder.value as FeedbackWrapper).copy(selectedRange = UiHelper.packTextRange(newPos, newPos))
                            // The copy keeps the rest of the current value and replaces only the
                            // selected range, whose start and end both equal the mapped index.
                            state.onValueChange.invoke(newCursorState)

                            // Cursor mode is set only when the text is non-empty, so an empty
                            // field keeps its current edit mode.
                            if (state.textDelegate.text.text.isNotEmpty()) {
                                state.editModeState.setValue(EditMode.Cursor)
                            }
                        }
                    } else {
                        // In selection mode the drag handler gets the original packed tap
                        // position, not a character index.
                        val startPos = CursorPosition(offset)
                        (owner as DragHandler).handleTap(startPos)
                    }
                }
            }
            // Applies scale, alpha and color to the scope depending on the pressed state.
            else -> {
                val layerScope = p1 as DrawScope
                val slider = target as SliderController

                val animState = owner as FloatAnimatable

                val isPressed = slider.pressedState

                // Without flag, the scale follows the first animation; with flag it is 1 when
                // pressed and 0.8 otherwise, and X and Y always get the same value.
                layerScope.setScaleX(if (!flag) (animState.animatedValue.value as Number).toFloat() else if (isPressed.value as Boolean) 1f else 0.8f)

                layerScope.setScaleY(if (!flag) (animState.animatedValue.value as Number).toFloat() else if (isPressed.value as Boolean) 1f else 0.8f)

                // Alpha follows the second animation when flag is unset; with flag it is 1 when
                // pressed and 0 when released, so the layer is fully transparent while not
                // pressed.
                val finalTransparency = if (!flag) ((extra as FloatAnimatable).animatedValue.value as Number).toFloat()
                else if (isPressed.value as Boolean) 1f else 0f

                layerScope.setAlpha(finalTransparency)
                layerScope.setColor(((holder as MutableState<*>).value as ColorValue).packedValue)
            }
        }
    }

}
