/*
 * Base for the UploadDocumentSheet dialog: it owns the component manager, wraps the context and
 * layout inflater, and injects view models and converters once on attach. generatedComponent
 * creates the ComponentManager lazily. onAttach builds the context wrapper and then calls inject,
 * which reads the component and fills the sheet's profileVM, converters and metadataVM. The
 * default view-model factory is built by DrawerItemsContent.fragmentFactory, which receives the
 * standard factory as an argument.
 */
package app.doc.upload;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.util5.AppUtils;
import app.events.internal.AndroidUtils;
import app.database.RecruiterTypeConverters;
import app.di3.LocationComponent;
import app.di3.ViewModelComponent;
import app.dialog.BaseDialogFragment;

import factories.DrawerItemsContent;

import dagger.hilt.internal.GeneratedComponentManager;
import app.components.ComponentContextWrapper;
import app.components.ComponentManager;

public abstract class VerificationFragmentHiltBase extends BaseDialogFragment
        implements GeneratedComponentManager {
    /**
     * volatile, so a manager published by one thread is seen fully built by other threads in the
     * double-checked lock below.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public ComponentContextWrapper componentContext;
    public boolean injected;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Same rule as the fragment base: returns null only when there is no host context and the
        // flag is false.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DrawerItemsContent.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            injected = AndroidUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (injectionDone) {
            return;
        }
        injectionDone = true;
        DocUploadListener componentHolder = (DocUploadListener) generatedComponent();
        // This cast limits the base to UploadDocumentSheet and its subclasses.
        UploadDocumentSheet sheet = (UploadDocumentSheet) this;
        LocationComponent component = (LocationComponent) componentHolder;
        ViewModelComponent viewModelC = component.viewModelComponent;
        sheet.profileVM = viewModelC.profileViewModel();
        sheet.converters = (RecruiterTypeConverters) component.applicationComponent.convertersProvider.get();
        sheet.metadataVM = viewModelC.metadataViewModel();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the dialog get a context that wraps the inflater and this fragment.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext_ = componentContext;
        // The check passes on a first attach, when no wrapper exists yet, or on a re-attach to the
        // same activity.
        AppUtils.checkState(componentContext_ == null
                        || ComponentManager.findActivity(componentContext_) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
