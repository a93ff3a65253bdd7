/*
 * Supplies DiffUtil comparisons for several item types through one callback class. The constructor
 * key decides which type each pair is cast to and which fields are compared, so it must match the
 * list's item type.
 */
package dashboard.jobs

import androidx.recyclerview.widget.DiffUtil
import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.data.entities.nps.NpsOption
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.Tab

class MultiItemDiffCallback<T : Any>(val key: Int): DiffUtil.ItemCallback<T>() {
    /**
     * Keys 0 and 3 check isConsultant or applicantProfile in addition to equals; keys 4 to 7 and
     * unknown keys always report changed contents, so matched items are always rebound.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = when(key){
        0 -> oldItem as Job == newItem as Job && oldItem.isConsultant == newItem.isConsultant
        1 -> oldItem as Job == newItem as Job
        2 -> oldItem as Job == newItem as Job
        3 -> (oldItem as Applicant == newItem as Applicant) && (oldItem.applicantProfile == newItem.applicantProfile)
        4 -> false
        5 -> false
        6 -> false
        7 -> false
        else -> false
    }

    /**
     * Key 4 and unknown keys never match, so DiffUtil treats every item as removed and reinserted;
     * key 5 uses full equality as identity.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when(key){
        0 -> (oldItem as Job).jobId == (newItem as Job).jobId
        1 -> (oldItem as Job).jobId == (newItem as Job).jobId
        2 -> (oldItem as Job).jobId == (newItem as Job).jobId
        3 -> (oldItem as Applicant).user_id == (newItem as Applicant).user_id
        4 -> false
        5 -> (oldItem as Category) == (newItem as Category)
        6 -> (oldItem as LocationCity).id == (newItem as LocationCity).id
        7 -> (oldItem as Locality).id == (newItem as Locality).id
        else -> false
    }
}
