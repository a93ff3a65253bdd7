/*
 * Base dialog fragment that creates its component manager lazily and wraps both its context and
 * its layout inflater so that lookups reach that component. On either attach callback it builds
 * the context wrapper first and then injects, filling a CompanyInfoBottomSheet's converters from
 * the application component. getContext hands out the wrapper instead of the raw context, and the
 * view model factory is wrapped as well.
 */
package app.solrobex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.database.RecruiterTypeConverters;
import dagger.hilt.internal.GeneratedComponentManager;
import app.components.ComponentContextWrapper;
import app.components.ComponentManager;
import app.di3.LocationComponent;
import app.dialog.BaseDialogFragment;
import factories.DrawerItemsContent;
import app.events.internal.AndroidUtils;
import app.util5.AppUtils;

/** Hilt Fragment super class. */
public abstract class HiltFragment extends BaseDialogFragment implements GeneratedComponentManager {

  /** Wraps the fragment's original {@link Context}. */
  public ComponentContextWrapper contextWrapper;

  /**
   * Set from the raw context when the wrapper is first built; when true, getContext returns the
   * wrapper even if the base context is null.
   */
  public boolean shouldInjectOnAttach;

  /** Generated component object to wrap {@link HiltFragment} to help do injections. */
  public volatile ComponentManager componentManager;

  /**
   * Guards the double-checked creation in generatedComponent; because componentManager is
   * volatile, the unlocked first read sees a fully built object.
   */
  public final Object componentLock = new Object();

  // Should be executed only once in the very first time.
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and injection is not expected.
    if (super.getContext() == null && !shouldInjectOnAttach) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DrawerItemsContent.wrapFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Built only once, so later calls keep the first wrapper even if the base context changes.
      contextWrapper = new ComponentContextWrapper(super.getContext(), this);
      shouldInjectOnAttach = AndroidUtils.shouldInject(super.getContext());
    }
  }

  /** Inject the dependencies of fragment. */
  public final void injectFragment() {
    if (injected) return;

    injected = true;
    // These casts require the component to implement both interfaces and this instance to be a
    // CompanyInfoBottomSheet; otherwise a ClassCastException is thrown.
    CandidateDialogCallbacks injections = (CandidateDialogCallbacks) generatedComponent();
    LocationComponent impl = (LocationComponent) injections;
    CompanyInfoBottomSheet fragment = (CompanyInfoBottomSheet) this;
    fragment.converters = (RecruiterTypeConverters) impl.applicationComponent.typeConvertersProvider.get();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a component-aware context lets views inflated through it reach the
    // same component.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure context has not been accidentally wrapped by mismatched component.
    AppUtils.checkState(
        contextWrapper == null || ComponentManager.unwrapContext(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    // The check above runs before the wrapper exists, so on the first attach it always passes.
    initContextWrapper();
    injectFragment();
  }
}
