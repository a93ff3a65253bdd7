package app.ui.text

import android.text.Spanned

/** [String.fromHtmlCompat] in the plain-argument form some callers use. */
fun fromHtmlCompat(text: String): Spanned = text.fromHtmlCompat()
