/*
 * Builds JobPostVM objects from eight providers: the job post repository, the job post limit DAO,
 * and six repositories for categories, job titles, genders, deposit reasons, deposit times and
 * work location types. The constructor and create only store the providers, so building this class
 * triggers no lookups. Each get() call resolves all eight in the order they are declared and feeds
 * them to newInstance, which passes them unchanged to the JobPostVM constructor. The three entry
 * points must keep one parameter order, since get() relies on newInstance's positions.
 */
package com.lanletra.recruiter.data.viewModels;

import com.lanletra.recruiter.base.entitiesv2.JobPostLimitDao;
import com.lanletra.recruiter.data.repository.CategoryRepo;
import com.lanletra.recruiter.data.repository.GenderRepo;
import com.lanletra.recruiter.data.repository.JobPostDepositReasonRepo;
import com.lanletra.recruiter.data.repository.JobPostDepositTimeRepo;
import com.lanletra.recruiter.data.repository.JobPostRepository;
import com.lanletra.recruiter.data.repository.JobTitleRepo;
import com.lanletra.recruiter.data.repository.WorkLocationTypeRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobPostVM_Factory implements Factory<JobPostVM> {
  private final Provider<JobPostRepository> jobPostRepositoryProvider;

  /**
   * This is the only dependency here that is a DAO rather than a repository; DashboardVM and
   * MetadataVM receive the same DAO type.
   */
  private final Provider<JobPostLimitDao> jobPostLimitDaoProvider;

  private final Provider<CategoryRepo> categoryRepoProvider;

  private final Provider<JobTitleRepo> jobTitleRepoProvider;

  private final Provider<GenderRepo> genderRepoProvider;

  private final Provider<JobPostDepositReasonRepo> jobPostDepositReasonRepoProvider;

  private final Provider<JobPostDepositTimeRepo> jobPostDepositTimeRepoProvider;

  private final Provider<WorkLocationTypeRepo> workLocationTypeRepoProvider;

  /**
   * Stores the providers only; none of their get() methods runs until this factory's get() is
   * called.
   */
  public JobPostVM_Factory(Provider<JobPostRepository> jobPostRepositoryProvider,
      Provider<JobPostLimitDao> jobPostLimitDaoProvider,
      Provider<CategoryRepo> categoryRepoProvider, Provider<JobTitleRepo> jobTitleRepoProvider,
      Provider<GenderRepo> genderRepoProvider,
      Provider<JobPostDepositReasonRepo> jobPostDepositReasonRepoProvider,
      Provider<JobPostDepositTimeRepo> jobPostDepositTimeRepoProvider,
      Provider<WorkLocationTypeRepo> workLocationTypeRepoProvider) {
    this.jobPostRepositoryProvider = jobPostRepositoryProvider;
    this.jobPostLimitDaoProvider = jobPostLimitDaoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
    this.jobTitleRepoProvider = jobTitleRepoProvider;
    this.genderRepoProvider = genderRepoProvider;
    this.jobPostDepositReasonRepoProvider = jobPostDepositReasonRepoProvider;
    this.jobPostDepositTimeRepoProvider = jobPostDepositTimeRepoProvider;
    this.workLocationTypeRepoProvider = workLocationTypeRepoProvider;
  }

  /**
   * If any provider throws, later providers are not queried and no view model is built. A null
   * from a provider is passed on, since nothing here checks it.
   */
  @Override
  public JobPostVM get() {
    return newInstance(jobPostRepositoryProvider.get(), jobPostLimitDaoProvider.get(), categoryRepoProvider.get(), jobTitleRepoProvider.get(), genderRepoProvider.get(), jobPostDepositReasonRepoProvider.get(), jobPostDepositTimeRepoProvider.get(), workLocationTypeRepoProvider.get());
  }

  /**
   * Equivalent to the public constructor with the same eight providers in the same order.
   */
  public static JobPostVM_Factory create(
      Provider<JobPostRepository> jobPostRepositoryProvider,
      Provider<JobPostLimitDao> jobPostLimitDaoProvider,
      Provider<CategoryRepo> categoryRepoProvider, Provider<JobTitleRepo> jobTitleRepoProvider,
      Provider<GenderRepo> genderRepoProvider,
      Provider<JobPostDepositReasonRepo> jobPostDepositReasonRepoProvider,
      Provider<JobPostDepositTimeRepo> jobPostDepositTimeRepoProvider,
      Provider<WorkLocationTypeRepo> workLocationTypeRepoProvider) {
    return new JobPostVM_Factory(jobPostRepositoryProvider, jobPostLimitDaoProvider, categoryRepoProvider, jobTitleRepoProvider, genderRepoProvider, jobPostDepositReasonRepoProvider, jobPostDepositTimeRepoProvider, workLocationTypeRepoProvider);
  }

  /**
   * Takes already-resolved dependencies, so a JobPostVM can be built without wrapping each
   * argument in a Provider; it adds no checks of its own.
   */
  public static JobPostVM newInstance(JobPostRepository jobPostRepository,
      JobPostLimitDao jobPostLimitDao, CategoryRepo categoryRepo, JobTitleRepo jobTitleRepo,
      GenderRepo genderRepo, JobPostDepositReasonRepo jobPostDepositReasonRepo,
      JobPostDepositTimeRepo jobPostDepositTimeRepo, WorkLocationTypeRepo workLocationTypeRepo) {
    return new JobPostVM(jobPostRepository, jobPostLimitDao, categoryRepo, jobTitleRepo, genderRepo, jobPostDepositReasonRepo, jobPostDepositTimeRepo, workLocationTypeRepo);
  }
}
