package app.user.prefs

/**
 * Where an app referral starts; the constant's name is sent to the server as the referral's page.
 */
enum class ReferralSource {
    DASHBOARD,
    PROFILE,
}
