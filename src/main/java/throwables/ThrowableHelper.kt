/*
 * Attaches a suppressed exception through reflection. Throwable's addSuppressed is looked up once,
 * when the holder object is first used, and nothing happens if that method isn't found.
 */
package throwables

import java.lang.reflect.Method

internal open class ThrowableHelper() {

    constructor(mode: Int) : this()

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        val addSuppressed = SuppressedExceptionHolder.addSuppressedMethod
        addSuppressed?.invoke(cause, exception)
    }

    object SuppressedExceptionHolder {

        val addSuppressedMethod: Method?
        private val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods

            // The match needs the exact name and a single Throwable parameter; the first such
            // public method wins.
            addSuppressedMethod = methods.firstOrNull { method ->
                method.name == "addSuppressed" &&
                        method.parameterTypes.singleOrNull() == Throwable::class.java
            }

            getSuppressedMethod = methods.firstOrNull { method ->
                method.name == "getSuppressed"
            }
        }
    }
}
