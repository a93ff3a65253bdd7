package app.dashboard

import android.content.Context
import com.lanletra.recruiter.data.repository.LocationRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

// Cases of UiActionInvoker that only library internals reach (the real library does this work);
// kept aside, out of the build. Opcode 14 adds an HTTP inspector's collector and interceptor
// (S5/se, a debugging library the build does not have) and the logging interceptor to a client
// builder; nothing in the app builds this opcode, and the app's client (AppComponent
// .createHttpClient) adds its own logging interceptor.
class UiActionInvokerLibraryCases(
    val target: Any?,
    val extra: Any?,
    val payload: Any?,
    val opcode: Int
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = when (opcode) {
        14 -> {
            val retentionPeriod = S5.b_2.ONE_HOUR
            val host = target as Context
            val collector = se.a_2(7)
            val providers = extra as OkHttpClient.Builder
            providers.a(S5.a_2())
            providers.a(payload as HttpLoggingInterceptor)
            Unit
        }
        else -> throw IllegalArgumentException("UiActionInvokerLibraryCases: no case $opcode")
    }
}

// Cases of UiActionInvoker that no code builds: opcode 11 is the locality paging-source factory,
// which LocationRepository.localLocalities writes as its own lambda (nothing constructs
// UiActionInvoker(query, repository, locality)); kept aside, out of the build.
class UiActionInvokerUnreachedCases(
    val target: Any?,
    val extra: Any?,
    val payload: Any?,
    val opcode: Int
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = when (opcode) {
        11 -> {
            val repository = target as LocationRepository
            val locality = extra as String
            LocationRepository.loadLocations(payload as String, repository, locality)
        }
        else -> throw IllegalArgumentException("UiActionInvokerUnreachedCases: no case $opcode")
    }
}
