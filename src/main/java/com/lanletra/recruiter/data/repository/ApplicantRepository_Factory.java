package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import com.lanletra.recruiter.base.entitiesv2.CandidatePhoneDao;
import com.lanletra.recruiter.data.entities.responsemanager.ApplicantDao;

import eg.a_2;

import Bb.RecruiterApi;

import app.database.RecruiterTypeConverters;

/**
 * Supplies ApplicantRepository instances. The four providers are held as given and only queried
 * inside get().
 */
public final class ApplicantRepository_Factory implements c_2 {
  private final a_2 apiInterfaceProvider;

  private final a_2 applicantDaoProvider;

  private final a_2 phoneDaoProvider;

  private final a_2 convertersProvider;

  /**
   * All four parameters share one declared type, so passing them in the wrong order compiles. The
   * mismatch shows up only when get() casts.
   */
  public ApplicantRepository_Factory(a_2 apiInterfaceProvider,
      a_2 applicantDaoProvider, a_2 phoneDaoProvider,
      a_2 convertersProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.applicantDaoProvider = applicantDaoProvider;
    this.phoneDaoProvider = phoneDaoProvider;
    this.convertersProvider = convertersProvider;
  }

  public static ApplicantRepository_Factory create(a_2 apiInterfaceProvider,
      a_2 applicantDaoProvider, a_2 phoneDaoProvider,
      a_2 convertersProvider) {
    return new ApplicantRepository_Factory(apiInterfaceProvider, applicantDaoProvider, phoneDaoProvider, convertersProvider);
  }

  public static ApplicantRepository newInstance(RecruiterApi apiInterface,
      ApplicantDao applicantDao, CandidatePhoneDao phoneDao, RecruiterTypeConverters converters) {
    return new ApplicantRepository(apiInterface, applicantDao, phoneDao, converters);
  }

  @Override
  public ApplicantRepository get() {
    // Each call builds a new repository. A provider that returns null passes its cast, and the
    // null reaches the constructor.
    return newInstance((RecruiterApi) apiInterfaceProvider.get(), (ApplicantDao) applicantDaoProvider.get(),
        (CandidatePhoneDao) phoneDaoProvider.get(), (RecruiterTypeConverters) convertersProvider.get());
  }
}
