package app.bridge

/**
 * Maps a work spec id and generation to a system id.
 */
data class SystemIdInfo(

        val workSpecId: String,

        val generation: Int,

        val systemId: Int
)
