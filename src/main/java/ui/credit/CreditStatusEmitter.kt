/*
 * Calls the repository API to update credit education, then emits one Success(true) into the given
 * collector; an API error thrown first skips the emit.
 */
package ui.credit

import Bb.ApiResult.Success
import app.company.data.RecruiterRepository
import kotlinx.coroutines.flow.FlowCollector

class CreditStatusEmitter(private val repository: RecruiterRepository) {
    suspend operator fun invoke(collector: FlowCollector<Success>){
       repository.api.updateCreditEducation()
        collector.emit(Success(true))
    }
}
