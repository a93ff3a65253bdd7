/*
 * Gives the verified screen's fragment a component-backed context and sets its profile view model
 * once on attach. Both onAttach overloads call ensureComponentManager and then inject.
 * ensureComponentManager builds the wrapper and fix flag only on its first call. inject fills
 * profileVM the first time it runs, and later calls are skipped through injectionInProgress.
 * getContext returns the wrapper, and inflaters are cloned into a fragment-bound wrapper.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanletra.recruiter.ui.loginv2.VerifiedFragment;

import app.di3.LocationComponent;
import app.events.internal.AndroidUtils;
import app.session.BaseFragment;
import app.util5.AppUtils;

public abstract 
class HiltVerifiedFragmentBase extends BaseFragment {
    /**
     * Fix flag from AndroidUtils.isContextFixDisabled. When it is true, getContext keeps returning
     * the wrapper after the base context is gone.
     */
    public boolean injected6;
    /**
     * Becomes true on the first inject call and is never cleared, so profileVM is assigned at most
     * once.
     */
    public boolean injectionInProgress = false;
    public android.content.ContextWrapper componentManager5;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injected6) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager5;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContextWrapper = this.componentManager5;
        // Throws if an existing wrapper resolves to an activity other than the one now attaching.
        AppUtils.checkState(componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injectionInProgress) {
            // The component must implement both LoginStateListener and LocationComponent, and this
            // must be a VerifiedFragment, or a ClassCastException follows.
            this.injectionInProgress = true;
            ((VerifiedFragment) this).profileVM = ((LocationComponent) ((LoginStateListener) generatedComponent())).viewModelComponent.profileViewModel();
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
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Only acts while componentManager5 is null, so the first base context seen is the one that
     * gets wrapped.
     */
    public final void ensureComponentManager() {
        if (this.componentManager5 == null) {
            this.componentManager5 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected6 = AndroidUtils.isContextFixDisabled(super.getContext());
        }
    }
}
