package modules

/**
 * Runs once, after the Application has taken its dependencies from the component. The code names
 * no module it sets up.
 */
object ModuleInitializer {
    fun initialize() {
    }
}
