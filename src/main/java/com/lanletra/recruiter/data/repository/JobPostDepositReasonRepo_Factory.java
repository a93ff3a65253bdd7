/*
 * Builds JobPostDepositReasonRepo objects for Dagger. It pulls a JobPostDepositReasonDao from the
 * single provider given to the constructor or to create, then calls newInstance with it.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jobpost.JobPostDepositReasonDao;

public final class JobPostDepositReasonRepo_Factory implements Factory {
  private final Provider jobPostDepositReasonDaoProvider;

  public JobPostDepositReasonRepo_Factory(
      Provider jobPostDepositReasonDaoProvider) {
    this.jobPostDepositReasonDaoProvider = jobPostDepositReasonDaoProvider;
  }

  public static JobPostDepositReasonRepo_Factory create(
      Provider jobPostDepositReasonDaoProvider) {
    return new JobPostDepositReasonRepo_Factory(jobPostDepositReasonDaoProvider);
  }

  public static JobPostDepositReasonRepo newInstance(
      JobPostDepositReasonDao jobPostDepositReasonDao) {
    return new JobPostDepositReasonRepo(jobPostDepositReasonDao);
  }

  @Override
  public JobPostDepositReasonRepo get() {
    // Each call reads the provider again, so the repository is always new. The DAO may be shared
    // if its binding is scoped.
    return newInstance((JobPostDepositReasonDao) jobPostDepositReasonDaoProvider.get());
  }
}
