/*
 * Serves as ConstraintLayout content by implementing (Composer, Int) -> Unit. The kind is fixed at
 * construction, and item and second are cast to that kind's types. Each invoke may skip, marks the
 * content tracker, resets the scope and creates two references. It then lays out a label that
 * fills the width up to a 32dp end margin, plus an optional trailing element linked to the
 * parent's end.
 */
package app.constraints

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptions
import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import theme.ColorToken
import theme.PrimaryTextColor
import theme.SecondaryTextColor
import V.ComposeCalls

/**
 * The ConstraintLayout content of the dashboard's selection rows ([kind] selects the row):
 * kind 1, a candidate feedback option: its label, with a tick at the end while its id is among
 * the selected ids ([second]); kind 5, a bucket: its label, with its count at the end.
 * Like every inlined ConstraintLayout content it touches the content tracker, rebuilds the
 * scope's references and reports changed helpers.
 */
@Suppress("UNCHECKED_CAST")
class ConstraintContent(
    private val contentTracker: MutableState<*>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<*>,
    private val item: Any?,
    private val second: Any?,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the group is
        // skipped and nothing is laid out again.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (contentTracker as MutableState<Any?>).value = Unit
        // The hash is read before reset, so a change to the helpers during this pass can be
        // detected at the end.
        val helpersHashCode = scope.helpersHashCode
        // reset drops the previous pass's references, so createRefs hands out fresh ones.
        scope.reset()
        ComposeCalls.run(composer) {
            val (labelRef, endRef) = scope.createRefs()
            with(scope) {
                val label: String
                val trailing: (@androidx.compose.runtime.Composable () -> Unit)?
                when (kind) {
                    1 -> {
                        val option = item as CandidateFeedbackOptions
                        label = option.label.orEmpty()
                        // second must be a Collection, or the cast throws ClassCastException. The
                        // option's id is looked up in it.
                        val selected = (second as Collection<*>).contains(option.optionId)
                        trailing = if (selected) {
                            { Icon(Icons.Filled.Check, null, Modifier.constrainAs(endRef) { end.linkTo(parent.end); centerVerticallyTo(parent) }, tint = ColorToken.PRIMARY.color) }
                        } else null
                    }
                    5 -> {
                        val bucket = item as Bucket
                        label = bucket.label.orEmpty()
                        // A bucket always shows its count, so kind 5 always has a trailing
                        // element.
                        trailing = { Text(bucket.count.toString(), Modifier.constrainAs(endRef) { end.linkTo(parent.end); centerVerticallyTo(parent) }, color = SecondaryTextColor) }
                    }
                    else -> throw IllegalArgumentException("ConstraintContent: no case $kind")
                }
                Text(
                    label,
                    Modifier.padding(vertical = 14.dp).constrainAs(labelRef) {
                        start.linkTo(parent.start)
                        // The 32dp end margin keeps the label clear of the tick or count at the
                        // parent's end. fillToConstraints stretches the label from start to that
                        // margin.
                        end.linkTo(parent.end, 32.dp)
                        centerVerticallyTo(parent)
                        width = Dimension.fillToConstraints
                    },
                    color = PrimaryTextColor
                )
                // trailing is null for an unselected option, and nothing is drawn.
                trailing?.invoke()
            }
        }
        // The callback runs only when this pass changed the helpers' hash.
        if (scope.helpersHashCode != helpersHashCode) onHelpersChanged.invoke()
    }
}
