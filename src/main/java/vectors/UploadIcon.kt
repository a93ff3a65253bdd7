package vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Upload
import androidx.compose.ui.graphics.vector.ImageVector

/** The upload icon of the upload prompt (Material's outlined upload icon). */
fun UploadIcon(): ImageVector = Icons.Outlined.Upload
