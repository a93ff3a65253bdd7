/*
 * Exposes the constant from ScreeningViewModel_HiltModules.KeyModule through Dagger's Factory
 * interface: get() boxes the boolean from provide(), and create() returns one shared instance
 * rather than a new factory.
 */
package com.lanletra.recruiter.data.viewModels;

import dagger.internal.Factory;

public final class ScreeningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScreeningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ScreeningViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized by the JVM on the first getInstance() call, so the single INSTANCE is created
   * lazily and only once.
   */
  public static final class InstanceHolder {
    private static final ScreeningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScreeningViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ScreeningViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
