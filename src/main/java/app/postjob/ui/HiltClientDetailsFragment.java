/*
 * Base for ClientDetailsFragment that fills in its dependencies when it attaches and gives it a
 * wrapped context. Either onAttach overload first lets the superclass attach, then lazily builds
 * one ComponentContextWrapper around the host context, then runs inject. inject reads view models,
 * the API and converters from the generated component and assigns them to the fragment. The
 * injected flag limits that assignment to once per instance, and getContext and the layout
 * inflater both hand out wrappers rather than the raw host context.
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
import app.di3.ViewModelComponent;
import app.events.internal.AndroidUtils;
import app.session.BaseFragment;
import app.util5.AppUtils;

import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment;

public abstract class HiltClientDetailsFragment
  extends BaseFragment
{
  public ComponentContextWrapper componentContext;
  public boolean contextInjected;
  public boolean injected = false;
  
  @Override
  public final Context getContext()
  {
    // Returns the wrapper while a host context exists, or after initContext has recorded a valid
    // one; before attach both are missing and the result is null.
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
      // The generated component is cast first to the injector type and then to LocationComponent,
      // whose viewModelComponent and applicationComponent supply every value assigned below.
      ClientDetailsFragment_GeneratedInjector localClientDetailsFragment_GeneratedInjector = (ClientDetailsFragment_GeneratedInjector)generatedComponent();
      ClientDetailsFragment localClientDetailsFragment = (ClientDetailsFragment)this;
      LocationComponent localLocationComponent = (LocationComponent)localClientDetailsFragment_GeneratedInjector;
      ViewModelComponent localViewModelComponent = localLocationComponent.viewModelComponent;
      AppComponent localAppComponent = localLocationComponent.applicationComponent;
      localClientDetailsFragment.setProfileVM(localViewModelComponent.profileViewModel());
      localClientDetailsFragment.setMetadataVM(localViewModelComponent.metadataViewModel());
      localClientDetailsFragment.jobPostVM = localViewModelComponent.jobPostViewModel();
      localClientDetailsFragment.apiInterface = localAppComponent.createApi();
      localClientDetailsFragment.converters = (RecruiterTypeConverters)localAppComponent.appDatabase.get();
    }
  }
  
  public final void initContext()
  {
    // Built once and kept; contextInjected records whether the host context passed
    // AndroidUtils.isValidContext at that moment.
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
    ComponentContextWrapper localContextWrapper = this.componentContext;
    boolean bool;
    // The flag is false only when a wrapper already exists and unwraps to an Activity other than
    // the one now attaching; a first attach or the same Activity passes.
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
