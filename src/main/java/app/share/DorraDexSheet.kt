/*
 * Lays out the job's share card as one white, rounded column. It holds an optional picture loaded
 * from imagePath, four text lines for the title, company, address and salary, and a full-width
 * share button that calls onShareClick. The function holds no state, and each value is shown as
 * passed.
 */
package app.share

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The job's share card: the job category's picture, the title, company, address and salary, and a
 * share button. The card is also drawn off screen and captured as the image the share sends.
 */
@Composable
fun DorraDexSheet(
    imagePath: String,
    jobTitle: String,
    companyName: String,
    jobAddress: String,
    salaryText: String,
    onShareClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        // A blank path or the literal text "null" shows no picture, and the text lines then move
        // up to the top of the card.
        if (imagePath.isNotBlank() && imagePath != "null") {
            // The picture is cropped to fill the card's width at a fixed height of 160 dp,
            // whatever its own aspect ratio.
            AsyncImage(
                model = imagePath,
                contentDescription = jobTitle,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(160.dp)
            )
        }
        Text(text = jobTitle, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(top = 12.dp))
        Text(text = companyName, style = MaterialTheme.typography.bodyLarge)
        Text(text = jobAddress, style = MaterialTheme.typography.bodyMedium)
        Text(text = salaryText, style = MaterialTheme.typography.bodyMedium)
        Button(onClick = onShareClick, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
            Text(text = "Share job")
        }
    }
}
