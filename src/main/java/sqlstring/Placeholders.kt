package sqlstring

/** Room's StringUtil.appendPlaceholders: appends [count] comma-separated `?` to [builder]. */
fun appendPlaceholders(count: Int, builder: StringBuilder) {
    androidx.room.util.appendPlaceholders(builder, count)
}
