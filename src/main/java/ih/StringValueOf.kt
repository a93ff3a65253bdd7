package ih

/** String.valueOf as the compiled-form code calls it; a Throwable reads as its message. */
@Suppress("ClassName")
object StringValueOf {
    @JvmStatic
    fun i(value: Int): String = value.toString()

    @JvmStatic
    fun k(value: Any?): String = if (value is Throwable) value.message ?: value.toString() else value.toString()
}
