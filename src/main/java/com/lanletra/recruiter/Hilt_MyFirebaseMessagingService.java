/*
 * Builds one ViewModelComponent per service instance on top of the application's AppComponent,
 * then fills the subclass's three fields in onCreate before Firebase's own setup.
 */
package com.lanletra.recruiter;

import app.di3.AppComponent;
import app.di3.SingletonComponent;
import app.di3.ViewModelComponent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.lanletra.recruiter.data.entities.CallToActionDao;
import com.lanletra.recruiter.data.entities.CallToActionRepo_Factory;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's generated base of MyFirebaseMessagingService (the @AndroidEntryPoint service extends it):
 * on create it builds the service's component from the application's graph, once, and injects the
 * service's fields from it.
 */
public abstract class Hilt_MyFirebaseMessagingService
  extends FirebaseMessagingService
  implements GeneratedComponentManager
{
  /**
   * Volatile so a thread that reads it as non-null outside the lock also sees the fully built
   * component.
   */
  public volatile ViewModelComponent component;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void onCreate()
  {
    // Injection runs first so the fields are set before super.onCreate and any callbacks that
    // follow it.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent()
  {
    // Double-checked locking: the second null test inside the lock stops two racing callers from
    // building two components.
    if (this.component == null) {
      synchronized (this.componentLock)
      {
        if (this.component == null) {
          // Throws ClassCastException unless the application implements GeneratedComponentManager
          // and returns an AppComponent.
          AppComponent appComponent = (AppComponent)((GeneratedComponentManager)getApplication()).generatedComponent();
          this.component = new ViewModelComponent(appComponent, new SingletonComponent(appComponent));
        }
      }
    }
    return this.component;
  }

  public void inject()
  {
    // The flag makes repeat calls do nothing, so the fields are set once per service instance.
    if (!this.injected)
    {
      this.injected = true;
      ViewModelComponent localComponent = (ViewModelComponent)generatedComponent();
      MyFirebaseMessagingService localService = (MyFirebaseMessagingService)this;
      localService.appViewModel = localComponent.appViewModel();
      localService.jobPostVM = localComponent.jobPostViewModel();
      localService.callToActionRepo = CallToActionRepo_Factory.newInstance((CallToActionDao)localComponent.appComponent.callToActionDaoProvider.get());
    }
  }
}
