@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai

import kotlinx.serialization.KSerializer

/**
 * kotlinx.serialization.internal under its scrambled name: [b] is the library's empty serializer
 * array, which generated serializers give as their type-parameter serializers.
 */
@Suppress("ClassName")
object SerializationInternals {
    @JvmField
    val b: Array<KSerializer<*>> = kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
}
