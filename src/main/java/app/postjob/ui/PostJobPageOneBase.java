/*
 * Base class for PostJobPageOne that wraps its context for the Hilt component and runs inject once
 * on first attach. inject casts the component, calls sessionManager on its activity-level part,
 * and gives the page a Moshi instance through setDraftStorage. The context wrapper is created on
 * first need and reused after that.
 */
package app.postjob.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.session.BaseFragment;
import com.lanletra.recruiter.ui.postjob.PostJobPageOne;
import app.di3.ViewModelComponent;
import app.di3.LocationComponent;
import app.network3.MoshiProvider;

/**
 * Hilt base for {@link PostJobPageOne}: wraps the fragment context for the component and
 * injects the page's fields the first time it is attached.
 */
public abstract class PostJobPageOneBase extends BaseFragment {

  public android.content.ContextWrapper componentContext;
  public boolean contextFromParent;
  /**
   * Set on the first inject, so the second onAttach overload or a later attach skips injection.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null when the fragment has no context of its own and contextFromParent is false.
    // Otherwise it returns the single wrapper.
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }

    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // Requires the component to be a ContactDetailsEntryPoint and a LocationComponent, and this
      // object to be a PostJobPageOne, or a ClassCastException is thrown.
      ContactDetailsEntryPoint entryPoint = (ContactDetailsEntryPoint) generatedComponent();
      PostJobPageOne page = (PostJobPageOne) this;
      LocationComponent component = (LocationComponent) entryPoint;
      ViewModelComponent activityComponent = component.activityComponent;
      activityComponent.sessionManager();
      // The Moshi instance comes straight from MoshiProvider, not from the component.
      page.setDraftStorage(MoshiProvider.provideMoshi());
    }
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Fails with the message below if the fragment is attached to a different activity than the
    // one its existing wrapper was built from.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentContext();
    inject();
  }
}
