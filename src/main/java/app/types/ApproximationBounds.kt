/*
 * Pairs a lower and an upper bound; covariant in T.
 */
package app.types

internal data class ApproximationBounds<out T>(val lower: T, val upper: T)
