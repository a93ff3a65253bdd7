package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import eg.a_2;

import app.metadata.JobPostDepositReasonDao;

/**
 * Supplies JobPostDepositReasonRepo instances from one DAO provider.
 */
public final class JobPostDepositReasonRepo_Factory implements c_2 {
  private final a_2 jobPostDepositReasonDaoProvider;

  public JobPostDepositReasonRepo_Factory(
      a_2 jobPostDepositReasonDaoProvider) {
    this.jobPostDepositReasonDaoProvider = jobPostDepositReasonDaoProvider;
  }

  public static JobPostDepositReasonRepo_Factory create(
      a_2 jobPostDepositReasonDaoProvider) {
    return new JobPostDepositReasonRepo_Factory(jobPostDepositReasonDaoProvider);
  }

  /**
   * Static entry point for callers that already hold the DAO and need no provider.
   */
  public static JobPostDepositReasonRepo newInstance(
      JobPostDepositReasonDao jobPostDepositReasonDao) {
    return new JobPostDepositReasonRepo(jobPostDepositReasonDao);
  }

  @Override
  public JobPostDepositReasonRepo get() {
    // Each call queries the provider and builds a fresh repo.
    return newInstance((JobPostDepositReasonDao) jobPostDepositReasonDaoProvider.get());
  }
}
