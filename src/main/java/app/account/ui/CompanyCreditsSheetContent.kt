/*
 * Adds a Company Credits row that shows title as its value and, only when showConfirmButton is
 * true, a divider and a highlighted Confirm Company Name row.
 */
package app.account.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.common.UiUtils
import com.bumptech.glide.b_2

@Composable
internal fun ColumnScope.CompanyCreditsSheetContent(
    title: String,
    onCreditsClick: () -> Unit,
    showConfirmButton: Boolean,
    onConfirmClick: () -> Unit,
) {
    // Icons are raw drawable resource ids
    b_2.j("Company Credits", value = title, icon = 2131231654, isSelected = false, onClick = onCreditsClick)
    // When false, neither the divider nor the confirm row is emitted.
    if (showConfirmButton) {
        UiUtils.ListDivider()
        b_2.j("Confirm Company Name", icon = 2131231656, isHighlighted = true, onClick = onConfirmClick)
    }
}
