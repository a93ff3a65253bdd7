/*
 * Returns by index the hosting activity's store (0), creation extras (1) or factory (2), the
 * fragment's arguments (3), or the fragment itself.
 */
package app.postjob.ui

import com.lanletra.recruiter.ui.postjob.ThanksFragment

class ThanksFragmentOwnerGetter(val fragment: ThanksFragment, val i: Int) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any?{
      return when(i) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        // Missing arguments raise IllegalStateException instead of returning null.
        3 -> fragment.getArguments() ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
        else -> fragment
      }
    
    }
}
