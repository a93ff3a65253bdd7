package app.di3;

import app.database.LocationDao;
import app.ui.text.Utils;
import rating.RatingCallbacks;
import app.screening.ScreeningCallbacks;
import app.companyrole.CompanyRoleCallbacks;
import profile.ui.ProfileEditCallbacks;
import profile.ui.ProfileSaveCallbacks;
import profile.ui.ProfileNavCallbacks;
import app.auth2.AuthCallbacks;
import app.dashboard3.DashboardHandler;
import app.dashboard3.DashboardClickListener;
import app.dashboard3.DashboardEvents;
import app.dashboard3.ScreenMarkerTwo;
import app.session.SessionListener;
import app.credit.CreditListener;
import app.credit.CreditPlanComponent;
import app.premium.PremiumCallbacks;
import app.recruiter.boost.BoostCallbacks;
import app.doc.upload.UploadCallbacks;
import app.doc.upload.DocUploadListener;
import app.dispatch2.DispatchCallbacks;
import app.brinodor.BrinoDorHandler;
import app.brinodor.BrinoDorListener;
import app.brinodor.BrinoDorTracker;
import app.brinodor.BrinoDorNavigator;
import app.dashboard.DashboardNavigator;
import app.dashboard.DashboardStateListener;
import app.dashboard.DashboardActionListener;
import app.dashboard.DashboardEventListener;
import jobdialog.JobDialogCallbacks;
import app.solrobex.ScreenMarker;
import app.solrobex.ScreenCallbacks;
import app.solrobex.CandidateActionCallbacks;
import app.solrobex.CandidateDialogCallbacks;
import app.jobs.ui.JobsUiCallbacks;
import app.jobs.ui.JobsUiListener;
import app.login.LoginCallbacks;
import app.login.LoginListener;
import app.login.LoginStateListener;
import app.postjob.ui.PostJobNavigator;
import app.postjob.ui.PostJobCallbacks;
import app.postjob.ui.PostJobListener;
import app.postjob.ui.PostJobStateListener;
import app.postjob.ui.ThanksEntryPoint;
import app.postjob.ui.EmailVerifiedEntryPoint;
import app.postjob.ui.PostJobSheetListener;
import app.postjob.ui.PostJobServiceListener;
import app.postjob.ui.PostJobStepListener;
import app.postjob.ui.PostJobStepNavigator;
import app.postjob.ui.ContactDetailsEntryPoint;
import app.postjob.ui.PostJobStepArgs;
import app.postjob.ui.PostJobEntryPoint;
import app.postjob.ui.ClientDetailsEntryPoint;
import app.profile.ProfileCallbacks;
import app.profile.ProfileListener;
import app.profile.ProfileStateListener;
import app.profile.ProfileNavigator;
import app.profile.ProfileEventListener;
import app.profile.ProfileActionListener;
import app.profile.ProfileContentListener;
import app.profile.ProfileUpdateListener;
import app.profile.ProfileSaveListener;
import app.profile.ProfileDeleteListener;
import app.profile.ProfileSheetListener;
import app.profile.ProfilePickerListener;
import app.profile.ProfileLoader;
import app.credits.sheets.MessagingMarker;
import app.credits.sheets.CreditsSheetCallbacks;
import app.video.DialogComponent;
import app.ui2.UiTwoListener;
import app.dashboard2.DashboardTwoListener;
import app.dashboard2.UserDashboardEntryPoint;
import app.documentverification.DocVerificationListener;
import app.viewmodel.ViewModelCallbacks;
import app.generated.ComponentMarker;

import com.lanletra.recruiter.data.repository.LocationRepository;
import com.lanletra.recruiter.data.repository.MetadataRepository;
import com.lanletra.recruiter.data.viewModels.LocationViewModel;

/**
 * The only behaviour shown here is locationViewModel(). All of its dependencies come through
 * viewModelComponent.
 */
public final class LocationComponent implements RatingCallbacks, NavigationArgsMarker, ScreeningCallbacks, CompanyRoleCallbacks, ProfileEditCallbacks, ProfileSaveCallbacks, ProfileNavCallbacks, AuthCallbacks, DashboardHandler, DashboardClickListener, DashboardEvents, ScreenMarkerTwo, SessionListener, CreditListener, CreditPlanComponent, PremiumCallbacks, BoostCallbacks, UploadCallbacks, DocUploadListener, DispatchCallbacks, BrinoDorHandler, BrinoDorListener, BrinoDorTracker, BrinoDorNavigator, DashboardNavigator, DashboardStateListener, DashboardActionListener, DashboardEventListener, JobDialogCallbacks, ScreenMarker, ScreenCallbacks, CandidateActionCallbacks, CandidateDialogCallbacks, JobsUiCallbacks, JobsUiListener, LoginCallbacks, LoginListener, LoginStateListener, PostJobNavigator, PostJobCallbacks, PostJobListener, PostJobStateListener, ThanksEntryPoint, EmailVerifiedEntryPoint, PostJobSheetListener, PostJobServiceListener, PostJobStepListener, PostJobStepNavigator, ContactDetailsEntryPoint, PostJobStepArgs, PostJobEntryPoint, ClientDetailsEntryPoint, ProfileCallbacks, ProfileListener, ProfileStateListener, ProfileNavigator, ProfileEventListener, ProfileActionListener, ProfileContentListener, ProfileUpdateListener, ProfileSaveListener, ProfileDeleteListener, ProfileSheetListener, ProfilePickerListener, ProfileLoader, MessagingMarker, CreditsSheetCallbacks, DialogComponent, UiTwoListener, DashboardTwoListener, UserDashboardEntryPoint, DocVerificationListener, ViewModelCallbacks, ComponentMarker {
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
