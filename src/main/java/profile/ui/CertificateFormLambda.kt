/*
 * Acts as one callback whose meaning, and the types of its fields, depend on kind. Kinds 0 and 1
 * run the same save path: hide the keyboard, check the form with isFormValid, and call onSave with
 * the certificate, the current text value and the title only when the check passes and a
 * certificate is present. Any other kind treats its argument as a LazyListScope and appends six
 * items in a fixed order. That branch reads the same constructor fields as different callbacks and
 * as a CandidateState.
 */
package profile.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.candidate.CandidateState
import app.dashboard.ComposeBlockLambda
import app.dispatch2.ComposeBranchLambda
import app.events.internal.isFormValid
import app.brinodor.ComposeLambda
import app.lists.addItem
import app.profile.SettingsItemContent
import com.lanletra.recruiter.data.entities.verification.Certificate

/**
 * The fields are typed Any? and cast inside invoke, so a field that does not match its kind fails
 * with a ClassCastException only when invoke runs.
 */
class CertificateFormLambda(val pendingJob: Any?, val certificate: Any?, val title: Any?, val valueState: Any?, val flagState: Any?, val onSave : Function<*>, val kind:Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val jobState = pendingJob as SoftwareKeyboardController?
                jobState?.hide()
                val jobTitle = title as String?
                val valueStateMutable = valueState as MutableState<String>
                val dateState = flagState as MutableState<Boolean>
                val certificateNullable = certificate as Certificate?
                val savingValidation = jobTitle.isFormValid(valueStateMutable, dateState, certificateNullable)
                if(savingValidation){
                    // A null certificate skips the save even when validation passes, so onSave
                    // never receives a null certificate.
                    certificateNullable?.let {
                        val valueStateValue = valueStateMutable.value
                        (onSave as (Certificate, String, String?) -> Unit).invoke(certificateNullable, valueStateValue, jobTitle)
                    }
                }
            }
            // This branch repeats kind 0 step for step.
            1 -> {
                val jobState = pendingJob as SoftwareKeyboardController?
                jobState?.hide()
                val jobTitle = title as String?
                val valueStateMutable = valueState as MutableState<String>
                val dateState = flagState as MutableState<Boolean>
                val certificateNullable = certificate as Certificate?
                val savingValidation = jobTitle.isFormValid(valueStateMutable, dateState, certificateNullable)
                if(savingValidation){
                    certificateNullable?.let {
                        val valueStateValue = valueStateMutable.value
                        (onSave as (Certificate, String, String?) -> Unit).invoke(certificateNullable, valueStateValue, jobTitle)
                    }
                }
            }
            else -> {
                // In this branch pendingJob is the exit callback, shared by the three
                // SettingsItemContent items built with variants 9, 10 and 11.
                val startLambda = p1 as LazyListScope
                val exit = pendingJob as (Any?) -> Unit
                val certificateComposable = n0.b_2(SettingsItemContent(exit, 9), 1614198512, true)
                startLambda.addItem(certificateComposable)
                val setIndex = title as (Any?) -> Unit
                // Here certificate is read as a CandidateState, both for this item and for the
                // last one.
                val saveComposable = n0.b_2(ComposeBlockLambda(16, certificate as CandidateState, setIndex), 1421421849, true)
                startLambda.addItem(saveComposable)
                val navRoot = n0.b_2(SettingsItemContent(exit, 10), -777709896, true)
                startLambda.addItem(navRoot)
                val issuedDate = n0.b_2(SettingsItemContent(exit, 11), 1318125655, true)
                startLambda.addItem(issuedDate)
                // flagState, onSave and valueState are read as no-argument callbacks and passed,
                // with exit, to ComposeLambda variant 6.
                val onValidUntilDateClick = flagState as () -> Unit
                val finalOnSave = onSave as () -> Unit
                val validUntilDate = valueState as () -> Unit
                val browseCertificateFiles = n0.b_2(
                    ComposeLambda(
                        exit,
                        validUntilDate,
                        onValidUntilDateClick,
                        finalOnSave,
                        6
                    ),
                    -881006090, true
                )
                startLambda.addItem(browseCertificateFiles)
                val saveBtn = n0.b_2(ComposeBranchLambda(certificate as CandidateState, 6), 1214829461, true)
                startLambda.addItem(saveBtn)
            }
        }

    }
}
