package app.dispatch2

// Cases of ActionThunk that only library internals reach (the real library does this work);
// kept aside, out of the build.

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class ActionThunkLibraryCases(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        22 -> {
            val polymorphicSerializer = target as PolymorphicSerializer<*>
            val aPolymorphicKind = PolymorphicKind.OPEN
            val emptyArray = arrayOf<SerialDescriptor>()
            val polymorphicBuilder = PolymorphicBuilder(polymorphicSerializer, 14)
            // Same serial name and OPEN kind that PolymorphicSerializer uses for its own
            // descriptor, with no type parameter descriptors.
            val serialDescriptor = buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                aPolymorphicKind,
                *emptyArray,
                builder = polymorphicBuilder
            )
            val kClass = polymorphicSerializer.baseClass
            val descriptorSerializer = Yh.b_2(serialDescriptor, kClass)
            descriptorSerializer
        }
        25 -> {
            val serialDescriptor = target as Yh.h_2
            val typeParams = serialDescriptor.k
            val result = ai.d0_2.d(serialDescriptor, typeParams)
            result
        }
        else -> throw IllegalArgumentException("ActionThunkLibraryCases: no case $kind")
    }
}
