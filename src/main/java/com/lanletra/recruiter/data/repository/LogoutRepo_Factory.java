package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import eg.a_2;

import Bb.RecruiterApi;

/**
 * Supplies LogoutRepo instances, which need only the API.
 */
public final class LogoutRepo_Factory implements c_2 {
  private final a_2 apiInterfaceProvider;

  public LogoutRepo_Factory(a_2 apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static LogoutRepo_Factory create(a_2 apiInterfaceProvider) {
    return new LogoutRepo_Factory(apiInterfaceProvider);
  }

  public static LogoutRepo newInstance(RecruiterApi apiInterface) {
    return new LogoutRepo(apiInterface);
  }

  @Override
  public LogoutRepo get() {
    // Builds a new LogoutRepo on each call.
    return newInstance((RecruiterApi) apiInterfaceProvider.get());
  }
}
