package app.postjob.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dialog.BaseDialogFragment;
import app.di3.LocationComponent;
import login.LoginRepository;

/**
 * Hilt base for {@link OtpDialogFragment}: wraps the fragment context for the component and
 * injects the fragment's fields the first time it is attached.
 */
public abstract class HiltBaseFragmentInjected extends BaseDialogFragment implements Xf.b_2 {

  /**
   * Created lazily by ensureComponentContext and never reset, so it stays tied to the first
   * attach.
   */
  public Vf.j_2 componentContext;
  public boolean contextFromParent;
  public volatile Vf.f_2 componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards inject so the fields are filled once even though both onAttach overloads call it.
   */
  public boolean injected = false;

  @Override
  public final Object b() {
    // Double-checked locking: the volatile read skips the lock once set, and the second check
    // under the lock keeps two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new Vf.f_2(this);
        }
      }
    }
    return componentManager.b();
  }

  @Override
  public final Context getContext() {
    // Returns null only while detached and contextFromParent is false; otherwise the wrapper is
    // built on demand.
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }

    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return r8.f_2.r(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =new Vf.j_2(super.getContext(),this);
      contextFromParent = d6.f_2.s0(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      ClientDetailsEntryPoint entryPoint = (ClientDetailsEntryPoint) b();
      OtpDialogFragment dialog = (OtpDialogFragment) this;
      LocationComponent component = (LocationComponent) entryPoint;
      dialog.loginRepository = (LoginRepository) component.singletonComponent.loginRepositoryProvider.get();
      dialog.analyticsHelper = component.activityComponent.analyticsHelper();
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
    // Wraps a new context per call rather than reusing componentContext.
    return inflater.cloneInContext(new Vf.j_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds only on the first attach or when re-attached to the same activity.
    app.util5.F_2.j(
        componentContext == null || Vf.f_2.c(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentContext();
    inject();
  }
}
