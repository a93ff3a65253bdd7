package n0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The compiled form's ComposableLambdaImpl, built as `b_2(block, key, tracked)`: every invoke
 * hands on to the runtime's own composable lambda made by composableLambdaInstance.
 */
class b_2(block: Any, key: Int, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
