/*
 * Hilt-style base that wraps the fragment's base context once and fills SolroBexFragment's
 * dependencies on the first attach. Both onAttach overloads run initComponentManager and then
 * inject. The Activity overload first rejects, with IllegalStateException, a reused fragment whose
 * wrapper points at another activity. getContext returns the wrapper, and onGetLayoutInflater
 * clones the inflater into a fresh wrapper on each call.
 */
package app.solrobex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment;

import app.session.BaseFragment;
import app.di3.LocationComponent;
import app.di3.ViewModelComponent;
import app.database.RecruiterTypeConverters;

/**
 * Base for SolroBexFragment; inject casts this to it and fills its view models and
 * converters.
 */
public abstract class SolroBexHiltFragment extends BaseFragment {
    public android.content.ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless disableGetContextFix is set. In that case
        // initComponentManager runs and componentManager is returned anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // The flag is set before any lookups, so an exception partway through leaves the later
        // fields unset and is not retried on a later attach or call.
        if (!this.injected) {
            this.injected = true;
            // The component must be a ScreenMarker and a LocationComponent, and this must be a
            // SolroBexFragment, or these casts throw ClassCastException. All four view models come
            // from one ViewModelComponent.
            ScreenMarker injector = (ScreenMarker) b();
            SolroBexFragment fragment = (SolroBexFragment) this;
            LocationComponent component = (LocationComponent) injector;
            ViewModelComponent viewModels = component.viewModelComponent;
            fragment.jobPostVM = viewModels.jobPostViewModel();
            fragment.applicantVM = viewModels.applicantViewModel();
            fragment.profileVM = viewModels.profileViewModel();
            fragment.metadataVM = viewModels.metadataViewModel();
            fragment.converters = (RecruiterTypeConverters) component.applicationComponent.recruiterTypeConvertersProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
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
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    public final void initComponentManager() {
        // Runs its body once, so the wrapper and the flag keep the values read from the base
        // context at the first attach.
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }
}
