package app.di3

import app.di3.AppContextModule
import dagger.internal.Factory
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
class AppComponent(val module: AppContextModule) : ComponentProvider, AppInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.internal.GeneratedComponent {
    val self: AppComponent = this@AppComponent

    @JvmField val helper: Factory<*> = SingletonProviders.create(this, 1)

    @JvmField val eventHashDao: Factory<*> = SingletonProviders.create(this, 0)

    @JvmField val fetcher: Factory<*> = SingletonProviders.create(this, 2)

    @JvmField val handler: Factory<*> = SingletonProviders.create(this, 3)

    @JvmField val client: Factory<*> = SingletonProviders.create(this, 4)

    @JvmField val dashboardViewModel: Factory<*> = SingletonProviders.create(this, 5)

    @JvmField val idFetcher: Factory<*> = SingletonProviders.create(this, 6)

    @JvmField val jobTitlesDao: Factory<*> = SingletonProviders.create(this, 7)

    @JvmField val syncer: Factory<*> = SingletonProviders.create(this, 8)

    @JvmField val actionHelper: Factory<*> = SingletonProviders.create(this, 9)

    @JvmField val jobTitlesPager: Factory<*> = SingletonProviders.create(this, 10)

    @JvmField val source: Factory<*> = SingletonProviders.create(this, 11)

    @JvmField val dataSource: Factory<*> = SingletonProviders.create(this, 12)

    @JvmField val store: Factory<*> = SingletonProviders.create(this, 13)

    @JvmField val query: Factory<*> = SingletonProviders.create(this, 14)

    @JvmField val job: Factory<*> = SingletonProviders.create(this, 15)

    @JvmField val remoteSource: Factory<*> = SingletonProviders.create(this, 16)

    @JvmField val cacheSource: Factory<*> = SingletonProviders.create(this, 17)

    @JvmField val premiumBannerViewModel: Factory<*> = SingletonProviders.create(this, 18)

    @JvmField val statusHelper: Factory<*> = SingletonProviders.create(this, 19)

    @JvmField val navigator: Factory<*> = SingletonProviders.create(this, 20)

    @JvmField val screeningViewModel: Factory<*> = SingletonProviders.create(this, 21)

    @JvmField val valueSource: Factory<*> = SingletonProviders.create(this, 22)

    @JvmField val locationDao: Factory<*> = SingletonProviders.create(this, 23)

    @JvmField val locationUtils: Factory<*> = SingletonProviders.create(this, 24)

    @JvmField val userSource: Factory<*> = SingletonProviders.create(this, 25)

    @JvmField val repo: Factory<*> = SingletonProviders.create(this, 26)

    @JvmField val defaultProvider: Factory<*> = SingletonProviders.create(this, 27)

    @JvmField val eventProvider: Factory<*> = SingletonProviders.create(this, 28)

    @JvmField val flagProvider: Factory<*> = SingletonProviders.create(this, 29)

    @JvmField val groupProvider: Factory<*> = SingletonProviders.create(this, 30)

    @JvmField val headerProvider: Factory<*> = SingletonProviders.create(this, 32)

    @JvmField val infoProvider: Factory<*> = SingletonProviders.create(this, 31)

    @JvmField val jobApiRepository: Factory<*> = SingletonProviders.create(this, 33)

    @JvmField val profileSource: Factory<*> = SingletonProviders.create(this, 34)

    @JvmField val metadataDaoProvider: Factory<*> = SingletonProviders.create(this, 35)

    @JvmField val depositReasonDaoProvider: Factory<*> = SingletonProviders.create(this, 36)

    // The names the other component classes and the injectors use for the providers above
    // (fields, as the Java components read them).
    @JvmField val gbHelper = helper
    @JvmField val databaseProvider = helper
    @JvmField val eventHashDaoProvider = eventHashDao
    @JvmField val sessionManagementDaoProvider = fetcher
    @JvmField val jobMetaDaoProvider = handler
    @JvmField val jobPostFieldDataDaoProvider = client
    @JvmField val categoryDaoProvider = idFetcher
    @JvmField val jobTitlesDaoProvider = jobTitlesDao
    @JvmField val genderDaoProvider = syncer
    @JvmField val locationDaoProvider = actionHelper
    @JvmField val workLocationTypeDaoProvider = source
    @JvmField val applicantDaoProvider = dataSource
    @JvmField val candidatePhoneDaoProvider = store
    @JvmField val typeConvertersProvider = query
    @JvmField val convertersProvider = query
    @JvmField val appDatabase = query
    @JvmField val cbQuery = query
    @JvmField val jobCertificateShownDaoProvider = job
    @JvmField val jdEditableDaoProvider = remoteSource
    @JvmField val callToActionDaoProvider = statusHelper
    @JvmField val certificateDaoProvider = navigator
    @JvmField val rejectionReasonDaoProvider = valueSource
    @JvmField val utilsProvider = locationUtils
    @JvmField val edRepo = locationUtils
    @JvmField val workingDayDaoProvider = userSource
    @JvmField val jobTypeDaoProvider = repo
    @JvmField val qualificationDaoProvider = defaultProvider
    @JvmField val englishLevelDaoProvider = eventProvider
    @JvmField val perkDaoProvider = flagProvider
    @JvmField val trackingIdApiMapsDaoProvider = groupProvider
    @JvmField val signInOptionsProvider = headerProvider

    // No binding disables the fix, so the set is empty.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // The names the Application calls.
    fun recruiterApi(): RecruiterApi = createApi()

    fun okHttpClient(): OkHttpClient = createHttpClient()

    fun appRepository(): AppRepository = createAppRepository()

    fun providePreferenceStore(): RecruiterApi = createApi()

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
        // exception goes to Crashlytics (recordException), and the client is still built with whatever was added.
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
        fun create(application: Application): AppComponent = AppComponent(AppContextModule(application))
    }
}
