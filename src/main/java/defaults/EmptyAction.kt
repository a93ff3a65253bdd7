package defaults

/** The default for an optional click: does nothing. */
class EmptyAction(@Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
