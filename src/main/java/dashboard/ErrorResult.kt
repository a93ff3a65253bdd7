/*
 * A failed dashboard state that carries a message and prints as Error(message=...).
 */
package dashboard

data class ErrorResult(val message: String) : DashboardState() {
    override fun toString(): String = "Error(message=$message)"
}
