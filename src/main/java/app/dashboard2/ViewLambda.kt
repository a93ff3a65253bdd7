/*
 * Serves two callbacks chosen by kind. Kind 0 composes the job card for one lazy list item, taking
 * the Job at the item index from adapter and remembering its click action. Other kinds take four
 * ints and request autofill through the platform AutofillManager, using adapter and the id read
 * from data.
 */
package app.dashboard2

import android.view.autofill.AutofillManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.dashboard.JobPostCallback
import app.state.StringResources
import com.lanletra.recruiter.base.entities.dashboard.Job
import kotlin.jvm.internal.Lambda
import Q0.J_2
import s0.c_2

class ViewLambda(
    val kind: Int,
    val adapter: Any?,
    val data: Any?,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val scope = first as LazyItemScope
                val index = (second as Number).toInt()
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // For example, changed 128 with scope and index unchanged yields 146 and may skip;
                // a changed scope yields 148, which masks to 144, so the card redraws.
                if (((dirty and 0x93) != 146 || !composer.skipping)) {
                    // adapter must be a List of Job with a valid index, and data a Function1, or
                    // the casts or the lookup throw.
                    val job = (adapter as List<*>)[index] as Job
                    composer.startReplaceGroup(-210014177)
                    composer.startReplaceGroup(-1115150668)
                    val onClick = data as Function1<*, *>
                    val invalid = composer.changed(onClick) or composer.changedInstance(job)
                    var remembered = composer.rememberedValue()
                    // The click action is rebuilt only when onClick or job changed or nothing is
                    // remembered yet, so recompositions otherwise reuse the same instance.
                    if (invalid || remembered === Composer.Empty) {
                        remembered = JobPostCallback(22, onClick, job)
                        composer.updateRememberedValue(remembered)
                    }
                    val action = remembered as Function0<*>
                    composer.endReplaceGroup()
                    StringResources.jobCard(job, action, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val left = (first as Number).toInt()
                val top = (second as Number).toInt()
                val right = (third as Number).toInt()
                val bottom = (fourth as Number).toInt()
                val autofill = adapter as c_2
                // The four ints are stored into adapter's f first because the request below passes
                // that same object.
                autofill.f.set(
                    left,
                    top,
                    right,
                    bottom,
                )
                val nodeId = (data as J_2).b
                (autofill.a.b as AutofillManager).requestAutofill(autofill.c, nodeId, autofill.f)
            }
        }
        return Unit
    }
}
