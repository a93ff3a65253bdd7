package app.company

/** The manager detail fields of the company-role sheet; each is tracked once it is filled in. */
enum class ManagerDetailField {
    MANAGER_NAME,
    MANAGER_EMAIL,
    MANAGER_CONTACT,
}
