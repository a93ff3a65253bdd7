package app.state

/** Compose state holding a value of any type, as TaskRunnable kind 15 writes it. */
typealias StateValue = androidx.compose.runtime.MutableState<Any?>
