/*
 * Its invoke passes the shared flow and a ScrollbarVisibilityCoroutine built from the config to h.
 */
package app.startup

import kotlinx.coroutines.flow.MutableSharedFlow
import Oh.h
import config.AppConfig

class ConfigSyncCoroutine internal constructor(
    private val scope: MutableSharedFlow<*>,
    private val config: AppConfig,
) {
    suspend operator fun invoke() {
        h(scope, ScrollbarVisibilityCoroutine(config))
    }
}
