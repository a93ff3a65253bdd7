package textutil

/**
 * The name a generated JSON adapter prints for itself, built in a StringBuilder of the given
 * capacity (the receiver), as the generated toString() does.
 */
fun Int.generatedAdapterName(name: String): String = buildString(this) { append(name) }
