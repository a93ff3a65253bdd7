package G

/** The compiled-form code's name for MutableInteractionSource. */
typealias l_2 = androidx.compose.foundation.interaction.MutableInteractionSource
