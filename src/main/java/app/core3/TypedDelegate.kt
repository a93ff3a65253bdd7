package app.core3

/**
 * The API-holding repository (pending team requests, team insights) under the name these callers
 * import: R8 merged it into [ObjectHolder], whose `target` is the [Bb.RecruiterApi] it was built
 * with (kind 1).
 */
typealias TypedDelegate = ObjectHolder
