/*
 * Dialog base for JobPostLimitExceededBottomSheet that creates its own ComponentManager on first
 * use and hands out a wrapped context, layout inflater and view model factory. Both onAttach
 * overloads let the superclass attach and create one context wrapper. Then, once per instance
 * through the injected flag, they fetch the generated component and cast it and the fragment to
 * the bottom sheet types, assigning no field in that step.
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
import factories.DrawerItemsContent;
import app.events.internal.AndroidUtils;
import app.util5.AppUtils;

public abstract class HiltJobPostLimitExceededBottomSheet
  extends BaseDialogFragment
  implements GeneratedComponentManager
{
  public ComponentContextWrapper componentContext;
  /**
   * Volatile so the unsynchronized null check in generatedComponent sees a manager fully built by
   * another thread.
   */
  public volatile ComponentManager componentManager;
  public boolean contextInjected;
  public final Object componentLock = new Object();
  public boolean injected = false;
  
  @Override
  public final Object generatedComponent()
  {
    // Double-checked locking on componentLock ensures at most one manager per fragment, even if
    // two threads make the first call together.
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
  
  @Override
  public final void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    initContext();
    // The once-only step is written inline in each onAttach overload rather than in a separate
    // method, and the shared injected flag stops it from repeating.
    if (!this.injected)
    {
      this.injected = true;
      JobPostLimitExceededBottomSheet_GeneratedInjector localInjector = (JobPostLimitExceededBottomSheet_GeneratedInjector)generatedComponent();
      JobPostLimitExceededBottomSheet localBottomSheet = (JobPostLimitExceededBottomSheet)this;
    }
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
    ComponentContextWrapper localContextWrapper = this.componentContext;
    boolean bool;
    // False only when a wrapper already exists and unwraps to an Activity other than the one now
    // attaching; a first attach passes.
    if ((localContextWrapper != null) && (ComponentManager.unwrapActivity(localContextWrapper) != paramActivity)) {
      bool = false;
    } else {
      bool = true;
    }
    AppUtils.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!this.injected)
    {
      this.injected = true;
      JobPostLimitExceededBottomSheet_GeneratedInjector localInjector = (JobPostLimitExceededBottomSheet_GeneratedInjector)generatedComponent();
      JobPostLimitExceededBottomSheet localBottomSheet = (JobPostLimitExceededBottomSheet)this;
    }
  }
}
