package Nc

/**
 * The default actions of the empty-tab screens (kind 0: view live jobs, kind 1: the button's
 * action before a tab picks one); they do nothing.
 */
@Suppress("ClassName")
class NoOpEmptyTabAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> Unit
            else -> throw IllegalArgumentException("Nc.NoOpEmptyTabAction: no case $kind")
        }
    }
}
