package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import com.lanletra.recruiter.base.database.Database;
import com.lanletra.recruiter.data.entities.CallToActionRepo;
import com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptionsRepo;
import com.lanletra.recruiter.data.entities.metadata.RecruiterRejectionReasonDao;
import com.lanletra.recruiter.data.entities.verification.CertificateRepo;

import eg.a_2;

import app.recruiter.serialization.DaoHolder;

import app.metadata.MetadataDao;

import Bb.RecruiterApi;

import app.database.LocationDao;

import app.database.CategoryDao;

/**
 * Supplies MetadataRepository instances from ten providers, the largest dependency set among these
 * factories.
 */
public final class MetadataRepository_Factory implements c_2 {
  private final a_2 daoProvider;

  private final a_2 reasonRepoProvider;

  private final a_2 callToActionRepoProvider;

  private final a_2 certificateRepoProvider;

  private final a_2 candidateFeedbackRepoProvider;

  private final a_2 recruiterRejectionReasonDaoProvider;

  private final a_2 apiInterfaceProvider;

  private final a_2 databaseProvider;

  private final a_2 locationDaoProvider;

  private final a_2 categoryDaoProvider;

  /**
   * All ten parameters share one declared type, so the compiler cannot catch a misordered
   * argument. Keep this order identical in create(), newInstance() and get().
   */
  public MetadataRepository_Factory(a_2 daoProvider,
      a_2 reasonRepoProvider, a_2 callToActionRepoProvider,
      a_2 certificateRepoProvider,
      a_2 candidateFeedbackRepoProvider,
      a_2 recruiterRejectionReasonDaoProvider,
      a_2 apiInterfaceProvider, a_2 databaseProvider,
      a_2 locationDaoProvider, a_2 categoryDaoProvider) {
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

  public static MetadataRepository_Factory create(a_2 daoProvider,
      a_2 reasonRepoProvider, a_2 callToActionRepoProvider,
      a_2 certificateRepoProvider,
      a_2 candidateFeedbackRepoProvider,
      a_2 recruiterRejectionReasonDaoProvider,
      a_2 apiInterfaceProvider, a_2 databaseProvider,
      a_2 locationDaoProvider, a_2 categoryDaoProvider) {
    return new MetadataRepository_Factory(daoProvider, reasonRepoProvider, callToActionRepoProvider, certificateRepoProvider, candidateFeedbackRepoProvider, recruiterRejectionReasonDaoProvider, apiInterfaceProvider, databaseProvider, locationDaoProvider, categoryDaoProvider);
  }

  /**
   * reasonRepo is typed DaoHolder, so its provider must yield a DaoHolder. LocationDao and
   * CategoryDao are taken directly here, not through their repositories.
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
    // Providers are queried left to right in parameter order on every call. The first wrong-typed
    // value stops construction with ClassCastException, and the providers after it are not
    // queried.
    return newInstance((MetadataDao) daoProvider.get(), (DaoHolder) reasonRepoProvider.get(),
        (CallToActionRepo) callToActionRepoProvider.get(), (CertificateRepo) certificateRepoProvider.get(),
        (CandidateFeedbackOptionsRepo) candidateFeedbackRepoProvider.get(),
        (RecruiterRejectionReasonDao) recruiterRejectionReasonDaoProvider.get(),
        (RecruiterApi) apiInterfaceProvider.get(), (Database) databaseProvider.get(),
        (LocationDao) locationDaoProvider.get(), (CategoryDao) categoryDaoProvider.get());
  }
}
