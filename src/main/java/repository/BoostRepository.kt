package repository

import Bb.RecruiterApi

/**
 * Holds the API client the boost screens call (MiniBoostViewModel posts job plans through [api]).
 * [kind] tells which boost flow built it: 1 for the mini boost sheet, 0 for the boost tracker.
 */
class BoostRepository(
    @JvmField val api: RecruiterApi,
    @JvmField val kind: Int,
)
