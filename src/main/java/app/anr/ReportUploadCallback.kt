/*
 * Handles the reply to an upload of report files by deleting those files once the server confirms
 * success; both values of type lead to the same handling.
 */
package app.anr

import app.credits.ui.AnrReport
import app.credits.ui.PaymentFlowActions
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException

class ReportUploadCallback(
    val reports: List<AnrReport>,
    val type: Int
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        when (type) {
            0 -> {
                try {
                    val error = response.error
                    // A response error returns at once and leaves every file in place.
                    if (error != null) return
                    val json = response.jsonObject
                    // A null body or a false success value keeps the files. A missing or
                    // non-boolean success key makes getBoolean throw JSONException, which is
                    // swallowed with the same result.
                    if (json?.getBoolean("success") == true) {
                        reports.forEach { report ->
                            PaymentFlowActions.deleteReport(report.fileName)
                        }
                    }
                } catch (e: JSONException) {
                }
            }
            else -> {
                try {
                    val error = response.error
                    if (error != null) return
                    val json = response.jsonObject
                    if (json?.getBoolean("success") == true) {
                        reports.forEach { report ->
                            PaymentFlowActions.deleteReport(report.fileName)
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }

}
