package alerts

/** How an alert dialog presents itself: DESTRUCTIVE for failures, the others for plain notices. */
enum class AlertType {
    INFO,
    SUCCESS,
    WARNING,
    DESTRUCTIVE
}
