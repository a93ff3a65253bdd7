package app.company

/** Where an app banner shows: the candidate manager (CMP) or the dashboard. */
enum class BannerSource {
    CMP,
    DASHBOARD,
}
