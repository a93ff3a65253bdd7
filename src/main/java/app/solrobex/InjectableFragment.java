package app.solrobex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;
import app.di3.LocationComponent;
import app.di3.ViewModelComponent;

/**
 * Base for CandidateFeedbackFragment; injection fills only its metadata and applicant view models.
 */
public abstract class InjectableFragment extends BaseDialogFragment implements Xf.b_2 {
    public Vf.j_2 componentManager;
    public volatile Vf.f_2 generatedComponent;

    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix;

    @Override
    public final Object b() {
        // generatedComponent is volatile and checked again under componentLock, so concurrent
        // first calls build only one instance.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new Vf.f_2(this);
                }
            }
        }
        return this.generatedComponent.b();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContextFix is set; otherwise callers get
        // the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r8.f_2.r(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new Vf.j_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        // sameContext turns false only when a wrapper exists and Vf.f_2.c of it differs from the
        // new activity.
        Vf.j_2 contextWrapper = this.componentManager;
        if (contextWrapper != null
                && Vf.f_2.c(contextWrapper) != activity) {
            sameContext = false;
        }
        app.util5.F_2.j(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }

    public final void initComponentManager() {
        // Built once; the first attached context decides disableGetContextFix.
        if (this.componentManager == null) {
            this.componentManager = new Vf.j_2(super.getContext(), this);
            this.disableGetContextFix = d6.f_2.s0(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before injecting, so the other onAttach overload does not inject again.
        if (!this.injected) {
            this.injected = true;
            ScreenCallbacks injector = (ScreenCallbacks) b();
            CandidateFeedbackFragment fragment = (CandidateFeedbackFragment) this;
            ViewModelComponent viewModels = ((LocationComponent) injector).viewModelComponent;
            fragment.metadataVM = viewModels.metadataViewModel();
            fragment.applicantVM = viewModels.applicantViewModel();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }
}
