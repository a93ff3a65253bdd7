/*
 * Supplies OtpEmailViewModel instances, each built around an OtpEmailRepository from the stored
 * provider. When that repository comes from OtpEmailRepository_Factory, it wraps a RecruiterApi.
 */
package com.lanletra.recruiter.data.viewModels;

import com.lanletra.recruiter.data.repository.datasource.OtpEmailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpEmailViewModel_Factory implements Factory<OtpEmailViewModel> {
  private final Provider<OtpEmailRepository> otpRepoProvider;

  public OtpEmailViewModel_Factory(Provider<OtpEmailRepository> otpRepoProvider) {
    this.otpRepoProvider = otpRepoProvider;
  }

  /**
   * Nothing is cached, so each call constructs a new view model.
   */
  @Override
  public OtpEmailViewModel get() {
    return newInstance(otpRepoProvider.get());
  }

  public static OtpEmailViewModel_Factory create(
      Provider<OtpEmailRepository> otpRepoProvider) {
    return new OtpEmailViewModel_Factory(otpRepoProvider);
  }

  public static OtpEmailViewModel newInstance(OtpEmailRepository otpRepo) {
    return new OtpEmailViewModel(otpRepo);
  }
}
