/*
 * Lays the profile out as one scrolling column. The column reads the view model's Compose states
 * directly and the credits card from its state flow, so a change to any of them redraws the
 * screen. It performs no actions itself; each tap only calls the matching callback passed in by
 * the host.
 */
package com.lanletra.recruiter.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The profile page: the recruiter's name, what they do and where, email and phone, the company's
 * contact details, the company document's status and the credits card. Taps go to the callbacks.
 */
@Composable
fun ProfileScreen(
    viewModel: ProfileUiViewModel,
    onBackClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onActivePlanClick: () -> Unit,
    onEmailClick: () -> Unit,
    onDocumentClick: () -> Unit,
    onEditPersonalDetails: () -> Unit,
    onChangePhotoConfirm: () -> Unit,
) {
    // Unlike the other fields, which are snapshot states read through value, credits come from a
    // StateFlow.
    val credits by viewModel.creditState.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Back", modifier = Modifier.clickable(onClick = onBackClick))
        if (viewModel.isUploading.value) {
            // The spinner shows alongside the rest of the page while an upload runs and does not
            // block any of the taps.
            CircularProgressIndicator()
        }
        Text("Change photo", modifier = Modifier.clickable(onClick = onChangePhotoConfirm))
        Text(viewModel.fullName.value)
        Text(viewModel.subtitle.value)
        Text("Edit", modifier = Modifier.clickable(onClick = onEditPersonalDetails))
        // The address and the verify prompt below both open the same e-mail callback.
        Text(viewModel.email.value, modifier = Modifier.clickable(onClick = onEmailClick))
        if (!viewModel.emailVerified.value) {
            Text("Verify email", modifier = Modifier.clickable(onClick = onEmailClick))
        }
        Text(viewModel.phone.value)
        Text(viewModel.companyEmail.value)
        Text(viewModel.companyWebsite.value)
        Text(viewModel.companyAbout.value)
        // The company address is nullable, and a null address is drawn as an empty line.
        Text(viewModel.companyAddress.value.orEmpty())
        // The document block and its tap target appear only when hasDocument is true; otherwise
        // none of its fields are drawn.
        if (viewModel.hasDocument.value) {
            Column(modifier = Modifier.clickable(onClick = onDocumentClick)) {
                Text(viewModel.documentLabel.value)
                Text(viewModel.documentNo.value)
                Text(viewModel.documentFileName.value)
                // The status text, text colour and background are three separate states, and each
                // is read here on its own.
                Text(
                    viewModel.statusText.value,
                    color = viewModel.statusColor.value,
                    modifier = Modifier.background(viewModel.statusBackgroundColor.value),
                )
                Text(viewModel.statusMessage.value)
            }
        }
        // Non-beta users see only the premium link in place of the credits card.
        if (credits.isBeta) {
            Text("Credits: ${credits.availableCredits}", modifier = Modifier.clickable(onClick = onActivePlanClick))
            // The expiry line appears only when some credits are expiring; 3 gives "3 credits
            // expire on" followed by expiryDate.
            if (credits.expiringIn > 0) {
                Text("${credits.expiringIn} credits expire on ${credits.expiryDate}")
            }
            // For beta users, expiryMessage is always drawn, even next to the expiry line above.
            Text(credits.expiryMessage)
        } else {
            Text("Go premium", modifier = Modifier.clickable(onClick = onPremiumClick))
        }
    }
}
