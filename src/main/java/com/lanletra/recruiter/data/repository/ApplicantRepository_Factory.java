/*
 * Supplies ApplicantRepository instances through Dagger's Factory interface. Four providers are
 * stored at construction, either directly or through create. The get method draws a RecruiterApi,
 * an ApplicantDao, a CandidatePhoneDao and a RecruiterTypeConverters from them and passes them in
 * that order to newInstance, which runs the ApplicantRepository constructor.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import com.lanletra.recruiter.base.entitiesv2.CandidatePhoneDao;
import com.lanletra.recruiter.data.entities.responsemanager.ApplicantDao;

import javax.inject.Provider;

import Bb.RecruiterApi;

import app.database.RecruiterTypeConverters;

public final class ApplicantRepository_Factory implements Factory {
  private final Provider apiInterfaceProvider;

  private final Provider applicantDaoProvider;

  private final Provider phoneDaoProvider;

  private final Provider convertersProvider;

  public ApplicantRepository_Factory(Provider apiInterfaceProvider,
      Provider applicantDaoProvider, Provider phoneDaoProvider,
      Provider convertersProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.applicantDaoProvider = applicantDaoProvider;
    this.phoneDaoProvider = phoneDaoProvider;
    this.convertersProvider = convertersProvider;
  }

  public static ApplicantRepository_Factory create(Provider apiInterfaceProvider,
      Provider applicantDaoProvider, Provider phoneDaoProvider,
      Provider convertersProvider) {
    return new ApplicantRepository_Factory(apiInterfaceProvider, applicantDaoProvider, phoneDaoProvider, convertersProvider);
  }

  /**
   * Builds a repository straight from dependencies the caller already holds, without the
   * providers; get also goes through here, so construction happens in one place.
   */
  public static ApplicantRepository newInstance(RecruiterApi apiInterface,
      ApplicantDao applicantDao, CandidatePhoneDao phoneDao, RecruiterTypeConverters converters) {
    return new ApplicantRepository(apiInterface, applicantDao, phoneDao, converters);
  }

  @Override
  public ApplicantRepository get() {
    // Each provider is queried once per call, in argument order. If a provider yields an object of
    // another type, its cast throws ClassCastException before any repository is made.
    return newInstance((RecruiterApi) apiInterfaceProvider.get(), (ApplicantDao) applicantDaoProvider.get(),
        (CandidatePhoneDao) phoneDaoProvider.get(), (RecruiterTypeConverters) convertersProvider.get());
  }
}
