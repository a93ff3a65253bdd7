package app.banner2

data class ErrorResult2(val message: String) : CreditsResult() {
    /**
     * Prints as "Error(...)" rather than the class name.
     */
    override fun toString() = "Error(message=$message)"
}
