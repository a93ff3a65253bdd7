/*
 * Composable extension on AnimatedVisibilityScope that passes every argument unchanged to
 * showBanner, adding only a fixed lottieSize of 71; it keeps no state of its own.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
fun AnimatedVisibilityScope.AnimatedConfirmContent(
    title: String,
    message: String,
    showIcon: Boolean,
    showClose: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    showBanner(
        title = title,
        message = message,
        lottieSize = 71,
        showIcon = showIcon,
        showClose = showClose,
        onConfirm = onConfirm,
        onCancel = onCancel,
    )
}
