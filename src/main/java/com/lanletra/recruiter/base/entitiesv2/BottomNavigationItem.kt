/*
 * Bundles a title, an integer icon and a click callback.
 */
package com.lanletra.recruiter.base.entitiesv2

data class BottomNavigationItem(
    val title: String,
    val icon: Int,
    val onClick: () -> Unit
)
