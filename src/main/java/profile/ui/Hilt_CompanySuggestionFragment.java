/*
 * Supplies Hilt-style injection for a dialog fragment. On either onAttach overload, it wraps the
 * base context in a ComponentContextWrapper, lazily builds a ComponentManager under a lock, and
 * uses the manager's generated component to set profileViewModel on the CompanySuggestionFragment
 * subclass. The context wrapper, the component manager and the injected flag are each set up at
 * most once per instance. getContext, onGetLayoutInflater and injection all share them. Both
 * onAttach overloads run the context setup before injection.
 */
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
 *
 */
public abstract class Hilt_CompanySuggestionFragment
  extends BaseDialogFragment
  implements GeneratedComponentManager
{
    public ComponentContextWrapper componentContext;

    /**
     * volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set only inside initComponentContext. While it is false and the base context is null,
     * getContext returns null instead of a wrapper.
     */
    public boolean contextReady;

    /**
     * Flipped to true before the component is resolved, so a second onAttach call, or the Activity
     * overload running after the Context one, does not inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the second null test inside the lock keeps two threads from each
        // creating a ComponentManager.
        if ( this.componentManager == null )
        {
            Object lock = this.componentLock;
            synchronized ( lock )
            {
                if ( this.componentManager == null )
                {
                    this.componentManager = new ComponentManager( this );
                }
            }
        }

        return this.componentManager.getGeneratedComponent();
    }

    @Override
    public final Context getContext()
    {
        // Returns null only when there is no base context and the readiness flag is false.
        // Otherwise the wrapper is built on first use, and the same object is returned afterwards.
        if ( super.getContext() == null && !this.contextReady )
        {
            return null;
        } else
        {
            initComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DrawerItemsContent.provideViewModelFactory( this, super.getDefaultViewModelProviderFactory() );
    }

    public final void initComponentContext()
    {
        // The guard keeps the first wrapper, so a later base context does not replace it.
        if ( this.componentContext == null )
        {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper( context, (GeneratedComponentManager) this );
            this.contextReady = AndroidUtils.isContextReady( super.getContext() );
        }
    }

    @Override
    public final void onAttach( Context context )
    {
        super.onAttach( context );
        this.initComponentContext();
        this.injectIfNecessary();
    }

    private void injectIfNecessary()
    {
        if ( !this.injected )
        {
            this.injected = true;
            // These casts require the generated component to implement both FragmentAComponent and
            // LocationComponent, and this instance to be a CompanySuggestionFragment.
            FragmentAComponent component = (FragmentAComponent) this.generatedComponent();
            ( (CompanySuggestionFragment) this ).profileViewModel = ( (LocationComponent) component ).viewModelComponent.getViewModel();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater( Bundle bundle )
    {
        LayoutInflater inflater = super.onGetLayoutInflater( bundle );
        // A new wrapper around the inflater is made on each call, separate from componentContext.
        return inflater.cloneInContext( (Context) (new ComponentContextWrapper( inflater, (GeneratedComponentManager) this )) );
    }

    @Override
    public final void onAttach( Activity activity )
    {
        super.onAttach( activity );
        Context currentContext = this.componentContext;
        // Passes false to checkState when an existing wrapper unwraps to a different activity. On
        // the first attach, no wrapper exists yet, so the condition is always true.
        AppUtils.checkState( currentContext == null || ComponentManager.unwrapActivity( currentContext ) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
        this.initComponentContext();
        this.injectIfNecessary();
    }
}
