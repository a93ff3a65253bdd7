package manager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.company.ManagerDetailField
import app.jobs.ui2.AppUiHelpers
import com.lanletra.base.utils.isValidMobile

/**
 * Tells the manager form's owner which field the recruiter edited: [kind] 0 is the name, 1 the
 * email, 2 the contact number.
 */
class FieldUpdate(private val onDetailChanged: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        onDetailChanged(
            when (kind) {
                0 -> ManagerDetailField.MANAGER_NAME
                1 -> ManagerDetailField.MANAGER_EMAIL
                else -> ManagerDetailField.MANAGER_CONTACT
            }
        )
    }
}

/**
 * Keeps an edited field in [state] and sets [error] while the text is not valid: [kind] 0 checks
 * an email, 1 a mobile number.
 */
class ValidatedFieldUpdate(
    private val state: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = value as String
        state.value = text
        error.value = if (kind == 0) !ld.EmailAddressCheck.isValid(text) else !text.isValidMobile()
    }
}

/** Recomposes ManagerDetailsForm with the arguments of its last pass. */
class ManagerFormRestart(
    private val flags: Int,
    @Suppress("unused") private val kind: Int,
    private val onDetailChanged: (Any?) -> Unit,
    private val onConfirm: () -> Unit,
    private val onBack: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AppUiHelpers.ManagerDetailsForm(onDetailChanged, onConfirm, onBack, composer, flags or 1)
    }
}
