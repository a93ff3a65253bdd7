package hc

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.auth2.AnimatedContentLambda
import app.auth2.ResendTimerViewModel
import V.ComposeCalls

/**
 * The e-mail OTP screen's second step as an AnimatedVisibility content lambda: the OTP entry of
 * AnimatedContentLambda (context, viewModel, onRetry) in the given visibility scope.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class EmailOtpSecondStep(private val context: Context, private val viewModel: ResendTimerViewModel, private val onRetry: Function0<*>) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val content = AnimatedContentLambda(context, viewModel, onRetry as kotlin.jvm.functions.Function0<Unit>)
        ComposeCalls.run(composer) { content.invoke(scope) }
    }
}
