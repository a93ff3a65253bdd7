/*
 * Writes an incoming value into a state and reports it to a callback, with kind choosing the cast,
 * any conversion and whether unchanged text is skipped.
 */
package app.company.profile

import androidx.compose.runtime.MutableState

class StateWriterCallback(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val callback: (Any?) -> Unit
) : (Any?) -> Unit {

    /**
     * The two-argument form uses kind 2, which stores and passes the value unchanged after the
     * cast.
     */
    constructor(state: MutableState<Any?>, callback: (Any?) -> Unit) : this(2, state, callback)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state.value = value as Boolean
                callback(state.value as Boolean)
            }
            2 -> {
                val request = value as b1.J_2
                state.value = request
                callback(request)
            }
            3, 5, 6 -> {
                state.value = (value as w0.u_2).a()
                callback(state.value as Boolean)
            }
            4 -> {
                val text = value as String
                // Text equal to the stored value causes no write and no callback; a null stored
                // value always counts as different.
                if (text != state.value as String?) {
                    state.value = text
                    callback(text)
                }
            }
            7 -> {
                // Drops the special characters the field does not accept.
                val text = (value as String).filterNot { "&+:;=?@#|'<>~`\$-^*()%!".contains(it) }
                // The comparison happens after filtering, so typing "ab#" over a stored "ab"
                // yields "ab" and notifies nothing.
                if (text != state.value as String?) {
                    state.value = text
                    callback(text)
                }
            }
            else -> {
                val current = value as w0.u_2
                state.value = current.a()
                callback(current.a())
            }
        }
    }
}
