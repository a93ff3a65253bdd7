/*
 * For plain number input it strips leading zeros as text changes. After each edit it launches a
 * coroutine that reports the current text, unless the shared pending job has not finished yet.
 */
package app.ui.text

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.LifecycleCoroutineScope
import app.util.RegexUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SearchTextWatcher(
    private val pendingJob: Ref.ObjectRef<Job?>,
    private val scope: LifecycleCoroutineScope,
    private val onChange: (String) -> Unit,
    private val editText: EditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (editText.inputType == InputType.TYPE_CLASS_NUMBER) {
            val plainText = editText.text.toString()
            if (plainText.isNotEmpty() && RegexUtils.matches("^[0].*", plainText)) {
                // Only one character is removed, but setText fires this watcher again, so "007"
                // becomes "07" and then "7".
                editText.setText(plainText.replace(Regex("^[0+]"), ""))
            }
        }
    }
    override fun afterTextChanged(state: Editable?) {
        // While a job is pending no new one starts; it reads the text when it runs, so edits made
        // before that read are still reported.
        if (pendingJob.element?.isCompleted != false) {
            pendingJob.element = scope.launch {
                delay(0)
                onChange(editText.text.toString())
            }
        }
    }
}
