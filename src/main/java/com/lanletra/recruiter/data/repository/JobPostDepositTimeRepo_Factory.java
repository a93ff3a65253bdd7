package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import eg.a_2;

import app.metadata.JobPostDepositTimeDao;

/**
 * Supplies JobPostDepositTimeRepo instances from one JobPostDepositTimeDao provider.
 */
public final class JobPostDepositTimeRepo_Factory implements c_2 {
  private final a_2 jobPostDepositTimeDaoProvider;

  public JobPostDepositTimeRepo_Factory(
      a_2 jobPostDepositTimeDaoProvider) {
    this.jobPostDepositTimeDaoProvider = jobPostDepositTimeDaoProvider;
  }

  public static JobPostDepositTimeRepo_Factory create(
      a_2 jobPostDepositTimeDaoProvider) {
    return new JobPostDepositTimeRepo_Factory(jobPostDepositTimeDaoProvider);
  }

  public static JobPostDepositTimeRepo newInstance(JobPostDepositTimeDao jobPostDepositTimeDao) {
    return new JobPostDepositTimeRepo(jobPostDepositTimeDao);
  }

  @Override
  public JobPostDepositTimeRepo get() {
    // Each call queries the provider and constructs a new repo. A wrong-typed value throws
    // ClassCastException.
    return newInstance((JobPostDepositTimeDao) jobPostDepositTimeDaoProvider.get());
  }
}
