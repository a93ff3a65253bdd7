/*
 * A map entry handed out during iteration; setting its value writes through to the map unless the
 * map was modified behind the iterator.
 */
package app.collections

import java.util.ConcurrentModificationException

class IteratorEntry<K, V>(val parent: EntryIterator<K, V>) : MutableMap.MutableEntry<K, V> {
    override val key: K =
        parent.current!!.key
    private var currentValue: V =
        parent.current!!.value

    override val value: V
        get() = currentValue

    override fun setValue(newValue: V): V {
        if (parent.map.currentRecord().modification != parent.expectedModification) {
            throw ConcurrentModificationException()
        }
        val oldValue = currentValue
        parent.map.put(key, newValue)
        // Keeps this entry's cached value in step with the map after the write.
        currentValue = newValue
        return oldValue
    }
}
