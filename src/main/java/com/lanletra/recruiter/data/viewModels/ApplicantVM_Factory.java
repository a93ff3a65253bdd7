/*
 * Builds ApplicantVM objects. The two stored providers, for ApplicantRepository and
 * JobCertificateRepo, are read only when get() runs, and their results go straight into
 * newInstance.
 */
package com.lanletra.recruiter.data.viewModels;

import com.lanletra.recruiter.data.entitiesv2.JobCertificateRepo;
import com.lanletra.recruiter.data.repository.ApplicantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicantVM_Factory implements Factory<ApplicantVM> {
  private final Provider<ApplicantRepository> repoProvider;

  private final Provider<JobCertificateRepo> jobCertificateRepoProvider;

  public ApplicantVM_Factory(Provider<ApplicantRepository> repoProvider,
      Provider<JobCertificateRepo> jobCertificateRepoProvider) {
    this.repoProvider = repoProvider;
    this.jobCertificateRepoProvider = jobCertificateRepoProvider;
  }

  @Override
  public ApplicantVM get() {
    return newInstance(repoProvider.get(), jobCertificateRepoProvider.get());
  }

  public static ApplicantVM_Factory create(Provider<ApplicantRepository> repoProvider,
      Provider<JobCertificateRepo> jobCertificateRepoProvider) {
    return new ApplicantVM_Factory(repoProvider, jobCertificateRepoProvider);
  }

  /**
   * Parameter order here must match the ApplicantVM constructor. The two types differ, so a
   * swapped argument fails to compile rather than wiring the wrong object.
   */
  public static ApplicantVM newInstance(ApplicantRepository repo,
      JobCertificateRepo jobCertificateRepo) {
    return new ApplicantVM(repo, jobCertificateRepo);
  }
}
