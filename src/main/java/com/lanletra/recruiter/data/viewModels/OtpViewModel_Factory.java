/*
 * Supplies OtpViewModel instances around an OTPRepository, a different type from the
 * OtpEmailRepository used by OtpEmailViewModel_Factory.
 */
package com.lanletra.recruiter.data.viewModels;

import com.lanletra.recruiter.data.repository.OTPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<OTPRepository> otpRepoProvider;

  public OtpViewModel_Factory(Provider<OTPRepository> otpRepoProvider) {
    this.otpRepoProvider = otpRepoProvider;
  }

  /**
   * Resolves the repository at call time and builds a new view model through newInstance each
   * time.
   */
  @Override
  public OtpViewModel get() {
    return newInstance(otpRepoProvider.get());
  }

  public static OtpViewModel_Factory create(Provider<OTPRepository> otpRepoProvider) {
    return new OtpViewModel_Factory(otpRepoProvider);
  }

  public static OtpViewModel newInstance(OTPRepository otpRepo) {
    return new OtpViewModel(otpRepo);
  }
}
