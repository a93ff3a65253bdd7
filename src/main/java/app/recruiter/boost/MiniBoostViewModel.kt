package app.recruiter.boost

import app.async.CoroutineLauncher as G_2
import Oh.b0_2
import Oh.p_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel as y0_2
import app.flow.WrappedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import Bb.RetryPolicy
import Bb.ApiResult.Success
import repository.BoostRepository

class MiniBoostViewModel(
    private val repo: BoostRepository
) : y0_2() {
    // Posts a mini boost plan for the job; the response body itself is not used.
    fun loadMiniBoost(jobId: Long): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        // The returned holder starts empty. Only the launched work later sets it.
        G_2.launch(this.viewModelScope, null, null, {
            val flow = p_2(
                WrappedFlow {
                    val requestData = JSONObject().apply {
                        put("jobId", jobId)
                        put("planType", "miniBoost")
                    }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                    repo.api.postJobPlan(requestData)
                    // Emitted only after the post returns. A throwing call never reaches this
                    // emit.
                    emit(Success(""))
                },
                RetryPolicy(3, 18, null)
            )
            result.i(b0_2.n(flow))
        }, 3)
        return result
    }
}
