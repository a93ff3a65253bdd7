/*
 * Provides three shared no-argument functions: kind 0 yields a fresh random UUID string, and any
 * other kind yields null.
 */
package app.glue

import java.util.UUID
import kotlin.jvm.internal.Lambda

/** No-argument function whose body is selected by [kind]. */
class IdSupplier(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {

    /**
     * Each uuidSupplier call produces a new UUID.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> UUID.randomUUID().toString()
        1 -> null
        else -> null
    }

    companion object {
        @JvmField
        val uuidSupplier = IdSupplier(0, 0)

        @JvmField
        val nullSupplier = IdSupplier(0, 1)

        @JvmField
        val emptySupplier = IdSupplier(0, 2)
    }
}
