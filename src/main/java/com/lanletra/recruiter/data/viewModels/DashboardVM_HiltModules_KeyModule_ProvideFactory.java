/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() boxes the constant true, and create()
 * returns one shared instance held lazily in InstanceHolder.
 */
package com.lanletra.recruiter.data.viewModels;

import dagger.internal.Factory;

public final class DashboardVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DashboardVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return DashboardVM_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialised, which the JVM does once and
   * thread-safely, so every create() call returns the same object.
   */
  public static final class InstanceHolder {
    private static final DashboardVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static DashboardVM_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
