/*
 * Renders the premium benefits as a stateless column: one check-marked row for each string, in
 * list order, then a renewal line. Duplicate strings appear twice. An empty list leaves only the
 * renewal line.
 */
package app.credits.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.HighlightColor
import theme.SubtleTextColor
import theme.TitleColor
import theme.descriptionStyle

/**
 * The expanded part of the premium upsell card: one checked row per benefit, then the date the
 * premium plan renews on.
 */
@Composable
fun BenefitsList(premiumBenefits: List<String>, renewalDate: String) {
    // fillMaxWidth(1f) is the same as the default full width.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The rows have no keys, so each one is identified by its position in the list.
        premiumBenefits.forEach { benefit ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decorative check mark with no content description, so a screen reader hears only
                // the benefit text.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    tint = HighlightColor,
                    modifier = Modifier.size(16.dp)
                )
                Text(
                    text = benefit,
                    color = TitleColor,
                    style = MaterialTheme.typography.descriptionStyle()
                )
            }
        }
        // renewalDate is inserted as given, with no formatting. The 4.dp top padding adds to the
        // 8.dp spacing, giving a 12.dp gap above this line.
        Text(
            text = "Valid till $renewalDate",
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.descriptionStyle().copy(color = SubtleTextColor)
        )
    }
}
