/*
 * Fetches team insights and stores them when the stored user type is not "RECRUITER", which
 * includes the case where no details are stored. It then always emits Success(true), even when
 * nothing was fetched or the data was null.
 */
package app.company.data

import Bb.RecruiterApi
import Bb.ApiResult.Success
import app.core3.TypedDelegate
import app.datastore.RecruiterDataStore
import kotlinx.coroutines.flow.FlowCollector

class TeamInsightFlow(private val delegate: TypedDelegate) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val isRecruiter = RecruiterDataStore.getRecruiterDetails()?.userType == "RECRUITER"
        if (!isRecruiter) {
            val response = (delegate.target as RecruiterApi).getTeamInsights()
            val data = response.data
            if (data != null) {
                RecruiterDataStore.saveTeamInsight(data)
            }
        }
        collector.emit(Success(true))
    }
}
