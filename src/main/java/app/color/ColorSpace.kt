/*
 * Defines the shared base for color spaces, identified by a name, a packed model value and an id.
 * Subclasses supply the per-component ranges and the conversion routines. Equality requires the
 * same concrete class and a matching id, name and model.
 */
package app.color

abstract class ColorSpace(
    @JvmField val name: String,
    @JvmField val model: Long,
    @JvmField val id: Int,
) {

    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }
        // With id in -1..63, both ends are accepted.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    /**
     * False by default; subclasses may override it.
     */
    open val isLinear: Boolean get() = false

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun toRgb(r: Float, g: Float, b: Float): Long

    abstract fun toLinearComponent(r: Float, g: Float, b: Float): Float

    abstract fun convert(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace): Long

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ColorSpace

        if (id != other.id) return false
        if (name != other.name) return false
        // Models are compared through isSameModel instead of plain equality of the long values.
        if (!isSameModel(model, other.model)) return false

        return true
    }

    /**
     * Mixes name, model and id using the usual multiply-by-31 pattern.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    /**
     * Subclasses cannot change this format, for example "sRGB (id=0, model=…)" with the model name
     * that modelName gives.
     */
    final override fun toString() = "$name (id=$id, model=${modelName(model)})"
}
