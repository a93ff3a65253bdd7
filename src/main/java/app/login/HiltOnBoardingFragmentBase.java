/*
 * Gives the onboarding fragment a component-backed context and runs a one-time injection step on
 * attach. Both onAttach overloads call ensureComponentManager and then inject.
 * ensureComponentManager lazily builds the context wrapper and the fix flag. getContext returns
 * that wrapper, and inflaters are cloned into a wrapper for this fragment. inject assigns no
 * fields: it casts the generated component to LoginListener and this to OnBoardingFragmentv2, so
 * either cast can throw for a wrong type.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanletra.recruiter.ui.loginv2.OnBoardingFragmentv2;

import app.events.internal.AndroidUtils;
import app.session.BaseFragment;
import app.util5.AppUtils;

public abstract 
class HiltOnBoardingFragmentBase extends BaseFragment {
    /**
     * Taken from AndroidUtils.isContextFixDisabled when the wrapper is first built. If it is true,
     * getContext still returns the wrapper once the base context is null.
     */
    public boolean injected5;
    /**
     * Guards inject so its body runs once per instance, however many times onAttach is called.
     */
    public boolean injectionInProgress = false;
    /**
     * Created lazily by ensureComponentManager and never replaced afterwards.
     */
    public android.content.ContextWrapper componentManager4;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injected5) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager4;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContextWrapper = this.componentManager4;
        // Fails when the dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity result of an existing wrapper differs from this activity.
        AppUtils.checkState(componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injectionInProgress) {
            this.injectionInProgress = true;
            LoginListener candidateInviteCoroutine = (LoginListener) generatedComponent();
            OnBoardingFragmentv2 onBoardingFragmentv2 = (OnBoardingFragmentv2) this;
            // Calling getClass on the component throws NullPointerException if
            // generatedComponent() returned null.
            candidateInviteCoroutine.getClass();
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
        // Views inflated through this fragment get a context wrapper built from the parent
        // inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Builds the wrapper and reads the flag only while the wrapper is still null.
     */
    public final void ensureComponentManager() {
        if (this.componentManager4 == null) {
            this.componentManager4 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected5 = AndroidUtils.isContextFixDisabled(super.getContext());
        }
    }
}
