/*
 * Groups two holder classes for DashboardVM: BindsModule declares that a DashboardVM is supplied
 * as a ViewModel, and KeyModule's provide() always returns true.
 */
package com.lanletra.recruiter.data.viewModels;

import androidx.lifecycle.ViewModel;

public final class DashboardVM_HiltModules {
  private DashboardVM_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DashboardVM vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
