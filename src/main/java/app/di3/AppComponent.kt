package app.di3

import app.di3.AppContextModule as k_2
import dagger.internal.Factory as c_2
import Bb.RecruiterApi
import com.lanletra.recruiter.base.entitiesv2.EventHashDao
import com.lanletra.recruiter.data.repository.AppRepository
import app.hiring.ui.ScreenComponents
import app.dashboard3.MaintenanceInterceptor
import app.network3.AuraLogInterceptor
import app.network3.HeaderInterceptor
import app.network3.LogoutOn403Interceptor
import app.network3.MoshiProvider
import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import providers.SingletonProviders
import injection.AppInjector
import dagger.hilt.android.flags.FragmentGetContextFix
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Holds the app-wide singleton providers, each keyed by the integer passed to
 * SingletonProviders.create. The declaration order does not follow the ids, so look providers up
 * by id, not by position.
 */
// Sf.a_2 is Hilt's FragmentGetContextFix entry point; Vf.c_2 and Vf.h_2 were obfuscated entry
// points that declared no member anything calls; Xf.a_2 is Hilt's GeneratedComponent marker.
// AppInjector is what the Application casts its component to.
class AppComponent(val module: k_2) : ComponentProvider, AppInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.internal.GeneratedComponent {
    val self: AppComponent = this@AppComponent

    val helper: c_2<*> = SingletonProviders.create(this, 1)

    val eventHashDao: c_2<*> = SingletonProviders.create(this, 0)

    val fetcher: c_2<*> = SingletonProviders.create(this, 2)

    val handler: c_2<*> = SingletonProviders.create(this, 3)

    val client: c_2<*> = SingletonProviders.create(this, 4)

    val dashboardViewModel: c_2<*> = SingletonProviders.create(this, 5)

    val idFetcher: c_2<*> = SingletonProviders.create(this, 6)

    val jobTitlesDao: c_2<*> = SingletonProviders.create(this, 7)

    val syncer: c_2<*> = SingletonProviders.create(this, 8)

    val actionHelper: c_2<*> = SingletonProviders.create(this, 9)

    val jobTitlesPager: c_2<*> = SingletonProviders.create(this, 10)

    val source: c_2<*> = SingletonProviders.create(this, 11)

    val dataSource: c_2<*> = SingletonProviders.create(this, 12)

    val store: c_2<*> = SingletonProviders.create(this, 13)

    val query: c_2<*> = SingletonProviders.create(this, 14)

    val job: c_2<*> = SingletonProviders.create(this, 15)

    val remoteSource: c_2<*> = SingletonProviders.create(this, 16)

    val cacheSource: c_2<*> = SingletonProviders.create(this, 17)

    val premiumBannerViewModel: c_2<*> = SingletonProviders.create(this, 18)

    val statusHelper: c_2<*> = SingletonProviders.create(this, 19)

    val navigator: c_2<*> = SingletonProviders.create(this, 20)

    val screeningViewModel: c_2<*> = SingletonProviders.create(this, 21)

    val valueSource: c_2<*> = SingletonProviders.create(this, 22)

    val locationDao: c_2<*> = SingletonProviders.create(this, 23)

    val locationUtils: c_2<*> = SingletonProviders.create(this, 24)

    val userSource: c_2<*> = SingletonProviders.create(this, 25)

    val repo: c_2<*> = SingletonProviders.create(this, 26)

    val defaultProvider: c_2<*> = SingletonProviders.create(this, 27)

    val eventProvider: c_2<*> = SingletonProviders.create(this, 28)

    val flagProvider: c_2<*> = SingletonProviders.create(this, 29)

    val groupProvider: c_2<*> = SingletonProviders.create(this, 30)

    val headerProvider: c_2<*> = SingletonProviders.create(this, 32)

    val infoProvider: c_2<*> = SingletonProviders.create(this, 31)

    val jobApiRepository: c_2<*> = SingletonProviders.create(this, 33)

    val profileSource: c_2<*> = SingletonProviders.create(this, 34)

    val metadataDaoProvider: c_2<*> = SingletonProviders.create(this, 35)

    val depositReasonDaoProvider: c_2<*> = SingletonProviders.create(this, 36)

