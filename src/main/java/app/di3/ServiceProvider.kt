/*
 * Each get() call builds a new object, choosing the constructor by the integer id fixed at
 * creation. Ids 0 to 26 are handled, and any other id throws AssertionError. Most branches return
 * a view model; branch 23 returns a BoostTracker. Some dependencies are built fresh on every call,
 * mostly through AppComponent.createApi, which makes a new OkHttpClient and Retrofit instance each
 * time. Others are read from AppComponent's singleton provider fields and cast to the needed type.
 * The ViewModelFactory passed as scope supplies the SavedStateHandle and the helper-building
 * methods some branches use.
 */
package app.di3

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import com.lanletra.recruiter.base.entitiesv2.JobTitle
import dagger.internal.Factory
import app.account.ui.DashboardViewModel as AccountViewModel
import app.dispatch2.ActionThunk
import gtm.GtmViewModel
import api.DefaultState
import api.viewmodel.ApiViewModel
import basic.BasicViewModel
import repository.BoostRepository
import boost.BoostTracker
import app.bridge.ConnectionMonitor
import bridge.JobTitlesRepository
import bridge.ProfileBridge
import app.applicant.feedback.CandidateFilterViewModel
import app.applicant.feedback.JobApiRepository
import com.lanletra.recruiter.base.entitiesv2.JobPostLimitDao
import com.lanletra.recruiter.base.entitiesv2.JobTitlesDao
import com.lanletra.recruiter.data.repository.CategoryRepo
import com.lanletra.recruiter.data.repository.DashboardRepo
import com.lanletra.recruiter.data.repository.LocationRepository
import com.lanletra.recruiter.data.repository.PremiumIntentRepo
import com.lanletra.recruiter.data.repository.ScreeningRepository
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.viewModels.PremiumBannerVM
import com.lanletra.recruiter.data.viewModels.ScreeningViewModel
import app.companyrole.CompanyRoleViewModel
import ui.credit.CreditViewModel
import app.database.CategoryDao
import app.database.LocationDao
import app.banner2.CreditsViewModel
import app.banner2.DashboardViewModel
import app.banner2.PendingRequestsViewModel
import app.dispatch6.TaggedDispatcher
import app.companyrole.CompanyRoleRepository
import dashboard.IdentityViewModel
import app.ui.text.Utils
import app.dashboard3.AppRepository2
import app.dashboard3.AppViewModel2
import app.recruiter.boost.MiniBoostViewModel
import names.ProfileNameViewModel
import overview.DashboardViewModel2
import app.premium.PaymentSummaryViewModel
import app.profile.ProfileViewModel
import app.company.data.JobRepository
import app.company.data.MetadataViewModel
import app.company.data.RecruiterRepository
import app.company.data.RecruiterStateRepository
import app.core3.ObjectHolder as PaymentSummaryRepository
import app.core3.TypedDelegate as PendingRequestRepository
import app.navigation.RouteViewModel
import app.jobs2.JobTabsViewModel
import app.jobpost.JobTitleViewModel
import app.documentverification.DocumentVerificationViewModel
import app.documentverification.ProfileViewModel as ProfileVerificationViewModel

/**
 * Branches 0, 5, 12, 19, 25 and 26 read component directly, while the others go through
 * scope.appComponent. Nothing here checks that the two are the same instance.
 */
