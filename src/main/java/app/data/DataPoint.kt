/*
 * Immutable id, time and details triple whose toString prints all three.
 */
package app.data

class DataPoint(
    val id: Long,
    val time: Long,
    val details: String,
) {
    override fun toString() =
        "DataPoint(id=$id, time=$time, details='$details')"
}
