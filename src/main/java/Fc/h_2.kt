package Fc

/** A click handed on to the screen's callback (kind 23: the company header's click). */
@Suppress("ClassName")
class h_2(private val kind: Int, private val callback: Function0<*>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23 -> callback.invoke()
            else -> throw IllegalArgumentException("Fc.h_2: no case $kind")
        }
    }
}
