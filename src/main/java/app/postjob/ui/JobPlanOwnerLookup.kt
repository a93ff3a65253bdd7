/*
 * Returns one of several objects tied to JobPlanFragment, chosen by the index fixed at
 * construction. These are the activity's ViewModel store, creation extras or default factory, the
 * fragment's arguments, or the fragment itself.
 */
package app.postjob.ui

import com.lanletra.recruiter.ui.postjob.JobPlanFragment

class JobPlanOwnerLookup(fragment: JobPlanFragment, index: Int) : () -> Any {
    val jobPlanFragment: JobPlanFragment = fragment
    val select: Int = index

    override fun invoke(): Any {
        return when(select){
            0 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity. The same applies to indexes 1 and 2.
                jobPlanFragment.requireActivity().viewModelStore
            }
            1 -> {
                jobPlanFragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                jobPlanFragment.requireActivity().defaultViewModelProviderFactory
            }
            3 -> {
                // Missing arguments fail loudly instead of returning null.
                jobPlanFragment.arguments ?: throw IllegalStateException("Fragment " + jobPlanFragment + " has null " + "arguments")
            }
            4 -> {
                jobPlanFragment
            }
            else -> {
                jobPlanFragment
            }
        }
    }
}
