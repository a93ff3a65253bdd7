package app.recruiter.boost

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import Bb.ApiResult
import Bb.ApiResult.Success
import repository.BoostRepository

class MiniBoostViewModel(
    private val repo: BoostRepository
) : ViewModel() {
    // Posts a mini boost plan for the job; the response body itself is not used.
    fun loadMiniBoost(jobId: Long): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        // The returned holder starts empty. Only the launched work later sets it.
        viewModelScope.launch {
            // A failed post (after the request throws) is handed on as an ErrorResult.
            val flow = flow<ApiResult<Any?>> {
                    val requestData = JSONObject().apply {
                        put("jobId", jobId)
                        put("planType", "miniBoost")
                    }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                    repo.api.getJobPlan(requestData)
                    // Emitted only after the post returns. A throwing call never reaches this
                    // emit.
                    emit(Success(""))
                }.catch { emit(ApiResult.ErrorResult(it)) }
            result.postValue(flow.first())
        }
        return result
    }
}
