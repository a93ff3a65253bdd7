package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import com.lanletra.recruiter.base.entitiesv2.JobPostFieldDataDao;

import eg.a_2;

import app.recruiter.serialization.JobMetaDao;

import Bb.RecruiterApi;

/**
 * Supplies JobPostRepository instances from an API provider and two DAO providers.
 */
public final class JobPostRepository_Factory implements c_2 {
  private final a_2 apiInterfaceProvider;

  private final a_2 jobMetaDaoProvider;

  private final a_2 jobPostFieldDataDaoProvider;

  /**
   * The order is API, job-meta DAO, then field-data DAO. Because all three share one declared
   * type, a swap compiles and fails only at the casts in get().
   */
  public JobPostRepository_Factory(a_2 apiInterfaceProvider,
      a_2 jobMetaDaoProvider,
      a_2 jobPostFieldDataDaoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.jobMetaDaoProvider = jobMetaDaoProvider;
    this.jobPostFieldDataDaoProvider = jobPostFieldDataDaoProvider;
  }

  public static JobPostRepository_Factory create(a_2 apiInterfaceProvider,
      a_2 jobMetaDaoProvider,
      a_2 jobPostFieldDataDaoProvider) {
    return new JobPostRepository_Factory(apiInterfaceProvider, jobMetaDaoProvider, jobPostFieldDataDaoProvider);
  }

  public static JobPostRepository newInstance(RecruiterApi apiInterface, JobMetaDao jobMetaDao,
      JobPostFieldDataDao jobPostFieldDataDao) {
    return new JobPostRepository(apiInterface, jobMetaDao, jobPostFieldDataDao);
  }

  @Override
  public JobPostRepository get() {
    // The three providers are queried left to right on every call, and a new repository is built
    // each time.
    return newInstance((RecruiterApi) apiInterfaceProvider.get(), (JobMetaDao) jobMetaDaoProvider.get(),
        (JobPostFieldDataDao) jobPostFieldDataDaoProvider.get());
  }
}
