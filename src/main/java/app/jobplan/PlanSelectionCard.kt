package app.jobplan

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata

/**
 * The basic plan's card on the plan screen: its [title] and [credits]; nothing is drawn when
 * [show] is false. A tap runs [onClick].
 */
@Composable
fun PlanSelectionCard(show: Boolean, title: String, credits: Int, sku: JobSkuMetadata?, onClick: () -> Unit) {
    if (!show) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 8.dp)
            .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Text(text = title, fontWeight = FontWeight.Bold)
        Text(text = if (credits > 0) "$credits credits" else "Free")
        // The SKU's own full price, when it is discounted
        val fullPrice = sku?.credits
        if (fullPrice != null && fullPrice != credits) {
            Text(text = "$fullPrice credits", color = Color.Gray)
        }
    }
}
