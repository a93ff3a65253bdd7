/*
 * Builds AppViewModel objects from three providers, one each for AppRepository, JobTitleRepo and
 * JdEditableRepo. The constructor and create only store the providers. Nothing is resolved until
 * get(), which fetches all three and forwards them to newInstance in the view model's constructor
 * order.
 */
package com.lanletra.recruiter.data.viewModels;

import com.lanletra.recruiter.data.entitiesv2.JdEditableRepo;
import com.lanletra.recruiter.data.repository.AppRepository;
import com.lanletra.recruiter.data.repository.JobTitleRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<JobTitleRepo> jobTitleRepoProvider;

  private final Provider<JdEditableRepo> jdEditableRepoProvider;

  public AppViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<JobTitleRepo> jobTitleRepoProvider, Provider<JdEditableRepo> jdEditableRepoProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.jobTitleRepoProvider = jobTitleRepoProvider;
    this.jdEditableRepoProvider = jdEditableRepoProvider;
  }

  /**
   * Each call resolves the providers in the order app, job title, jdEditable and returns a
   * brand-new view model; this class keeps no reference to it.
   */
  @Override
  public AppViewModel get() {
    return newInstance(appRepositoryProvider.get(), jobTitleRepoProvider.get(), jdEditableRepoProvider.get());
  }

  public static AppViewModel_Factory create(Provider<AppRepository> appRepositoryProvider,
      Provider<JobTitleRepo> jobTitleRepoProvider,
      Provider<JdEditableRepo> jdEditableRepoProvider) {
    return new AppViewModel_Factory(appRepositoryProvider, jobTitleRepoProvider, jdEditableRepoProvider);
  }

  public static AppViewModel newInstance(AppRepository appRepository, JobTitleRepo jobTitleRepo,
      JdEditableRepo jdEditableRepo) {
    return new AppViewModel(appRepository, jobTitleRepo, jdEditableRepo);
  }
}
