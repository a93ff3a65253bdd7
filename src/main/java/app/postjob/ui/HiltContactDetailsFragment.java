/*
 * Base for ContactDetailsFragment that fills in its dependencies on attach and replaces its
 * context with a wrapper. Each onAttach overload lets the superclass attach, builds one
 * ComponentContextWrapper around the host context, then calls inject. inject assigns the profile,
 * job post, metadata and location view models, the API and the converters, all taken from the
 * generated component. The injected flag keeps this to a single pass per instance.
 */
package app.postjob.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.components.ComponentContextWrapper;
import app.components.ComponentManager;
import app.database.RecruiterTypeConverters;
import app.di3.AppComponent;
import app.di3.LocationComponent;
import app.events.internal.AndroidUtils;
import app.session.BaseFragment;
import app.util5.AppUtils;

import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment;

public abstract class HiltContactDetailsFragment
  extends BaseFragment
{
  public ComponentContextWrapper componentContext;
  public boolean contextInjected;
  public boolean injected = false;
  
  @Override
  public final Context getContext()
  {
    // Null before attach unless contextInjected was already set; otherwise the lazily built
    // wrapper is returned instead of the host context.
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
      // One object is read as the injector and then as LocationComponent; localObject is later
      // reused to hold the application component for the API and converters.
      Object localObject = (ContactDetailsFragment_GeneratedInjector)generatedComponent();
      ContactDetailsFragment localContactDetailsFragment = (ContactDetailsFragment)this;
      LocationComponent localLocationComponent = (LocationComponent)localObject;
      localContactDetailsFragment.profileVM = localLocationComponent.viewModelComponent.profileViewModel();
      localObject = localLocationComponent.applicationComponent;
      localContactDetailsFragment.apiInterface = ((AppComponent)localObject).createApi();
      localContactDetailsFragment.jobPostVM = localLocationComponent.viewModelComponent.jobPostViewModel();
      localContactDetailsFragment.metadataVM = localLocationComponent.viewModelComponent.metadataViewModel();
      localContactDetailsFragment.locationVM = localLocationComponent.locationViewModel();
      localLocationComponent.viewModelComponent.appViewModel();
      localContactDetailsFragment.converters = (RecruiterTypeConverters)((AppComponent)localObject).appDatabase.get();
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
    // initContext runs before inject, and inject's flag keeps the fields from being reassigned
    // when both onAttach overloads fire.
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
    ComponentContextWrapper localContextWrapper = this.componentContext;
    boolean bool;
    // False only when a wrapper already exists and unwraps to a different Activity than the one
    // attaching; the result goes to AppUtils.checkState with the retained-fragment message.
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
