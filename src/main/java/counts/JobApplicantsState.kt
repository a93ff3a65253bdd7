/*
 * Groups the observable holders behind a job applicants screen into one data class, so they are
 * passed around as a single unit. The generated equality and hashing compare the holder objects
 * themselves, not the values they currently hold.
 */
package counts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData

data class JobApplicantsState(
    val showFeedback: MutableLiveData<Boolean>,
    val totalApplicants: MutableLiveData<Int>,
    val overallTotalCandidates: MutableLiveData<Counts>,
    val tabs: MutableLiveData<*>,
    val subTabs: MutableLiveData<*>,
    val buckets: MutableLiveData<*>,
    val applicants: LiveData<*>,
    val isFilterApplied: MutableLiveData<Boolean>,
    val error: MutableLiveData<*>,
    val isJobRefreshable: MutableLiveData<Boolean>,
    val refreshedOnStatus: MutableLiveData<String>,
    val jobContactNumber: MutableLiveData<String?>,
    val showPremiumInsight: MutableLiveData<*>
) {
    /**
     * The output is labelled RmResult instead of the class name, and each field prints through its
     * holder's own toString.
     */
    override fun toString(): String =
        "RmResult(showFeedback=$showFeedback, totalApplicants=$totalApplicants, " +
            "overallTotalCandidates=$overallTotalCandidates, tabs=$tabs, subTabs=$subTabs, " +
            "buckets=$buckets, applicants=$applicants, isFilterApplied=$isFilterApplied, " +
            "error=$error, isJobRefreshable=$isJobRefreshable, refreshedOnStatus=$refreshedOnStatus, " +
            "jobContactNumber=$jobContactNumber, showPremiumInsight=$showPremiumInsight)"
}
