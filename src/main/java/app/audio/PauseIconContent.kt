/*
 * Composable slot that draws the ic_pause drawable, labeled "image pause", unscaled via
 * ContentScale.None. Only the composer argument is used; scope and changed are ignored.
 */
package app.audio

import com.lanletra.recruiter.R
import androidx.compose.ui.layout.ContentScale

object PauseIconContent : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        F2.d_2.d(
            p8.b_2.K(R.drawable.ic_pause, composer, 0),
            "image pause",
            null,
            null,
            ContentScale.None,
            0f,
            null,
            composer,
            24624,
            108
        )
        return Unit
    }
}
