/*
 * Acts as the view-model scope that Hilt's view model factory reads. It maps each view model class
 * name to one of 27 ServiceProvider instances created in the constructor. Each provider receives
 * the app component, this factory and its index from 0 to 26. The index selects the case that
 * provider builds, and the provider reaches shared dependencies back through this object. The
 * helper methods assemble recruiter, metadata and data-source repositories from AppComponent's
 * providers. The assisted map is always empty.
 */
package app.di3;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.Map;

import app.company.data.MetadataRepo;
import app.company.data.RecruiterDataSources;
import app.company.data.RecruiterRepository;
import app.core3.ObjectHolder;
import app.database.CategoryDao;
import app.database.LocationDao;
import app.database.RecruiterTypeConverters;
import jobpost.MetadataDao;

import com.lanletra.recruiter.data.entities.verification.CertificateDao;
import com.lanletra.recruiter.data.entities.verification.CertificateRepo;

/**
 * BaseViewModel supplies the entry point interfaces whose two map getters are overridden here.
 */
public final class ViewModelFactory extends BaseViewModel {
    public final AppComponent applicationComponent;
    /**
     * The SavedStateHandle of the view model being created, stored so the providers holding this
     * factory can reach it.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * factoryN is the provider with id N. N must match the entry's position in getHiltViewModelMap
     * and in ViewModelComponent.viewModelFactoryMap.
     */
    public final ServiceProvider factory0;
    public final ServiceProvider factory1;
    public final ServiceProvider factory2;
    public final ServiceProvider factory3;
    public final ServiceProvider factory4;
    public final ServiceProvider factory5;
    public final ServiceProvider factory6;
    public final ServiceProvider factory7;
    public final ServiceProvider factory8;
    public final ServiceProvider factory9;
    public final ServiceProvider factory10;
    public final ServiceProvider factory11;
    public final ServiceProvider factory12;
    public final ServiceProvider factory13;
    public final ServiceProvider factory14;
    public final ServiceProvider factory15;
    public final ServiceProvider factory16;
    public final ServiceProvider factory17;
    public final ServiceProvider factory18;
    public final ServiceProvider factory19;
    public final ServiceProvider factory20;
    public final ServiceProvider factory21;
    public final ServiceProvider factory22;
    public final ServiceProvider factory23;
    public final ServiceProvider factory24;
    public final ServiceProvider factory25;
    public final ServiceProvider factory26;

    public ViewModelFactory(AppComponent appComponent, SingletonComponent singletonComponent, SavedStateHandle savedStateHandle) {
        this.applicationComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        // Each ServiceProvider receives this while the constructor is still running, so factory
        // fields assigned on later lines are still null at that moment.
        factory0 = new ServiceProvider(appComponent, this, 0);
        factory1 = new ServiceProvider(appComponent, this, 1);
        factory2 = new ServiceProvider(appComponent, this, 2);
        factory3 = new ServiceProvider(appComponent, this, 3);
        factory4 = new ServiceProvider(appComponent, this, 4);
        factory5 = new ServiceProvider(appComponent, this, 5);
        factory6 = new ServiceProvider(appComponent, this, 6);
        factory7 = new ServiceProvider(appComponent, this, 7);
        factory8 = new ServiceProvider(appComponent, this, 8);
        factory9 = new ServiceProvider(appComponent, this, 9);
        factory10 = new ServiceProvider(appComponent, this, 10);
        factory11 = new ServiceProvider(appComponent, this, 11);
        factory12 = new ServiceProvider(appComponent, this, 12);
        factory13 = new ServiceProvider(appComponent, this, 13);
        factory14 = new ServiceProvider(appComponent, this, 14);
        factory15 = new ServiceProvider(appComponent, this, 15);
        factory16 = new ServiceProvider(appComponent, this, 16);
        factory17 = new ServiceProvider(appComponent, this, 17);
        factory18 = new ServiceProvider(appComponent, this, 18);
        factory19 = new ServiceProvider(appComponent, this, 19);
        factory20 = new ServiceProvider(appComponent, this, 20);
        factory21 = new ServiceProvider(appComponent, this, 21);
        factory22 = new ServiceProvider(appComponent, this, 22);
        factory23 = new ServiceProvider(appComponent, this, 23);
        factory24 = new ServiceProvider(appComponent, this, 24);
        factory25 = new ServiceProvider(appComponent, this, 25);
        factory26 = new ServiceProvider(appComponent, this, 26);
    }

