/*
 * Builds a shared no-argument factory that returns a new AnimationHolder around an AnimatedValue
 * starting at 0.0f each time it is called.
 */
package app.lambdas

import animation.AnimatedValue
import animation.VectorConverters
import kotlin.jvm.internal.Lambda

class DefaultStateFactory(arity: Int) : Lambda<AnimationHolder>(arity), () -> AnimationHolder {
    override fun invoke(): AnimationHolder =
        AnimationHolder(AnimatedValue(0.0f, VectorConverters.floatConverter, null, 12))

    companion object {
        @JvmField
        val instance = DefaultStateFactory(0)
    }
}
