package app.util

/** Regex matching and replacing, and the StringBuilder endings of generated toString code. */
object RegexUtils {

    /** True when the whole input matches regex. */
    @JvmStatic
    fun matches(regex: String, input: CharSequence): Boolean = Regex(regex).matches(input)

    /** Replaces every match of regex in input. */
    @JvmStatic
    fun regexReplace(regex: String, input: CharSequence, replacement: String): String =
        Regex(regex).replace(input, replacement)

    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Any?, suffix: Any?): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAndBuild(value: Any?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}
