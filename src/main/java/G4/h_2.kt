/*
 * Holds a successful load's painter and result. Equality and hash cover both fields, so two states
 * are equal only when both the painter and the result are equal.
 */
package G4

/**
 * Painter state after a successful load.
 */
class h_2(
    @JvmField val a: D0.b_2,
    @JvmField val b: Q4.p_2
) : i_2() {

    override fun a(): D0.b_2 = a

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is h_2) return false

        if (a != other.a) return false
        if (b != other.b) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = a.hashCode()
        result1 = 31 * result1 + b.hashCode()
        return result1
    }

    override fun toString(): String = "Success(painter=$a, result=$b)"
}
