/*
 * Supplies a StyleValue's alpha when fieldIndex is 0, otherwise the value itself.
 */
package ui.brush

class StyleValueSupplier(
    val source: StyleValue,
    val fieldIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (fieldIndex) {
            0 -> source.getAlpha()
            else -> source
        }
    }
}
