package utils

/** Kotlin's array helpers under the holder name callers use (the one holder is gg.ArrayUtils2). */
typealias ArrayUtils2 = gg.ArrayUtils2
