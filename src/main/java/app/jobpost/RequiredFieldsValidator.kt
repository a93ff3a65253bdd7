/*
 * Passes the held fields and a template text to b_2.c0 and turns its flag-and-message result into
 * validState, plus onError and onResult on failure.
 */
package app.jobpost

import androidx.compose.runtime.MutableState
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entitiesv2.JobPostField

class RequiredFieldsValidator(
  private val requiredFields: List<Int?>,
  private val jobPost: JobPost?,
  private val field: JobPostField,
  private val required: Boolean?,
  private val extras: List<JobPostField>?,
  private val onError: (String) -> Unit,
  private val onResult: (Boolean) -> Unit,
  private val validState: MutableState<Boolean>
) {
  operator fun invoke(templateText: String) {
    val (validData, msg) = com.bumptech.glide.b_2.c0(
      requiredFields,
      templateText,
      jobPost,
      field,
      required,
      extras ?: emptyList()
    )
    // An empty message counts as failure even when the flag is true. On success only validState
    // changes, and onResult is not called.
    if (!validData || msg.isEmpty()) {
      validState.value = false
      String.format("Please fill the following fields: %s", msg).let {
        onError(it)
        onResult(false)
      }
    } else {
      validState.value = true
    }
  }
}
