package navigation.handlers

import androidx.navigation.NavController

/**
 * True for a destination whose id has no entry in the controller's back stack map.
 */
class DestinationFilter(
    val host: NavController,
    val kind: Int
) : Function1<NavDestination, Boolean> {
    /**
     * Both kinds test the same condition, so kind does not change the result.
     */
    override fun invoke(destination: NavDestination): Boolean = when(this.kind){
        0 -> {
            !host.backStackMap.containsKey(destination.id)
        }
        else -> {
            !host.backStackMap.containsKey(destination.id)
        }
    }
}
