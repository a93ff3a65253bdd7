package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import eg.a_2;

import app.recruiter.serialization.ConfigDao;

import Bb.RecruiterApi;

public final class ConfigRepo_Factory implements c_2 {
  private final a_2 configDaoProvider;

  private final a_2 apiInterfaceProvider;

  /**
   * Unlike most factories here, the DAO provider comes first and the API provider second.
   * create(), newInstance() and get() keep that same order.
   */
  public ConfigRepo_Factory(a_2 configDaoProvider,
      a_2 apiInterfaceProvider) {
    this.configDaoProvider = configDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static ConfigRepo_Factory create(a_2 configDaoProvider,
      a_2 apiInterfaceProvider) {
    return new ConfigRepo_Factory(configDaoProvider, apiInterfaceProvider);
  }

  public static ConfigRepo newInstance(ConfigDao configDao, RecruiterApi apiInterface) {
    return new ConfigRepo(configDao, apiInterface);
  }

  @Override
  public ConfigRepo get() {
    // A swapped pair of providers fails here with ClassCastException.
    return newInstance((ConfigDao) configDaoProvider.get(), (RecruiterApi) apiInterfaceProvider.get());
  }
}
