package common

import android.app.Application

/**
 * The Application's startup hook: prepare() runs before and register() after the preferences are
 * in place. The code names no task either of them runs.
 */
object StartupTasks {
    fun prepare() {
    }

    fun register(application: Application) {
    }
}
