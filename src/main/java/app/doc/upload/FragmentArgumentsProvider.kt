/*
 * Returns one of two values on invoke, chosen by index. Index 0 gives the fragment's arguments and
 * throws IllegalStateException when they are null; any other index gives the fragment itself.
 */
package app.doc.upload

import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment

class FragmentArgumentsProvider(private val fragment: DocVerificationScreenv3Fragment, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.arguments ?: error("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
