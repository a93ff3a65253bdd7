/*
 * Dagger factory that builds a RecruiterRejectionReasonRepo around a DAO supplied by the injected
 * provider. Each get() asks the provider for a DAO and builds a new repo; create and newInstance
 * are the static entry points.
 */
package com.lanletra.recruiter.data.entities.metadata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecruiterRejectionReasonRepo_Factory implements Factory {
  private final Provider daoProvider;

  public RecruiterRejectionReasonRepo_Factory(Provider daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RecruiterRejectionReasonRepo get() {
    // The raw Provider result is cast to the DAO type; a provider that supplies any other type
    // fails here with ClassCastException.
    return newInstance((RecruiterRejectionReasonDao) daoProvider.get());
  }

  public static RecruiterRejectionReasonRepo_Factory create(
      Provider daoProvider) {
    return new RecruiterRejectionReasonRepo_Factory(daoProvider);
  }

  public static RecruiterRejectionReasonRepo newInstance(RecruiterRejectionReasonDao dao) {
    return new RecruiterRejectionReasonRepo(dao);
  }
}
