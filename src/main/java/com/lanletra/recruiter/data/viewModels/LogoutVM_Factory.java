/*
 * Supplies LogoutVM instances, each wrapping a LogoutRepo fetched from the stored provider when
 * get() runs.
 */
package com.lanletra.recruiter.data.viewModels;

import com.lanletra.recruiter.data.repository.LogoutRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutVM_Factory implements Factory<LogoutVM> {
  private final Provider<LogoutRepo> logoutRepoProvider;

  public LogoutVM_Factory(Provider<LogoutRepo> logoutRepoProvider) {
    this.logoutRepoProvider = logoutRepoProvider;
  }

  @Override
  public LogoutVM get() {
    return newInstance(logoutRepoProvider.get());
  }

  public static LogoutVM_Factory create(Provider<LogoutRepo> logoutRepoProvider) {
    return new LogoutVM_Factory(logoutRepoProvider);
  }

  /**
   * Builds the view model directly from an already-resolved LogoutRepo. get() goes through this
   * method too, so both paths build the view model the same way.
   */
  public static LogoutVM newInstance(LogoutRepo logoutRepo) {
    return new LogoutVM(logoutRepo);
  }
}
