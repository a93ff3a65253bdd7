/*
 * Wraps ParameterDescriptor.declaresDefaultValue as a one-argument function reference that also
 * reports its name, owner class and JVM signature.
 */
package app.lambdas2

import descriptors.ParameterDescriptor
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

object DeclaresDefaultValueRef
        : FunctionReference(1), (Any?) -> Any? {
    override val name    get() =          "declaresDefaultValue"

    override fun getOwner(): KClass<*> = ParameterDescriptor::class

    override fun getSignature(): String =
                   "declaresDefaultValue()Z"

    // Casts fail for non-ParameterDescriptor arguments; the Boolean comes back boxed.
    override fun invoke(p1: Any?): Any? {
        val t = p1 as ParameterDescriptor
        return t.declaresDefaultValue()
    }
}
