package com.lanletra.recruiter.ui.gtm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dispatch2.InjectableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GtmFragment : InjectableFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Back goes through the activity, so any back callbacks registered there run
                // before this fragment is popped.
                GtmScreenContent(onBackClick = { requireActivity().onBackPressed() })
            }
        }
    }
}
