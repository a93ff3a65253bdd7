package app.dashboard3

import app.buildinfo.BuildUtils
import Bb.ApiResult
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

// Emits Success(true) when the status endpoint answers successfully, otherwise an error result
val checkServerStatus: suspend FlowCollector<ApiResult<Boolean>>.() -> Unit = {
    // The status host is a setting (lanletra.status.baseUrl) so runs and tests can point it at a
    // local server; the app's own host is the default.
    val BASE_URL = System.getProperty("lanletra.status.baseUrl", "https://api.status-host.example/") + "open/status"
    val builder = OkHttpClient().newBuilder()
    if (!BuildUtils.productionBuild()) {
        // The body-level logger is added only in non-production builds.
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(interceptor)
    }
    val client = builder.build()
    val request = Request.Builder()
        .url(BASE_URL)
        .get()
        .build()
    if (FirebasePerfOkHttpClient.execute(client.newCall(request)).use { it.isSuccessful }) {
        emit(ApiResult.Success(true))
    } else {
        emit(ApiResult.ErrorResult(RuntimeException("Server Error")))
    }
}
