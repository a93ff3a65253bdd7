/*
 * Builds ScreeningRepository objects: get reads a RecruiterApi from the stored provider and passes
 * it to newInstance, which calls the constructor.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import Bb.RecruiterApi;

public final class ScreeningRepository_Factory implements Factory {
  private final Provider apiInterfaceProvider;

  public ScreeningRepository_Factory(Provider apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static ScreeningRepository_Factory create(Provider apiInterfaceProvider) {
    return new ScreeningRepository_Factory(apiInterfaceProvider);
  }

  public static ScreeningRepository newInstance(RecruiterApi apiInterface) {
    return new ScreeningRepository(apiInterface);
  }

  @Override
  public ScreeningRepository get() {
    // Makes one provider lookup per call, and each call returns a distinct repository.
    return newInstance((RecruiterApi) apiInterfaceProvider.get());
  }
}
