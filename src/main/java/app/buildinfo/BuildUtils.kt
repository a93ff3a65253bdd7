package app.buildinfo

import app.hiring.ui.ScreenComponents

/** The build flag as the status check asks it; the app's one flag lives in [ScreenComponents]. */
object BuildUtils {
    @JvmStatic
    fun productionBuild(): Boolean = ScreenComponents.isProductionBuild()
}
