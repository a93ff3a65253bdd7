package Fc

/** A click handed on to the screen's callback (kind 23: the company header's click). */
@Suppress("ClassName")
class ForwardedClick(private val kind: Int, private val callback: Function0<*>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23 -> callback.invoke()
            else -> throw IllegalArgumentException("Fc.ForwardedClick: no case $kind")
        }
    }
}
