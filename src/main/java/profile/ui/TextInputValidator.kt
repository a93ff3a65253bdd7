/*
 * Validates a document-number field on each text change. The raw text is stored through
 * owner.setDocNo, and its uppercase form is checked with isValidEntry against options. Results are
 * written to two state holders through setErrorState and setValidState. Kind 0 and every other
 * kind behave identically.
 */
package profile.ui

import androidx.compose.runtime.MutableState
import app.events.internal.isValidEntry
import app.events.internal.setErrorState
import app.events.internal.setValidState

class TextInputValidator(val owner: CompanyNameViewModel, val options: List<*>, val errorState: MutableState<Boolean>, val validState: MutableState<Boolean>, val kind: Int) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        when (kind) {
            0 -> {
                val panCAPS = p1.uppercase()
                // setDocNo receives the text as typed, not the uppercased copy.
                owner.setDocNo(p1)
                val errorCheck = panCAPS.length > 0 && panCAPS.isValidEntry(options)
                val errorStateMutable = errorState
                val validStateMutable = validState
                // There are three outcomes: a non-empty valid entry sets error false and valid
                // true, a non-empty invalid entry sets error true and valid false, and empty text
                // sets both to true.
                if (errorCheck) {
                    errorStateMutable.setErrorState(false)
                    validStateMutable.setValidState(true)
                } else if (panCAPS.length > 0) {
                    errorStateMutable.setErrorState(true)
                    validStateMutable.setValidState(false)
                } else {
                    errorStateMutable.setErrorState(true)
                    validStateMutable.setValidState(true)
                }
            }
            else -> {
                // This branch repeats kind 0 step for step.
                val panCAPS = p1.uppercase()
                owner.setDocNo(p1)
                val errorCheck = panCAPS.length > 0 && panCAPS.isValidEntry(options)
                val errorStateMutable = errorState
                val validStateMutable = validState
                if (errorCheck) {
                    errorStateMutable.setErrorState(false)
                    validStateMutable.setValidState(true)
                } else if (panCAPS.length > 0) {
                    errorStateMutable.setErrorState(true)
                    validStateMutable.setValidState(false)
                } else {
                    errorStateMutable.setErrorState(true)
                    validStateMutable.setValidState(true)
                }
            }
        }
    }
}
