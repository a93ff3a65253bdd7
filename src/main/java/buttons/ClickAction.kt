package buttons

/** A button click that runs [action] (2: the manager form's confirm, 3: its back button). */
class ClickAction(@Suppress("unused") private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
