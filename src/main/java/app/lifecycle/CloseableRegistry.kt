/*
 * Holds AutoCloseables until the registry is closed, after which added ones are closed immediately
 * instead.
 */
package app.lifecycle

class CloseableRegistry {
    val lock = LockObject()

    @Volatile
    var isClosed = false

    val keyedCloseables = mutableMapOf<String, AutoCloseable>()
    val closeables = mutableSetOf<AutoCloseable>()

    /**
     * The second check under lock covers closing that happens between the unlocked read and the
     * add.
     */
    fun addCloseable(closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable)
        } else {
            val added = synchronized(lock) { if (isClosed) false else { closeables += closeable; true } }
            if (!added) closeQuietly(closeable)
        }
    }

    companion object {
        /**
         * Failures from close are rethrown wrapped in RuntimeException, and null does nothing.
         */
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
