/*
 * Supplies JobPostRepository instances, each built from a RecruiterApi, a JobMetaDao and a
 * JobPostFieldDataDao. The three providers are fixed at construction or by create. The get method
 * reads each once per call, in that order, and passes the results to newInstance, which runs the
 * JobPostRepository constructor.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import com.lanletra.recruiter.base.entitiesv2.JobPostFieldDataDao;

import javax.inject.Provider;

import app.recruiter.serialization.JobMetaDao;

import Bb.RecruiterApi;

public final class JobPostRepository_Factory implements Factory {
  private final Provider apiInterfaceProvider;

  private final Provider jobMetaDaoProvider;

  private final Provider jobPostFieldDataDaoProvider;

  public JobPostRepository_Factory(Provider apiInterfaceProvider,
      Provider jobMetaDaoProvider,
      Provider jobPostFieldDataDaoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.jobMetaDaoProvider = jobMetaDaoProvider;
    this.jobPostFieldDataDaoProvider = jobPostFieldDataDaoProvider;
  }

  public static JobPostRepository_Factory create(Provider apiInterfaceProvider,
      Provider jobMetaDaoProvider,
      Provider jobPostFieldDataDaoProvider) {
    return new JobPostRepository_Factory(apiInterfaceProvider, jobMetaDaoProvider, jobPostFieldDataDaoProvider);
  }

  /**
   * Parameter order matches the JobPostRepository constructor, which this forwards to unchanged;
   * get supplies its arguments in this same order.
   */
  public static JobPostRepository newInstance(RecruiterApi apiInterface, JobMetaDao jobMetaDao,
      JobPostFieldDataDao jobPostFieldDataDao) {
    return new JobPostRepository(apiInterface, jobMetaDao, jobPostFieldDataDao);
  }

  @Override
  public JobPostRepository get() {
    return newInstance((RecruiterApi) apiInterfaceProvider.get(), (JobMetaDao) jobMetaDaoProvider.get(),
        (JobPostFieldDataDao) jobPostFieldDataDaoProvider.get());
  }
}
