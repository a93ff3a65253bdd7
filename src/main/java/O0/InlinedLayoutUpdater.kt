package O0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer

/**
 * InlinedLayoutUpdater.H is the applier check of the inlined Layout (ComposeNode's `applier is Applier`); x and y
 * are its two Updater.set steps for the measure policy and the composition locals, which hand
 * back the compositeKeyHash setter the next step uses.
 */
@Suppress("ClassName")
object InlinedLayoutUpdater {
    @JvmStatic fun H(applier: Any?): Boolean = applier is Applier<*>

    @JvmStatic
    fun x(composer: Composer, measurePolicy: Any?, sameComposer: Composer, locals: Any?): Function2<*, *, *> {
        f0.b_2.z(composer, measurePolicy, Q0.k_2.g)
        f0.b_2.z(composer, locals, Q0.k_2.f)
        return Q0.k_2.j
    }

    @JvmStatic
    fun y(composer: Composer, measurePolicy: Any?, sameComposer: Composer, locals: Any?): Function2<*, *, *> =
        x(composer, measurePolicy, sameComposer, locals)
}
