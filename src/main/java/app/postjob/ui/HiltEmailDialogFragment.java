/*
 * Dialog base for EmailDialogFragment that owns its own ComponentManager, created on first use and
 * shared by later calls. On attach it lets the superclass attach, builds one context wrapper
 * around the host context, and runs inject once, which sets the converters from the application
 * component. getContext, the layout inflater and the default view model factory all return wrapped
 * versions built with this fragment.
 */
package app.postjob.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.components.ComponentContextWrapper;
import app.components.ComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.database.RecruiterTypeConverters;
import app.dialog.BaseDialogFragment;
import app.di3.LocationComponent;
import factories.DrawerItemsContent;
import app.events.internal.AndroidUtils;
import app.util5.AppUtils;

public abstract class HiltEmailDialogFragment
  extends BaseDialogFragment
  implements GeneratedComponentManager
{
  public ComponentContextWrapper componentContext;
  /**
   * Volatile so that the unsynchronized first null check in generatedComponent sees a fully built
   * manager published by another thread.
   */
  public volatile ComponentManager componentManager;
  public boolean contextInjected;
  public final Object componentLock = new Object();
  public boolean injected = false;
  
  @Override
  public final Object generatedComponent()
  {
    // Double-checked locking: the second check inside componentLock stops two threads from each
    // creating a manager, so each fragment holds at most one.
    if (this.componentManager == null) {
      synchronized (this.componentLock)
      {
        if (this.componentManager == null) {
          this.componentManager = new ComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }
  
  @Override
  public final Context getContext()
  {
    if ((super.getContext() != null) || (this.contextInjected))
    {
      initContext();
      return this.componentContext;
    }
    return null;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // Hands this fragment and the superclass's default factory to
    // DrawerItemsContent.wrapViewModelFactory and returns whatever it produces.
    return DrawerItemsContent.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  public final void initContext()
  {
    if (this.componentContext == null)
    {
      Context localContext = super.getContext();
      this.componentContext = new ComponentContextWrapper(localContext, this);
      this.contextInjected = AndroidUtils.isValidContext(super.getContext());
    }
  }
  
  public final void inject()
  {
    if (!this.injected)
    {
      this.injected = true;
      // Casting to the injector type and then to LocationComponent gives access to the application
      // component's appDatabase provider, whose get() result becomes converters.
      EmailDialogFragment_GeneratedInjector localEmailDialogFragment_GeneratedInjector = (EmailDialogFragment_GeneratedInjector)generatedComponent();
      EmailDialogFragment localEmailDialogFragment = (EmailDialogFragment)this;
      LocationComponent localLocationComponent = (LocationComponent)localEmailDialogFragment_GeneratedInjector;
      localLocationComponent.viewModelComponent.profileViewModel();
      localEmailDialogFragment.converters = (RecruiterTypeConverters)localLocationComponent.applicationComponent.appDatabase.get();
    }
  }
  
  @Override
  public final void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    initContext();
    inject();
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    LayoutInflater localInflater = super.onGetLayoutInflater(paramBundle);
    // Each call clones the superclass inflater into a fresh wrapper built around that inflater, so
    // views inflated here get a wrapper as their context rather than the raw host.
    return localInflater.cloneInContext(new ComponentContextWrapper(localInflater, this));
  }
  
  @Override
  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    ComponentContextWrapper localContextWrapper = this.componentContext;
    boolean bool;
    if ((localContextWrapper != null) && (ComponentManager.unwrapActivity(localContextWrapper) != paramActivity)) {
      bool = false;
    } else {
      bool = true;
    }
    AppUtils.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
