package inapp.campaign

/**
 * The primary container of a native in-app campaign: its id and the style it is drawn with.
 */
class NativePayloadData(
    @JvmField val id: Int,
    @JvmField val style: Any?,
) {
    override fun toString(): String = "NativePayloadData(id=$id, style=$style)"
}
