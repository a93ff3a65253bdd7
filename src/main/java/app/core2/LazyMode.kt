package app.core2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.lanletra.recruiter.R
import profile.ui.CompanyNameViewModel

/**
 * Content of the document upload sheet. It shows the picked (or stored) document's name, its
 * status and its number from [viewModel], and offers camera, gallery and file sources; a tap on a
 * source goes to [callResume] as "camera", "gallery" or "file". Submit goes to [onSubmitClick]
 * with true (the sheet then closes once verifying was already under way). [changeDocument] is true
 * when an existing document is being replaced.
 */
@Composable
fun LazyMode(
    fragment: Fragment,
    viewModel: CompanyNameViewModel,
    changeDocument: Boolean,
    onSubmitClick: (Boolean) -> Unit,
    callResume: (String) -> Unit,
) {
    val fileName by viewModel.newCompanyName.collectAsState()
    val status by viewModel.selectedCompanyName.collectAsState()
    val docNo by viewModel.docNo.collectAsState()
    val isFormValid by viewModel.isFormValid.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = stringResource(R.string.upload_document_continue))
        // The stored document's status message, when there is one.
        status?.takeIf { it.isNotBlank() && !changeDocument }?.let { Text(text = it) }
        if (fileName.isNotBlank()) Text(text = fileName)
        OutlinedTextField(
            value = docNo,
            onValueChange = { viewModel.setDocNo(it) },
            modifier = Modifier.fillMaxWidth(),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { callResume("camera") }) { Text(text = "Camera") }
            OutlinedButton(onClick = { callResume("gallery") }) { Text(text = "Gallery") }
            OutlinedButton(onClick = { callResume("file") }) { Text(text = "Files") }
        }
        Button(
            onClick = { onSubmitClick(true) },
            enabled = isFormValid && fileName.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.nps_submit))
        }
    }
}
