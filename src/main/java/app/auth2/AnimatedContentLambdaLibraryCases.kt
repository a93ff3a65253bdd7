/*
 * Draws one of two e-mail OTP bodies inside an animated-visibility scope, the case chosen by kind.
 * The two public constructors fix the kind through their argument order. Both cases hand the view
 * model, a change-e-mail handler and an action handler to the same content composable. Kind 0 also
 * logs that the screen was shown and wraps the retry callback.
 */
package app.auth2

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.jobpost.JobPostCallbackContent
import app.sales.ContactSalesDismiss
import app.jobs.FilterClickTracker
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import kotlin.Unit
import kotlin.jvm.functions.Function0
import androidx.compose.ui.Alignment

// Cases of AnimatedContentLambda that no reached code builds, kept aside, out of the build: kind 0
// (the e-mail OTP entry) is built by hc.EmailOtpSecondStep for JobUiUtils.OnboardingScreen, which only the parked
// CallbackAction and EmailOtpContentLambda call; kind 1 by nothing. Both need code that does not
// exist yet (JobPostCallbackContent, ContactSalesDismiss, DocVerificationFragment).

class AnimatedContentLambdaLibraryCases private constructor(
    private val kind: Int,
    private val context: Context,
    private val viewModel: ResendTimerViewModel,
    private val onRetry: Function0<Unit>,
) {
    /**
     * Context first gives kind 0; view model first gives kind 1. The two constructors differ only
     * in order, so swapping arguments silently switches the case.
     */
    constructor(context: Context, viewModel: ResendTimerViewModel, onRetry: Function0<Unit>) : this(0, context, viewModel, onRetry)
    constructor(viewModel: ResendTimerViewModel, onRetry: Function0<Unit>, context: Context) : this(1, context, viewModel, onRetry)

    @Composable
    operator fun invoke(receiver: AnimatedVisibilityScope) {
        when (kind) {
            0 -> {
                // Keyed on Unit, the event is logged once each time this case enters composition,
                // not on every recomposition.
                LaunchedEffect(Unit) { CommonUtils.logEvent(context, AnalyticsEvent.EOTP_OTP_SCREEN_SHOWN) }
                // A null error message becomes an empty string.
                val errorMessage = viewModel.errorMessage.value.orEmpty()
                // Handlers are remembered and rebuilt only when their keys change, so
                // recomposition passes the same instances.
                val onResend = remember(context, onRetry) { FilterClickTracker(context, onRetry, 3) }
                val onChangeEmail = remember(context) { ContactSalesDismiss(context, 4) }
                val onAction = remember(viewModel) { BackHandler(viewModel, 0) }

                JobPostCallbackContent(errorMessage, viewModel, onResend, onChangeEmail, onAction)
            }
            else -> {
                Column(
                    modifier = androidx.compose.foundation.layout.d_2.q(Modifier, 3),
                    verticalArrangement = I.j_2.c,
                    horizontalAlignment = Alignment.Start,
                ) {
                    val onChangeEmail = remember(context) { ContactSalesDismiss(context, 5) }
                    val onAction = remember(viewModel) { BackHandler(viewModel, 1) }

                    // Kind 1 passes no error text and the raw retry callback, without the wrapper
                    // kind 0 builds.
                    JobPostCallbackContent("", viewModel, onRetry, onChangeEmail, onAction)

                    LaunchedEffect(Unit, remember(context) { DocVerificationFragment(context, null) })
                }
            }
        }
    }
}
