/*
 * Base class for VerifyMobileBottomSheet that supplies its component and injected fields.
 * generatedComponent lazily builds one app.components.ComponentManager under a lock. getContext
 * and onGetLayoutInflater return component-wrapped contexts. Both onAttach overloads set up that
 * wrapper and then call inject, which fills the dialog's view model and helper once per instance.
 */
package app.postjob.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dialog.BaseDialogFragment;
import app.di3.LocationComponent;
import app.ui.text.Utils;

/**
 * Hilt base for {@link VerifyMobileBottomSheet}: wraps the fragment context for the component and
 * injects the fragment's fields the first time it is attached.
 */
public abstract class HiltBaseFragmentInjected extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {

  public android.content.ContextWrapper componentContext;
  public boolean contextFromParent;
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Created at most once: the second null check inside the lock stops a racing thread from
          // replacing a manager already built.
          componentManager = new app.components.ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no fragment context and contextFromParent false, this returns null instead of creating
    // a wrapper around nothing.
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }

    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(),this);
      contextFromParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The injected flag makes repeat calls, from either onAttach overload, do nothing.
   */
  public final void inject() {
    if (!injected) {
      injected = true;
      ClientDetailsEntryPoint entryPoint = (ClientDetailsEntryPoint) generatedComponent();
      VerifyMobileBottomSheet dialog = (VerifyMobileBottomSheet) this;
      LocationComponent component = (LocationComponent) entryPoint;
      // jobPostVM comes from the view-model part of the component, while otpHelper comes from the
      // application part's utilsProvider and is cast to Utils. The casts above require this object
      // to be a VerifyMobileBottomSheet.
      dialog.jobPostVM = component.viewModelComponent.jobPostViewModel();
      dialog.otpHelper = (Utils) component.applicationComponent.utilsProvider.get();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with the message below when a later attach targets a different activity than the one
    // the existing wrapper was built from.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentContext();
    inject();
  }
}
