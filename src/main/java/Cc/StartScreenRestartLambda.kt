package Cc

import androidx.compose.runtime.Composer
import app.jobs.ui2.JobUiUtils
import app.ui.session.ScreenState
import viewmodels.SessionViewModel

/**
 * Restart lambdas of the start screens: on recomposition the composable runs again with the same
 * arguments and the stored changed flags (bit 0 set). Kind 11: LoginScreen; kind 18: SplashScreen.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class StartScreenRestartLambda(private val first: Any?, private val second: Any?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = f0.b_2.C(changed or 1)
        when (kind) {
            11 -> JobUiUtils.LoginScreen(first as ScreenState, second as Function1<*, *>, composer, flags)
            18 -> JobUiUtils.SplashScreen(first as SessionViewModel, second as () -> Unit, composer, flags)
            else -> throw IllegalArgumentException("Cc.StartScreenRestartLambda: no case $kind")
        }
    }
}
