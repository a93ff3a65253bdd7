package app.enums

import collections.AbstractEnumEntries
import java.io.Serializable

class EnumEntriesList<E : Enum<E>>(
    private val entries: Array<E>
) : AbstractEnumEntries<E>(), EnumEntries<E>, Serializable {
    override val size: Int get() = entries.size

    override fun get(
        index: Int
    ): E {
        // Rejects any index outside 0 until size before the array is read.
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    // An entry is contained only if it sits at its own ordinal.
    override operator fun contains(
        element: E
    ): Boolean {
        val ordinal = element.ordinal
        // getOrNull keeps an ordinal past the array end from throwing. For example, ordinal 5
        // against three entries gives null, so false.
        return entries.getOrNull(ordinal) == element
    }

    override fun indexOf(
        element: E
    ): Int {
        val ordinal = element.ordinal
        return  if (entries.getOrNull(ordinal) == element)
                        ordinal
        else -1
    }

    override fun lastIndexOf(
        element: E
    ): Int {
        // An entry can only match at its own ordinal, so the first and last index are the same.
        return indexOf(element)
    }

    // Serializes through a proxy that keeps only the enum class.
    private fun writeReplace(): Any {
        return EnumEntriesSerialized(entries)
    }
}