    /**
     * The view models this scope builds, by class name, as HiltViewModelFactory looks them up.
     * The names follow the ServiceProvider ids, as in ViewModelComponent.viewModelFactoryMap.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The map is rebuilt on every call, but its values are the same 27 provider objects, so
        // repeated lookups hand out the same providers.
        ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(27);
        // The raw cast is checked at runtime against javax.inject.Provider only, not against the
        // ViewModel type argument.
        builder.put("app.applicant.feedback.CandidateFilterViewModel", (javax.inject.Provider) factory0);
        builder.put("app.companyrole.CompanyRoleViewModel", (javax.inject.Provider) factory1);
        builder.put("app.documentverification.ProfileViewModel", (javax.inject.Provider) factory2);
        builder.put("ui.credit.CreditViewModel", (javax.inject.Provider) factory3);
        builder.put("app.banner2.CreditsViewModel", (javax.inject.Provider) factory4);
        // Example: a lookup for DashboardVM finds this key and receives factory5, the same index 5
        // whose flag in viewModelFactoryMap comes from DashboardVM_HiltModules.
        builder.put("com.lanletra.recruiter.data.viewModels.DashboardVM", (javax.inject.Provider) factory5);
        builder.put("dashboard.IdentityViewModel", (javax.inject.Provider) factory6);
        builder.put("names.ProfileNameViewModel", (javax.inject.Provider) factory7);
        builder.put("app.documentverification.DocumentVerificationViewModel", (javax.inject.Provider) factory8);
        builder.put("gtm.GtmViewModel", (javax.inject.Provider) factory9);
        builder.put("app.jobpost.JobTitleViewModel", (javax.inject.Provider) factory10);
        builder.put("app.banner2.DashboardViewModel", (javax.inject.Provider) factory11);
        builder.put("app.jobs2.JobViewModel", (javax.inject.Provider) factory12);
        builder.put("app.dashboard3.AppViewModel2", (javax.inject.Provider) factory13);
        builder.put("app.company.data.MetadataViewModel", (javax.inject.Provider) factory14);
        builder.put("app.recruiter.boost.MiniBoostViewModel", (javax.inject.Provider) factory15);
        builder.put("app.account.ui.DashboardViewModel", (javax.inject.Provider) factory16);
        builder.put("app.premium.PaymentSummaryViewModel", (javax.inject.Provider) factory17);
        builder.put("com.lanletra.recruiter.data.viewModels.PremiumBannerVM", (javax.inject.Provider) factory18);
        builder.put("app.profile.ProfileViewModel", (javax.inject.Provider) factory19);
        builder.put("app.navigation.RouteViewModel", (javax.inject.Provider) factory20);
        builder.put("com.lanletra.recruiter.data.viewModels.ScreeningViewModel", (javax.inject.Provider) factory21);
        builder.put("app.banner2.PendingRequestsViewModel", (javax.inject.Provider) factory22);
        builder.put("boost.BoostTracker", (javax.inject.Provider) factory23);
        builder.put("basic.BasicViewModel", (javax.inject.Provider) factory24);
        builder.put("api.viewmodel.ApiViewModel", (javax.inject.Provider) factory25);
        builder.put("overview.DashboardViewModel2", (javax.inject.Provider) factory26);
        // buildOrThrow rejects a repeated class name with IllegalArgumentException.
        // LazyClassKeyMap then matches Class lookups by their names.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty, so no view model in this scope is created through an assisted factory, and every
        // lookup here finds nothing.
        return Collections.emptyMap();
    }

    /** The app component under the name the ServiceProvider cases read it by. */
    public final AppComponent getAppComponent() {
        return this.applicationComponent;
    }

    /**
     * Static, so it needs only a factory reference. Each call builds a new RecruiterRepository
     * from one createApi() result and the type converters provider.
     */
    public static RecruiterRepository createHelper(ViewModelFactory viewModelFactory) {
        return new RecruiterRepository(viewModelFactory.applicationComponent.createApi(), (RecruiterTypeConverters) viewModelFactory.applicationComponent.typeConvertersProvider.get());
    }

    /**
     * Builds the same MetadataRepo that ViewModelComponent.profileViewModel builds inline: an API
     * client, the metadata, location and category DAOs, and a CertificateRepo over the certificate
     * DAO.
     */
    public final MetadataRepo createCertificateHelper() {
        return new MetadataRepo(this.applicationComponent.createApi(), (MetadataDao) this.applicationComponent.metadataDaoProvider.get(), (LocationDao) this.applicationComponent.locationDaoProvider.get(), (CategoryDao) this.applicationComponent.categoryDaoProvider.get(), new CertificateRepo((CertificateDao) this.applicationComponent.certificateDaoProvider.get()));
    }

    /**
     * Calls createApi() three times: once directly, once inside ObjectHolder and once through
     * createCertificateHelper. The argument order matches the RecruiterDataSources built in
     * ViewModelComponent.profileViewModel.
     */
    public final RecruiterDataSources createProfileHelper() {
        return new RecruiterDataSources(this.applicationComponent.createApi(), new ObjectHolder(this.applicationComponent.createApi()), createCertificateHelper(), (RecruiterTypeConverters) this.applicationComponent.typeConvertersProvider.get());
    }
}
