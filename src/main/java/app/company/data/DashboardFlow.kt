/*
 * Builds one dashboard state from the server's dashboard config and the locally stored user
 * preferences, then emits it to the given collector. When forceRefresh is set, cached dashboard
 * data is cleared on the IO dispatcher before the config is requested, so the fetch always runs
 * after the clear. Nothing here catches exceptions, so a failed request ends invoke with that
 * exception and nothing is emitted.
 */
package app.company.data

import app.bridge.DashboardSources
import app.dashboard.model.BannerItem
import app.dashboard.model.CreditExpiry
import app.dashboard.model.DashboardState
import app.dashboard.model.Greeting
import app.dashboard.model.WidgetItem
import app.user.prefs.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class DashboardFlow(
    private val forceRefresh: Boolean,
    private val sources: DashboardSources
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        if (forceRefresh) {
            withContext(Dispatchers.IO) {
                clearDashboardCache(sources.dataSources)
            }
        }

        val response = sources.api.getUserDashboardConfig()
        val config = response.data

        // Admins and users outside the credit beta never get a credit expiry. Other users get one
        // only when the stored count is above zero, and a missing expiry date becomes an empty
        // string.
        val creditExpiry = if (!AppPrefs.isCreditBetaUser() || AppPrefs.getPreferences().getBoolean("isAdmin", false)) {
            null
        } else {
            val credits = AppPrefs.getPreferences().getInt("creditsGettingExpired", 0)
            if (credits <= 0) null else {
                val dateOfExpiry = AppPrefs.getPreferences().getString("creditsDateOfExpiry",null)?:""
                CreditExpiry(credits, dateOfExpiry)
            }
        }

        val betaUser = AppPrefs.isCreditBetaUser()

        val userName = AppPrefs.getPreferences().getString("name", "")
        // Takes the last space-separated word of the stored name, so "first last" greets "last".
        // The fallback is used only when the preference returns null.
        val recruiterName = userName?.split(" ")?.lastOrNull() ?: "Recruiter"
        val greeting = Greeting(recruiterName)
        val marketingBanner = config?.marketingBanner
        val autoPlay = marketingBanner?.autoPlay ?: false
        val interval = marketingBanner?.autoPlayInterval ?: 0L

        val bannerConfigs = marketingBanner?.bannerConfigs ?: emptyList()
        val marketingBannerItems = bannerConfigs.map { BannerItem(it) }

        val widgets = config?.widgets ?: emptyList()
        val widgetItems = widgets.map { WidgetItem(it) }

        // Banner items and widget items fall back to empty lists when the config or its parts are
        // null.
        val state = DashboardState(
            loading = null,
            isAutoPlay = autoPlay,
            autoPlayInterval = interval,
            isBetaUser = betaUser,
            greeting = greeting,
            creditExpiry = creditExpiry,
            marketingBanner = marketingBannerItems,
            widget = widgetItems
        )
        collector.emit(state)
    }
}
