/*
 * Formats Tag, id and 7 as "Tag [ id = 7 ]"; a null value prints as null, and every caseIndex
 * gives the same text.
 */
package core.utils

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PrefixedKeyValueMessage(
    private val prefix: String,
    private val key: String,
    private val value: Any?,
    private val caseIndex: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> "$prefix [ $key = $value ]"
        else -> "$prefix [ $key = $value ]"
    }
}
