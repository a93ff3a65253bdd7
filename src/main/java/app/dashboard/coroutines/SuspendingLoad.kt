/*
 * Suspends on the cache's load call and returns its result unchanged.
 */
package app.dashboard.coroutines

class SuspendingLoad(private val cache: JobCache) {
    suspend fun run() = cache.load()
}
