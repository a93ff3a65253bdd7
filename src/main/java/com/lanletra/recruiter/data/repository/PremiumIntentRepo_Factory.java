package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import eg.a_2;

import Bb.RecruiterApi;

/**
 * Supplies PremiumIntentRepo instances, which need only the API.
 */
public final class PremiumIntentRepo_Factory implements c_2 {
  private final a_2 apiInterfaceProvider;

  public PremiumIntentRepo_Factory(a_2 apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static PremiumIntentRepo_Factory create(a_2 apiInterfaceProvider) {
    return new PremiumIntentRepo_Factory(apiInterfaceProvider);
  }

  public static PremiumIntentRepo newInstance(RecruiterApi apiInterface) {
    return new PremiumIntentRepo(apiInterface);
  }

  @Override
  public PremiumIntentRepo get() {
    // Each call queries the provider and builds a new repo.
    return newInstance((RecruiterApi) apiInterfaceProvider.get());
  }
}
