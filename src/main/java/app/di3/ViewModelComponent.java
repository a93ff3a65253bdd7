/*
 * Builds view models and their repositories for an activity-level scope, reading DAOs and the API
 * client from AppComponent's providers. Every accessor constructs new repository and view-model
 * objects on each call; createApi() is called again at each place an API client is needed, with no
 * caching in this class. Several alias methods return the key map or a view model under different
 * names, so each caller gets the same contents. getViewModelComponentBuilder passes the singleton
 * and retained components on, and it relies on the constructor having set both.
 */
package app.di3;

import app.company.data.RecruiterDataSources;
import app.company.data.MetadataRepo;
import app.company.data.RecruiterStateRepository;
import app.core3.ObjectHolder;
import app.database.CategoryDao;
import app.database.LocationDao;
import app.database.RecruiterTypeConverters;
import app.recruiter.serialization.DaoHolder;
import app.recruiter.serialization.JobMetaDao;
import app.recruiter.serialization.ReasonDatabaseHolder;
import app.ui.text.Utils;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import jobpost.JobPostDepositReasonDao;
import jobpost.JobPostDepositTimeDao;
import jobpost.MetadataDao;
import jobpost.WorkLocationTypeDao;

import com.lanletra.recruiter.base.database.Database;
import com.lanletra.recruiter.base.entitiesv2.CandidatePhoneDao;
import com.lanletra.recruiter.base.entitiesv2.JobPostFieldDataDao;
import com.lanletra.recruiter.base.entitiesv2.JobPostLimitDao;
import com.lanletra.recruiter.base.entitiesv2.JobTitlesDao;
import com.lanletra.recruiter.base.entitiesv2.TrackingIdApiMapsDao;
import com.lanletra.recruiter.data.entities.CallToActionDao;
import com.lanletra.recruiter.data.entities.CallToActionRepo;
import com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptionsDao;
import com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptionsRepo;
import com.lanletra.recruiter.data.entities.metadata.EnglishLevelDao;
import com.lanletra.recruiter.data.entities.metadata.GenderDao;
import com.lanletra.recruiter.data.entities.metadata.JobTypeDao;
import com.lanletra.recruiter.data.entities.metadata.QualificationDao;
import com.lanletra.recruiter.data.entities.metadata.RecruiterRejectionReasonDao;
import com.lanletra.recruiter.data.entities.metadata.WorkingDayDao;
import com.lanletra.recruiter.data.entities.responsemanager.ApplicantDao;
import com.lanletra.recruiter.data.entities.verification.CertificateDao;
import com.lanletra.recruiter.data.entities.verification.CertificateRepo;
import com.lanletra.recruiter.data.entitiesv2.JdEditableDao;
import com.lanletra.recruiter.data.entitiesv2.JdEditableRepo;
import com.lanletra.recruiter.data.entitiesv2.JobCertificateRepo;
import com.lanletra.recruiter.data.entitiesv2.JobCertificateShownDao;
import com.lanletra.recruiter.data.entitiesv2.PerkDao;
import com.lanletra.recruiter.data.entitiesv2.SessionManagementDao;
import com.lanletra.recruiter.data.entitiesv2.SessionManagementRepo;
import com.lanletra.recruiter.data.repository.ApplicantRepository;
import com.lanletra.recruiter.data.repository.CategoryRepo;
import com.lanletra.recruiter.data.repository.EnglishLevelRepo;
import com.lanletra.recruiter.data.repository.GenderRepo;
import com.lanletra.recruiter.data.repository.JobPostDepositReasonRepo;
import com.lanletra.recruiter.data.repository.JobPostDepositTimeRepo;
import com.lanletra.recruiter.data.repository.JobPostRepository;
import com.lanletra.recruiter.data.repository.JobTitleRepo;
import com.lanletra.recruiter.data.repository.JobTypeRepo;
import com.lanletra.recruiter.data.repository.LocationRepository;
import com.lanletra.recruiter.data.repository.MetadataRepository;
import com.lanletra.recruiter.data.repository.PerkRepo;
import com.lanletra.recruiter.data.repository.QualificationRepo;
import com.lanletra.recruiter.data.repository.TrackingIdApiMapsRepo;
import com.lanletra.recruiter.data.repository.WorkLocationTypeRepo;
import com.lanletra.recruiter.data.repository.WorkingDayRepo;
import com.lanletra.recruiter.data.viewModels.AppViewModel;
import com.lanletra.recruiter.data.viewModels.ApplicantVM;
import com.lanletra.recruiter.data.viewModels.DashboardVM_HiltModules;
import com.lanletra.recruiter.data.viewModels.JobPostVM;
import com.lanletra.recruiter.data.viewModels.MetadataVM;
import com.lanletra.recruiter.data.viewModels.PremiumBannerVM_HiltModules;
import com.lanletra.recruiter.data.viewModels.ProfileVM;
import com.lanletra.recruiter.data.viewModels.ScreeningViewModel_HiltModules;
import com.lanletra.recruiter.data.viewModels.SessionManagementVM;

