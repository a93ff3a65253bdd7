package display

/**
 * How an in-app campaign is drawn. Callers map the server's "inapp_type" by ordinal, so the
 * order stays NATIVE, HTML.
 */
enum class InAppType {
    NATIVE,
    HTML,
}
