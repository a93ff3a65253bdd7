/*
 * Base dialog fragment wired into Hilt. It builds its component manager lazily, gives the
 * view-model factory and layout inflaters a Hilt-aware context, and runs a one-time component
 * check on first attach. The two onAttach overloads share initContext and the injected flag, so
 * whichever runs first does the work and later calls just return. initContext caches one context
 * wrapper, which getContext returns. onAttach(Activity) checks that any later attach uses the same
 * activity as that wrapper.
 */
package app.dashboard2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

public abstract class HiltFragment extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach and never cleared, so the casts below run at most once per fragment
     * instance.
     */
    public boolean injected = false;

    public android.content.ContextWrapper componentContext;
    /**
     * Stays false until initContext reads the flag, so getContext returns null while the base
     * context is null before the first init.
     */
    public boolean disableGetContextFix;

    /**
     * Double-checked lazy creation. The volatile field ensures that only one dagger.hilt.android.internal.managers.FragmentComponentManager is made and
     * that other threads see it fully built.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new app.components.ComponentManager(this);
                }
            }
        }
        // Every call after the first reuses the same manager.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base class factory to Hilt's DefaultViewModelFactories as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the flag is false; otherwise it
        // returns the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    public final void initContext() {
        // The wrapper and the flag are computed once, on the first call that finds no wrapper, and
        // later attaches reuse them.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // These casts throw ClassCastException if generatedComponent() or this is not of the expected type.
        CandidateInviteBottomSheet component = (CandidateInviteBottomSheet) generatedComponent();
        DashboardFragment2 dashboardFragment2 = (DashboardFragment2) this;
        // getClass() throws NullPointerException if generatedComponent() returned null.
        component.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater gets its own new android.content.ContextWrapper wrapper rather than the cached componentContext.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Fails when an existing wrapper's dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity value is not this activity, which means the
        // fragment was reattached to a different activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        CandidateInviteBottomSheet component = (CandidateInviteBottomSheet) generatedComponent();
        DashboardFragment2 dashboardFragment2 = (DashboardFragment2) this;
        component.getClass();
    }
}
