package compat

/** Build switches the Application reads at startup. */
object JobHaiCompat {
    /** StrictMode checks are for debugging builds; the app is a release build, so they stay off. */
    fun isStrictModeEnabled(): Boolean = false
}
