package app.dispatch2

/**
 * The active-jobs list's default item-event callback (a stateless lambda of the compiled code,
 * selected by [index]); every kind does nothing until the fragment sets another.
 */
class ItemFilter(val index: Int) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? = Unit
}
