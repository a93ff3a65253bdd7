/*
 * Dialog base for JobCategoryDialogFragment that creates and keeps its own ComponentManager and
 * injects two view models on attach. Each onAttach overload lets the superclass attach, builds one
 * context wrapper around the host context, then runs inject, which the injected flag limits to one
 * pass. The job post and metadata view models both come from the same viewModelComponent of the
 * generated component. Context, layout inflater and view model factory are all handed out in
 * wrapped form.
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
import app.dialog.BaseDialogFragment;
import app.di3.LocationComponent;
import app.di3.ViewModelComponent;
import factories.DrawerItemsContent;
import app.events.internal.AndroidUtils;
import app.util5.AppUtils;

public abstract class HiltJobCategoryFragment
  extends BaseDialogFragment
  implements GeneratedComponentManager
{
  public ComponentContextWrapper componentContext;
  /**
   * Volatile so that a manager created under componentLock is fully visible to threads doing the
   * unsynchronized first check.
   */
  public volatile ComponentManager componentManager;
  public boolean contextInjected;
  public final Object componentLock = new Object();
  public boolean injected = false;
  
  @Override
  public final Object generatedComponent()
  {
    // Double-checked locking: the inner check under componentLock keeps two racing threads from
    // creating two managers for one fragment.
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
    // Passes this fragment and the superclass factory to DrawerItemsContent.wrapViewModelFactory
    // and returns its result.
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
      JobCategoryDialogFragment_GeneratedInjector localJobCategoryDialogFragment_GeneratedInjector = (JobCategoryDialogFragment_GeneratedInjector)generatedComponent();
      JobCategoryDialogFragment localJobCategoryDialogFragment = (JobCategoryDialogFragment)this;
      LocationComponent localLocationComponent = (LocationComponent)localJobCategoryDialogFragment_GeneratedInjector;
      // Both view models below are taken from this one viewModelComponent, reached by casting the
      // generated component to LocationComponent.
      ViewModelComponent localViewModelComponent = localLocationComponent.viewModelComponent;
      localJobCategoryDialogFragment.jobPostVM = localViewModelComponent.jobPostViewModel();
      localJobCategoryDialogFragment.metadataVM = localViewModelComponent.metadataViewModel();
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
    return localInflater.cloneInContext(new ComponentContextWrapper(localInflater, this));
  }
  
  @Override
  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    // False only when a wrapper already exists and unwraps to an Activity other than the one now
    // attaching; a first attach passes.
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
