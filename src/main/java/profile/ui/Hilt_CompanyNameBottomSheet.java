package profile.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;
import app.di3.LocationComponent;
import app.events.internal.AndroidUtils;
import app.util5.AppUtils;
import app.components.ComponentContextWrapper;
import app.components.ComponentManager;
import factories.DrawerItemsContent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An abstract class that provides dependency injection and component management functionality for Android fragments. It
 * extends the {@link BaseDialogFragment} class and implements the {@link GeneratedComponentManager} interface to
 * manage the component generation and retrieval process. This class ensures that dependencies are properly injected into
 * the fragment.
 */
public abstract class Hilt_CompanyNameBottomSheet
        extends BaseDialogFragment
        implements GeneratedComponentManager {
    /**
     * A reference to the component context used for dependency injection and component management.
     */
    public ComponentContextWrapper componentContext;


    /**
     * Initializes the component context used for dependency injection and component management.
     * <p>
     * This method initializes the componentContext variable only if it hasn't already been initialized. It wraps the
     * fragment's base context in a new ComponentContextWrapper and records the readiness flag for that base context.
     */
    public final void initComponentContext() {
        // Only the first call builds the wrapper. Later calls keep it even if the base context
        // changes, so contextReady reflects only that first base context.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, (GeneratedComponentManager) this);
            // Uses super.getContext(), since this.getContext() calls initComponentContext and
            // would recurse.
            this.contextReady = AndroidUtils.isContextReady(super.getContext());
        }
    }

    /**
     * Retrieves the generated component, creating the component manager on first use.
     *
     * @return The generated component instance.
     */
    @Override
    public final Object generatedComponent() {
        // The unlocked read avoids taking the lock once the manager exists. The volatile field
        // makes that read see a fully built manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // Rechecked under the lock so that two threads arriving together create only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        // Every caller gets its component from the single shared manager.
        return this.componentManager.generatedComponent();
    }

    /**
     * Retrieves the context associated with the fragment's component.
     *
     * @return The context associated with the fragment's component, or null if the fragment has no base context and
     * the context is not marked ready.
     */
    @Override
    public final Context getContext() {
        // Null is returned only before any base context exists and while contextReady is false.
        // Once ready, the wrapper is returned even without a base context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initComponentContext();
            return this.componentContext;
        }
    }

    /**
     * Retrieves the factory for creating instances of the fragment's view model.
     *
     * @return The factory for creating instances of the fragment's view model.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DrawerItemsContent.provideViewModelFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Attaches the fragment to the provided context and performs necessary initialization.
     *
     * @param context The context to which the fragment is attached.
     */
    @Override
    public final void onAttach( Context context ) {
        super.onAttach(context);
        this.initComponentContext();
        // Both onAttach overloads reach this. The injected flag turns the second call into a
        // no-op.
        this.injectIfNecessary();
    }

    /**
     * Tracks whether dependency injection has been performed for this fragment.
     * <p>
     * This field is used to ensure that dependency injection only occurs once per fragment instance. It is initialized
     * to false and set to true after the initial injection takes place.
     */
    public boolean injected = false;

    /**
     * A volatile reference to the component manager used for dependency injection and component management.
     * <p>
     * This field is used to manage the fragment's dependencies through a component. It is initialized lazily and is
     * accessible via the `generatedComponent()` method.
     */
    public volatile ComponentManager componentManager;

    /**
     * A lock used for synchronization when creating the component manager.
     */
    public final Object componentLock = new Object();

    /**
     * Tracks whether the context used for dependency injection is ready or not.
     * <p>
     * This field is set from the fragment's base context when the component context is initialized. It is initialized
     * to false.
     */
    public boolean contextReady;

    /**
     * Injects required dependencies into the fragment if necessary.
     * <p>
     * This method is called during the attachment process of the fragment and checks if dependency injection has already
     * occurred or not. If not, it retrieves the generated component instance and performs injection using the component.
     */
    private void injectIfNecessary() {
        if (!this.injected) {
            // Marked before fetching the component, so a nested attach while injecting cannot
            // inject a second time.
            this.injected = true;
            // Requires this to be a CompanyNameBottomSheet and the component a LocationComponent.
            // Otherwise a ClassCastException is thrown.
            CompanyNameBottomSheet_GeneratedInjector component = (CompanyNameBottomSheet_GeneratedInjector) this.generatedComponent();
            ((CompanyNameBottomSheet) this).profileViewModel = ((LocationComponent) component).viewModelComponent.profileViewModel();
        }

    }

    /**
     * Retrieves the layout inflater for the fragment, bound to the component context.
     *
     * @param bundle The saved state passed to the fragment.
     * @return The layout inflater for the fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle ) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater hands inflated views a wrapper that carries this fragment as its
        // component manager.
        return inflater.cloneInContext((Context) (new ComponentContextWrapper(inflater, (GeneratedComponentManager) this)));
    }

    /**
     * Attaches the fragment to the provided activity and performs necessary initialization. Fails if the fragment was
     * already attached to a different activity.
     *
     * @param activity The activity to which the fragment is attached.
     */
    @Override
    public final void onAttach( Activity activity ) {
        super.onAttach(activity);
        Context currentContext = this.componentContext;
        // Runs before initComponentContext, which would make componentContext non-null. A first
        // attach passes, a re-attach to the same activity passes, and a different activity fails.
        AppUtils.checkState(currentContext == null || ComponentManager.unwrapActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.injectIfNecessary();
    }
}
