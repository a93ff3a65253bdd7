package ld

import android.util.Patterns

/** The e-mail address check the compiled-form code calls through this name: [isValid] is Patterns.EMAIL_ADDRESS. */
@Suppress("ClassName")
object EmailAddressCheck {
    @JvmStatic fun isValid(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
