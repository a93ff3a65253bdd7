package J

/** The inlined require() failure of the compiled-form code (Compose's throwIllegalArgumentException). */
@Suppress("ClassName")
object IllegalArgumentThrower {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
