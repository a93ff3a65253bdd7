/*
 * Groups two nested holders for ScreeningViewModel: BindsModule declares an abstract method typing
 * the view model as a ViewModel, and KeyModule's provide() returns the constant true.
 */
package com.lanletra.recruiter.data.viewModels;

import androidx.lifecycle.ViewModel;

public final class ScreeningViewModel_HiltModules {
  private ScreeningViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ScreeningViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
