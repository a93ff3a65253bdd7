package functions

/**
 * A three-argument function slot (Kotlin's Function3) under the name these callers implement; for
 * composable content the arguments are the scope, the Composer and the changed flags.
 */
typealias ComposableSlot3<P1, P2, P3, R> = (P1, P2, P3) -> R
