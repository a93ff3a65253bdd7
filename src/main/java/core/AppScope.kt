package core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide coroutine scope: work started here outlives a single screen (a candidate clip that
 * is still preparing when the list goes away). One failed child does not cancel the others.
 */
class AppScope private constructor() {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    companion object {
        @get:JvmName("instanceDelegate")
        private val instance: AppScope by lazy { AppScope() }

        @JvmStatic
        fun getInstance(): AppScope = instance
    }
}
