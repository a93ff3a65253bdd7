/*
 * Pairs an id, icon and title with a required click handler.
 */
package app.company.profile

import graphics.IconPainter

data class CreditActionLink(
    val id: String,
    val icon: IconPainter,
    val title: String,
    val onClick: () -> Unit
)
