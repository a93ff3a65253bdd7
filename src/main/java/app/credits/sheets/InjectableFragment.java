/*
 * A Hilt base class for a dialog fragment. It lazily builds a FragmentComponentManager, wraps the
 * host Context, and sends ViewModel creation and layout inflation through Hilt. Both onAttach
 * overloads build the wrapper before checking the injected flag, so getContext can return it right
 * after attach. The injected flag makes the component lookup run once per instance. The Activity
 * overload also checks that a later attach uses the same Activity the wrapper was built for.
 */
package app.credits.sheets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseDialogFragment;

import app.util5.F_2;

public abstract class InjectableFragment extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper contextWrapper;
    public boolean needsWrapper;
    /**
     * This field is volatile so the double-checked locking in generatedComponent hands other
     * threads a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * This is the monitor for that lock, and the shown code uses it only in generatedComponent.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking once the manager exists. The second check, inside
        // the lock, stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // needsWrapper is set when Hilt's getContext fix is disabled for this context. In that
        // case the cached wrapper is still returned after super.getContext() becomes null.
        // Otherwise the method returns null once the fragment has no base context.
        if (super.getContext() == null && !this.needsWrapper) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed to Hilt, which returns the factory this
        // fragment uses for its ViewModels.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContextWrapper() {
        // The wrapper and flag are built once, on the first call. Later calls keep them even if
        // the base context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // Only the first attach marks the fragment injected and runs the component lookup. Later
        // attaches return here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component must implement ClosedJobsCallback, and the runtime instance must be a
        // CandidateInviteCoroutine, or these casts throw ClassCastException. getClass() throws
        // NullPointerException on a null component.
        ClosedJobsCallback closedJobsCallback = (ClosedJobsCallback) generatedComponent();
        CandidateInviteCoroutine candidateInviteCoroutine = (CandidateInviteCoroutine) this;
        closedJobsCallback.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so views inflated for this fragment get
        // the component-backed context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        boolean z = false;
        // z is true on a first attach, when no wrapper exists yet, or when the wrapper's Activity
        // is the same one. A second attach to a different Activity leaves z false, and F_2.j
        // receives false with the message.
        if (contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        }
        F_2.j(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ClosedJobsCallback closedJobsCallback = (ClosedJobsCallback) generatedComponent();
        CandidateInviteCoroutine candidateInviteCoroutine = (CandidateInviteCoroutine) this;
        closedJobsCallback.getClass();
    }
}
