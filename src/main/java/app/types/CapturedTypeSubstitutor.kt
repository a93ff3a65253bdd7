/*
 * Replaces each captured type constructor with its projection, turning star projections into
 * out-projections of their type. Any other constructor yields null.
 */
package app.types

import captured.CapturedTypeConstructor
import typesystem.ProjectionKindRef
import typesystem.TypeArgumentRef
import typesystem.TypeConstructorRef
import typesystem.TypeProjectionRef
import typesystem.TypeSubstitution

class CapturedTypeSubstitutor: TypeSubstitution() {
    override fun get(key: TypeConstructorRef): TypeArgumentRef? {
        // A non-captured key returns null at this point.
        val capturedConstructor = key as? CapturedTypeConstructor
            ?: return null

        // A star projection is replaced by an out-projection of its type
        if (capturedConstructor.projection().isStarProjection())
            return TypeProjectionRef(capturedConstructor.projection().type(), ProjectionKindRef.OUT_VARIANCE)

        // Projections other than star are returned unchanged.
        return capturedConstructor.projection()
    }
}
