package app.companyrole;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

/**
 * Base for bottom sheets with a wrapped context and a lazily built component; injection casts this
 * to CompanyRoleBottomSheet.
 */
public abstract class InjectableBottomSheet extends BaseDialogFragment implements Xf.b_2 {
    public Vf.j_2 componentManager;
    public volatile Vf.f_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix;

    /**
     * generatedComponent is volatile and checked again under componentLock, so concurrent first
     * calls build only one instance.
     */
    @Override
    public final Object b() {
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
        // the wrapper, never the raw context.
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

    public final void initComponentManager() {
        // Built once; the first attached context decides disableGetContextFix.
        if (this.componentManager == null) {
            this.componentManager = new Vf.j_2(super.getContext(), this);
            this.disableGetContextFix = d6.f_2.s0(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        Vf.j_2 contextWrapper = this.componentManager;
        // sameContext turns false only when a wrapper exists and Vf.f_2.c of it differs from the
        // new activity.
        if (contextWrapper != null && Vf.f_2.c(contextWrapper) != activity) {
            sameContext = false;
        }
        app.util5.F_2.j(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The flag is set first so the two onAttach overloads inject only once.
        if (!this.injected) {
            this.injected = true;
            CandidateInviteBottomSheet injector = (CandidateInviteBottomSheet) b();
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
            CandidateInviteBottomSheet injector = (CandidateInviteBottomSheet) b();
            CompanyRoleBottomSheet companyRoleBottomSheet = (CompanyRoleBottomSheet) this;
            injector.getClass();
        }
    }
}
