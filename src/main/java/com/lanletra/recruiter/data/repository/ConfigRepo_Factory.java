/*
 * Supplies ConfigRepo instances for Dagger. The constructor, or create, keeps a ConfigDao provider
 * and a RecruiterApi provider, and get reads both and builds a fresh ConfigRepo through
 * newInstance.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.recruiter.serialization.ConfigDao;

import Bb.RecruiterApi;

public final class ConfigRepo_Factory implements Factory {
  private final Provider configDaoProvider;

  private final Provider apiInterfaceProvider;

  public ConfigRepo_Factory(Provider configDaoProvider,
      Provider apiInterfaceProvider) {
    this.configDaoProvider = configDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static ConfigRepo_Factory create(Provider configDaoProvider,
      Provider apiInterfaceProvider) {
    return new ConfigRepo_Factory(configDaoProvider, apiInterfaceProvider);
  }

  /**
   * Takes the DAO before the API, matching the ConfigRepo constructor it calls. The get method
   * passes them in that same order, so direct callers must keep it too.
   */
  public static ConfigRepo newInstance(ConfigDao configDao, RecruiterApi apiInterface) {
    return new ConfigRepo(configDao, apiInterface);
  }

  @Override
  public ConfigRepo get() {
    return newInstance((ConfigDao) configDaoProvider.get(), (RecruiterApi) apiInterfaceProvider.get());
  }
}
