package com.lanletra.recruiter.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.dashboard3.WebViewDialogFragmentArgs
import com.lanletra.recruiter.base.enums.FAQ
import com.lanletra.recruiter.base.enums.HelpCenter
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.enums.Team
import com.lanletra.recruiter.base.enums.TransactionHistory
import com.lanletra.recruiter.nativecore.LanleTraLib
import dagger.hilt.android.AndroidEntryPoint
import lornetia.ui.BoostComposables

@AndroidEntryPoint
class WebViewDialogFragment : Fragment() {

    /**
     * These arguments come from the navigation graph; only url is read from them, once, in
     * onCreate.
     */
    private val viewModel: WebViewDialogFragmentArgs by navArgs()

    private var url: String? = null

    private var route: RecruiterRoute? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        url = viewModel.url

        // The url must equal each path made absolute and normalised through Uri.parse exactly as a
        // string. Any other url, including one with an extra query or fragment, leaves route null.
        route = when (url) {
            Uri.parse(BoostComposables.toAbsoluteUrl("/hire/recruiter-faqs")).toString() -> {
                FAQ
            }

            Uri.parse(BoostComposables.toAbsoluteUrl("/hire/teams")).toString() -> {
                Team
            }

            Uri.parse(BoostComposables.toAbsoluteUrl("/hire/help-center")).toString() -> {
                HelpCenter
            }

            // This path is read from LanleTraLib each time onCreate runs, so the match uses whatever
            // value it holds then.
            Uri.parse(
                BoostComposables.toAbsoluteUrl(LanleTraLib.getTransactionHistoryUrl())
            ).toString() -> {
                TransactionHistory
            }

            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                Content()
            }
        }
    }

}
