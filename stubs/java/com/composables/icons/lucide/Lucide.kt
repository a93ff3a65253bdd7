package com.composables.icons.lucide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Stand-in for the Lucide icon set (com.composables:icons-lucide), which the registry does not
 * serve: the icons the app names hand on to the nearest Compose material icons.
 */
object Lucide

/** Lucide "house": the material outlined Home icon. */
val Lucide.House: ImageVector
    get() = Icons.Outlined.Home

/** Lucide "settings": the material outlined Settings icon. */
val Lucide.Settings: ImageVector
    get() = Icons.Outlined.Settings
