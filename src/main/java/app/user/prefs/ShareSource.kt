package app.user.prefs

/**
 * Where a job share starts; the constant's name is sent to the server as the share's page.
 */
enum class ShareSource {
    DASHBOARD_SHARE,
    DASHBOARD_JOB_STORY,
    CMP,
}
