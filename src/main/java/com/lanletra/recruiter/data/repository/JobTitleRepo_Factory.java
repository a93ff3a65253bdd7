/*
 * Creates JobTitleRepo objects from a JobTitlesDao and a RecruiterApi. The get method draws both
 * from the two stored providers before passing them to newInstance.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import com.lanletra.recruiter.base.entitiesv2.JobTitlesDao;

import javax.inject.Provider;

import Bb.RecruiterApi;

public final class JobTitleRepo_Factory implements Factory {
  private final Provider jobTitlesDaoProvider;

  private final Provider apiInterfaceProvider;

  public JobTitleRepo_Factory(Provider jobTitlesDaoProvider,
      Provider apiInterfaceProvider) {
    this.jobTitlesDaoProvider = jobTitlesDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static JobTitleRepo_Factory create(Provider jobTitlesDaoProvider,
      Provider apiInterfaceProvider) {
    return new JobTitleRepo_Factory(jobTitlesDaoProvider, apiInterfaceProvider);
  }

  /**
   * The DAO comes first and the API second, matching the JobTitleRepo constructor. This is the
   * reverse of AppRepository_Factory, so direct callers must follow this signature.
   */
  public static JobTitleRepo newInstance(JobTitlesDao jobTitlesDao, RecruiterApi apiInterface) {
    return new JobTitleRepo(jobTitlesDao, apiInterface);
  }

  @Override
  public JobTitleRepo get() {
    return newInstance((JobTitlesDao) jobTitlesDaoProvider.get(), (RecruiterApi) apiInterfaceProvider.get());
  }
}
