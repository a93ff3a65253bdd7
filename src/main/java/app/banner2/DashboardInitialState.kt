package app.banner2

/** The jobs widget before a fetch has answered: DashboardViewModel starts in it and returns to it before each fetch. */
object DashboardInitialState : PlaceholderBase() {
    override fun toString(): String = "Initial"
}
