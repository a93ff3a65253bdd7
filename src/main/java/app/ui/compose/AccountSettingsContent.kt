/*
 * Shows the account and security settings as a padded column: a heading, then clickable text rows
 * for deactivation, logout, logout on all devices and, optionally, exiting teams. The caller owns
 * every action. Each row passes its click to a supplied callback, or for Exit Teams to an action
 * built on the supplied MutableState. Each row also attaches a semantics block that is remembered.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.company.profile.ToggleStateAction
import app.otp.CallbackLambda
import app.otp.TaggedLambda
import app.ui.common.AppColors
import app.ui.common.ButtonTints
import app.ui.typography.TypographyTokens

@Composable
fun AccountSettingsContent(
    onDeactivateAccount: (Boolean) -> Unit,
    onLogOut: () -> Unit,
    onLogOutAllDevices: () -> Unit,
    showExitTeams: Boolean,
    exitTeamsState: MutableState<Boolean>,
) {
    // Rows stack top to bottom, 16 dp apart, inside 20 dp of padding on every side.
    Column(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Account and Security",
            style = TextStyle(
                color = AppColors.textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ButtonTints.primaryTints
            )
        )

        // Keyed on onDeactivateAccount, so a new CallbackLambda is made only when that callback
        // changes. Each row's semantics block is built once and kept across recompositions.
        Text(
            text = "Deactivate Account",
            modifier = Modifier
                .clickable(onClick = remember(onDeactivateAccount) { CallbackLambda(onDeactivateAccount, 8) })
                .semantics(properties = remember { TaggedLambda(20) }),
            style = TypographyTokens.getDisplayLargeStyle(MaterialTheme.typography)
        )

        // The logout callbacks go straight to clickable, so whatever lambda the caller passes
        // reaches the modifier.
        Text(
            text = "Log out",
            modifier = Modifier
                .clickable(onClick = onLogOut)
                .semantics(properties = remember { TaggedLambda(21) }),
            style = TypographyTokens.getDisplayLargeStyle(MaterialTheme.typography)
        )

        Text(
            text = "Log out all devices",
            modifier = Modifier
                .clickable(onClick = onLogOutAllDevices)
                .semantics(properties = remember { TaggedLambda(22) }),
            style = TypographyTokens.getDisplayLargeStyle(MaterialTheme.typography)
        )

        // When showExitTeams is false, the row is left out of composition, not hidden. Its
        // remembered values are recreated when it comes back.
        if (showExitTeams) {
            Text(
                text = "Exit Teams",
                modifier = Modifier
                    .clickable(onClick = remember { ToggleStateAction(exitTeamsState, 6) })
                    .semantics(properties = remember { TaggedLambda(23) }),
                style = TypographyTokens.getDisplayLargeStyle(MaterialTheme.typography)
            )
        }
    }
}
