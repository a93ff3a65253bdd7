package app.jobpost

import androidx.lifecycle.ViewModel
import app.bridge.ConnectionMonitor

class JobTitleViewModel(jobTitleRepo: ConnectionMonitor
) : ViewModel() {
    /**
     * The flow is read once at construction and exposed unchanged.
     */
    val jobTitleRepository = jobTitleRepo.jobTitleFlow
}
