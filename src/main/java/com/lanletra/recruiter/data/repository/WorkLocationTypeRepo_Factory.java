/*
 * Supplies WorkLocationTypeRepo instances from a single WorkLocationTypeDao provider; get()
 * resolves the DAO and hands it to newInstance.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import jobpost.WorkLocationTypeDao;

import javax.inject.Provider;

public final class WorkLocationTypeRepo_Factory implements Factory<WorkLocationTypeRepo> {
  private final Provider<WorkLocationTypeDao> daoProvider;

  public WorkLocationTypeRepo_Factory(Provider<WorkLocationTypeDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public WorkLocationTypeRepo get() {
    return newInstance(daoProvider.get());
  }

  public static WorkLocationTypeRepo_Factory create(Provider<WorkLocationTypeDao> daoProvider) {
    return new WorkLocationTypeRepo_Factory(daoProvider);
  }

  /**
   * For callers that already hold a DAO: it skips the provider and calls the constructor directly,
   * so each call yields a separate repository.
   */
  public static WorkLocationTypeRepo newInstance(WorkLocationTypeDao dao) {
    return new WorkLocationTypeRepo(dao);
  }
}
