/*
 * Builds DashboardVM objects from a DashboardRepo provider and a JobPostLimitDao provider. get()
 * resolves both, repository first, and passes them to newInstance, which calls the view model
 * constructor.
 */
package com.lanletra.recruiter.data.viewModels;

import com.lanletra.recruiter.base.entitiesv2.JobPostLimitDao;
import com.lanletra.recruiter.data.repository.DashboardRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardVM_Factory implements Factory<DashboardVM> {
  private final Provider<DashboardRepo> repoProvider;

  /**
   * The view model receives this DAO directly rather than through a repository, unlike its
   * DashboardRepo dependency.
   */
  private final Provider<JobPostLimitDao> jobPostLimitDaoProvider;

  public DashboardVM_Factory(Provider<DashboardRepo> repoProvider,
      Provider<JobPostLimitDao> jobPostLimitDaoProvider) {
    this.repoProvider = repoProvider;
    this.jobPostLimitDaoProvider = jobPostLimitDaoProvider;
  }

  @Override
  public DashboardVM get() {
    return newInstance(repoProvider.get(), jobPostLimitDaoProvider.get());
  }

  public static DashboardVM_Factory create(Provider<DashboardRepo> repoProvider,
      Provider<JobPostLimitDao> jobPostLimitDaoProvider) {
    return new DashboardVM_Factory(repoProvider, jobPostLimitDaoProvider);
  }

  /**
   * Usable without any provider, for example to construct a DashboardVM by hand around
   * dependencies already in hand.
   */
  public static DashboardVM newInstance(DashboardRepo repo, JobPostLimitDao jobPostLimitDao) {
    return new DashboardVM(repo, jobPostLimitDao);
  }
}
