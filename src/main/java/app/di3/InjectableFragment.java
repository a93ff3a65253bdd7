/*
 * Wraps a fragment's context in a ComponentContextWrapper and runs a one-time injection step when
 * the fragment attaches. Both onAttach overloads call initContextWrapper2 before inject, so the
 * wrapper exists before getContext hands it out. The layout inflater gets its own new wrapper
 * around the inflater rather than the cached one.
 */
package app.di3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanletra.recruiter.ResDexFragment;

import app.events.internal.AndroidUtils;
import app.session.BaseFragment;
import app.util5.AppUtils;
import app.components.ComponentContextWrapper;
import app.components.ComponentManager;

public abstract class InjectableFragment extends BaseFragment {
    public ComponentContextWrapper componentContextWrapper;
    public boolean injected;
    public boolean injectionDone = false;

    public final void initContextWrapper2() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = new ComponentContextWrapper(super.getContext(), this);
            // Keeps the result of AndroidUtils.retainsContext for the first attach context;
            // getContext reads it once the fragment's own context is null.
            this.injected = AndroidUtils.retainsContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and injected is false; otherwise it
        // builds the wrapper lazily and returns it.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContextWrapper2();
        return this.componentContextWrapper;
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call inject, so this flag makes the body run only once per
        // fragment.
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        // Nothing is injected into the fragment; the casts only verify the component and fragment types.
        NavigationArgsMarker navigationArgsMarker = (NavigationArgsMarker) generatedComponent();
        ResDexFragment fragment = (ResDexFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper2();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContextWrapper;
        // Throws if a wrapper already exists and resolves to a different activity, that is, when
        // the fragment is attached to a second activity.
        AppUtils.checkState(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper2();
        inject();
    }
}
