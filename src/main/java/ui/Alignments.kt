/*
 * Exposes Compose's Alignment constants as Java fields, some under two spellings that hold the
 * same value.
 */
package ui

import androidx.compose.ui.Alignment

/** Alignment's constants under the names the compiled-form code uses. */
object Alignments {
    /** Box's default contentAlignment. */
    @JvmField val contentAlignment: Alignment = Alignment.TopStart
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val Center: Alignment = Alignment.Center
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    /**
     * The Vertical and Horizontal types fit Row and Column alignment parameters, which take a
     * one-axis alignment rather than a full Alignment.
     */
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CenterVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}
