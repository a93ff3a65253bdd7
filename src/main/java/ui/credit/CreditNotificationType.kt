package ui.credit

/** What opened the credit education sheet; its name goes into the shown event as "source". */
enum class CreditNotificationType {
    Notification,
    Deeplink,
    Backend,
}
