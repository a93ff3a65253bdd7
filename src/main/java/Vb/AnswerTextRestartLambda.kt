/*
 * Reruns JobUiUtils.AnswerText with the captured text on the given composer; any kind other than 2
 * throws.
 */
package Vb

import androidx.compose.runtime.Composer
import app.jobs.ui2.JobUiUtils

/** Restart lambda (kind 2): AnswerText runs again with the same text. */
@Suppress("ClassName")
class AnswerTextRestartLambda(private val text: String?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // The composer's own Int is ignored; the captured flags, with the lowest bit set, go
            // through f0.b_2.C.
            2 -> JobUiUtils.AnswerText(text, composer, f0.b_2.C(changed or 1))
            else -> throw IllegalArgumentException("Vb.AnswerTextRestartLambda: no case $kind")
        }
    }
}
