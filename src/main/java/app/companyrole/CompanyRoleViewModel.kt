/*
 * Sends a feature-action record to the repository's API and exposes the outcome as LiveData.
 * loadMapping returns a new, empty LiveData at once and fills it later from viewModelScope, so a
 * caller sees the result only by observing the returned object.
 */
package app.companyrole

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@HiltViewModel
class CompanyRoleViewModel @Inject constructor(
    private val repository: CompanyRoleRepository
) : ViewModel() {

    fun loadMapping(lastAction: String): MutableLiveData<ApiResult<*>> {
        val result = MutableLiveData<ApiResult<*>>()
        viewModelScope.launch {
            // The request runs on Dispatchers.IO through flowOn, and first() hands the single
            // emitted value back to the launching context, where result.value is set.
            val response = flow<ApiResult<*>> {
                val result: ApiResult<*> = try {
                    val payload = JSONObject().apply {
                        put("featureName", "MANAGER_EMPLOYEE_MAPPING")
                        put("lastAction", lastAction)
                    }
                    val resp = repository.apiInterface.trackActionLayer(
                        payload.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                    )
                    Success(resp.data)
                } catch (e: Exception) {
                    ErrorResult(e)
                }
                emit(result)
            }.flowOn(Dispatchers.IO).first()

            result.value = response
        }
        return result
    }
}
