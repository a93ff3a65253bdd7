/*
 * Supplies WorkingDayRepo instances: get() asks the stored WorkingDayDao provider for a DAO and
 * passes it through newInstance to the repository constructor.
 */
package com.lanletra.recruiter.data.repository;

import com.lanletra.recruiter.data.entities.metadata.WorkingDayDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkingDayRepo_Factory implements Factory<WorkingDayRepo> {
  private final Provider<WorkingDayDao> daoProvider;

  public WorkingDayRepo_Factory(Provider<WorkingDayDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  /**
   * Resolves the DAO afresh on every call, so whether two repositories share one DAO depends on
   * the provider, not on this class.
   */
  @Override
  public WorkingDayRepo get() {
    return newInstance(daoProvider.get());
  }

  public static WorkingDayRepo_Factory create(Provider<WorkingDayDao> daoProvider) {
    return new WorkingDayRepo_Factory(daoProvider);
  }

  public static WorkingDayRepo newInstance(WorkingDayDao dao) {
    return new WorkingDayRepo(dao);
  }
}
