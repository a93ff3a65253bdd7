/*
 * Wraps a call to a.a_2.l as a two-argument lambda. invoke takes the composer from its first
 * argument and ignores the flags argument. It forwards every stored field unchanged except
 * changed, whose lowest bit is set before it passes through f0.b_2.C.
 */
package app.prescreen

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

class PrescreenWrapper(
    val navController: NavController,
    val startDestination: Any?,
    val modifier: androidx.compose.ui.Modifier,
    val contentAlignment: r0.j_2,
    val typeMap: Map<*, *>,
    val enterTransition: DestinationSelector,
    val exitTransition: DestinationSelector,
    val popEnterTransition: DestinationSelector,
    val popExitTransition: DestinationSelector,
    val builder: Function1<*, *>,
    val changed: Int,
    val defaults: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerObject: Any?, flags: Any?): Any? {
        val composer = composerObject as androidx.compose.runtime.Composer
        // Example: changed 4 becomes 5 before f0.b_2.C, while a value that is already odd, such as
        // 5, stays 5.
        val updatedChanged = f0.b_2.C(changed or 1)
        val typeMap = this.typeMap
        val popExitTransition = this.popExitTransition
        val defaults = this.defaults
        a.a_2.l(navController, startDestination, modifier, contentAlignment, typeMap, enterTransition, this.exitTransition, popEnterTransition, popExitTransition, builder, composer, updatedChanged, defaults)
        return Unit
    }
}
