/*
 * Failure case of TeamResult; its toString uses the same Error format as ErrorResult.
 */
package app.banner2

data class TeamError(val message: String) : TeamResult() {
    override fun toString(): String = "Error(message=$message)"
}
