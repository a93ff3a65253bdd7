package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import eg.a_2;

import app.ui.text.Utils;

import app.database.LocationDao;

import Bb.RecruiterApi;

/**
 * Supplies LocationRepository instances. LocationRepository is also the type DashboardRepo_Factory
 * casts its location provider's value to.
 */
public final class LocationRepository_Factory implements c_2 {
  private final a_2 apiInterfaceProvider;

  private final a_2 locationDaoProvider;

  private final a_2 utilsProvider;

  public LocationRepository_Factory(a_2 apiInterfaceProvider,
      a_2 locationDaoProvider, a_2 utilsProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.utilsProvider = utilsProvider;
  }

  public static LocationRepository_Factory create(a_2 apiInterfaceProvider,
      a_2 locationDaoProvider, a_2 utilsProvider) {
    return new LocationRepository_Factory(apiInterfaceProvider, locationDaoProvider, utilsProvider);
  }

  public static LocationRepository newInstance(RecruiterApi apiInterface,
      LocationDao locationDao, Utils utils) {
    return new LocationRepository(apiInterface, locationDao, utils);
  }

  @Override
  public LocationRepository get() {
    // Providers are queried in the order API, LocationDao, then Utils. Each call constructs a new
    // repository.
    return newInstance((RecruiterApi) apiInterfaceProvider.get(), (LocationDao) locationDaoProvider.get(),
        (Utils) utilsProvider.get());
  }
}
