/*
 * Hilt-style base that gives CompanyRoleBottomSheet a lazily built component and a ContextWrapper
 * around its base context. generatedComponent creates an app.components.ComponentManager once, by
 * double-checked locking on componentLock, and the volatile field makes it visible to other
 * threads. Both onAttach overloads build the wrapper through initComponentManager and then run the
 * injection step once. getContext returns that wrapper, while the layout inflater and the default
 * view-model factory are built from what super gives.
 */
package app.companyrole;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

public abstract class InjectableBottomSheet extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a manager.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new app.components.ComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, as before attach or after detach, null is returned unless
        // disableGetContextFix is set. In that case initComponentManager runs and componentManager
        // is returned anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return factories.DrawerItemsContent.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentManager() {
        // Runs its body once, so later calls keep the wrapper and the flag read from the base
        // context at the first attach.
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // sameContext turns false only when a wrapper exists and dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity of it differs from the
        // new activity.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        // Throws IllegalStateException with this message when sameContext is false. On the first
        // attach componentManager is still null, so the check passes.
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // This cast and the next throw ClassCastException unless the component implements
            // CompanyRoleCallbacks and this is a CompanyRoleBottomSheet. getClass only
            // dereferences the component and assigns nothing.
            CompanyRoleCallbacks injector = (CompanyRoleCallbacks) generatedComponent();
            CompanyRoleBottomSheet companyRoleBottomSheet = (CompanyRoleBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            CompanyRoleCallbacks injector = (CompanyRoleCallbacks) generatedComponent();
            CompanyRoleBottomSheet companyRoleBottomSheet = (CompanyRoleBottomSheet) this;
            injector.getClass();
        }
    }
}
