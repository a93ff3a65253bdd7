package app.ui.text

/** [isValidEmail] called on the address itself. */
fun String.isValidEmail(): Boolean = isValidEmail(this)
