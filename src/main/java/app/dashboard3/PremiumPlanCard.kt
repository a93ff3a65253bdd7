package app.dashboard3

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
 * The premium plan's card on the plan screen: the SKU's label and price, and one line per
 * benefit. The border is highlighted while [selected]; a tap runs [onClick].
 */
@Composable
fun PremiumPlanCard(benefits: List<String>, sku: JobSkuMetadata?, selected: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 8.dp)
            .border(if (selected) 2.dp else 1.dp, if (selected) Color(0xFF1F8268) else Color(0xFFE0E0E0), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Text(text = sku?.label ?: "Premium", fontWeight = FontWeight.Bold)
        val price = sku?.discountedCredits ?: sku?.credits
        if (price != null) {
            Text(text = "$price credits")
        }
        benefits.forEach { benefit -> Text(text = "• $benefit") }
    }
}
