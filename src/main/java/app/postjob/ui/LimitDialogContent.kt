/*
 * Composables for the monthly job-limit dialog. LimitDialogContent resolves four strings (heading,
 * title, subtitle and the CTA label) and two click actions, then hands them to the private
 * JobLimitDialog. JobLimitDialog lays them out in a centred column with a filled CTA button and a
 * Close text button. The dialog keeps no state of its own: both clicks go back to the fragment
 * through BlockedBannerClickAction.
 */
package app.postjob.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.user.prefs.AppPrefs
import theme.ButtonColor
import theme.HeadingColor
import theme.SecondaryTextColor

/**
 * The job-limit dialog of [JobPostBlockedDialogFragment] (what LimitDialogLambda builds): three
 * lines of text, each taken from the fragment, else the stored preference, else the built-in
 * English default; a call/e-mail CTA (BlockedBannerClickAction 1) and a dismiss action
 * (BlockedBannerClickAction 0).
 */
@Composable
fun LimitDialogContent(dialog: JobPostBlockedDialogFragment) {
    AppTheme {
        // Only a null fragment value falls back to the stored preference, so an empty string from
        // the fragment is shown as it is. If both are absent, the default with its literal "\n"
        // appears as two lines once the heading is rendered.
        val heading = dialog.source ?: AppPrefs.preferences.getString(
            "limit_exhaust_h1",
            "You have reached the job\\nposting limit for this month."
        ).toString()
        val title = dialog.title ?: AppPrefs.preferences.getString(
            "limit_exhaust_h2",
            "To renew your paid limit, contact us now."
        ).toString()
        val subtitle = dialog.subtitle ?: AppPrefs.preferences.getString(
            "limit_exhaust_h3",
            "(Working hours: 9:30 am to 6:30 pm , Monday to Saturday)"
        ).toString()
        // For example, with no fragment value and no stored "job_limit_call_cta", the button reads
        // "Call Helpline".
        val ctaText = dialog.ctaText ?: AppPrefs.preferences.getString(
            "job_limit_call_cta",
            "Call Helpline"
        ).toString()
        // remember keyed on the dialog keeps the same action objects across recompositions and
        // builds new ones only when a different fragment is passed.
        val onDismiss = remember(dialog) { BlockedBannerClickAction(dialog, 0) }
        val onCta = remember(dialog) { BlockedBannerClickAction(dialog, 1) }
        JobLimitDialog(heading, title, subtitle, ctaText, onDismiss, onCta)
    }
}

@Composable
private fun JobLimitDialog(
    heading: String,
    title: String,
    subtitle: String,
    ctaText: String,
    onDismiss: () -> Unit,
    onCta: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The stored texts keep a literal "\n" for the line break.
        Text(
            text = heading.replace("\\n", "\n"),
            style = MaterialTheme.typography.titleMedium,
            color = HeadingColor,
            textAlign = TextAlign.Center
        )
        // Title and subtitle are shown without the "\n" replacement, so a stored literal
        // backslash-n would appear as typed.
        Text(text = title, style = MaterialTheme.typography.bodyMedium, color = HeadingColor, textAlign = TextAlign.Center)
        Text(text = subtitle, style = MaterialTheme.typography.bodySmall, color = SecondaryTextColor, textAlign = TextAlign.Center)
        // The CTA button sits under the three texts and spans the full width.
        Button(
            onClick = onCta,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = ButtonColor)
        ) {
            Text(text = ctaText)
        }
        // The label "Close" is fixed and does not come from the fragment or the preferences.
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text(text = "Close")
        }
    }
}
