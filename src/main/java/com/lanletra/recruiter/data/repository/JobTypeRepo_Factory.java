/*
 * Yields a new JobTypeRepo on each get call, built by newInstance from the JobTypeDao that the
 * stored provider returns.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import com.lanletra.recruiter.data.entities.metadata.JobTypeDao;

import javax.inject.Provider;

public final class JobTypeRepo_Factory implements Factory {
  private final Provider jobTypeDaoProvider;

  public JobTypeRepo_Factory(Provider jobTypeDaoProvider) {
    this.jobTypeDaoProvider = jobTypeDaoProvider;
  }

  public static JobTypeRepo_Factory create(Provider jobTypeDaoProvider) {
    return new JobTypeRepo_Factory(jobTypeDaoProvider);
  }

  public static JobTypeRepo newInstance(JobTypeDao jobTypeDao) {
    return new JobTypeRepo(jobTypeDao);
  }

  @Override
  public JobTypeRepo get() {
    // Whether repeated calls share one DAO depends on the provider's binding; the repository is
    // new each time.
    return newInstance((JobTypeDao) jobTypeDaoProvider.get());
  }
}
