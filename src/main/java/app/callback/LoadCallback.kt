package app.callback

/** A handler of one loaded result, observed through FunctionObserverAdapter. */
interface LoadCallback : (Any?) -> Unit
