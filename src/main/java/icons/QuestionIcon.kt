package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.ui.graphics.vector.ImageVector

/** The question-mark icon the document banners show (Material's outlined help icon). */
fun QuestionIcon(): ImageVector = Icons.AutoMirrored.Outlined.HelpOutline
