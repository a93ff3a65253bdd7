/*
 * Composable content for an AnimatedVisibilityScope that carries a Context, a ResendTimerViewModel
 * and a retry callback. Which public constructor is called sets the kind, and invoke dispatches on
 * that kind when the content is composed.
 */
package app.auth2

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import kotlin.Unit
import kotlin.jvm.functions.Function0

class AnimatedContentLambda private constructor(
    private val kind: Int,
    private val context: Context,
    private val viewModel: ResendTimerViewModel,
    private val onRetry: Function0<Unit>,
) {
    /**
     * The two public constructors take the same three values and differ only in argument order.
     * This order selects kind 0, and the next one selects kind 1.
     */
    constructor(context: Context, viewModel: ResendTimerViewModel, onRetry: Function0<Unit>) : this(0, context, viewModel, onRetry)
    constructor(viewModel: ResendTimerViewModel, onRetry: Function0<Unit>, context: Context) : this(1, context, viewModel, onRetry)

    @Composable
    operator fun invoke(receiver: AnimatedVisibilityScope) {
        when (kind) {
            // Both kinds are kept aside in AnimatedContentLambdaLibraryCases.kt.
            else -> throw IllegalArgumentException("AnimatedContentLambda: no app case $kind")
        }
    }
}
