/*
 * Produces PremiumIntentRepo instances; newInstance makes each one from the RecruiterApi that the
 * single provider returns.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import Bb.RecruiterApi;

public final class PremiumIntentRepo_Factory implements Factory {
  private final Provider apiInterfaceProvider;

  public PremiumIntentRepo_Factory(Provider apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static PremiumIntentRepo_Factory create(Provider apiInterfaceProvider) {
    return new PremiumIntentRepo_Factory(apiInterfaceProvider);
  }

  /**
   * Static entry for building the repository from an existing RecruiterApi, without going through
   * a provider.
   */
  public static PremiumIntentRepo newInstance(RecruiterApi apiInterface) {
    return new PremiumIntentRepo(apiInterface);
  }

  @Override
  public PremiumIntentRepo get() {
    return newInstance((RecruiterApi) apiInterfaceProvider.get());
  }
}
