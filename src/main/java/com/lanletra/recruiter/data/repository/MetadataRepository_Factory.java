/*
 * Supplies MetadataRepository instances, which take ten dependencies, far more than any other
 * factory here. They mix DAOs, repositories, the RecruiterApi, a Database, and the LocationDao and
 * CategoryDao that other repositories also use. The constructor, or create, stores one provider
 * per dependency. The get method draws each once per call and passes all ten to newInstance, which
 * forwards them to the MetadataRepository constructor.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import com.lanletra.recruiter.base.database.Database;
import com.lanletra.recruiter.data.entities.CallToActionRepo;
import com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptionsRepo;
import com.lanletra.recruiter.data.entities.metadata.RecruiterRejectionReasonDao;
import com.lanletra.recruiter.data.entities.verification.CertificateRepo;

import javax.inject.Provider;

import app.recruiter.serialization.DaoHolder;

import jobpost.MetadataDao;

import Bb.RecruiterApi;

import app.database.LocationDao;

import app.database.CategoryDao;

public final class MetadataRepository_Factory implements Factory {
  /**
   * Yields the MetadataDao, the first constructor argument.
   */
  private final Provider daoProvider;

  /**
   * Whatever its name suggests, this provider's result is cast to DaoHolder, not to a repository
   * type.
   */
  private final Provider reasonRepoProvider;

  private final Provider callToActionRepoProvider;

  private final Provider certificateRepoProvider;

  private final Provider candidateFeedbackRepoProvider;

  private final Provider recruiterRejectionReasonDaoProvider;

  private final Provider apiInterfaceProvider;

  /**
   * Provides the Database object itself to the repository, alongside the separate DAOs it also
   * receives.
   */
  private final Provider databaseProvider;

  private final Provider locationDaoProvider;

  private final Provider categoryDaoProvider;

  /**
   * Takes the providers in the same order in which newInstance takes their dependencies; get
   * relies on that pairing.
   */
  public MetadataRepository_Factory(Provider daoProvider,
      Provider reasonRepoProvider, Provider callToActionRepoProvider,
      Provider certificateRepoProvider,
      Provider candidateFeedbackRepoProvider,
      Provider recruiterRejectionReasonDaoProvider,
      Provider apiInterfaceProvider, Provider databaseProvider,
      Provider locationDaoProvider, Provider categoryDaoProvider) {
    this.daoProvider = daoProvider;
    this.reasonRepoProvider = reasonRepoProvider;
    this.callToActionRepoProvider = callToActionRepoProvider;
    this.certificateRepoProvider = certificateRepoProvider;
    this.candidateFeedbackRepoProvider = candidateFeedbackRepoProvider;
    this.recruiterRejectionReasonDaoProvider = recruiterRejectionReasonDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.databaseProvider = databaseProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  public static MetadataRepository_Factory create(Provider daoProvider,
      Provider reasonRepoProvider, Provider callToActionRepoProvider,
      Provider certificateRepoProvider,
      Provider candidateFeedbackRepoProvider,
      Provider recruiterRejectionReasonDaoProvider,
      Provider apiInterfaceProvider, Provider databaseProvider,
      Provider locationDaoProvider, Provider categoryDaoProvider) {
    return new MetadataRepository_Factory(daoProvider, reasonRepoProvider, callToActionRepoProvider, certificateRepoProvider, candidateFeedbackRepoProvider, recruiterRejectionReasonDaoProvider, apiInterfaceProvider, databaseProvider, locationDaoProvider, categoryDaoProvider);
  }

  /**
   * Forwards all ten arguments unchanged and in order to the MetadataRepository constructor; get
   * feeds it one value from each provider.
   */
  public static MetadataRepository newInstance(MetadataDao dao, DaoHolder reasonRepo,
      CallToActionRepo callToActionRepo, CertificateRepo certificateRepo,
      CandidateFeedbackOptionsRepo candidateFeedbackRepo,
      RecruiterRejectionReasonDao recruiterRejectionReasonDao, RecruiterApi apiInterface,
      Database database, LocationDao locationDao, CategoryDao categoryDao) {
    return new MetadataRepository(dao, reasonRepo, callToActionRepo, certificateRepo, candidateFeedbackRepo, recruiterRejectionReasonDao, apiInterface, database, locationDao, categoryDao);
  }

  @Override
  public MetadataRepository get() {
    // Providers are read in declaration order, one get each, so a single call makes ten provider
    // lookups. A provider returning the wrong type stops at its cast with ClassCastException and
    // leaves the later providers unread. Each provider decides whether dependencies such as the
    // Database are shared across calls.
    return newInstance((MetadataDao) daoProvider.get(), (DaoHolder) reasonRepoProvider.get(),
        (CallToActionRepo) callToActionRepoProvider.get(), (CertificateRepo) certificateRepoProvider.get(),
        (CandidateFeedbackOptionsRepo) candidateFeedbackRepoProvider.get(),
        (RecruiterRejectionReasonDao) recruiterRejectionReasonDaoProvider.get(),
        (RecruiterApi) apiInterfaceProvider.get(), (Database) databaseProvider.get(),
        (LocationDao) locationDaoProvider.get(), (CategoryDao) categoryDaoProvider.get());
  }
}
