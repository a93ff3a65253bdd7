/*
 * Draws a white rounded card that shows an existing company's name and address, with a close mark
 * and two buttons. Each button reports the choice through onSendJoinRequest as JOIN or NOT_NOW,
 * and the close mark calls onClose. The composable holds no state of its own and reads
 * companyAlreadyExists on each composition.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import com.lanletra.recruiter.base.entitiesv2.CompanyAlreadyExists
import com.lanletra.recruiter.base.enums.JoinRequest
import theme.SecondaryTextColor

/**
 * The join-company dialog of [JoinCompanyFragment]: the company that already exists (its name and
 * address), a join request ([JoinRequest.JOIN]), a refusal ([JoinRequest.NOT_NOW]) and a close
 * mark ([onClose]).
 */
@Composable
fun JoinCompanyContent(
    companyAlreadyExists: CompanyAlreadyExists?,
    onSendJoinRequest: (JoinRequest) -> Unit,
    onClose: () -> Unit
) {
    // company is null when companyAlreadyExists is null, and the safe calls below then show blank
    // lines instead of throwing.
    val company = companyAlreadyExists?.result
    AppTheme {
        // background comes before padding, so the 20dp inset lies inside the white rounded shape;
        // swapping them would leave the padding outside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The title takes weight(1f) and fills the width that is left, which keeps the close
            // mark at the right end.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Your company is already on the app",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f)
                )
                // clickable wraps the padding, so the 4dp around the mark is part of the touch
                // area.
                Text(text = "\u2715", modifier = Modifier.clickable { onClose() }.padding(4.dp))
            }
            // toString() turns the name into text and orEmpty() turns a missing name into an empty
            // line.
            Text(text = company?.companyName?.toString().orEmpty(), style = MaterialTheme.typography.bodyLarge)
            Text(
                text = company?.companyAddress?.toString().orEmpty(),
                style = MaterialTheme.typography.bodySmall,
                color = SecondaryTextColor
            )
            Text(
                text = "Send a request to join your company's team.",
                style = MaterialTheme.typography.bodyMedium
            )
            // Both buttons only hand the choice to the caller; this composable neither sends the
            // request nor closes itself.
            Button(onClick = { onSendJoinRequest(JoinRequest.JOIN) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = "Send join request")
            }
            OutlinedButton(onClick = { onSendJoinRequest(JoinRequest.NOT_NOW) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = "Not now")
            }
        }
    }
}
