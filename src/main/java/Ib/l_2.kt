package Ib

import androidx.compose.runtime.Composer
import app.jobs.ui2.JobUiUtils

/** FreeAndPaidJobCounts' restart lambda: runs it again with the same counts. */
@Suppress("ClassName")
class l_2(private val freeJobs: Int, private val paidJobs: Int, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        JobUiUtils.FreeAndPaidJobCounts(freeJobs, paidJobs, composer, f0.b_2.C(changed or 1))
    }
}
