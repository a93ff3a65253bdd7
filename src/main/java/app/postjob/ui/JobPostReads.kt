package app.postjob.ui

import com.lanletra.recruiter.base.entities.JobPost

/**
 * The working-days choice under the name the working-days watcher sets it by: "Others" while a
 * custom text is typed, null when the text is refused.
 */
var JobPost.workingDaysType: String?
    get() = workingDays
    set(value) {
        workingDays = value
    }
