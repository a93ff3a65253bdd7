/*
 * One base class serves two fragments, chosen by the kind passed to the constructor: kind 0 takes
 * the JobPlanFragment path and any other value the UserDashboardFragment path. Both paths share
 * the lazily created ComponentManager, its lock, the single context wrapper and the injected flag.
 * On attach, kind 0 builds the wrapper via initActivityContext and calls inject, which fills
 * converters, a Moshi instance and three view models. Other kinds build the wrapper via
 * initDashboardContext and only fetch the generated component and cast to the dashboard types,
 * assigning nothing. For example, new HiltJobPlanFragment(1) takes the dashboard branches
 * everywhere.
 */
package app.postjob.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.components.ComponentContextWrapper;
import app.components.ComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.dashboard2.UserDashboardEntryPoint;
import app.database.RecruiterTypeConverters;
import app.di3.LocationComponent;
import app.di3.ViewModelComponent;
import factories.DrawerItemsContent;
import app.events.internal.AndroidUtils;
import app.network3.MoshiProvider;
import app.util5.AppUtils;

import com.lanletra.recruiter.ui.postjob.JobPlanFragment;
import com.lanletra.recruiter.ui.userdashboard.UserDashboardFragment;

public abstract class HiltJobPlanFragment
  extends Fragment
  implements GeneratedComponentManager
{
  public ComponentContextWrapper componentContext;
  public boolean contextInjected;
  public volatile ComponentManager componentManager;
  // 0 backs JobPlanFragment, any other value backs UserDashboardFragment
  public final int kind;
  /**
   * Final, so each constructor branch must create it; it guards creation of componentManager for
   * both kinds.
   */
  public final Object componentLock;
  public boolean injected;
  
  public HiltJobPlanFragment(int paramInt)
  {
    super();
    this.kind = paramInt;
    // Both branches store a fresh lock and clear injected; paramInt matters later only through
    // kind in the other switches.
    switch (paramInt)
    {
    case 1:
      this.componentLock = new Object();
      this.injected = false;
      return;
    default:
      this.componentLock = new Object();
      this.injected = false;
      return;
    }
  }
  
  private final Object getComponentManager()
  {
    // Double-checked locking on componentLock, with componentManager volatile, so one manager is
    // created per fragment even under concurrent first calls.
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
  public final Object generatedComponent()
  {
    // Kind 0 goes through getComponentManager and other kinds repeat the same steps inline; both
    // use the one componentManager field, so a fragment never holds two managers.
    switch (this.kind)
    {
    case 0:
      return getComponentManager();
    default:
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
  }
  
  @Override
  public final Context getContext()
  {
    // Each branch returns null before attach unless contextInjected is set, and otherwise lazily
    // builds the wrapper with its own kind's init method.
    switch (this.kind)
    {
    case 0:
      if ((super.getContext() != null) || (this.contextInjected))
      {
        initActivityContext();
        return this.componentContext;
      }
      return null;
    default:
      if ((super.getContext() != null) || (this.contextInjected))
      {
        initDashboardContext();
        return this.componentContext;
      }
      return null;
    }
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    switch (this.kind)
    {
    case 0:
      return DrawerItemsContent.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    default:
      return DrawerItemsContent.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
  }
  
  public void initActivityContext()
  {
    // Builds the wrapper once; since both init methods test the same componentContext field,
    // whichever runs first decides the wrapper for the fragment's lifetime.
    if (this.componentContext == null)
    {
      Context localContext = super.getContext();
      this.componentContext = new ComponentContextWrapper(localContext, this);
      this.contextInjected = AndroidUtils.isValidContext(super.getContext());
    }
  }
  
  public void initDashboardContext()
  {
    if (this.componentContext == null)
    {
      Context localContext = super.getContext();
      this.componentContext = new ComponentContextWrapper(localContext, this);
      this.contextInjected = AndroidUtils.isValidContext(super.getContext());
    }
  }
  
  public void inject()
  {
    if (!this.injected)
    {
      this.injected = true;
      // The casts expect a JobPlanFragment; within this class only the kind 0 branches of onAttach
      // call this method.
      Object localObject = (JobPlanFragment_GeneratedInjector)generatedComponent();
      JobPlanFragment localJobPlanFragment = (JobPlanFragment)this;
      LocationComponent localLocationComponent = (LocationComponent)localObject;
      localJobPlanFragment.converters = (RecruiterTypeConverters)localLocationComponent.applicationComponent.appDatabase.get();
      // Moshi comes from the static MoshiProvider.provideMoshi rather than the component; the view
      // models below all come from viewModelComponent.
      localJobPlanFragment.moshi = MoshiProvider.provideMoshi();
      localObject = localLocationComponent.viewModelComponent;
      localJobPlanFragment.jobPostVM = ((ViewModelComponent)localObject).jobPostViewModel();
      localJobPlanFragment.profileVM = ((ViewModelComponent)localObject).profileViewModel();
      localJobPlanFragment.metadataVV = ((ViewModelComponent)localObject).metadataViewModel();
    }
  }
  
  @Override
  public final void onAttach(Context paramContext)
  {
    switch (this.kind)
    {
    case 0:
      super.onAttach(paramContext);
      initActivityContext();
      inject();
      return;
    default:
      super.onAttach(paramContext);
      initDashboardContext();
      // The dashboard path sets injected and fetches the component; the casts to
      // UserDashboardEntryPoint and UserDashboardFragment still run, so a mismatched type throws
      // ClassCastException, but no field is assigned.
      if (!this.injected)
      {
        this.injected = true;
        UserDashboardEntryPoint localUserDashboardEntryPoint = (UserDashboardEntryPoint)generatedComponent();
        UserDashboardFragment localUserDashboardFragment = (UserDashboardFragment)this;
      }
      return;
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    switch (this.kind)
    {
    case 0:
    {
      // The inflater comes from getLayoutInflater(paramBundle) and is cloned into a new wrapper
      // for this fragment, the same for both kinds.
      LayoutInflater localInflater = getLayoutInflater(paramBundle);
      return localInflater.cloneInContext(new ComponentContextWrapper(localInflater, this));
    }
    default:
    {
      LayoutInflater localInflater = getLayoutInflater(paramBundle);
      return localInflater.cloneInContext(new ComponentContextWrapper(localInflater, this));
    }
    }
  }
  
  @Override
  public final void onAttach(Activity paramActivity)
  {
    switch (this.kind)
    {
    case 0:
    {
      super.onAttach(paramActivity);
      ComponentContextWrapper localContextWrapper = this.componentContext;
      boolean bool;
      // False only if a wrapper already exists and unwraps to a different Activity than the one
      // attaching; the result goes to AppUtils.checkState.
      if ((localContextWrapper != null) && (ComponentManager.unwrapActivity(localContextWrapper) != paramActivity)) {
        bool = false;
      } else {
        bool = true;
      }
      AppUtils.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initActivityContext();
      inject();
      return;
    }
    default:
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
      initDashboardContext();
      if (!this.injected)
      {
        this.injected = true;
        UserDashboardEntryPoint localUserDashboardEntryPoint = (UserDashboardEntryPoint)generatedComponent();
        UserDashboardFragment localUserDashboardFragment = (UserDashboardFragment)this;
      }
      return;
    }
    }
  }
}
