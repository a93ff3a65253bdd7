/*
 * Three stateless composables draw list rows: a closed-jobs prompt whose button hands the tap back
 * to the caller, a two-block loading placeholder, and a screening-questions card that navigates by
 * itself. The two cards share one layout (outer padding, a rounded tinted background, then inner
 * padding) and the private colours below. Changing a colour therefore changes every row that uses
 * it.
 */
package dashboard.jobs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.findNavController
import app.di3.ScreeningQuestionsDirections
import app.solrobex.ApplicantAdapter
import com.lanletra.recruiter.R

// The Compose rows ComposeViewHolder shows in the closed-jobs list and the applicant list.

private val RowBackground = Color(0xFFF5F8FF)
/**
 * The leading FF of each value is the alpha byte, so every colour here is fully opaque.
 */
private val RowTitle = Color(0xFF212121)
private val RowBody = Color(0xFF616161)
private val RowAction = Color(0xFF1565C0)
private val ShimmerBlock = Color(0xFFE8EAEE)

/**
 * The closed-jobs row shown when the recent list is empty but older jobs exist: tapping the button
 * runs [loadMore], which loads the archived jobs.
 */
@Composable
fun JobsCompose(loadMore: () -> Unit) {
    // The padding before background insets the tinted box 16dp from the row edges, and the padding
    // after it keeps the content 12dp inside the box. Swapping their order changes which area gets
    // tinted.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(RowBackground, RoundedCornerShape(8.dp))
            .padding(12.dp),
    ) {
        Text(
            text = stringResource(R.string.closed_jobs_archived_title),
            color = RowTitle,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(text = stringResource(R.string.closed_jobs_archived_body), color = RowBody, fontSize = 12.sp)
        // loadMore is passed as the click handler itself, so every tap calls it. Any guard against
        // a second load has to live in the caller.
        TextButton(onClick = loadMore) {
            Text(text = stringResource(R.string.closed_jobs_archived_cta), color = RowAction)
        }
    }
}

/** Grey placeholder blocks shown while more rows load. */
@Composable
fun ShimmerView() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Always two 72dp blocks, 8dp apart through spacedBy, however many rows are still loading.
        repeat(2) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .background(ShimmerBlock, RoundedCornerShape(8.dp)),
            )
        }
    }
}

/**
 * The applicant list's card asking the recruiter to add screening questions for the list's job;
 * the button opens the screening questions screen for it.
 */
@Composable
fun RecruiterScreen(adapter: ApplicantAdapter) {
    // The hosting View is captured during composition so the click handler can reach the
    // navigation controller through it. findNavController throws IllegalStateException when no
    // NavController is set on the view or its ancestors.
    val view = LocalView.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(RowBackground, RoundedCornerShape(8.dp))
            .padding(12.dp),
    ) {
        Text(
            text = stringResource(R.string.add_screening_card_title),
            color = RowTitle,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(text = stringResource(R.string.add_screening_card_body), color = RowBody, fontSize = 12.sp)
        // adapter.job is read when the button is tapped, not when the row is composed, so the job
        // the adapter holds at that moment is used. A null categoryId is sent as an empty string,
        // and the source argument is always "CMP".
        TextButton(onClick = {
            val job = adapter.job
            view.findNavController().navigate(
                ScreeningQuestionsDirections()
                    .setJobId(job.jobId.toString())
                    .setCategoryId(job.categoryId?.toString() ?: "")
                    .setSource("CMP")
            )
        }) {
            Text(text = stringResource(R.string.add_screening_card_cta), color = RowAction)
        }
    }
}
