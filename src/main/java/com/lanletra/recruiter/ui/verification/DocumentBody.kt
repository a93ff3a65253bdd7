package com.lanletra.recruiter.ui.verification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User

/**
 * The document viewer's body: each user's uploaded file name and, for users who may change the
 * company document, the "Change document" action.
 */
@Composable
fun DocumentBody(documents: List<User?>, isAccessible: Boolean, onChangeDocument: () -> Any?) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        documents.forEach { user -> user?.company?.filename?.let { Text(text = it) } }
        if (isAccessible) {
            TextButton(onClick = { onChangeDocument() }) {
                Text(text = stringResource(R.string.change_document))
            }
        }
    }
}
