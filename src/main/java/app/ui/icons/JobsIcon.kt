package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Work
import androidx.compose.ui.graphics.vector.ImageVector

/** The briefcase icon of the dashboard's jobs widget header. */
val JobsIcon: ImageVector
    get() = Icons.Outlined.Work
