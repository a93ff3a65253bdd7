/*
 * Assembles a DashboardRepo from a RecruiterApi, a LocationRepository and a CategoryRepo; the last
 * two are the types that LocationRepository_Factory and CategoryRepo_Factory produce. The three
 * providers are kept from construction, and each get call reads them in turn and builds a new
 * DashboardRepo through newInstance.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import Bb.RecruiterApi;

public final class DashboardRepo_Factory implements Factory {
  private final Provider apiInterfaceProvider;

  private final Provider locationRepoProvider;

  private final Provider categoryRepoProvider;

  public DashboardRepo_Factory(Provider apiInterfaceProvider,
      Provider locationRepoProvider,
      Provider categoryRepoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.locationRepoProvider = locationRepoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
  }

  public static DashboardRepo_Factory create(Provider apiInterfaceProvider,
      Provider locationRepoProvider,
      Provider categoryRepoProvider) {
    return new DashboardRepo_Factory(apiInterfaceProvider, locationRepoProvider, categoryRepoProvider);
  }

  public static DashboardRepo newInstance(RecruiterApi apiInterface,
      LocationRepository locationRepo, CategoryRepo categoryRepo) {
    return new DashboardRepo(apiInterface, locationRepo, categoryRepo);
  }

  @Override
  public DashboardRepo get() {
    // This factory depends on repositories rather than DAOs. Getting one may therefore also build
    // those repositories and their own dependencies, depending on how the providers are bound.
    return newInstance((RecruiterApi) apiInterfaceProvider.get(), (LocationRepository) locationRepoProvider.get(),
        (CategoryRepo) categoryRepoProvider.get());
  }
}
