package app.company.profile

/** Whose account the account screen shows: the user's own ([YOUR_ACCOUNT]) or the company's ([COMPANY]). */
enum class AccountType {
    YOUR_ACCOUNT,
    COMPANY
}
