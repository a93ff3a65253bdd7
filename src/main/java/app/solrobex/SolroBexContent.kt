/*
 * Renders one of four Compose pieces of the applicants screen, chosen by kind: 0 is the main
 * content, 1 the sub-tab row, 2 the remote-config banner, and any other value an upsell card.
 * Branches 0 and 1 read the fragment's and its view model's flows through collectAsState, so they
 * recompose when those flows emit. Branch 0 also logs an analytics event when the empty state
 * shows with an unactioned premium-trial banner. It then hands every collected State to
 * ContentLambda.
 */
package app.solrobex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalDensity
import app.company.BannerSource
import app.ui.common.ComposeMarker
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.RemoteConfigPrefs
import banner.AppBannerComposable
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import lornetia.ui.BoostComposables
import obviVex.LorneTiaUiHelpers

/**
 * kind is fixed at construction, so one instance always draws the same branch.
 */
class SolroBexContent(
    private val fragment: SolroBexFragment,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val state = fragment.viewModel.uiState.collectAsState()
                val density = LocalDensity.current
                val currentViewState = fragment.viewModel.viewState.collectAsState()
                val interactionState = fragment.viewModel.interactionState.collectAsState()
                val appliedFilters = fragment.viewModel.filterApplied.collectAsState()
                val subTabId = fragment.viewModel.subTabId.collectAsState()
                val applicantsFlow = fragment.applicantsFlow.collectAsState()
                val jobPost = fragment.jobPost.collectAsState()
                // This logging runs during composition. The event therefore fires on every
                // recomposition of this branch while viewState is 0, interaction is false and the
                // banner conditions hold.
                if (currentViewState.value == 0 && !interactionState.value) {
                    val resClickedUnlockTrialCard = fragment.bannerData
                    // Needs both the banner's showBanner flag and showPremiumTrialBanner equal to
                    // UNACTIONED; a null bannerData skips the event.
                    if (resClickedUnlockTrialCard?.showBanner == true && fragment.showPremiumTrialBanner == "UNACTIONED") {
                        val touchpoint = AnalyticsEvent.PREMIUM_EMPTY_STATE_SHOWN
                        // intent_shown is sent as the string true or false, and a null bannerData
                        // gives false.
                        val props = mapOf(
                            "touchpoint" to "cmp",
                            "intent_shown" to (fragment.bannerData?.intentShown == true).toString(),
                            "sub_tab" to fragment.dashboardCallback
                        )
                        CommonUtils.trackFragmentEvent(fragment, touchpoint, props)
                    }
                }
                ComposeMarker.Container(
                    ContentLambda(fragment, jobPost, density, interactionState, currentViewState, appliedFilters, subTabId, applicantsFlow, state)
                )
            }

            1 -> {
                val availableTabs = fragment.subTabsFlow.collectAsState()
                val activeJobPost = fragment.jobPost.collectAsState()
                // With no sub-tabs nothing is drawn. Otherwise the active tab is the first one
                // marked selected, falling back to the first tab: tabs [A, B(selected)] give B,
                // and tabs [A, B] give A. A missing job post shows a free count of 0.
                if (availableTabs.value.isNotEmpty()) {
                    BoostComposables.SubTabRow(
                        activeSubTab = availableTabs.value.find { it.isSelected == true }
                            ?: availableTabs.value.first(),
                        subTabs = availableTabs.value,
                        onSubTabSelected = fragment::onSubTabSelected,
                        enabled = fragment.subTabsEnabled,
                        freeCountLeft = (activeJobPost.value?.freeCountLeft ?: 0).toString(),
                    )
                }
            }

            // Banner text and image URL come from remote config through toString. The open-in-app
            // flag defaults to false when the preference is absent.
            2 -> AppBannerComposable.Banner(
                bannerSource = BannerSource.CMP,
                bannerText = RemoteConfigPrefs.bannerText().toString(),
                bannerImageUrl = RemoteConfigPrefs.bannerImageUrl().toString(),
                onBannerClick = fragment::handleBannerClick,
                shouldOpenInApp = RemoteConfigPrefs.preferences.getBoolean(
                    "banner_link_open_in_app", false
                ),
            )

            else -> LorneTiaUiHelpers.UpsellCard(
                subtitleText = "Need more direct applies?",
                ctaText = "Upgrade now",
                primaryButtonText = null,
                onCloseClicked = fragment::onCloseInstallmentSheet,
                onCtaClicked = fragment::onShowInstallmentsSheet,
            )
        }
    }
}
