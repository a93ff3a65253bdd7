package app.ui.typography

import androidx.compose.ui.text.font.FontWeight

/** "Heavy" is the common name of weight 900, which Compose calls Black. */
val FontWeight.Companion.Heavy: FontWeight
    get() = FontWeight.Black
