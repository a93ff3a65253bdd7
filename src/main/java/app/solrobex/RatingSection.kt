package app.solrobex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanletra.recruiter.data.entities.responsemanager.Applicant

/** The call outcomes the response manager acts on (CandidateActionCallback matches these texts). */
private val callFeedbackOptions = listOf("Invited for Interview", "Candidate not relevant", "Call didn\u2019t connect")

/**
 * Call feedback sheet: the recruiter picks how the call went; the choice is kept on the applicant
 * as callFeedback and handed on with the row's position.
 */
@Composable
fun RatingSection(
    applicant: Applicant,
    onDismiss: () -> Unit,
    handleClickFunctionality: (Applicant, Int) -> Unit,
    position: Int,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text(
                text = "How did the call go?",
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f)
            )
            Text(text = "\u2715", modifier = Modifier.clickable { onDismiss() })
        }
        callFeedbackOptions.forEach { option ->
            Text(
                text = option,
                fontSize = 14.sp,
                modifier = Modifier.fillMaxWidth().clickable {
                    applicant.callFeedback = option
                    handleClickFunctionality(applicant, position)
                }.padding(vertical = 12.dp)
            )
        }
    }
}
