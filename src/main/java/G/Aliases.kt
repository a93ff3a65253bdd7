package G

/** androidx.compose.foundation.interaction.MutableInteractionSource under its scrambled name. */
typealias l_2 = androidx.compose.foundation.interaction.MutableInteractionSource
