/*
 * Builds a new OTPRepository on each get call from the RecruiterApi its provider returns, by way
 * of newInstance.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import Bb.RecruiterApi;

public final class OTPRepository_Factory implements Factory {
  private final Provider apiInterfaceProvider;

  public OTPRepository_Factory(Provider apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static OTPRepository_Factory create(Provider apiInterfaceProvider) {
    return new OTPRepository_Factory(apiInterfaceProvider);
  }

  public static OTPRepository newInstance(RecruiterApi apiInterface) {
    return new OTPRepository(apiInterface);
  }

  @Override
  public OTPRepository get() {
    // The API client is the repository's only input here, so the scoping of its provider alone
    // decides what instances share.
    return newInstance((RecruiterApi) apiInterfaceProvider.get());
  }
}
