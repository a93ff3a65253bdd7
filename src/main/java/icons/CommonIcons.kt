package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow on the GTM screen's Skip chip. */
fun skipIcon(): ImageVector = Icons.Filled.KeyboardArrowRight

/** The arrow at the end of a dropdown field. */
fun dropdownIcon(): ImageVector = Icons.Filled.ArrowDropDown
