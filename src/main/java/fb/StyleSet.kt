package fb

import androidx.compose.ui.text.TextStyle

/** One of the app's text styles in three sizes: [a] small, [b] medium, [c] large. */
class StyleSet(@JvmField val a: TextStyle, @JvmField val b: TextStyle, @JvmField val c: TextStyle)
