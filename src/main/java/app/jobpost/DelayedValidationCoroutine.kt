/*
 * Waits one second, then passes the fields and templateText to b_2.c0; when that returns true with
 * a non-empty message, the message is stored in the job post and sent to the editor, and the
 * pending flag in isValidationRunning is cleared at the end.
 */
package app.jobpost

import androidx.compose.runtime.MutableState
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import kotlinx.coroutines.delay
import tf.p_2

// Runs only while a validation is pending; the flag is cleared once it is done
private suspend fun delayedValidationCoroutine(
  requiredFields: List<Int?>,
  templateText: String,
  jobPost: JobPost?,
  field: JobPostField,
  required: Boolean?,
  extras: List<JobPostField>?,
  editorState: p_2,
  onResult: (Boolean) -> Unit,
  isValidationRunning: MutableState<Boolean>,
  isLoading: MutableState<Boolean>,
  isParagraphValid: MutableState<Boolean>
) {
  // The flag is read only here, before the wait, so clearing it during the delay does not stop
  // what follows.
  if (!isValidationRunning.value) return
  delay(1000)

  val (validContent, msg) = com.bumptech.glide.b_2.c0(
    requiredFields,
    templateText,
    jobPost,
    field,
    required,
    extras ?: emptyList()
  )
  if (validContent && msg.isNotEmpty()) {
    // isLoading is only changed on this path; when the result is false or the message is empty it
    // keeps its value.
    isLoading.value = false
    isParagraphValid.value = true
    jobPost?.enhancedJobDescription = msg
    jobPost?.suggestedJds = null
    // Line breaks become <br> before the text reaches the editor.
    editorState.t(msg.replace("\n", "<br>"))
  }
  // onResult gets true whether or not the branch above ran, and it is called before the flag is
  // cleared.
  onResult(true)
  isValidationRunning.value = false
}
