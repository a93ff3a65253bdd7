package app.dashboard2

/**
 * Shared one-argument callback without a target; [kind] picks the branch. Kind 21 is the splash's
 * dynamic-link success listener (through CallbackAdapter kind 11): no code reads the link's data,
 * so it takes the result and does nothing with it.
 */
class DashboardCallback(@JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
    }
}
