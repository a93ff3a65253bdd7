/*
 * Draws one of two premium empty-state layouts for the fragment. When variant is 0, it tracks a
 * shown event and draws the application result content from the fragment's banner data. Any other
 * value draws the empty-state footer.
 */
package app.solrobex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.compose3.EmptyStateFooter
import app.ui.credits.ApplicationResultContent
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

class PremiumStateContent(
    private val fragment: SolroBexFragment,
    private val variant: Int,
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        val c = fragment
        when(variant) {
            0 -> {
                // This call sits directly in the composable body, so it runs on the first
                // composition and again on every recomposition of this branch.
                fragment.trackFragmentEvent(AnalyticsEvent.PREMIUM_EMPTY_STATE_SHOWN, mapOf(
                    "touchpoint" to "cmp",
                    "intent_shown" to "${fragment.bannerData?.intentShown == true}",
                    "sub_tab" to fragment.subTabId,
                ))
                // The price falls back to "499" when the banner data or its price is null, and
                // each remembered action is reused across recompositions while the fragment stays
                // the same.
                ApplicationResultContent(
                    c.bannerData?.intentShown == true,
                    true,
                    onButtonClick = remember(c) { FragmentAction(c, 15) },
                    onIntentButtonClick = remember(c) { FragmentAction(c, 16) },
                    price = c.bannerData?.bannerPrice ?: "499",
                )
            }
            else -> {
                EmptyStateFooter(
                    remember(c) { FragmentAction(c, 17) },
                    remember(c) { FragmentAction(c, 18) }
                )
            }
        }
    }
}
