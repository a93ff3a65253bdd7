/*
 * Returns a view-model part of the hosting activity by index: 0 and 3 give the store, 1 and 4 the
 * creation extras, and any other index the factory. requireActivity throws if the page is
 * detached.
 */
package app.postjob.ui

import com.lanletra.recruiter.ui.postjob.PostJobPageOne

class PostJobPageOneOwnerGetter(val page: PostJobPageOne, val i: Int) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any?{
      return when(i) {
        0 -> page.requireActivity().viewModelStore
        1 -> page.requireActivity().defaultViewModelCreationExtras
        2 -> page.requireActivity().defaultViewModelProviderFactory
        3 -> page.requireActivity().viewModelStore
        4 -> page.requireActivity().defaultViewModelCreationExtras
        else -> page.requireActivity().defaultViewModelProviderFactory
      }
    
    }
}
