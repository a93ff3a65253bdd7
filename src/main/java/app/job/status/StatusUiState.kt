/*
 * Holds the job status dialog's values; HiredDialogEffect watches showHiredInfoDialog, and remark
 * defaults to empty.
 */
package app.job.status

import com.lanletra.recruiter.base.entities.dashboard.Job

/**
 * UI state of the job status dialog.
 */
data class StatusUiState(
        val job: Job,
        val isOtherSelected: Boolean,
        val submittedValue: String,
        val showHiredInfoDialog: Boolean,
        val remark: String = ""
) {
    /**
     * Lists the same fields as the generated toString, but puts remark third.
     */
    override fun toString(): String {
        return "StatusUiState(job=" + job + ", isOtherSelected=" + isOtherSelected + ", remark=" + remark +
                ", submittedValue=" + submittedValue + ", showHiredInfoDialog=" + showHiredInfoDialog + ")"
    }
}
