package app.ui.text

/**
 * The screen a request for a client's contact details comes from (LinkTextView's "from"). A
 * layout's "from" value is the index into [entries].
 */
enum class ClientDetailsCallback {
    DASHBOARD,
    POST_JOB,
    VERIFY_YOURSELF,
    RESPONSES,
}
