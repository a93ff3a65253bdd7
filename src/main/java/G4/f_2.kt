package G4

/**
 * Painter state after a failed load; the painter is null when the error result carries no drawable.
 */
class f_2(
    @JvmField val a: D0.b_2?,
    @JvmField val b: Q4.e_2
) : i_2() {

    /**
     * Returns the painter as given, which is null when the error result carried no drawable.
     */
    override fun a(): D0.b_2? = a

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is f_2) return false

        if (a != other.a) return false
        if (b != other.b) return false

        return true
    }

    override fun hashCode(): Int {
        // A null painter contributes 0 to the hash, so error states without a drawable still hash
        // consistently with equals.
        var result1 = a?.hashCode() ?: 0
        result1 = 31 * result1 + b.hashCode()
        return result1
    }

    override fun toString(): String = "Error(painter=$a, result=$b)"
}
