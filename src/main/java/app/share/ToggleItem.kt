package app.share

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The company verification row of the under-review sheet: what the company's document status
 * ([documentStatus]: "no_document", "rejected", "pending"...) means for the recruiter, and a verify
 * button while the company is not verified. [hasExtraData] asks for the candidate-actions wording.
 */
@Composable
fun ToggleItem(
    hasExtraData: Boolean,
    documentStatus: String,
    companyVerification: Boolean,
    companyVerificationSuccessful: Boolean,
    onVerifyClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = if (hasExtraData) {
                "Verify your company to call, invite and remove candidates"
            } else {
                "Your job is under review"
            },
            style = MaterialTheme.typography.titleMedium
        )
        val status = when {
            companyVerificationSuccessful -> "Your company is verified"
            documentStatus == "rejected" -> "Your company document was rejected. Please upload it again."
            documentStatus == "no_document" -> "Upload a company document to get verified"
            else -> "Your company document is being checked"
        }
        Text(text = status, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
        if (companyVerification && !companyVerificationSuccessful) {
            Button(onClick = onVerifyClick, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                Text(text = "Verify company")
            }
        }
    }
}
