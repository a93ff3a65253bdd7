/*
 * Builds a new JobPostDepositTimeRepo on each get call from the JobPostDepositTimeDao that its
 * stored provider returns, by way of newInstance.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jobpost.JobPostDepositTimeDao;

public final class JobPostDepositTimeRepo_Factory implements Factory {
  private final Provider jobPostDepositTimeDaoProvider;

  public JobPostDepositTimeRepo_Factory(
      Provider jobPostDepositTimeDaoProvider) {
    this.jobPostDepositTimeDaoProvider = jobPostDepositTimeDaoProvider;
  }

  public static JobPostDepositTimeRepo_Factory create(
      Provider jobPostDepositTimeDaoProvider) {
    return new JobPostDepositTimeRepo_Factory(jobPostDepositTimeDaoProvider);
  }

  public static JobPostDepositTimeRepo newInstance(JobPostDepositTimeDao jobPostDepositTimeDao) {
    return new JobPostDepositTimeRepo(jobPostDepositTimeDao);
  }

  @Override
  public JobPostDepositTimeRepo get() {
    // Nothing is cached here. Repeated get calls make separate repositories, which share a DAO
    // only if the provider returns the same one.
    return newInstance((JobPostDepositTimeDao) jobPostDepositTimeDaoProvider.get());
  }
}
