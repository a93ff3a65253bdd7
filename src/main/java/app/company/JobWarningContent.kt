/*
 * Draws a single warning row with a fixed amber background, 8dp rounded corners, and the icon and
 * text 8dp apart and vertically centred. It holds no state; the caller supplies the text and
 * decides when to show it.
 */
package app.company

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The warning nudge under a post-a-job field (salary break-up, minimum experience): a warning icon
 * and [text] on a light amber strip.
 */
@Composable
fun JobWarningContent(text: String) {
    // background comes before padding, so the amber colour fills the whole rounded area and the
    // padding only insets the icon and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFF4E5), RoundedCornerShape(8.dp))
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so screen readers skip it and read the text alone.
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color(0xFFB26A00),
        )
        // The message is drawn in 12sp dark grey text.
        Text(text = text, color = Color(0xFF3D3D3D), fontSize = 12.sp)
    }
}
