/*
 * Base for the document-verification fragment that supplies a wrapped component context and
 * injects its view models and converters once on attach. onAttach creates the context wrapper
 * lazily and then calls inject. inject runs only once and casts this to
 * DocVerificationScreenv3Fragment to fill its profileVM, converters and metadataVM fields.
 * getContext and the layout inflater both hand out the wrapper, so lookups see the component
 * context instead of the raw host context.
 */
package app.doc.upload;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util5.AppUtils;
import app.events.internal.AndroidUtils;
import app.database.RecruiterTypeConverters;
import app.di3.LocationComponent;
import app.di3.ViewModelComponent;
import app.session.BaseFragment;

import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment;

import app.components.ComponentContextWrapper;
import app.components.ComponentManager;

public abstract class VerificationFragmentBase extends BaseFragment {
    public ComponentContextWrapper componentContext;
    public boolean injected;
    /**
     * Set before the fields are filled, so repeated onAttach calls do not inject a second time.
     */
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag stored in injected is
        // false. Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void inject() {
        if (injectionDone) {
            return;
        }
        injectionDone = true;
        ComponentHolder componentHolder = (ComponentHolder) generatedComponent();
        // This cast means only DocVerificationScreenv3Fragment may extend this class, and any
        // other subclass fails here with ClassCastException.
        DocVerificationScreenv3Fragment fragment = (DocVerificationScreenv3Fragment) this;
        LocationComponent component = (LocationComponent) componentHolder;
        ViewModelComponent viewModelC = component.viewModelComponent;
        fragment.profileVM = viewModelC.profileViewModel();
        fragment.converters = (RecruiterTypeConverters) component.applicationComponent.convertersProvider.get();
        fragment.metadataVM = viewModelC.metadataViewModel();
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
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext_ = componentContext;
        // Fails if the fragment was already wrapped for one activity and is now attached to a
        // different one.
        AppUtils.checkState(componentContext_ == null
                        || ComponentManager.findActivity(componentContext_) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    public final void initComponentContext() {
        // The wrapper is created only once, so later calls keep the first wrapper and flag even if
        // the host context changes.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            injected = AndroidUtils.isContextFixDisabled(super.getContext());
        }
    }
}
