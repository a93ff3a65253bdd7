/*
 * Returns the raw downloaded body for url; any failure is thrown, not wrapped.
 */
package app.company.data

import okhttp3.ResponseBody

class FetchByString(
    private val repository: RecruiterDataSources,
    private val url: String?,
) {
    suspend operator fun invoke(): ResponseBody {
        return repository.api.downloadFile(url)
    }
}
