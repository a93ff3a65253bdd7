@file:JvmName("ResourceFonts")

package app.ui.common

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/** Compose's Font(resId, weight) for Java callers (its JVM name is mangled). */
fun resourceFont(resId: Int, weight: FontWeight): Font = Font(resId, weight)
