/*
 * Base for EmailVerifiedFragment that sets its converters on attach and gives it a wrapped
 * context. Both onAttach overloads let the superclass attach, create one ComponentContextWrapper
 * around the host context, then run inject once per instance. getContext and the layout inflater
 * return wrappers built with this fragment.
 */
package app.postjob.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.components.ComponentContextWrapper;
import app.components.ComponentManager;
import app.database.RecruiterTypeConverters;
import app.di3.LocationComponent;
import app.events.internal.AndroidUtils;
import app.session.BaseFragment;
import app.util5.AppUtils;

import com.lanletra.recruiter.ui.postjob.EmailVerifiedFragment;

public abstract class HiltEmailVerifiedFragment
  extends BaseFragment
{
  public ComponentContextWrapper componentContext;
  public boolean contextInjected;
  public boolean injected = false;
  
  @Override
  public final Context getContext()
  {
    // Before attach, and with contextInjected unset, this returns null; after that it returns the
    // single wrapper built by initContext.
    if ((super.getContext() != null) || (this.contextInjected))
    {
      initContext();
      return this.componentContext;
    }
    return null;
  }
  
  @Override
  public final void inject()
  {
    if (!this.injected)
    {
      this.injected = true;
      // The generated component is read through EmailVerifiedEntryPoint and then
      // LocationComponent, and the application component's appDatabase provider supplies
      // converters.
      EmailVerifiedEntryPoint localEmailVerifiedEntryPoint = (EmailVerifiedEntryPoint)generatedComponent();
      EmailVerifiedFragment localEmailVerifiedFragment = (EmailVerifiedFragment)this;
      LocationComponent localLocationComponent = (LocationComponent)localEmailVerifiedEntryPoint;
      localEmailVerifiedFragment.converters = (RecruiterTypeConverters)localLocationComponent.applicationComponent.appDatabase.get();
      localLocationComponent.viewModelComponent.appViewModel();
    }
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
    // False only if a wrapper already exists and unwraps to a different Activity than the one
    // attaching now.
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
