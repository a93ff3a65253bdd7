package K

/** Compose's LazyItemScope under the name the compiled-form item content uses (lazy list items). */
typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
