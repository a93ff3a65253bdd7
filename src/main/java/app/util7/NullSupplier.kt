package app.util7

// A function that always returns null.
object NullSupplier : () -> Any? {
    /**
     * Being an object, all callers share this one stateless instance.
     */
    override fun invoke(): Any? = null
}
