/*
 * Dagger factory that builds a JobCertificateRepo around a JobCertificateShownDao. Each get call
 * builds a new repo from whatever the provider returns.
 */
package com.lanletra.recruiter.data.entitiesv2;

import dagger.internal.Factory;

import app.di.Provider;

public final class JobCertificateRepo_Factory implements Factory {
  private final Provider daoProvider;

  public JobCertificateRepo_Factory(Provider daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static JobCertificateRepo_Factory create(Provider daoProvider) {
    return new JobCertificateRepo_Factory(daoProvider);
  }

  public static JobCertificateRepo newInstance(JobCertificateShownDao jobCertificateShownDao) {
    return new JobCertificateRepo(jobCertificateShownDao);
  }

  @Override
public JobCertificateRepo get() {
    // The raw Provider needs a cast here, and newInstance is the only place the repo is
    // constructed.
    return newInstance((JobCertificateShownDao) daoProvider.get());
  }
}