class ServiceProvider<T>(
    val component: AppComponent,
    val scope: ViewModelFactory,
    val id: Int,
) : Factory<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T =
        when (id) {
            // If the provider field yields something other than a JobApiRepository, the explicit
            // cast fails here.
            0 -> CandidateFilterViewModel(component.jobApiRepository.get() as JobApiRepository) as T
            1 -> {
                val api = scope.appComponent.createApi()
                val multiHandler = CompanyRoleRepository()
                // The repository gets its API through a property, not its constructor, so this
                // assignment must happen before the view model can use it.
                multiHandler.apiInterface = api
                CompanyRoleViewModel(multiHandler) as T
            }
            2 -> ProfileVerificationViewModel(scope.createProfileHelper()) as T
            3 -> CreditViewModel(RecruiterRepository(scope.appComponent.createApi())) as T
            4 -> CreditsViewModel(ViewModelFactory.createHelper(scope)) as T
            5 -> {
                val appComponent = scope.appComponent
                val api = appComponent.createApi()
                // createApi is called twice in this branch, so DashboardRepo and
                // LocationRepository each get their own Retrofit and OkHttpClient.
                val locationRepository = LocationRepository(
                    appComponent.createApi(),
                    appComponent.locationDao.get() as LocationDao,
                    appComponent.locationUtils.get() as Utils
                )
                val categoryRepo = CategoryRepo(appComponent.idFetcher.get() as CategoryDao)
                val dashboardRepo = DashboardRepo(api, locationRepository, categoryRepo)
                // The provider field named dashboardViewModel is expected to supply the
                // JobPostLimitDao; a mismatch fails on this cast.
                DashboardVM(dashboardRepo, component.dashboardViewModel.get() as JobPostLimitDao) as T
            }
            6 -> IdentityViewModel(ConnectionMonitor(scope.appComponent.createApi())) as T
            7 -> ProfileNameViewModel(scope.savedStateHandle) as T
            8 -> DocumentVerificationViewModel(scope.createCertificateHelper(),
            scope.createProfileHelper(),) as T
            9 -> GtmViewModel(
                RecruiterStateRepository(scope.appComponent.createApi())
            ) as T
            10 -> {
                val appComponent = scope.appComponent
                val titleDao = appComponent.jobTitlesDao.get() as JobTitlesDao
                val api = appComponent.createApi()
                val titlesRepository = JobTitlesRepository()
                // Both properties are set before the Pager is built, so any PagingSource the thunk
                // creates finds them already in place.
                titlesRepository.titleDao = titleDao
                titlesRepository.apiInterface = api
                // paged job titles, 20 per page
                val config = PagingConfig(20)
                val pagingSourceFactory = ActionThunk(titlesRepository, 13)
                // The thunk is cast to the factory function type Pager expects. The null initial
                // key means the first load starts with no key. The flow is stored on the
                // repository before the view model is constructed, so the view model reads it
                // already set.
                titlesRepository.titlesFlow = Pager(config, null, pagingSourceFactory as () -> PagingSource<Any, JobTitle>).flow
                JobTitleViewModel(titlesRepository) as T
            }
            11 ->
                DashboardViewModel(TaggedDispatcher(scope.appComponent.createApi())) as T
            // The profileSource provider is cast to JobRepository here, just as in branch 26.
            12 ->
                JobTabsViewModel(component.profileSource.get() as JobRepository) as T
            13 -> AppViewModel2(AppRepository2()) as T
            14 -> MetadataViewModel(
                scope.createCertificateHelper()) as T
            15 -> MiniBoostViewModel(BoostRepository(scope.appComponent.createApi(), 1)) as T
            16 ->
                AccountViewModel(
                    ViewModelFactory.createHelper(scope)
                ) as T
            17 -> PaymentSummaryViewModel(
                PaymentSummaryRepository(scope.appComponent.createApi())
            ) as T
            18 -> PremiumBannerVM(PremiumIntentRepo(scope.appComponent.createApi())) as T
            19 ->
                ProfileViewModel(
                    scope.createProfileHelper(),
                    component.module.a
                ) as T

            20 -> RouteViewModel(ViewModelFactory.createHelper(scope)) as T
            21 ->
                ScreeningViewModel(
                    ScreeningRepository(scope.appComponent.createApi()),
                    scope.savedStateHandle
                ) as T

            22 -> PendingRequestsViewModel(
                PendingRequestRepository(scope.appComponent.createApi())
            ) as T

            23 -> {
                val api = scope.appComponent.createApi()
                // the repository is only created; the tracker keeps no reference to it
                BoostRepository(api, 0)
                val boostTracker = BoostTracker()
                kotlinx.coroutines.flow.MutableStateFlow(DefaultState)
                boostTracker as T
            }
            24 -> BasicViewModel() as T
            25 -> ApiViewModel(component.createApi()) as T
            // ProfileBridge takes its dependencies through properties. A second createApi call
            // gives the pending-request repository a client separate from the bridge's.
            26 -> {
                val profileRepository = scope.createProfileHelper()
                val appComponent = scope.appComponent
                val api = appComponent.createApi()
                val profileBridge = ProfileBridge()
                profileBridge.profileRepository = profileRepository
                profileBridge.apiInterface = api
                val pendingRequestRepository = PendingRequestRepository(appComponent.createApi())
                DashboardViewModel2(
                    profileBridge,
                    pendingRequestRepository,
                    component.profileSource.get() as JobRepository
                ) as T
            }
            else -> throw AssertionError(id)
        }
}
