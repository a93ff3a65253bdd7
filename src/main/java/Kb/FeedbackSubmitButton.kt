/*
 * Renders a full-width Submit button in the primary colour as AnimatedVisibility content. On tap
 * it reads the shared comment state and calls a two-argument callback with a copy of the selected
 * options and the comment's plain text.
 */
package Kb

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import V.ComposeCalls
import theme.ColorToken

/**
 * The candidate feedback sheet's submit button (kind 0), shown once an option is picked: hands
 * the picked option ids and the comment text to [onDone].
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class FeedbackSubmitButton(
    private val onDone: Function2<*, *, *>,
    private val selectedOptions: List<*>,
    private val feedbackText: MutableState<*>,
    private val kind: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Kind 0 is the only case; any other kind throws.
        when (kind) {
            0 -> ComposeCalls.run(composer) {
                // Both values are read inside onClick, not at composition, so the text typed last
                // is the one sent. toList() copies the selections at tap time, so later changes to
                // the source list do not reach what onDone received.
                Button(
                    onClick = {
                        (onDone as (Any?, Any?) -> Any?).invoke(selectedOptions.toList(), (feedbackText.value as TextFieldValue).text)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = ColorToken.PRIMARY.color)
                ) { Text("Submit") }
            }
            else -> throw IllegalArgumentException("Kb.FeedbackSubmitButton: no case $kind")
        }
    }
}
