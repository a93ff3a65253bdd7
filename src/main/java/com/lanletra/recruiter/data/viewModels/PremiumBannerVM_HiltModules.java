/*
 * Groups two nested holders for PremiumBannerVM: BindsModule declares an abstract method typing
 * the view model as a ViewModel, and KeyModule supplies a constant true.
 */
package com.lanletra.recruiter.data.viewModels;

import androidx.lifecycle.ViewModel;

public final class PremiumBannerVM_HiltModules {
  private PremiumBannerVM_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PremiumBannerVM vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
