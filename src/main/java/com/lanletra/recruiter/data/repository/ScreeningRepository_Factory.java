package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import eg.a_2;

import Bb.RecruiterApi;

/**
 * Supplies ScreeningRepository instances, which need only the API.
 */
public final class ScreeningRepository_Factory implements c_2 {
  private final a_2 apiInterfaceProvider;

  public ScreeningRepository_Factory(a_2 apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static ScreeningRepository_Factory create(a_2 apiInterfaceProvider) {
    return new ScreeningRepository_Factory(apiInterfaceProvider);
  }

  public static ScreeningRepository newInstance(RecruiterApi apiInterface) {
    return new ScreeningRepository(apiInterface);
  }

  @Override
  public ScreeningRepository get() {
    // Each call queries the provider and builds a new repository.
    return newInstance((RecruiterApi) apiInterfaceProvider.get());
  }
}
