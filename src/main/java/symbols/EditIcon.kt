package symbols

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/** The pencil icon of the edit-document button (Material's outlined edit icon). */
fun EditIcon(): ImageVector = Icons.Outlined.Edit
