package Ac

/**
 * The default actions the tab screens use for an omitted click callback (kinds 28 and 29: post a
 * job, view the jobs under review); they do nothing.
 */
@Suppress("ClassName")
class NoOpClickAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            28, 29 -> Unit
            else -> throw IllegalArgumentException("Ac.NoOpClickAction: no case $kind")
        }
    }
}
