package app.di3;

import app.session.BaseFragmentInjector;

import app.database.LocationDao;
import app.ui.text.Utils;
import app.dashboard3.LocalityFragment_GeneratedInjector;
import app.solrobex.ScreenMarker;
import app.solrobex.ScreenCallbacks;
import app.solrobex.CandidateActionCallbacks;
import app.solrobex.CandidateDialogCallbacks;
import app.postjob.ui.ThanksEntryPoint;
import app.postjob.ui.EmailVerifiedEntryPoint;
import app.postjob.ui.ContactDetailsEntryPoint;
import app.postjob.ui.PostJobStepArgs;
import app.postjob.ui.PostJobEntryPoint;
import app.postjob.ui.ClientDetailsEntryPoint;
import app.credits.sheets.MessagingMarker;
import app.login.LoginCallbacks;
import app.login.LoginStateListener;
import app.dashboard2.CandidateInviteBottomSheet;
import app.auth2.CandidateInviteCoroutine;
import dagger.hilt.internal.GeneratedComponent;

import com.lanletra.recruiter.data.repository.LocationRepository;
import com.lanletra.recruiter.data.repository.MetadataRepository;
import com.lanletra.recruiter.data.viewModels.LocationViewModel;

/**
 * The only behaviour shown here is locationViewModel(). All of its dependencies come through
 * viewModelComponent.
 */
// Injector interfaces no code declares were left out of this list: RatingCallbacks, ScreeningCallbacks, ProfileEditCallbacks, ProfileSaveCallbacks, ProfileNavCallbacks, AuthCallbacks, DashboardHandler, DashboardClickListener, DashboardEvents, SessionListener, CreditListener, CreditPlanComponent, PremiumCallbacks, BoostCallbacks, UploadCallbacks, DispatchCallbacks, BrinoDorHandler, BrinoDorListener, BrinoDorTracker, BrinoDorNavigator, DashboardNavigator, DashboardStateListener, DashboardActionListener, DashboardEventListener, JobDialogCallbacks, JobsUiCallbacks, JobsUiListener, PostJobNavigator, PostJobCallbacks, PostJobListener, PostJobStateListener, PostJobSheetListener, PostJobServiceListener, PostJobStepListener, PostJobStepNavigator, ProfileCallbacks, ProfileListener, ProfileStateListener, ProfileNavigator, ProfileEventListener, ProfileActionListener, ProfileContentListener, ProfileUpdateListener, ProfileSaveListener, ProfileDeleteListener, ProfileSheetListener, ProfilePickerListener, ProfileLoader, CreditsSheetCallbacks, DialogComponent, UiTwoListener, DashboardTwoListener, DocVerificationListener, ViewModelCallbacks.
public final class LocationComponent implements NavigationArgsMarker, BaseFragmentInjector, LocalityFragment_GeneratedInjector, ScreenMarker, ScreenCallbacks, CandidateActionCallbacks, CandidateDialogCallbacks, ThanksEntryPoint, EmailVerifiedEntryPoint, ContactDetailsEntryPoint, PostJobStepArgs, PostJobEntryPoint, ClientDetailsEntryPoint, MessagingMarker, LoginCallbacks, LoginStateListener, CandidateInviteBottomSheet, CandidateInviteCoroutine, GeneratedComponent,
        app.companyrole.CompanyRoleCallbacks, profile.ui.CompanyNameBottomSheet_GeneratedInjector, profile.ui.CompanyNameBottomSheetVariant_GeneratedInjector, app.doc.upload.ComponentHolder, app.doc.upload.DocUploadListener, app.postjob.ui.ClientDetailsFragment_GeneratedInjector, app.postjob.ui.ContactDetailsFragment_GeneratedInjector, app.postjob.ui.EmailDialogFragment_GeneratedInjector, app.postjob.ui.JobPlanFragment_GeneratedInjector, app.dashboard2.UserDashboardEntryPoint, app.recruiter.boost.ActivityEntryPoint, app.login.LoginListener, app.dispatch2.GtmFragmentInjector {
    // Kept but unused by locationViewModel(), which goes through viewModelComponent.appComponent.
    // Both must refer to the same AppComponent for the two paths to agree.
    public final AppComponent applicationComponent;
    public final ViewModelComponent viewModelComponent;
    // The name the fragment injectors read the activity component by.
    public final ViewModelComponent activityComponent;

    public LocationComponent(AppComponent appComponent, ViewModelComponent viewModelComponent) {
        this.applicationComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.activityComponent = viewModelComponent;
    }

    // A new LocationRepository and MetadataRepository are built per call. The LocationRepository
    // is wired exactly as in ViewModelComponent.metadataViewModel, so keep the two argument lists
    // matching.
    public final LocationViewModel locationViewModel() {
        return new LocationViewModel(new LocationRepository(this.viewModelComponent.appComponent.createApi(), (LocationDao) this.viewModelComponent.appComponent.locationDaoProvider.get(), (Utils) this.viewModelComponent.appComponent.utilsProvider.get()), this.viewModelComponent.metadataRepository());
    }
}
