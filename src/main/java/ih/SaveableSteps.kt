package ih

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import V.ComposeCalls

/**
 * rememberSaveable(*inputs, saver, init) for CollectAsStateCall.p (Java can't pick between rememberSaveable's two
 * same-parameter overloads); mask bit 1 or a null saver keeps autoSaver().
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
object SaveableSteps {
    @JvmStatic
    fun p(inputs: Array<Any?>, saver: Saver<Any, out Any>?, init: () -> Any?, composer: Composer, changed: Int, mask: Int): Any? {
        var value: Any? = null
        ComposeCalls.run(composer) {
            val chosenSaver = if (mask and 2 != 0 || saver == null) autoSaver<Any>() else saver
            value = rememberSaveable(*inputs, saver = chosenSaver, init = { init()!! })
        }
        return value
    }
}
