/*
 * Serves as a text-change callback for ContactDetailsFragment: it stores the entered text in a
 * shared Ref holder and then notifies the fragment, and callbackType chooses the variant.
 */
package app.postjob.ui

import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
import kotlin.jvm.internal.Ref

class ContactDetailsTextCallback(
    private val callbackType: Int,
    private val fragment: ContactDetailsFragment,
    private val fieldType: Ref.ObjectRef<String>
) : Function1<String, Unit> {

    /**
     * The two-argument constructor picks type 1, which also resets isPremiumUser and stores the
     * text untrimmed.
     */
    constructor(
        fragment: ContactDetailsFragment,
        fieldType: Ref.ObjectRef<String>
    ) : this(1, fragment, fieldType)

    override operator fun invoke(text: String) {
        when (callbackType) {
            0 -> {
                fieldType.element = text.trim()
                fragment.onTrimmedTextEntered()
            }

            1 -> {
                fragment.isPremiumUser = false
                fieldType.element = text
                fragment.clearCompanyNameError()
            }

            else -> {
                fieldType.element = text
                fragment.onTextEntered()
            }
        }
    }
}
