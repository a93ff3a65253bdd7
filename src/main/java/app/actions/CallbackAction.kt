package app.actions

/**
 * A click that reports its action code to the screen's action callback: the account screen's
 * manage block passes 23, 24 and 25 for its three actions, which the screen's onAction tells
 * apart by code.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAction(private val onAction: Function1<*, *>, private val code: Int) : () -> Unit {
    override fun invoke() {
        (onAction as (Any?) -> Any?).invoke(code)
    }
}
