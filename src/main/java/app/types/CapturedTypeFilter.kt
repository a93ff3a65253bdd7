/*
 * A predicate that is true only for types whose constructor is a captured type constructor.
 */
package app.types

import captured.CapturedTypeConstructor
import typesystem.SimpleTypeRef

object CapturedTypeFilter : (SimpleTypeRef) -> Boolean {
    override fun invoke(typeRef: SimpleTypeRef) = typeRef.typeConstructor() is CapturedTypeConstructor
}
