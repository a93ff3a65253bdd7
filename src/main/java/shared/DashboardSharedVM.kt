package shared

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped view model of DashboardActivity, shared with the screens of its graph. The
 * activity only creates it; it holds no state of its own yet.
 */
class DashboardSharedVM : ViewModel()
