/*
 * Runs one of three deferred actions picked by kind, casting its untyped fields to what that
 * branch needs. Kind 1 logs a question-delete analytics event and then hands the question to
 * onDone. Kind 0 passes the current values of five string states to a function. Any other kind
 * checks a four-character code and moves to the next step. The meaning of each field depends on
 * kind, so a mismatched field fails with ClassCastException only when invoke runs.
 */
package app.company.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth2.ResendTimerViewModel
import app.screening2.QuestionMetadata
import app.startup.CertificateAction
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import androidx.compose.ui.focus.FocusManager

class DeferredActionInvoker(
    private val owner: Any?,
    private val input: Any?,
    private val data: Any?,
    private val subscription: Any?,
    private val callback: Any?,
    private val onDone: Any?,
    private val kind: Int
) : () -> Unit {

    /**
     * Builds the code-check variant with kind 2. The code goes into owner and the flag into input,
     * the order the else branch reads them.
     */
    constructor(
        owner: String,
        data: ResendTimerViewModel,
        subscription: FocusManager?,
        callback: (CertificateAction) -> Unit,
        onDone: () -> Unit,
        input: MutableState<Boolean>
    ) : this(owner, input, data, subscription, callback, onDone, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                val props = AnalyticsEvent.CANDIDATE_SCREENING_QUE_CLICK
                // Null job, source and category fields become empty strings. The id is read from
                // callback, and that same object is then passed to onDone.
                val rawProps = hashMapOf(
                    "job_id" to (input as String? ?: ""),
                    "source" to (data as String? ?: ""),
                    "category_id" to (subscription as String? ?: ""),
                    "recruiter_id" to (AppPrefs.preferences.getString("user_id", "") ?: ""),
                    "id" to (callback as QuestionMetadata).id.toString(),
                    "action" to "delete"
                )
                CommonUtils.logEvent(
                    owner as Context,
                    props,
                    rawProps
                )
                (onDone as (QuestionMetadata) -> Unit)(callback)
            }
            0 -> {
                // Values are read at call time and passed in input, data, subscription, callback,
                // onDone order.
                val arrayValues = (input as MutableState<String>).value
                val loginActionValues = (data as MutableState<String>).value
                val itemMap = (subscription as MutableState<String>).value
                val searchValues = (callback as MutableState<String>).value
                val filterValues = (onDone as MutableState<String>).value
                (owner as (String, String, String, String, String) -> Unit)(arrayValues, loginActionValues, itemMap, searchValues, filterValues)
            }
            else -> {
                val token = owner as String
                val passesFilter = input as MutableState<Boolean>
                // The code is only accepted once it has four characters.
                if (token.length != 4) {
                    // For example "123" sets the flag and returns, leaving the error, focus and
                    // callbacks untouched; "1234" continues.
                    passesFilter.value = true
                    return
                }
                (data as ResendTimerViewModel).errorMessage.value = null
                (subscription as FocusManager?)?.clearFocus()
                passesFilter.value = false
                (callback as (CertificateAction) -> Unit)(CertificateAction.Next)
                // Relies on the earlier cast of the stable data field, so it is already typed as
                // ResendTimerViewModel here.
                val sideEffects = data
                sideEffects.errorMessage.value = null
                sideEffects.isSuccess.value = true
                (onDone as () -> Unit)()
            }
        }
    }
}
