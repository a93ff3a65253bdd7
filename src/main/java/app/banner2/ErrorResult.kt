/*
 * Dashboard failure state; its toString prints Error rather than ErrorResult.
 */
package app.banner2

data class ErrorResult(val message: String) : PlaceholderBase() {
    override fun toString(): String = "Error(message=$message)"
}
