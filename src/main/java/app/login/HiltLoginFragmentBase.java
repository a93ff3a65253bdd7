/*
 * Gives the login fragment a component-backed context and fills its dependencies when it attaches.
 * Each onAttach overload first calls ensureComponentManager, which builds the context wrapper and
 * records the fix flag once. It then calls inject, which assigns otpViewModel, jobPostVM and utils
 * on the first call only. getContext hands out that wrapper instead of the base context, and
 * layout inflaters are cloned into a wrapper tied to this fragment. inject casts this to
 * LoginFragmentv2, so that class is the only subclass these casts allow.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanletra.recruiter.data.repository.OTPRepository;
import com.lanletra.recruiter.data.viewModels.OtpViewModel;
import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2;

import app.di3.LocationComponent;
import app.events.internal.AndroidUtils;
import app.session.BaseFragment;
import app.ui.text.Utils;
import app.util5.AppUtils;

public abstract 
class HiltLoginFragmentBase extends BaseFragment {
    /**
     * Set from AndroidUtils.isContextFixDisabled when the wrapper is first built. When it is true,
     * getContext keeps returning the built wrapper even after the base context becomes null.
     */
    public boolean injected4;
    /**
     * Set to true before any dependency is assigned and never reset here. Every onAttach call
     * after the first therefore skips injection.
     */
    public boolean injectionInProgress = false;
    /**
     * Built at most once by ensureComponentManager. getContext returns it, and onAttach(Activity)
     * checks its activity against the new one.
     */
    public android.content.ContextWrapper componentManager3;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag is false.
        if (super.getContext() == null && !this.injected4) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager3;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContextWrapper = this.componentManager3;
        // Fails when a wrapper already exists and dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity of it is not this activity.
        AppUtils.checkState(componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injectionInProgress) {
            this.injectionInProgress = true;
            // The component returned by generatedComponent() must implement both LoginCallbacks
            // and LocationComponent, or one of these casts throws ClassCastException.
            LoginCallbacks activeJobsFragment = (LoginCallbacks) generatedComponent();
            LoginFragmentv2 loginFragmentv2 = (LoginFragmentv2) this;
            LocationComponent locationComponent = (LocationComponent) activeJobsFragment;
            // Builds a new OtpViewModel around a new OTPRepository on each first injection, rather
            // than taking one from the view-model component. The repository gets its API from
            // createApi().
            loginFragmentv2.otpViewModel = new OtpViewModel(new OTPRepository(locationComponent.applicationComponent.createApi()));
            locationComponent.viewModelComponent.appViewModel();
            loginFragmentv2.jobPostVM = locationComponent.viewModelComponent.jobPostViewModel();
            // utils comes from the application component's provider, not from the view-model
            // component.
            loginFragmentv2.utils = (Utils) locationComponent.applicationComponent.utilsProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a android.content.ContextWrapper built from the parent inflater and this fragment as their
        // context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Only the first call, made while the wrapper is still null, does anything. Later calls keep
     * the first wrapper and flag even if the base context has changed.
     */
    public final void ensureComponentManager() {
        if (this.componentManager3 == null) {
            this.componentManager3 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected4 = AndroidUtils.isContextFixDisabled(super.getContext());
        }
    }
}
