/*
 * Supplies LocationRepository instances built from a RecruiterApi, a LocationDao and a Utils
 * object. The constructor, or create, stores one provider for each, and get reads them in that
 * order and hands the results to newInstance. DashboardRepo_Factory takes a LocationRepository
 * provider as one of its inputs.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.ui.text.Utils;

import app.database.LocationDao;

import Bb.RecruiterApi;

public final class LocationRepository_Factory implements Factory {
  private final Provider apiInterfaceProvider;

  private final Provider locationDaoProvider;

  private final Provider utilsProvider;

  public LocationRepository_Factory(Provider apiInterfaceProvider,
      Provider locationDaoProvider, Provider utilsProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.utilsProvider = utilsProvider;
  }

  public static LocationRepository_Factory create(Provider apiInterfaceProvider,
      Provider locationDaoProvider, Provider utilsProvider) {
    return new LocationRepository_Factory(apiInterfaceProvider, locationDaoProvider, utilsProvider);
  }

  public static LocationRepository newInstance(RecruiterApi apiInterface,
      LocationDao locationDao, Utils utils) {
    return new LocationRepository(apiInterface, locationDao, utils);
  }

  @Override
  public LocationRepository get() {
    // If a provider returns the wrong type, its cast throws ClassCastException and the providers
    // after it are not read.
    return newInstance((RecruiterApi) apiInterfaceProvider.get(), (LocationDao) locationDaoProvider.get(),
        (Utils) utilsProvider.get());
  }
}
