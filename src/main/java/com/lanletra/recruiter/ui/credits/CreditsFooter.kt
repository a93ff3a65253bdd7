package com.lanletra.recruiter.ui.credits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.user.prefs.RemoteConfigPrefs
import theme.SecondaryTextColor
import theme.WarningBackground

/**
 * The footer of the post-job form for recruiters not yet on credits: contact credits are coming
 * (from the remote "coming soon" date when one is set). [callsEnabled] answers 1 while candidates
 * may call the recruiter (the call box is checked), 0 otherwise; with calls on, the footer says
 * that calls will use credits too.
 */
@Composable
fun CreditsFooter(fragment: Fragment, callsEnabled: () -> Int) {
    val date = RemoteConfigPrefs.preferences.getString("remote_credit_coming_soon_date", "").orEmpty()
    val comingSoon = if (date.isEmpty()) "Contact credits are coming soon." else "Contact credits are coming soon (from $date)."
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(WarningBackground)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Text(text = comingSoon, style = MaterialTheme.typography.bodySmall)
        if (callsEnabled() == 1) {
            Text(
                text = "Calls from candidates will use contact credits.",
                style = MaterialTheme.typography.bodySmall,
                color = SecondaryTextColor
            )
        }
    }
}
