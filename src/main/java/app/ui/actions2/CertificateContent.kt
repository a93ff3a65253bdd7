/*
 * CertificateContent wraps AndroidUtils.CertificateSheet in a Box and passes through the view
 * model, callbacks, loading flag and content slot. It unwraps certificateState to its current
 * Certificate? value.
 */
package app.ui.actions2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.events.internal.AndroidUtils
import profile.ui.CompanyNameViewModel
import com.lanletra.recruiter.data.entities.verification.Certificate

@Composable
internal fun AnimatedVisibilityScope.CertificateContent(
    state: CompanyNameViewModel,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onRetry: () -> Unit,
    onSkip: () -> Unit,
    isLoading: Boolean,
    content: @Composable ColumnScope.() -> Unit,
    certificateState: MutableState<Certificate?>,
) {
    Box {
        // Reading certificateState.value during composition makes this composable recompose
        // whenever the certificate changes, and a null value is passed on unchanged.
        AndroidUtils.CertificateSheet(
            state,
            certificateState.value,
            onDismiss,
            onConfirm,
            onRetry,
            onSkip,
            isLoading,
            content,
        )
    }
}
