/*
 * Supplies OtpEmailRepository instances backed by a RecruiterApi: get() takes an API object from
 * the stored provider and builds the repository through newInstance.
 */
package com.lanletra.recruiter.data.repository.datasource;

import Bb.RecruiterApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpEmailRepository_Factory implements Factory<OtpEmailRepository> {
  private final Provider<RecruiterApi> apiInterfaceProvider;

  public OtpEmailRepository_Factory(Provider<RecruiterApi> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public OtpEmailRepository get() {
    return newInstance(apiInterfaceProvider.get());
  }

  /**
   * Gives the same object as the public constructor; newInstance below covers callers that already
   * hold a RecruiterApi and need no factory.
   */
  public static OtpEmailRepository_Factory create(
      Provider<RecruiterApi> apiInterfaceProvider) {
    return new OtpEmailRepository_Factory(apiInterfaceProvider);
  }

  public static OtpEmailRepository newInstance(RecruiterApi apiInterface) {
    return new OtpEmailRepository(apiInterface);
  }
}
