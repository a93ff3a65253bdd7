package app.core.logging2

// Formats a byte as two lowercase hex digits.
object HexByteFormatter : Function1<Byte, CharSequence> {
    override fun invoke(b: Byte): CharSequence {
        // Negative bytes print unsigned, e.g. -1 gives ff.
        val format = "%02x".format(b)
        return format
    }
}
