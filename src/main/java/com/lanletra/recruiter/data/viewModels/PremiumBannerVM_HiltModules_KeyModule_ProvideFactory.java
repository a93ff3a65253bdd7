/*
 * Supplies the constant from PremiumBannerVM_HiltModules.KeyModule through Dagger's Factory
 * interface: get() boxes the boolean from provide(), and create() hands out one shared instance
 * rather than a new factory.
 */
package com.lanletra.recruiter.data.viewModels;

import dagger.internal.Factory;

public final class PremiumBannerVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PremiumBannerVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return PremiumBannerVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on the first getInstance() call, so INSTANCE is built
   * lazily, once, and without extra locking.
   */
  public static final class InstanceHolder {
    private static final PremiumBannerVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumBannerVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PremiumBannerVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
