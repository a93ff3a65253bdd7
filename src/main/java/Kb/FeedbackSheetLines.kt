package Kb

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import com.lanletra.recruiter.R
import V.ComposeCalls
import theme.PrimaryTextColor
import theme.SecondaryTextColor

/**
 * The candidate feedback sheet's fixed lines: [a] the heading shown while no option is picked,
 * [b] the caption shown once one is.
 */
@Suppress("ClassName")
object FeedbackSheetLines {
    @JvmField
    val a: (AnimatedVisibilityScope, Composer, Int) -> Unit = { _, composer, _ ->
        ComposeCalls.run(composer) {
            Text(stringResource(R.string.candidates_feedback_header), Modifier.padding(start = 20.dp, top = 16.dp), color = PrimaryTextColor)
        }
    }

    @JvmField
    val b: (AnimatedVisibilityScope, Composer, Int) -> Unit = { _, composer, _ ->
        ComposeCalls.run(composer) {
            Text(stringResource(R.string.candidates_feedback_caption), Modifier.padding(start = 20.dp, top = 16.dp), color = SecondaryTextColor)
        }
    }
}
