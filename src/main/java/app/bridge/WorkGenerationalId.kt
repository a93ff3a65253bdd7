package app.bridge

/**
 * Identifies a work spec by its id and generation.
 */
data class WorkGenerationalId(
        val workSpecId: String,
        val generation: Int
)
