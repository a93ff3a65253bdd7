package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import eg.a_2;

import Bb.RecruiterApi;

/**
 * Depends on two other repositories rather than on DAOs. LocationRepository and CategoryRepo come
 * from their providers and are not built here.
 */
public final class DashboardRepo_Factory implements c_2 {
  private final a_2 apiInterfaceProvider;

  private final a_2 locationRepoProvider;

  private final a_2 categoryRepoProvider;

  public DashboardRepo_Factory(a_2 apiInterfaceProvider,
      a_2 locationRepoProvider,
      a_2 categoryRepoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.locationRepoProvider = locationRepoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
  }

  public static DashboardRepo_Factory create(a_2 apiInterfaceProvider,
      a_2 locationRepoProvider,
      a_2 categoryRepoProvider) {
    return new DashboardRepo_Factory(apiInterfaceProvider, locationRepoProvider, categoryRepoProvider);
  }

  public static DashboardRepo newInstance(RecruiterApi apiInterface,
      LocationRepository locationRepo, CategoryRepo categoryRepo) {
    return new DashboardRepo(apiInterface, locationRepo, categoryRepo);
  }

  @Override
  public DashboardRepo get() {
    // Whether the location and category repositories are shared or fresh is up to their providers.
    // This call only constructs a new DashboardRepo around them.
    return newInstance((RecruiterApi) apiInterfaceProvider.get(), (LocationRepository) locationRepoProvider.get(),
        (CategoryRepo) categoryRepoProvider.get());
  }
}
