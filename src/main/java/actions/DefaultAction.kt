package actions

/**
 * A screen's default callback before its owner sets one: it does nothing. The index names which
 * default (back, skip, done, dismiss...) it stands for.
 */
class DefaultAction(val index: Int) : () -> Unit {
    override fun invoke() {}
}
