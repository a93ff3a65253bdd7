/*
 * Groups the recruiter API client and the repositories that the tasks in this package share. It
 * also offers a shortcut for saving a user session.
 */
package app.company.data

import Bb.RecruiterApi
import app.core3.ObjectHolder
import app.database.RecruiterTypeConverters
import com.lanletra.recruiter.base.entities.User

class RecruiterDataSources(
    val apiInterface: RecruiterApi,
    val paymentRepo: ObjectHolder,
    val metadataRepo: MetadataRepo,
    val converters: RecruiterTypeConverters,
) {
    // The tasks in this package name the same API and repositories under these names.
    val api: RecruiterApi get() = apiInterface
    /**
     * Returns the same client as api, not a separate one.
     */
    val v2Api: RecruiterApi get() = apiInterface
    val paymentRepository: ObjectHolder get() = paymentRepo
    val metadataRepository: MetadataRepo get() = metadataRepo

    /**
     * Delegates to SaveUserSession and passes these sources to it.
     */
    suspend fun saveUserSession(user: User): User = SaveUserSession(user, this)()
}

fun RecruiterDataSources.getApi(): RecruiterApi = apiInterface