    // The names the other component classes and the injectors use for the providers above.
    val gbHelper get() = helper
    val databaseProvider get() = helper
    val eventHashDaoProvider get() = eventHashDao
    val sessionManagementDaoProvider get() = fetcher
    val jobMetaDaoProvider get() = handler
    val jobPostFieldDataDaoProvider get() = client
    val categoryDaoProvider get() = idFetcher
    val jobTitlesDaoProvider get() = jobTitlesDao
    val genderDaoProvider get() = syncer
    val locationDaoProvider get() = actionHelper
    val workLocationTypeDaoProvider get() = source
    val applicantDaoProvider get() = dataSource
    val candidatePhoneDaoProvider get() = store
    val typeConvertersProvider get() = query
    val convertersProvider get() = query
    val appDatabase get() = query
    val cbQuery get() = query
    val jobCertificateShownDaoProvider get() = job
    val jdEditableDaoProvider get() = remoteSource
    val callToActionDaoProvider get() = statusHelper
    val certificateDaoProvider get() = navigator
    val rejectionReasonDaoProvider get() = valueSource
    val utilsProvider get() = locationUtils
    val edRepo get() = locationUtils
    val workingDayDaoProvider get() = userSource
    val jobTypeDaoProvider get() = repo
    val qualificationDaoProvider get() = defaultProvider
    val englishLevelDaoProvider get() = eventProvider
    val perkDaoProvider get() = flagProvider
    val trackingIdApiMapsDaoProvider get() = groupProvider
    val signInOptionsProvider get() = headerProvider

    // No binding disables the fix, so the set is empty.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // The names the Application calls.
    fun recruiterApi(): RecruiterApi = createApi()

    fun okHttpClient(): OkHttpClient = createHttpClient()

    fun appRepository(): AppRepository = createAppRepository()

    // OkHttpClient creation method
    fun createHttpClient(): OkHttpClient {
        val context = module.a

        // 10 * 1024 * 1024 = 10,485,760 bytes for the on-disk cache under cacheDir/http_cache.
        val cacheSize = 10 * 1024 * 1024L // 10 MB
        val cache = Cache(File(context.cacheDir, "http_cache"), cacheSize)

        val localLoggingInterceptor = HttpLoggingInterceptor().apply {
            // BODY logs full request and response bodies, which is why it is only added outside
            // production builds.
            level = HttpLoggingInterceptor.Level.BODY
        }

        val okhttpClientBuilder = OkHttpClient.Builder().apply {
            cache(cache)
            // Reads and writes may take twice as long as connecting: 60 s to connect, 120 s to
            // read or write.
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(120, TimeUnit.SECONDS)
            writeTimeout(120, TimeUnit.SECONDS)
        }

        // If any interceptor constructor throws, the interceptors after it are skipped. The
        // exception goes to K9.c_2.a().b, and the client is still built with whatever was added.
        try {
            // Interceptors run in the order added, so each one sees the request as changed by
            // those before it. AuraLogInterceptor comes last.
            okhttpClientBuilder.addInterceptor(MaintenanceInterceptor(context))
            okhttpClientBuilder.addInterceptor(HeaderInterceptor(context))
            okhttpClientBuilder.addInterceptor(LogoutOn403Interceptor(context))

            // request logging only outside production builds
            if (ScreenComponents.isProductionBuild().not()) {
                okhttpClientBuilder.addInterceptor(localLoggingInterceptor)
            }

            okhttpClientBuilder.addInterceptor(AuraLogInterceptor(context))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return okhttpClientBuilder.build()
    }

    // Retrofit creation method
    fun createApi(): RecruiterApi {
        // Every call builds a new client, cache object, Moshi and Retrofit instance; nothing is
        // reused between calls.
        val okHttpClient = createHttpClient()

        val moshi = MoshiProvider.createMoshi()

        // Retrofit rejects a base URL that does not end in '/'.
        return Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            .create(RecruiterApi::class.java)
    }

    fun createAppRepository(): AppRepository {
        // Provider 0 must yield an EventHashDao, or this cast throws ClassCastException.
        return AppRepository(createApi(), eventHashDao.get() as EventHashDao)
    }

    companion object {
        /**
         * The API base URL. It is read from the system property lanletra.api.baseUrl, so runs and
         * tests can point the app at a local server; the app's own URL is the default.
         */
        @JvmStatic
        val baseUrl: String
            get() = System.getProperty("lanletra.api.baseUrl", "https://api.hiring.example/")

        @JvmStatic
        fun create(application: Application): AppComponent = AppComponent(k_2(application))
    }
}
