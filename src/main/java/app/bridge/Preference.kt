package app.bridge

/**
 * Model class for a Preference.
 */
data class Preference(
        val key: String,

        val value: Long?
)
