/*
 * Returns only the data field of getJobTabFilters, called with the stored params.
 */
package app.company.data

class MapRequestFetcher(
    private val repository: JobRepository,
    private val params: LinkedHashMap<String, String>
) {

    suspend operator fun invoke(): Any? {
        return repository.apiInterface.getJobTabFilters(params).data
    }
}
