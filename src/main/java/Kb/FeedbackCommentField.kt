/*
 * Renders an outlined comment field as AnimatedVisibility content, bound to a MutableState that
 * holds a TextFieldValue. Each edit writes the new TextFieldValue back into that same state, so
 * other parts of the sheet that read it see the latest text.
 */
package Kb

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import V.ComposeCalls

/**
 * The candidate feedback sheet's comment field (kind 1), shown once an option is picked: edits
 * [feedbackText], the sheet's remembered TextFieldValue.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class FeedbackCommentField(private val feedbackText: MutableState<*>, private val kind: Int) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The state arrives with a star type. The cast to MutableState<Any?> is what lets the edit
        // callback assign into it. A stored value that is not a TextFieldValue fails its cast on
        // first composition.
        val text = feedbackText as MutableState<Any?>
        // Only kind 1 is handled; any other kind throws.
        when (kind) {
            1 -> ComposeCalls.run(composer) {
                OutlinedTextField(
                    value = text.value as TextFieldValue,
                    onValueChange = { text.value = it },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    placeholder = { Text("Add a comment (optional)") }
                )
            }
            else -> throw IllegalArgumentException("Kb.FeedbackCommentField: no case $kind")
        }
    }
}
