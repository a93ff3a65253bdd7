package app.audio

import androidx.compose.ui.layout.ContentScale

/**
 * A stateless single instance that draws the resource with content description "image pause".
 */
object PauseIconContent : sg.l_2 {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        F2.d_2.d(
            p8.b_2.K(2131231308, composer, 0),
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
