package T5

import app.jobs.ui2.JobUiUtils

/** Whether an address is a personal (not a company) email: JobUiUtils.isPersonalEmail. */
object PersonalEmailUtils {
    @JvmStatic
    fun isPersonal(email: String): Boolean = JobUiUtils.isPersonalEmail(email)
}
