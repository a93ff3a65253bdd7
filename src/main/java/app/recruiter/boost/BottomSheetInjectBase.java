/*
 * Hilt injection base for the mini boost bottom sheet fragment. It lazily builds one
 * ComponentManager per fragment and, on attach, wraps the host context in a
 * ComponentContextWrapper. It hands that wrapper out from getContext and through a cloned layout
 * inflater, so views and view models resolve through the component. Either onAttach overload marks
 * the fragment injected once, and the Activity overload also checks that the fragment is not
 * reattached to a different activity.
 */
package app.recruiter.boost;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.BaseDialogFragment;
import app.events.internal.AndroidUtils;
import app.util5.AppUtils;

import com.lanletra.recruiter.ui.dashbaord.miniboost.MiniBoostBottomSheet;

import dagger.hilt.internal.GeneratedComponentManager;
import app.components.ComponentContextWrapper;
import app.components.ComponentManager;

import factories.DrawerItemsContent;

public abstract class BottomSheetInjectBase extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Guards the first creation of componentManager; together with the volatile field, the lock
     * makes the lazy setup double-checked.
     */
    public final Object componentLock;
    public volatile ComponentManager componentManager;
    /**
     * Created on the first attach and reused after that; nothing here clears it, which is why
     * attaching to another activity is rejected.
     */
    public ComponentContextWrapper componentContext;
    public boolean injected;
    /**
     * Flag from AndroidUtils.isGetContextFixDisabled(); when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean componentInjected;

    public BottomSheetInjectBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids the lock once the manager exists; the second, under the lock,
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null once the base context is null, unless the flag is set. Otherwise it makes
        // sure the wrapper exists and returns it instead of the raw context.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // View models are created through the factory that DrawerItemsContent returns when given
        // this fragment and the default factory.
        return DrawerItemsContent.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.componentInjected = AndroidUtils.isGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentContext();
        // The injected flag makes injection a one-time step even if onAttach runs again.
        if (!this.injected) {
            this.injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) this.generatedComponent();
            MiniBoostBottomSheet sheet = (MiniBoostBottomSheet) this;
            entryPoint.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper lets views inflated in this fragment see the
        // component-aware context.
        ComponentContextWrapper wrapper = new ComponentContextWrapper(inflater, this);
        LayoutInflater cloned = inflater.cloneInContext((Context) wrapper);
        return cloned;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.componentContext;
        // Compares the new activity with the one found from the existing wrapper, so a second
        // attach to a different activity fails this check.
        AppUtils.checkState(wrapper == null || ComponentManager.findActivity((Context) wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) this.generatedComponent();
            MiniBoostBottomSheet sheet = (MiniBoostBottomSheet) this;
            entryPoint.getClass();
        }

    }
}
