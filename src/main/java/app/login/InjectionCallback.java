/*
 * The kind value picks which screen's setup to run once the activity context is available. Several
 * branches delegate to the activity's own inject. The AppCompat branch prepares the delegate. The
 * maintenance and splash branches guard themselves with the activity's injected flag and fill
 * fields inline. Any kind outside 0 to 6 falls to setupContent on a BaseActivity.
 */
package app.login;

import com.lanletra.recruiter.base.entitiesv2.EventHashDao;
import com.lanletra.recruiter.ui.DashboardActivity;
import com.lanletra.recruiter.ui.MaintenanceActivity;
import com.lanletra.recruiter.ui.OneTimeUisActivity;
import com.lanletra.recruiter.ui.SplashActivity;
import com.lanletra.recruiter.ui.loginv2.LoginActivityv2;
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity;

import app.dashboard3.ScreenMarker;
import app.dashboard3.UpdateResultCallback;
import app.di3.AppComponent;
import app.di3.ViewModelComponent;
import app.session.BaseActivity;
import app.ui.text.Utils;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/* Runs each screen's one-time setup once its activity context is available; kind selects the screen. */
public final 
class InjectionCallback implements OnContextAvailableListener {
    /**
     * Chooses the branch in onContextAvailable(). The target must be the activity class that branch casts to, or a
     * ClassCastException follows.
     */
    public final int kind;
    /**
     * The activity whose setup runs; the callback only reads it and never replaces it.
     */
    public final ComponentActivity target;
    public InjectionCallback(ComponentActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override
    public final void onContextAvailable(Context activity) {
        switch (this.kind) {
            case 0:
                ((LoginActivityv2) this.target).inject();
                return;
            case 1:
                ((PostJobV2Activity) this.target).inject();
                return;
            // Installs the AppCompat view factory before any content is inflated, then gives the
            // delegate the state saved under "androidx:appcompat". Consuming that key means a
            // later read of it returns null.
            case 2:
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.target;
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                delegate.installViewFactory();
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            case 3:
                ((DashboardActivity) this.target).inject();
                return;
            // The injected flag makes repeat callbacks do nothing. The only work here is a cast
            // and a getClass call on the generated component.
            case 4:
                MaintenanceActivity maintenanceActivity = (MaintenanceActivity) this.target;
                if (!maintenanceActivity.injected) {
                    maintenanceActivity.injected = true;
                    ((UpdateResultCallback) maintenanceActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 5:
                ((OneTimeUisActivity) this.target).inject();
                return;
            // Once injected is set, a second callback on the same activity returns without
            // reassigning any field.
            case 6:
                SplashActivity splashActivity = (SplashActivity) this.target;
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    ScreenMarker screenMarker = (ScreenMarker) splashActivity.generatedComponent();
                    ViewModelComponent viewModelComponent = (ViewModelComponent) screenMarker;
                    splashActivity.sessionManageVM = viewModelComponent.sessionManagementViewModel();
                    splashActivity.appViewModel = viewModelComponent.appViewModel();
                    splashActivity.profileVM = viewModelComponent.profileViewModel();
                    splashActivity.jobPostVM = viewModelComponent.jobPostViewModel();
                    // utils and the event hash DAO come from the app component reached through the
                    // view-model component, not from the view-model component itself.
                    AppComponent appComponent = viewModelComponent.appComponent;
                    splashActivity.utils = (Utils) appComponent.utilsProvider.get();
                    // The activity's own session view-model field gets the same instance.
                    splashActivity.setSessionManagementViewModel(splashActivity.getSessionManageVM());
                    splashActivity.setEventHashDao((EventHashDao) appComponent.eventHashDaoProvider.get());
                    return;
                }
                return;
            // Used for every kind above 6 and for negative kinds, so the target must then be a
            // BaseActivity.
            default:
                ((BaseActivity) this.target).setupContent();
                return;
        }
    }
}
