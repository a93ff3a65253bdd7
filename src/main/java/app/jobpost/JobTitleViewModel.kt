/*
 * Exposes the repository's titlesFlow, read once at construction, as jobTitleRepository.
 */
package app.jobpost

import androidx.lifecycle.ViewModel
import bridge.JobTitlesRepository

class JobTitleViewModel(jobTitleRepo: JobTitlesRepository
) : ViewModel() {
    val jobTitleRepository = jobTitleRepo.titlesFlow
}
