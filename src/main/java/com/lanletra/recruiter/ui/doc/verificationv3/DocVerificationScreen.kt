/*
 * A stateless form: every value comes from the view model's flows and every action goes to a
 * callback, so the caller owns selection, the picked file and the upload. The view model's fields
 * are read under the names they have: newCompanyName supplies the file name shown and sent, and
 * selectedCompanyName supplies the status line.
 */
package com.lanletra.recruiter.ui.doc.verificationv3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.entities.verification.Certificate
import profile.ui.CompanyNameViewModel

/**
 * Content of the document verification screen. The allowed document types from [viewModel] are
 * offered for choice ([onCertificateSelected]); for the chosen type the document number is typed
 * and a file is taken with the camera or picked ([onTakePhoto], [onGallery]). Submit hands the
 * type, the number and the file name to [onUpload]. While [formDisable] (the user's document is
 * already under a company-name change) the form is read-only and [onReset] starts a new one.
 */
@Composable
fun DocVerificationScreen(
    viewModel: CompanyNameViewModel,
    onCertificateSelected: (Certificate) -> Unit,
    onContact: () -> Unit,
    onVerifyLater: () -> Unit,
    onGallery: () -> Unit,
    onUpload: (Certificate, String, String) -> Unit,
    onTakePhoto: () -> Unit,
    onReset: () -> Unit,
    formDisable: Boolean,
) {
    // Each flow is collected as Compose state, so a new value from the view model recomposes the
    // form.
    val certificates by viewModel.certificates.collectAsState()
    val certificate by viewModel.certificate.collectAsState()
    val docNo by viewModel.docNo.collectAsState()
    val fileName by viewModel.newCompanyName.collectAsState()
    val status by viewModel.selectedCompanyName.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A null or blank status shows no line.
        status?.takeIf { it.isNotBlank() }?.let { Text(text = it) }
        certificates.forEach { item ->
            val label = item.label ?: item.type
            // The chosen entry is matched by type, not by identity, and is drawn as a filled
            // button with an empty action, so tapping it again changes nothing. While no
            // certificate is chosen, no entry matches.
            if (item.type == certificate?.type) {
                Button(onClick = {}, enabled = !formDisable, modifier = Modifier.fillMaxWidth()) { Text(text = label) }
            } else {
                OutlinedButton(onClick = { onCertificateSelected(item) }, enabled = !formDisable, modifier = Modifier.fillMaxWidth()) { Text(text = label) }
            }
        }
        // The number can be edited only after a type is chosen. Each keystroke goes straight to
        // setDocNo and comes back through docNo.
        OutlinedTextField(
            value = docNo,
            onValueChange = { viewModel.setDocNo(it) },
            enabled = !formDisable && certificate != null,
            modifier = Modifier.fillMaxWidth(),
        )
        if (fileName.isNotBlank()) Text(text = fileName)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onTakePhoto, enabled = !formDisable) { Text(text = "Camera") }
            OutlinedButton(onClick = onGallery, enabled = !formDisable) { Text(text = "Gallery") }
        }
        // While the form is disabled, submit is replaced by the reset action, which is the only
        // form control left enabled.
        if (formDisable) {
            OutlinedButton(onClick = onReset, modifier = Modifier.fillMaxWidth()) { Text(text = "Change document") }
        } else {
            // certificate is checked again inside onClick because the click runs later than the
            // enabled check. The button needs a chosen type, a non-blank number and a non-blank
            // file name; for example, a chosen type with a number of only spaces keeps it
            // disabled.
            Button(
                onClick = { certificate?.let { onUpload(it, docNo, fileName) } },
                enabled = certificate != null && docNo.isNotBlank() && fileName.isNotBlank(),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.nps_submit))
            }
        }
        // These two actions stay enabled even while formDisable is set.
        TextButton(onClick = onVerifyLater) { Text(text = "Verify later") }
        TextButton(onClick = onContact) { Text(text = "Contact us") }
    }
}
