package x

/** androidx.compose.animation.AnimatedVisibilityScope under its scrambled name. */
typealias q_2 = androidx.compose.animation.AnimatedVisibilityScope
