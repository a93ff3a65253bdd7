/*
 * Draws the input bottom sheet's pieces: a fixed drag-handle bar and a column of five text fields
 * with a confirm button. The field values live in MutableStates owned by the caller. Each
 * keystroke writes straight into that state, the fields recompose from it, and the caller keeps
 * the text across recompositions. Confirm reads all five states at click time and passes them on
 * without clearing them.
 */
package sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/** Fixed composable pieces of the input bottom sheet. */
object InputSheetSingletons {
    /** The small bar at the top of the sheet. */
    val dragHandle: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .size(width = 32.dp, height = 4.dp)
                .background(Color.LightGray, RoundedCornerShape(2.dp))
        )
    }
}

/**
 * The input sheet's fields (title, subtitle, hint, a number and a description) and the button
 * that hands the five current values to [onConfirm].
 */
@Composable
fun InputSheetBody(
    onConfirm: (String, String, String, String, String) -> Unit,
    title: MutableState<String>,
    subtitle: MutableState<String>,
    hint: MutableState<String>,
    number: MutableState<String>,
    description: MutableState<String>,
) {
    // Full width with 8 dp between rows, so the five fields and the button stack evenly.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each field shows its state's value and writes every edit back, so text typed here is
        // what onConfirm later receives.
        OutlinedTextField(value = title.value, onValueChange = { title.value = it }, label = { Text("Title") }, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(value = subtitle.value, onValueChange = { subtitle.value = it }, label = { Text("Subtitle") }, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(value = hint.value, onValueChange = { hint.value = it }, label = { Text("Hint") }, modifier = Modifier.fillMaxWidth())
        // Typing or pasting "12a-3" stores "123", and text with no digits stores "". The value may
        // be empty but never holds a sign, point or letter; the number keyboard is only a hint.
        OutlinedTextField(
            value = number.value,
            // Only digits are kept, so the value stays a number.
            onValueChange = { typed -> number.value = typed.filter { it.isDigit() } },
            label = { Text("Number") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(value = description.value, onValueChange = { description.value = it }, label = { Text("Description") }, modifier = Modifier.fillMaxWidth())
        // onConfirm gets the values in the order title, subtitle, hint, number, description, with
        // the number as a string that may be empty.
        Button(
            onClick = { onConfirm(title.value, subtitle.value, hint.value, number.value, description.value) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            Text("Confirm")
        }
    }
}
