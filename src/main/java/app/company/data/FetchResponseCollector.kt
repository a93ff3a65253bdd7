/*
 * Emits the data from getGtmConfig as Success. There is no catch, so a failing call throws to the
 * caller and nothing is emitted.
 */
package app.company.data

import Bb.ApiResult.Success
import kotlinx.coroutines.flow.FlowCollector

class FetchResponseCollector(
    private val repository: RecruiterStateRepository
) {

    suspend operator fun invoke(
        flowCollector: FlowCollector<Any>
    ) {

        repository.apiInterface.getGtmConfig().let { configResponse ->
            flowCollector.emit(
                Success(configResponse.data)
            )
        }
    }
}
