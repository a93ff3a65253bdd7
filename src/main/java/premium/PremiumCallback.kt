package premium

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped view model of DashboardActivity for the premium (upgrade) flow. The activity
 * only creates it; it holds no state of its own yet.
 */
class PremiumCallback : ViewModel()
