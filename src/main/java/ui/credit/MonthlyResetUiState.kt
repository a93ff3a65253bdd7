/*
 * Holds two text lines and a visibility flag for a monthly reset display.
 */
package ui.credit

data class MonthlyResetUiState(val h1: String, val h2: String, val isVisible: Boolean)
