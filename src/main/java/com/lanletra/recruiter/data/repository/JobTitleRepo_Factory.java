package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import com.lanletra.recruiter.base.entitiesv2.JobTitlesDao;

import eg.a_2;

import Bb.RecruiterApi;

public final class JobTitleRepo_Factory implements c_2 {
  private final a_2 jobTitlesDaoProvider;

  private final a_2 apiInterfaceProvider;

  /**
   * The DAO provider comes first and the API provider second, the reverse of most factories here.
   * create(), newInstance() and get() all follow this order.
   */
  public JobTitleRepo_Factory(a_2 jobTitlesDaoProvider,
      a_2 apiInterfaceProvider) {
    this.jobTitlesDaoProvider = jobTitlesDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static JobTitleRepo_Factory create(a_2 jobTitlesDaoProvider,
      a_2 apiInterfaceProvider) {
    return new JobTitleRepo_Factory(jobTitlesDaoProvider, apiInterfaceProvider);
  }

  public static JobTitleRepo newInstance(JobTitlesDao jobTitlesDao, RecruiterApi apiInterface) {
    return new JobTitleRepo(jobTitlesDao, apiInterface);
  }

  @Override
  public JobTitleRepo get() {
    // Each call builds a new JobTitleRepo.
    return newInstance((JobTitlesDao) jobTitlesDaoProvider.get(), (RecruiterApi) apiInterfaceProvider.get());
  }
}
