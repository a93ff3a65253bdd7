package flags

import app.user.prefs.RemoteConfigPrefs

/**
 * Switches between the classic dashboard and profile and their Compose replacements. The values
 * are remote-config settings kept in RemoteConfigPrefs; an absent key keeps the classic screens.
 */
object FeatureFlags {

    suspend fun isUserDashboardEnabled(): Boolean =
        RemoteConfigPrefs.preferences.getBoolean("is_user_dashboard_enabled", false)

    suspend fun isUserProfileEnabled(): Boolean =
        RemoteConfigPrefs.preferences.getBoolean("is_user_profile_enabled", false)
}
