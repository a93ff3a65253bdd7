package Ib

import androidx.compose.runtime.Composer
import app.jobs.ui2.JobUiUtils
import com.lanletra.recruiter.data.viewModels.MetadataVM

/**
 * Restart lambdas of the job screens: on recomposition the composable runs again with the same
 * arguments and the stored changed flags (bit 0 set). Kind 1: FeedbackOptionsSection.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class JobScreenRestartLambda(private val changed: Int, private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = f0.b_2.C(changed or 1)
        when (kind) {
            1 -> JobUiUtils.FeedbackOptionsSection(first as MetadataVM, second as () -> Unit, third as Function2<*, *, *>, composer, flags)
            else -> throw IllegalArgumentException("Ib.JobScreenRestartLambda: no case $kind")
        }
    }
}
