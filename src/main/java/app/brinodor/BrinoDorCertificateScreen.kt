/*
 * Draws the certificate sheet as one centered, padded column on white, and its content follows the
 * UI state collected from the fragment. The title, hiring and location texts always show; a
 * progress spinner and one of two button groups are added according to that state. Clicks go back
 * to the fragment through CloseJobAction or CertificateClickHandler objects built with it, so the
 * sheet keeps no state of its own.
 */
package app.brinodor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.startup.CertificateAction
import com.lanletra.recruiter.R

/**
 * The closure-certificate sheet: the hiring line and the time it took. While the job still has
 * to be closed (all openings hired from the hired tab) it asks to close it, with CloseJobAction 0
 * closing and 1 leaving it open; otherwise it offers the referral and a done button, handled by
 * CertificateClickHandler.
 */
@Composable
fun BrinoDorCertificateScreen(
    fragment: BrinoDorCertificateFragment,
    hiringText: String?,
    locationText: String,
) {
    // collectAsState recomposes the sheet on each new state, so the spinner and the button group
    // always follow the latest value of uiState.
    val state by fragment.uiState.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.job_closure_certificate),
            style = MaterialTheme.typography.titleLarge,
        )
        // A null hiring line becomes empty text, so the Text and its 12 dp top padding keep their
        // place.
        Text(
            text = hiringText ?: "",
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(top = 12.dp),
        )
        Text(
            text = locationText,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 4.dp),
        )
        // The spinner is added, not swapped in: the buttons below still show and respond while
        // loading.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(top = 16.dp))
        }
        if (state.showCloseJobUi) {
            Text(
                text = stringResource(R.string.close_job_all_hired),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(top = 16.dp),
            )
            // Both buttons have weight 1f, so on a 312 dp wide row each gets (312 − 12) / 2 = 150
            // dp after the 12 dp gap.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                OutlinedButton(onClick = CloseJobAction(fragment, 1), modifier = Modifier.weight(1f)) {
                    Text(text = stringResource(R.string.not_now))
                }
                Button(onClick = CloseJobAction(fragment, 0), modifier = Modifier.weight(1f)) {
                    Text(text = stringResource(R.string.close_job))
                }
            }
        } else {
            // Each click builds a fresh CertificateClickHandler with index 0. Only the
            // CertificateAction passed to it tells the referral click apart from the done click.
            Button(
                onClick = { CertificateClickHandler(fragment, 0)(CertificateAction.REFERRAL_CLICK) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) {
                Text(text = stringResource(R.string.refer_a_recruiter))
            }
            TextButton(onClick = { CertificateClickHandler(fragment, 0)(CertificateAction.DISMISS) }) {
                Text(text = stringResource(R.string.done))
            }
        }
    }
}
