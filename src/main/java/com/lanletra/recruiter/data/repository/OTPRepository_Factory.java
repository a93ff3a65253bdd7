package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import eg.a_2;

import Bb.RecruiterApi;

/**
 * Supplies OTPRepository instances, which need only the API.
 */
public final class OTPRepository_Factory implements c_2 {
  private final a_2 apiInterfaceProvider;

  public OTPRepository_Factory(a_2 apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static OTPRepository_Factory create(a_2 apiInterfaceProvider) {
    return new OTPRepository_Factory(apiInterfaceProvider);
  }

  public static OTPRepository newInstance(RecruiterApi apiInterface) {
    return new OTPRepository(apiInterface);
  }

  @Override
  public OTPRepository get() {
    // Builds a new OTPRepository on each call.
    return newInstance((RecruiterApi) apiInterfaceProvider.get());
  }
}
