package app.inject

import dagger.internal.Preconditions

/** The null check that generated providers run on what they provide (dagger's Preconditions). */
object ProvisionChecks {
    @JvmStatic
    fun <T> checkProvided(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
