/*
 * Supplies ConfigVM instances, each built around a ConfigRepo taken from the stored provider at
 * get() time.
 */
package com.lanletra.recruiter.data.viewModels;

import com.lanletra.recruiter.data.repository.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigVM_Factory implements Factory<ConfigVM> {
  private final Provider<ConfigRepo> configRepoProvider;

  public ConfigVM_Factory(Provider<ConfigRepo> configRepoProvider) {
    this.configRepoProvider = configRepoProvider;
  }

  /**
   * Not memoised: two calls return two different ConfigVM objects, even if the provider returns
   * the same ConfigRepo.
   */
  @Override
  public ConfigVM get() {
    return newInstance(configRepoProvider.get());
  }

  public static ConfigVM_Factory create(Provider<ConfigRepo> configRepoProvider) {
    return new ConfigVM_Factory(configRepoProvider);
  }

  public static ConfigVM newInstance(ConfigRepo configRepo) {
    return new ConfigVM(configRepo);
  }
}
