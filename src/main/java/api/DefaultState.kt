package api

/** The state a boost tracker starts in, before any boost has been asked for. */
object DefaultState
