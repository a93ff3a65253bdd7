/*
 * Works as a synchronized, size-bounded LRU cache when built with maxSize alone. The other
 * constructors reuse the same fields with other meanings, and recordFailure treats them as
 * failure-deadline state. In cache mode, an access-ordered LinkedHashMap keeps the least recently
 * used entry first. put2 stores a SizeEntry and adds its sizeOf cost to size, then trimToSize
 * evicts entries from the front until size fits, reporting each eviction through entryRemoved.
 */
package app.view.support

import android.os.SystemClock
import cache.SizeEntry
import executor.SharedExecutor
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

open class SizeBoundedCache {
    var maxSize: Long = 0
    var size: Long = 0
    // entry map, whitelist set, pending exception or time unit, depending on the constructor
    var map : Any? = null

    constructor(
            maxSize: Long,
            size: Long,
            whiteListedOems: Set<*>
    ) {
        this.maxSize = maxSize
        this.size = size
        this.map = whiteListedOems
    }

    constructor(maxSize: Long) {
        // The true flag makes iteration follow access order, so a lookup in get2 also moves the
        // entry to the end.
        map = LinkedHashMap<Any?, SizeEntry?>(100, 0.75f, true)
        this.maxSize = maxSize
    }

    constructor(maxSize: Long, size: Long, unit: TimeUnit) {
        this.maxSize = maxSize
        this.size = size
        this.map = unit
    }

    constructor() {
        maxSize = -9223372036854775807L
        size = -9223372036854775807L
    }

    @Synchronized
    open fun get2(key: Any?): Any? {
        val entry = (map as LinkedHashMap<*, *>).get(key) as SizeEntry?
        if(entry == null){
            return null
        }
        return entry.value
    }

    open fun sizeOf(value: Any?): Int {
        val size = 1
        return size
    }

    open fun entryRemoved(key: Any?,value: Any?) {}

    @Synchronized
    open fun put2(key: Any?, value: Any?): Any? {
        val valueSize: Int = sizeOf(value)
        // An entry as large as the whole limit is refused outright: with the default sizeOf of 1
        // and a maxSize of 1, every put is rejected and reported as removed.
        if ((valueSize.toLong()) >= maxSize) {
            entryRemoved(key, value)
            return null
        }
        if (value != null) {
            size += valueSize.toLong()
        }
        @Suppress("UNCHECKED_CAST")
        val previous = (map as LinkedHashMap<Any?, SizeEntry?>).put(key, if (value == null) null else SizeEntry(value, valueSize))
        if (previous != null) {
            // Replacing a key refunds the old entry's cost, and entryRemoved fires only if the old
            // value differs from the new one.
            size -= previous.size.toLong()
            if (previous.value != value) {
                entryRemoved(key, previous.value)
            }
        }
        trimToSize(maxSize)
        return previous?.value
    }

    // keeps the first exception and throws it once the deadline has passed; -9223372036854775807 marks an unset time
    open fun recordFailure(exception: Exception) {
        // Example: a first failure at 1000 ms with no active SharedExecutor work sets the deadline
        // to 1200 and returns with size at 1050. A second failure at 1250 throws the first
        // exception with the second attached as suppressed, then resets all three fields.
        val now = SystemClock.elapsedRealtime()
        if ((map as Exception?) == null) {
            map = exception
        }
        if (maxSize == -9223372036854775807L) {
            // While SharedExecutor has active tasks, the deadline stays unset, so failures are
            // collected but not thrown.
            val busy = synchronized(SharedExecutor.lock) {
                SharedExecutor.activeCount > 0
            }
            if (!busy) {
                maxSize = 200L + now
            }
        }
        val deadline = maxSize
        if (deadline != -9223372036854775807L && now >= deadline) {
            val first = map as Exception
            if (first !== exception) {
                first.addSuppressed(exception)
            }
            val pending = map as Exception
            map = null
            maxSize = -9223372036854775807L
            size = -9223372036854775807L
            throw pending
        }
        size = now + 50L
    }

    @Synchronized
    open fun trimToSize(limit: Long) {
        // Each pass evicts the entry at the front and subtracts its recorded cost, and the loop
        // stops once size is at or below limit.
        while (size > limit) {
            val iterator = (map as LinkedHashMap<*, *>).entries.iterator()
            val entry = iterator.next()
            val value = entry.value as SizeEntry
            size -= value.size.toLong()
            val key = entry.key
            iterator.remove()
            entryRemoved(key, value.value)
        }
    }
}
