package events

/** What the splash reports for this launch: a first install or an update of the app. */
enum class InstallStatus {
    INSTALL,
    UPDATE,
}