/**
 * BaseComponent contributes the marker interfaces; the Hilt activity creator entry point adds
 * getViewModelKeys and getViewModelComponentBuilder, both overridden below.
 */
public final class ViewModelComponent extends BaseComponent implements dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    /**
     * Source of every DAO provider and of createApi() for the accessors below; LocationComponent
     * also reads its providers through this field.
     */
    public final AppComponent appComponent;
    public final ViewModelComponent self = this;
    /**
     * Not read by any accessor here; it is only handed to the graph builder.
     */
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;

    public ViewModelComponent(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
        // Each ViewModelComponent gets its own retained component, all wrapping the same app
        // component.
        this.retainedComponent = new ActivityRetainedComponent(appComponent);
    }

    // The names the activities and the fragment bases call the accessors below by.
    public final Map<Class<?>, Boolean> viewModelKeys() {
        // Each alias rebuilds the map through viewModelFactoryMap, so two calls return equal
        // contents but not the same Map object.
        return viewModelFactoryMap();
    }

    public final Map<Class<?>, Boolean> provideViewModelKeys() {
        return viewModelFactoryMap();
    }

    // Hilt's factory for a navigation destination (hiltViewModel() in a NavHost) reads the keys and the builder by these names.
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        return viewModelFactoryMap();
    }

    @Override
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Creates a fresh builder on every call, carrying the id 7 together with the two stored
        // components.
        return new builders.ViewModelGraphBuilder(7, singletonComponent, retainedComponent);
    }

    // LocalityFragment's injection asks for the same keys by this name.
    public final Map<Class<?>, Boolean> provideDependencies() {
        return viewModelFactoryMap();
    }

    /**
     * This alias and the two that follow forward to appViewModel, profileViewModel and
     * sessionManagementViewModel, so each call builds a new view model.
     */
    public final AppViewModel provideAppViewModel() {
        return appViewModel();
    }

    public final ProfileVM provideProfileViewModel() {
        return profileViewModel();
    }

    public final SessionManagementVM sessionManager() {
        return sessionManagementViewModel();
    }

    /**
     * Combines AppComponent's app repository, a new JobTitleRepo from jobTitleRepository(), and a
     * JdEditableRepo over the provided JdEditableDao.
     */
    public final AppViewModel appViewModel() {
        return new AppViewModel(this.appComponent.createAppRepository(), jobTitleRepository(), new JdEditableRepo((JdEditableDao) this.appComponent.jdEditableDaoProvider.get()));
    }

    /**
     * Shared by applicantViewModel and profileViewModel. Each call builds a separate repository
     * over one API client plus the applicant DAO, the candidate phone DAO and the type converters.
     */
    public final ApplicantRepository applicantRepository() {
        return new ApplicantRepository(this.appComponent.createApi(), (ApplicantDao) this.appComponent.applicantDaoProvider.get(), (CandidatePhoneDao) this.appComponent.candidatePhoneDaoProvider.get(), (RecruiterTypeConverters) this.appComponent.typeConvertersProvider.get());
    }

    public final ApplicantVM applicantViewModel() {
        return new ApplicantVM(applicantRepository(), new JobCertificateRepo((JobCertificateShownDao) this.appComponent.jobCertificateShownDaoProvider.get()));
    }

    /**
     * Calls createApi() five times in all: once for RecruiterDataSources, once inside
     * ObjectHolder, once for MetadataRepo, once in applicantRepository() and once for
     * RecruiterStateRepository. ViewModelFactory.createProfileHelper builds the same
     * RecruiterDataSources graph.
     */
    public final ProfileVM profileViewModel() {
        return new ProfileVM(new RecruiterDataSources(this.appComponent.createApi(), new ObjectHolder(this.appComponent.createApi()), new MetadataRepo(this.appComponent.createApi(), (MetadataDao) this.appComponent.metadataDaoProvider.get(), (LocationDao) this.appComponent.locationDaoProvider.get(), (CategoryDao) this.appComponent.categoryDaoProvider.get(), new CertificateRepo((CertificateDao) this.appComponent.certificateDaoProvider.get())), (RecruiterTypeConverters) this.appComponent.typeConvertersProvider.get()), applicantRepository(), new RecruiterStateRepository(this.appComponent.createApi()), (Database) this.appComponent.databaseProvider.get());
    }

    /**
     * The only dependency is a SessionManagementRepo over the session management DAO.
     */
    public final SessionManagementVM sessionManagementViewModel() {
        return new SessionManagementVM(new SessionManagementRepo((SessionManagementDao) this.appComponent.sessionManagementDaoProvider.get()));
    }

    /**
     * Passes fifteen arguments in this order. The deposit-time DAO is read from the jobTitlesPager
     * provider and the job-post limit DAO from the dashboardViewModel provider. Each cast fixes
     * what those providers must return, and another type would throw ClassCastException here. The
     * LocationRepository matches the one in LocationComponent.locationViewModel.
     */
    public final MetadataVM metadataViewModel() {
        return new MetadataVM(metadataRepository(), new LocationRepository(this.appComponent.createApi(), (LocationDao) this.appComponent.locationDaoProvider.get(), (Utils) this.appComponent.utilsProvider.get()), jobTitleRepository(), new WorkingDayRepo((WorkingDayDao) this.appComponent.workingDayDaoProvider.get()), new JobTypeRepo((JobTypeDao) this.appComponent.jobTypeDaoProvider.get()), new GenderRepo((GenderDao) this.appComponent.genderDaoProvider.get()), new QualificationRepo((QualificationDao) this.appComponent.qualificationDaoProvider.get()), new EnglishLevelRepo((EnglishLevelDao) this.appComponent.englishLevelDaoProvider.get()), new CategoryRepo((CategoryDao) this.appComponent.categoryDaoProvider.get()), new PerkRepo((PerkDao) this.appComponent.perkDaoProvider.get()), new TrackingIdApiMapsRepo((TrackingIdApiMapsDao) this.appComponent.trackingIdApiMapsDaoProvider.get(), this.appComponent.createApi()), new JobPostDepositReasonRepo((JobPostDepositReasonDao) this.appComponent.depositReasonDaoProvider.get()), new JobPostDepositTimeRepo((JobPostDepositTimeDao) this.appComponent.jobTitlesPager.get()), (JobPostLimitDao) this.appComponent.dashboardViewModel.get(), new WorkLocationTypeRepo((WorkLocationTypeDao) this.appComponent.workLocationTypeDaoProvider.get()));
    }

    /**
     * Used by appViewModel, metadataViewModel and jobPostViewModel, so each of them gets its own
     * JobTitleRepo instance.
     */
    public final JobTitleRepo jobTitleRepository() {
        return new JobTitleRepo((JobTitlesDao) this.appComponent.jobTitlesDaoProvider.get(), this.appComponent.createApi());
    }

    /**
     * Reuses the same limit, category, gender, deposit-reason, deposit-time and work-location
     * sources as metadataViewModel. It also wraps the job meta and field data DAOs in a new
     * JobPostRepository.
     */
    public final JobPostVM jobPostViewModel() {
        return new JobPostVM(new JobPostRepository(this.appComponent.createApi(), (JobMetaDao) this.appComponent.jobMetaDaoProvider.get(), (JobPostFieldDataDao) this.appComponent.jobPostFieldDataDaoProvider.get()), (JobPostLimitDao) this.appComponent.dashboardViewModel.get(), new CategoryRepo((CategoryDao) this.appComponent.categoryDaoProvider.get()), jobTitleRepository(), new GenderRepo((GenderDao) this.appComponent.genderDaoProvider.get()), new JobPostDepositReasonRepo((JobPostDepositReasonDao) this.appComponent.depositReasonDaoProvider.get()), new JobPostDepositTimeRepo((JobPostDepositTimeDao) this.appComponent.jobTitlesPager.get()), new WorkLocationTypeRepo((WorkLocationTypeDao) this.appComponent.workLocationTypeDaoProvider.get()));
    }

    /**
     * LocationComponent.locationViewModel also calls this. ReasonDatabaseHolder comes from the
     * premiumBannerViewModel provider and the feedback-options DAO from the screeningViewModel
     * provider; the casts again fix those providers' return types.
     */
    public final MetadataRepository metadataRepository() {
        return new MetadataRepository((MetadataDao) this.appComponent.metadataDaoProvider.get(), new DaoHolder((ReasonDatabaseHolder) this.appComponent.premiumBannerViewModel.get()), new CallToActionRepo((CallToActionDao) this.appComponent.callToActionDaoProvider.get()), new CertificateRepo((CertificateDao) this.appComponent.certificateDaoProvider.get()), new CandidateFeedbackOptionsRepo((CandidateFeedbackOptionsDao) this.appComponent.screeningViewModel.get()), (RecruiterRejectionReasonDao) this.appComponent.rejectionReasonDaoProvider.get(), this.appComponent.createApi(), (Database) this.appComponent.databaseProvider.get(), (LocationDao) this.appComponent.locationDaoProvider.get(), (CategoryDao) this.appComponent.categoryDaoProvider.get());
    }

    public final Map<Class<?>, Boolean> viewModelFactoryMap() {
        // The size is only a capacity hint for the 27 puts below; adding or removing a view model
        // does not require changing it for correctness.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(27);
        // The keys are the view models' class names, in the order of the ServiceProvider ids (the
        // obfuscated short names stood for the same classes). Only three take their value from a
        // KeyModule.
        Boolean value = Boolean.TRUE;
        builder.put("app.applicant.feedback.CandidateFilterViewModel", value);
        builder.put("app.companyrole.CompanyRoleViewModel", value);
        builder.put("app.documentverification.ProfileViewModel", value);
        builder.put("ui.credit.CreditViewModel", value);
        builder.put("app.banner2.CreditsViewModel", value);
        // provide() is called on every map build, and whatever Boolean it returns is stored
        // unchanged for this key.
        builder.put("com.lanletra.recruiter.data.viewModels.DashboardVM", DashboardVM_HiltModules.KeyModule.provide());
        builder.put("dashboard.IdentityViewModel", value);
        builder.put("names.ProfileNameViewModel", value);
        builder.put("app.documentverification.DocumentVerificationViewModel", value);
        builder.put("gtm.GtmViewModel", value);
        builder.put("app.jobpost.JobTitleViewModel", value);
        builder.put("app.banner2.DashboardViewModel", value);
        builder.put("app.jobs2.JobViewModel", value);
        builder.put("app.dashboard3.AppViewModel2", value);
        builder.put("app.company.data.MetadataViewModel", value);
        builder.put("app.recruiter.boost.MiniBoostViewModel", value);
        builder.put("app.account.ui.DashboardViewModel", value);
        builder.put("app.premium.PaymentSummaryViewModel", value);
        builder.put("com.lanletra.recruiter.data.viewModels.PremiumBannerVM", PremiumBannerVM_HiltModules.KeyModule.provide());
        builder.put("app.profile.ProfileViewModel", value);
        builder.put("app.navigation.RouteViewModel", value);
        builder.put("com.lanletra.recruiter.data.viewModels.ScreeningViewModel", ScreeningViewModel_HiltModules.KeyModule.provide());
        builder.put("app.banner2.PendingRequestsViewModel", value);
        builder.put("boost.BoostTracker", value);
        builder.put("basic.BasicViewModel", value);
        builder.put("api.viewmodel.ApiViewModel", value);
        // Counting CandidateFilterViewModel as 0, this last entry is 26 and pairs with factory26.
        // Likewise DashboardVM is 5 and pairs with factory5 in
        // ViewModelFactory.getHiltViewModelMap.
        builder.put("overview.DashboardViewModel2", value);
        // buildOrThrow throws IllegalArgumentException if any class name was put twice, so each
        // new entry needs a distinct name.
        ImmutableMap<String, Boolean> map = builder.buildOrThrow();
        // LazyClassKeyMap presents the string-keyed map as a Map<Class<?>, Boolean> matched by
        // class name, so each string must equal the view model's fully qualified class name.
        return LazyClassKeyMap.of(map);
    }
}
