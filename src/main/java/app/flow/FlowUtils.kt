package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

/** Flow steps the Java view models call: [createState] is kotlinx's MutableStateFlow(value). */
object FlowUtils {
    @JvmStatic
    fun <T> createState(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
