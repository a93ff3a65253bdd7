/*
 * Builds MetadataVM objects from fifteen providers: MetadataRepository, LocationRepository,
 * JobTitleRepo, WorkingDayRepo, JobTypeRepo, GenderRepo, QualificationRepo, EnglishLevelRepo,
 * CategoryRepo, PerkRepo, TrackingIdApiMapsRepo, the two deposit repositories, JobPostLimitDao and
 * WorkLocationTypeRepo. The constructor and create only keep the providers. Every lookup happens
 * in get(), which resolves all fifteen in declaration order and forwards them by position to
 * newInstance and from there to the MetadataVM constructor. Each call yields a new view model, and
 * the factory shares no state between calls beyond the providers themselves.
 */
package com.lanletra.recruiter.data.viewModels;

import com.lanletra.recruiter.base.entitiesv2.JobPostLimitDao;
import com.lanletra.recruiter.data.repository.CategoryRepo;
import com.lanletra.recruiter.data.repository.EnglishLevelRepo;
import com.lanletra.recruiter.data.repository.GenderRepo;
import com.lanletra.recruiter.data.repository.JobPostDepositReasonRepo;
import com.lanletra.recruiter.data.repository.JobPostDepositTimeRepo;
import com.lanletra.recruiter.data.repository.JobTitleRepo;
import com.lanletra.recruiter.data.repository.JobTypeRepo;
import com.lanletra.recruiter.data.repository.LocationRepository;
import com.lanletra.recruiter.data.repository.MetadataRepository;
import com.lanletra.recruiter.data.repository.PerkRepo;
import com.lanletra.recruiter.data.repository.QualificationRepo;
import com.lanletra.recruiter.data.repository.TrackingIdApiMapsRepo;
import com.lanletra.recruiter.data.repository.WorkLocationTypeRepo;
import com.lanletra.recruiter.data.repository.WorkingDayRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataVM_Factory implements Factory<MetadataVM> {
  /**
   * First constructor argument. LocationViewModel_Factory injects the same MetadataRepository type
   * under the same field name.
   */
  private final Provider<MetadataRepository> metadataRepoProvider;

  private final Provider<LocationRepository> locationRepoProvider;

  private final Provider<JobTitleRepo> jobTitleRepoProvider;

  /**
   * Holds the WorkingDayRepo provider. The field says workingRepo while newInstance names the
   * value workingDayRepo, but both refer to the fourth constructor argument.
   */
  private final Provider<WorkingDayRepo> workingRepoProvider;

  private final Provider<JobTypeRepo> jobTypeRepoProvider;

  private final Provider<GenderRepo> genderRepoProvider;

  private final Provider<QualificationRepo> qualificationRepoProvider;

  private final Provider<EnglishLevelRepo> englishLevelRepoProvider;

  private final Provider<CategoryRepo> categoryRepoProvider;

  private final Provider<PerkRepo> perkRepoProvider;

  /**
   * When this provider is a TrackingIdApiMapsRepo_Factory, each get() here also resolves a
   * TrackingIdApiMapsDao and a RecruiterApi.
   */
  private final Provider<TrackingIdApiMapsRepo> trackingIdApiMapsRepoProvider;

  private final Provider<JobPostDepositReasonRepo> jobPostDepositReasonRepoProvider;

  private final Provider<JobPostDepositTimeRepo> jobPostDepositTimeRepoProvider;

  /**
   * Passed straight to the view model as a DAO, the only dependency among the fifteen that is not
   * a repository.
   */
  private final Provider<JobPostLimitDao> jobPostLimitDaoProvider;

  private final Provider<WorkLocationTypeRepo> workLocationTypeRepoProvider;

  /**
   * Parameter order here is the order of the stored fields, of get()'s calls and of newInstance's
   * parameters. With fifteen distinct types, a misordered argument is a compile error.
   */
  public MetadataVM_Factory(Provider<MetadataRepository> metadataRepoProvider,
      Provider<LocationRepository> locationRepoProvider,
      Provider<JobTitleRepo> jobTitleRepoProvider, Provider<WorkingDayRepo> workingRepoProvider,
      Provider<JobTypeRepo> jobTypeRepoProvider, Provider<GenderRepo> genderRepoProvider,
      Provider<QualificationRepo> qualificationRepoProvider,
      Provider<EnglishLevelRepo> englishLevelRepoProvider,
      Provider<CategoryRepo> categoryRepoProvider, Provider<PerkRepo> perkRepoProvider,
      Provider<TrackingIdApiMapsRepo> trackingIdApiMapsRepoProvider,
      Provider<JobPostDepositReasonRepo> jobPostDepositReasonRepoProvider,
      Provider<JobPostDepositTimeRepo> jobPostDepositTimeRepoProvider,
      Provider<JobPostLimitDao> jobPostLimitDaoProvider,
      Provider<WorkLocationTypeRepo> workLocationTypeRepoProvider) {
    // Only assigns fields. All fifteen are final, so the set of providers is fixed for this
    // factory's lifetime.
    this.metadataRepoProvider = metadataRepoProvider;
    this.locationRepoProvider = locationRepoProvider;
    this.jobTitleRepoProvider = jobTitleRepoProvider;
    this.workingRepoProvider = workingRepoProvider;
    this.jobTypeRepoProvider = jobTypeRepoProvider;
    this.genderRepoProvider = genderRepoProvider;
    this.qualificationRepoProvider = qualificationRepoProvider;
    this.englishLevelRepoProvider = englishLevelRepoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
    this.perkRepoProvider = perkRepoProvider;
    this.trackingIdApiMapsRepoProvider = trackingIdApiMapsRepoProvider;
    this.jobPostDepositReasonRepoProvider = jobPostDepositReasonRepoProvider;
    this.jobPostDepositTimeRepoProvider = jobPostDepositTimeRepoProvider;
    this.jobPostLimitDaoProvider = jobPostLimitDaoProvider;
    this.workLocationTypeRepoProvider = workLocationTypeRepoProvider;
  }

  /**
   * Resolves providers left to right. If the seventh, qualificationRepoProvider, fails, the call
   * stops after six completed lookups and before any MetadataVM exists.
   */
  @Override
  public MetadataVM get() {
    return newInstance(metadataRepoProvider.get(), locationRepoProvider.get(), jobTitleRepoProvider.get(), workingRepoProvider.get(), jobTypeRepoProvider.get(), genderRepoProvider.get(), qualificationRepoProvider.get(), englishLevelRepoProvider.get(), categoryRepoProvider.get(), perkRepoProvider.get(), trackingIdApiMapsRepoProvider.get(), jobPostDepositReasonRepoProvider.get(), jobPostDepositTimeRepoProvider.get(), jobPostLimitDaoProvider.get(), workLocationTypeRepoProvider.get());
  }

  /**
   * Returns a new factory holding the given providers, exactly as the constructor does.
   */
  public static MetadataVM_Factory create(Provider<MetadataRepository> metadataRepoProvider,
      Provider<LocationRepository> locationRepoProvider,
      Provider<JobTitleRepo> jobTitleRepoProvider, Provider<WorkingDayRepo> workingRepoProvider,
      Provider<JobTypeRepo> jobTypeRepoProvider, Provider<GenderRepo> genderRepoProvider,
      Provider<QualificationRepo> qualificationRepoProvider,
      Provider<EnglishLevelRepo> englishLevelRepoProvider,
      Provider<CategoryRepo> categoryRepoProvider, Provider<PerkRepo> perkRepoProvider,
      Provider<TrackingIdApiMapsRepo> trackingIdApiMapsRepoProvider,
      Provider<JobPostDepositReasonRepo> jobPostDepositReasonRepoProvider,
      Provider<JobPostDepositTimeRepo> jobPostDepositTimeRepoProvider,
      Provider<JobPostLimitDao> jobPostLimitDaoProvider,
      Provider<WorkLocationTypeRepo> workLocationTypeRepoProvider) {
    return new MetadataVM_Factory(metadataRepoProvider, locationRepoProvider, jobTitleRepoProvider, workingRepoProvider, jobTypeRepoProvider, genderRepoProvider, qualificationRepoProvider, englishLevelRepoProvider, categoryRepoProvider, perkRepoProvider, trackingIdApiMapsRepoProvider, jobPostDepositReasonRepoProvider, jobPostDepositTimeRepoProvider, jobPostLimitDaoProvider, workLocationTypeRepoProvider);
  }

  /**
   * Builds one MetadataVM from resolved values without touching any provider; no argument is
   * checked for null before the constructor call.
   */
  public static MetadataVM newInstance(MetadataRepository metadataRepository,
      LocationRepository locationRepository, JobTitleRepo jobTitleRepo,
      WorkingDayRepo workingDayRepo, JobTypeRepo jobTypeRepo, GenderRepo genderRepo,
      QualificationRepo qualificationRepo, EnglishLevelRepo englishLevelRepo,
      CategoryRepo categoryRepo, PerkRepo perkRepo, TrackingIdApiMapsRepo trackingIdApiMapsRepo,
      JobPostDepositReasonRepo jobPostDepositReasonRepo,
      JobPostDepositTimeRepo jobPostDepositTimeRepo, JobPostLimitDao jobPostLimitDao,
      WorkLocationTypeRepo workLocationTypeRepo) {
    // Argument order mirrors the parameter list above one to one.
    return new MetadataVM(metadataRepository, locationRepository, jobTitleRepo, workingDayRepo, jobTypeRepo, genderRepo, qualificationRepo, englishLevelRepo, categoryRepo, perkRepo, trackingIdApiMapsRepo, jobPostDepositReasonRepo, jobPostDepositTimeRepo, jobPostLimitDao, workLocationTypeRepo);
  }
}
