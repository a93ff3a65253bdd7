package app.dashboard2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

public abstract class HiltFragment extends BaseDialogFragment implements Xf.b_2 {
    public volatile Vf.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Vf.j_2 componentContext;
    public boolean disableGetContextFix;

    /**
     * Double-checked lazy creation. The volatile field ensures that only one Vf.f_2 is made and
     * that other threads see it fully built.
     */
    @Override
    public final Object b() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Vf.f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r8.f_2.r(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and disableGetContextFix is false.
        // Otherwise it returns the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    /**
     * The wrapper and disableGetContextFix are set together, once, on the first call.
     */
    public final void initContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new Vf.j_2(context, this);
            this.disableGetContextFix = d6.f_2.s0(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads can run, and the injected flag keeps the component lookup to a
        // single run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // These casts throw ClassCastException if b() or this is not of the expected type.
        CandidateInviteBottomSheet component = (CandidateInviteBottomSheet) b();
        DashboardFragment2 dashboardFragment2 = (DashboardFragment2) this;
        component.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater gets its own new Vf.j_2 wrapper rather than the cached componentContext.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new Vf.j_2(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Vf.j_2 contextWrapper = this.componentContext;
        // Fails when an existing wrapper's Vf.f_2.c value is not this activity, which means the
        // fragment was reattached to a different activity.
        app.util5.F_2.j(contextWrapper == null || Vf.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        CandidateInviteBottomSheet component = (CandidateInviteBottomSheet) b();
        DashboardFragment2 dashboardFragment2 = (DashboardFragment2) this;
        component.getClass();
    }
}
