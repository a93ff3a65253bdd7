package app.postjob.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.setGone
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import theme.BodyTextColor
import theme.WarningBackground

/**
 * The salary hint shown in the post-job form's tvAvgSalary view: [message] with a close mark.
 * [onClose] runs when the mark is tapped, [onClick] when the message is tapped.
 */
@Composable
fun DeletePopUpContent(message: String, onClose: () -> Unit, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(WarningBackground, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = message,
            modifier = Modifier.weight(1f).clickable { onClick() },
            style = MaterialTheme.typography.bodySmall,
            color = BodyTextColor
        )
        Text(
            text = "\u2715",
            modifier = Modifier.clickable { onClose() }.padding(4.dp),
            style = MaterialTheme.typography.bodySmall,
            color = BodyTextColor
        )
    }
}

/**
 * The above-bracket salary warning of PostJobPageTwoCallback case 7: [message] (already holding
 * the category and [averageSalary]); closing it hides the page's tvAvgSalary view.
 */
@Composable
fun AverageSalaryContent(page: PostJobPageTwo, averageSalary: Int?, message: String) {
    DeletePopUpContent(message, { page.binding.tvAvgSalary.setGone() }, {})
}
