package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** The stored values' serializers: [create] gives the nullable form of a class serializer. */
object SerializerFactory {

    @JvmStatic
    fun <T : Any> create(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
