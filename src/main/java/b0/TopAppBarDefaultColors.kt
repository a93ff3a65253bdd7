/*
 * Reads material3's default top app bar colors inside a composition and packs them into the
 * six-Long form the compiled-form calls take.
 */
package b0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import V.ComposeCalls

/** TopAppBarDefaults.topAppBarColors() as the compiled-form code reads it (the title color doubles as subtitle color). */
@Suppress("ClassName")
object TopAppBarDefaultColors {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun a(composer: Composer): TopAppBarColorValues {
        // ComposeCalls.run takes a lambda, so the colors are carried out through this var, and the
        // !! at the end relies on run having invoked the lambda before returning.
        var result: TopAppBarColorValues? = null
        ComposeCalls.run(composer) {
            val colors = TopAppBarDefaults.topAppBarColors()
            result = TopAppBarColorValues(
                colors.containerColor.value.toLong(), colors.scrolledContainerColor.value.toLong(),
                colors.navigationIconContentColor.value.toLong(), colors.titleContentColor.value.toLong(),
                colors.actionIconContentColor.value.toLong(), colors.titleContentColor.value.toLong()
            )
        }
        return result!!
    }
}
