package app.inapp.log

import state.LastShownData

/**
 * Keeps what the in-app module last showed, so it can be shown again when the screen's
 * configuration changes. One shared instance, created on first use.
 */
class ConfigurationChangeHandler {

    val lastShownData: LastShownData = LastShownData()

    companion object {
        @JvmStatic
        @Volatile
        var instance: ConfigurationChangeHandler? = null
    }
}
