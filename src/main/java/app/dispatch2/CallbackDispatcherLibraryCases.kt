package app.dispatch2

// Cases of CallbackDispatcher that only library internals reach (the real library does this work);
// kept aside, out of the build.

import o6.UiHelper
import app.serialization.PolymorphicHolder
import app.serialization.builtins.SerializerFactory
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.NavType
import app.serialization.descriptors.SerialKind
import app.serialization.internal.ListHolder
import app.serialization.internal.SerializerTriple
import kotlinx.serialization.internal.StringSerializer
import app.rive.runtime.kotlin.core.CDNAssetLoader
import app.rive.runtime.kotlin.core.FileAsset
import app.rive.runtime.kotlin.fonts.FontHelper
import app.rive.runtime.kotlin.fonts.Fonts
import kotlin.jvm.internal.N_2

class CallbackDispatcherLibraryCases(
    @JvmField val id: Any?,
    @JvmField val type: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (type) {
            1 ->
                CDNAssetLoader.c(id as FileAsset, param as ByteArray)

            14 -> {
                val builder = param as DescriptorBuilder
                SerializerFactory.serializer(N_2.a)
                DescriptorBuilder.element(builder, "type", StringSerializer.descriptor)
                val holder = id as PolymorphicHolder
                DescriptorBuilder.element(
                    builder,
                    "value",
                    UiHelper.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + holder.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                        emptyArray<NavType>()
                    )
                )
                // The holder's annotations are copied onto the descriptor being built.
                builder.annotations = holder.annotations
                Unit
            }

            16 -> {
                val builder = param as DescriptorBuilder
                val holder = id as ListHolder
                builder.annotations = holder.annotations
                Unit
            }

            17 -> {
                val index = param as Int
                val descriptor = id as NavType
                // Produces "name: serialName" for one element. For example, element 0 named id
                // with serial name kotlin.Int gives "id: kotlin.Int".
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName()
            }

            18 -> {
                val builder = param as DescriptorBuilder
                val triple = id as SerializerTriple
                DescriptorBuilder.element(builder, "first", triple.firstSerializer.descriptor)
                DescriptorBuilder.element(builder, "second", triple.secondSerializer.descriptor)
                DescriptorBuilder.element(builder, "third", triple.thirdSerializer.descriptor)
                Unit
            }

            19 ->
                FontHelper.Companion.b(id as Fonts.Font, param as String)

            else -> throw IllegalArgumentException("CallbackDispatcherLibraryCases: no case $type")
        }
    }
}
