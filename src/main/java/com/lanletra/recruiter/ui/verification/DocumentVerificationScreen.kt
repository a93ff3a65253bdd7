/*
 * Draws the verification screen's header as a single row: a back icon followed by the title, both
 * centred vertically. The back action goes through the fragment's NavController, so the fragment
 * must be hosted in a navigation graph; findNavController throws an IllegalStateException when it
 * finds none.
 */
package com.lanletra.recruiter.ui.verification

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanletra.recruiter.R

/**
 * The document screen's header: a back button that steps back in the screen's navigation graph,
 * and the screen's title.
 */
@Composable
fun DocumentVerificationScreen(fragment: Fragment) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The NavController is looked up at click time, not during composition. If there is
        // nothing to go up to, navigateUp returns false, which is ignored here.
        IconButton(onClick = { fragment.findNavController().navigateUp() }) {
            // The description comes from resources, so screen readers announce the localised back
            // label.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back),
            )
        }
        // The title uses the theme's titleMedium style, so it follows any change to the app's
        // typography.
        Text(
            text = stringResource(R.string.verify_your_company),
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
