package app.color

/**
 * The bounds are read from the delegate on every call and never cached here.
 */
class ClampedMapper(
    @JvmField val delegate: ColorSpaceRange,
    @JvmField val mode: Int,
) : (Double) -> Double {

    // Mode 0 clamps the input before the forward transfer; any other mode clamps the result of the inverse transfer.
    override fun invoke(value: Double): Double = when (mode) {
        0 -> delegate.forwardTransfer.evaluate(value.coerceIn(delegate.minValue, delegate.maxValue))
        else -> delegate.inverseTransfer.evaluate(value).coerceIn(delegate.minValue, delegate.maxValue)
    }
}
