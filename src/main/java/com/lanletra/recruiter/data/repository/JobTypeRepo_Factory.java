package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import com.lanletra.recruiter.data.entities.metadata.JobTypeDao;

import eg.a_2;

/**
 * Supplies JobTypeRepo instances from one JobTypeDao provider.
 */
public final class JobTypeRepo_Factory implements c_2 {
  private final a_2 jobTypeDaoProvider;

  public JobTypeRepo_Factory(a_2 jobTypeDaoProvider) {
    this.jobTypeDaoProvider = jobTypeDaoProvider;
  }

  public static JobTypeRepo_Factory create(a_2 jobTypeDaoProvider) {
    return new JobTypeRepo_Factory(jobTypeDaoProvider);
  }

  public static JobTypeRepo newInstance(JobTypeDao jobTypeDao) {
    return new JobTypeRepo(jobTypeDao);
  }

  @Override
  public JobTypeRepo get() {
    // Builds a new repo on each call and queries the provider again.
    return newInstance((JobTypeDao) jobTypeDaoProvider.get());
  }
}
