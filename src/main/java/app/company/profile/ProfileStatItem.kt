/*
 * Holds one profile statistic: display value, label and click callback.
 */
package app.company.profile

data class ProfileStatItem(
    val value: String,
    val label: String,
    val onClick: () -> Unit
)
