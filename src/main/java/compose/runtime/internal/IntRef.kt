/*
 * Mutable Int holder that prints its value and hex hash code.
 */
package compose.runtime.internal

class IntRef {
    var element = 0
    override fun toString(): String {
        return "IntRef(element = " + element + ")@" + hashCode().toString(16)
    }
}
