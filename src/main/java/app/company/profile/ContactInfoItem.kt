/*
 * An icon with optional placeholder, text, click handler and user type; isEditable defaults false.
 */
package app.company.profile

import graphics.IconPainter

data class ContactInfoItem(
    val icon: IconPainter,
    val placeHolder: String? = null,
    val text: String? = null,
    val onClick: (() -> Unit)? = null,
    val userType: String? = null,
    val isEditable: Boolean = false
)
