/*
 * Converts font sizes between sp and dp using two paired tables of sample points, with
 * PointMapper.interpolate doing the lookup in either direction.
 */
package app.fontscale

import app.common.PointMapper

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : SpDpConverter {

    init {
        // Rejects mismatched or empty tables; for example, arrays of sizes 3 and 2, or two empty
        // arrays, throw IllegalArgumentException.
        if (this.fromSpValues.size != this.toDpValues.size || this.fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    /**
     * The dp table is the lookup axis here and the sp table supplies the result; spToDp swaps the
     * two tables.
     */
    override fun dpToSp(dp: Float): Float {
        return PointMapper.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun spToDp(sp: Float): Float {
        return PointMapper.interpolate(sp, fromSpValues, toDpValues)
    }

    /**
     * Arrays compare by reference, so equals and hashCode use array contents, and converters built
     * from equal tables count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        return 31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() +
            '}'
    }
}
