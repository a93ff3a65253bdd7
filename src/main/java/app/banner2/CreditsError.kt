/*
 * Wraps a failure message as the error outcome of a credits load.
 */
package app.banner2

data class CreditsError(val message: String) : CreditsResult() {
    override fun toString() = "Error(message=$message)"
}
