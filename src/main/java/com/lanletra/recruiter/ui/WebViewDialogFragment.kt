/*
 * Hosts a web page inside a Compose screen and works out which known recruiter page it shows.
 * onCreate reads the url from the navigation arguments and matches it against the absolute forms
 * of four paths to set route. The url and route are public fields, so they are set before
 * onCreateView builds the Compose content. The remaining methods are the actions the page can
 * trigger: going up, opening the drawer, opening credits, or leaving through a coroutine tied to
 * the view's lifecycle.
 */
package com.lanletra.recruiter.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dashboard3.ScreenContent
import app.dashboard3.WebViewDialogFragmentArgs
import app.dashboard3.WebViewScreenCoroutine
import com.lanletra.recruiter.base.enums.Screen
import com.lanletra.recruiter.base.enums.FAQ
import com.lanletra.recruiter.base.enums.HelpCenter
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.enums.Team
import com.lanletra.recruiter.base.enums.TransactionHistory
import com.lanletra.recruiter.R
import com.lanletra.recruiter.nativecore.LanleTraLib
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lornetia.ui.BoostComposables

@AndroidEntryPoint
class WebViewDialogFragment : Fragment() {

    /**
     * The generated argument class is filled lazily from the fragment's arguments the first time
     * it is read, which is in onCreate.
     */
    private val viewModel: WebViewDialogFragmentArgs by navArgs()

    /**
     * Null until onCreate runs; after that it holds the navigation argument as is.
     */
    var url: String? = null

    /**
     * Stays null whenever the url matches none of the known pages.
     */
    var route: RecruiterRoute? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        url = viewModel.url

        // Branches are checked in order by exact string equality, so the first match wins. A null
        // url, or one with an added query or trailing slash, such as the FAQ address with "?x=1"
        // appended, falls through to null.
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
                // The qualified receiver names the fragment as the target, since inside apply the
                // plain receiver is the ComposeView.
                this@WebViewDialogFragment.Content()
            }
        }
    }

    /**
     * The page: the route's toolbar (for the known pages) over the web view of url
     * (ScreenContent kind 0).
     */
    @Composable
    fun Content() {
        ScreenContent(this, 0).invoke(currentComposer, 0)
    }

    fun onBackClick() {
        // Pops back to the previous destination of this fragment's nav graph.
        findNavController().navigateUp()
    }

    fun openDrawer() {
        (activity as? DashboardActivity)?.openDrawer()
    }

    fun onCoinClick() {
        (activity as? DashboardActivity)?.navigateTo(R.id.manage_credit)
    }

    /**
     * A page asked to leave the web view: go back, then open plans or the GTM flow
     * (WebViewScreenCoroutine). Runs on the view's lifecycle.
     */
    @Suppress("UNCHECKED_CAST")
    fun onNavigate(screen: Screen) {
        // viewLifecycleOwner throws IllegalStateException if read before onCreateView or after
        // onDestroyView, so call this only while the view exists. The launched work is cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            Dispatchers.Main,
            block = WebViewScreenCoroutine(this, screen, null) as suspend CoroutineScope.() -> Unit
        )
    }

}
