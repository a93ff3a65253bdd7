package app.premium

/** The plan page's default dismiss callback (kind 0): nothing to do beyond the dismiss itself. */
class DismissAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
