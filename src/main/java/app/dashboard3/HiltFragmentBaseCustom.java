/*
 * Dependency-injection base for NpsDialogFragment with the same context wrapping and lazy
 * component manager as HiltFragmentBase. The one-time injection is moved into injectIfNeeded,
 * which hands the fragment and its LocationComponent to di.Injector. Both onAttach overloads run
 * ensureComponent and then injectIfNeeded, in that order, so the wrapper exists before the
 * component is requested. getContext and the inflater return wrapped contexts.
 */
package app.dashboard3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di3.LocationComponent;
import app.dialog.BaseDialogFragment;
import factories.DrawerItemsContent;
import app.events.internal.AndroidUtils;
import app.util5.AppUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import app.components.ComponentContextWrapper;
import app.components.ComponentManager;

public abstract class HiltFragmentBaseCustom extends BaseDialogFragment implements GeneratedComponentManager {
    public boolean injected;
    public ComponentContextWrapper componentManager;
    /**
     * Volatile so that the double-checked creation below is seen fully built by other threads.
     */
    public volatile ComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids the lock once the manager exists. The check inside the lock
        // keeps two threads from creating two managers.
        if (componentCache == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentCache == null) {
                    componentCache = new ComponentManager(this);
                }
            }
        }
        return componentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when detached with injected false. When injected is true, the wrapper made at
        // attach time is still returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponent();
        return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DrawerItemsContent.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponent() {
        // Created once, using the base context present at that moment. Later calls do nothing.
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.injected = AndroidUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs once per fragment, whichever onAttach overload calls it first, and injects
     * NpsDialogFragment's view models.
     */
    public final void injectIfNeeded() {
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            LocationComponent injector = (LocationComponent) generatedComponent();
            // The cast makes NpsDialogFragment the only subclass that works; any other subclass
            // throws ClassCastException on the first attach.
            NpsDialogFragment fragment = (NpsDialogFragment) this;
            di.Injector.INSTANCE.inject(fragment, injector);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(
                new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when the wrapper is still null. It fails when a retained
        // fragment is attached to a different activity than the one its wrapper holds.
        AppUtils.checkState(this.componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectIfNeeded();
    }
}
