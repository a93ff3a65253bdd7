package app.credit

/** Where the contact-sales form was opened from; its name is sent with the form as "source". */
enum class ContactSalesSource {
    Widget,
    Dashboard,
    Drawer,
    Plan_Selection_Page,
}
