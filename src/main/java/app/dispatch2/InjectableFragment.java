/*
 * Connects a fragment to Hilt. The first attach builds a component context wrapper around the host
 * context, and injection then runs once. getContext returns that wrapper instead of the raw host
 * context. The layout inflater is cloned onto a wrapper as well, so views inflated for the
 * fragment see the component context. Both onAttach overloads call ensureComponent before inject.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.events.internal.AndroidUtils;
import app.session.BaseFragment;
import app.util5.AppUtils;
import com.lanletra.recruiter.ui.gtm.GtmFragment;

/**
 * Wraps the host context in a android.content.ContextWrapper component context and runs inject() at most once per fragment
 * instance.
 */
public abstract class InjectableFragment extends BaseFragment {
    /**
     * Built lazily by ensureComponent and then kept. Later attaches reuse it instead of rebuilding
     * it.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Recorded from AndroidUtils.checkReady when the wrapper is built. It lets getContext keep
     * returning the wrapper after the host context is gone.
     */
    public boolean contextReady;
    /**
     * Makes inject() run its body only once, however many times attach happens.
     */
    public boolean injected2 = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and readiness was never recorded.
        // Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponent();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        if (!this.injected2) {
            this.injected2 = true;
            // The component must be a GtmFragmentInjector and this fragment a GtmFragment. If
            // either cast fails, injected2 has already been set to true.
            GtmFragmentInjector injector = (GtmFragmentInjector) generatedComponent();
            GtmFragment gtm = (GtmFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponent() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = AndroidUtils.checkReady(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // Attaching to a different activity than the one the existing wrapper belongs to fails
        // this check with the message shown.
        AppUtils.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        inject();
    }
}
