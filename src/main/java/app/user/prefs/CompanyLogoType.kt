package app.user.prefs

/**
 * Which image an upload replaces; [value] is sent, upper-cased, as the upload's type part.
 */
enum class CompanyLogoType(val value: String) {
    COMPANY_LOGO("company_logo"),
    PROFILE_PHOTO("profile_photo"),
}
