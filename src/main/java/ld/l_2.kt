package ld

import android.util.Patterns

/** The e-mail address check the compiled-form code calls through this name: [E] is Patterns.EMAIL_ADDRESS. */
@Suppress("ClassName")
object l_2 {
    @JvmStatic fun E(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
