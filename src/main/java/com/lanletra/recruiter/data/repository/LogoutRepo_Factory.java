/*
 * Makes a new LogoutRepo on each get call from the RecruiterApi its single provider returns, by
 * way of newInstance.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import Bb.RecruiterApi;

public final class LogoutRepo_Factory implements Factory {
  private final Provider apiInterfaceProvider;

  public LogoutRepo_Factory(Provider apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static LogoutRepo_Factory create(Provider apiInterfaceProvider) {
    return new LogoutRepo_Factory(apiInterfaceProvider);
  }

  public static LogoutRepo newInstance(RecruiterApi apiInterface) {
    // Builds the repository directly for callers that already hold a RecruiterApi; get also goes
    // through here.
    return new LogoutRepo(apiInterface);
  }

  @Override
  public LogoutRepo get() {
    return newInstance((RecruiterApi) apiInterfaceProvider.get());
  }
}
