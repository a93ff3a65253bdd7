/*
 * Reports a banner view by sending the banner id to updateDashboardBannerConfig. It then emits the
 * outcome to the caller's collector, as Success with the response data or as ErrorResult with the
 * caught exception.
 */
package app.company.data

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class BannerViewReporter(
    private val repository: RecruiterStateRepository,
    private val bannerId: String
) {

    suspend operator fun invoke(
        flowCollector: FlowCollector<Any>
    ) {
        try {
            val json = JSONObject()
            // The id is nested, so the body reads {"recruiterBannerView":{"bannerId":...}}.
            val recruiterBannerView = JSONObject()
            recruiterBannerView.put("bannerId", bannerId)
            json.put("recruiterBannerView", recruiterBannerView)

            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = json.toString().toRequestBody(mediaType)
            val response = repository.apiInterface.updateDashboardBannerConfig(requestBody)
            flowCollector.emit(Success(response.data))
        } catch (e: Exception) {
            flowCollector.emit(ErrorResult(e))
        }
    }
}
