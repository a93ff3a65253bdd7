/*
 * Hosts a Compose screen: the view is a new ComposeView whose content invokes the composable from
 * GtmScreenContent, built for this fragment, with the current composer.
 */
package com.lanletra.recruiter.ui.gtm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.dispatch2.GtmScreenContent
import app.dispatch2.InjectableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GtmFragment : InjectableFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // No composition strategy is set, so the ComposeView's default disposal applies.
        return ComposeView(requireContext()).apply {
            setContent {
                // Skip and close both go up this fragment's navigation.
                GtmScreenContent(this@GtmFragment, 1).invoke(currentComposer, 0)
            }
        }
    }
}
