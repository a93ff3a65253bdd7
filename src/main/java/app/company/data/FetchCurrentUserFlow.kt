/*
 * Returns the metadata repository's tracking id maps and lets any exception propagate to the
 * caller.
 */
package app.company.data

class FetchCurrentUserFlow(
    private val repository: RecruiterDataSources,
) {

    suspend operator fun invoke(): Any? {
        return repository.metadataRepository.getTrackingIdMaps()
    }
}
