/*
 * Immutable pair of a dialog-visibility flag and an android.graphics.Rect.
 */
package app.applicant.feedback

import android.graphics.Rect

data class CmpUiState(
    val showHiringCloseDialog: Boolean,
    val rect: Rect,
)
