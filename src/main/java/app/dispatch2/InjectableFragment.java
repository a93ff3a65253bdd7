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
 * Wraps the host context in a Vf.j_2 component context and runs inject() at most once per fragment
 * instance.
 */
public abstract class InjectableFragment extends BaseFragment {
    public Vf.j_2 componentContext;
    public boolean contextReady;
    public boolean injected2 = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the wrapper was never marked ready.
        // Otherwise the wrapper is built on first use.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponent();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call inject(). The flag makes the second call a no-op.
        if (!this.injected2) {
            this.injected2 = true;
            GtmFragmentInjector injector = (GtmFragmentInjector) generatedComponent();
            GtmFragment gtm = (GtmFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponent() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new Vf.j_2(context, this);
            // contextReady is computed from the host context, not from the new wrapper.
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
        // Each call clones the inflater with a fresh wrapper, so inflated views receive the
        // wrapper instead of the host context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new Vf.j_2(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Vf.j_2 componentContext = this.componentContext;
        // A second attach whose activity differs from the wrapper's base context fails this check
        // rather than being rewrapped.
        AppUtils.checkState(componentContext == null || Vf.f_2.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        inject();
    }
}
