/*
 * Creates a new PerkRepo on each get call from the PerkDao its stored provider returns.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import com.lanletra.recruiter.data.entitiesv2.PerkDao;

import javax.inject.Provider;

public final class PerkRepo_Factory implements Factory {
  private final Provider daoProvider;

  public PerkRepo_Factory(Provider daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static PerkRepo_Factory create(Provider daoProvider) {
    return new PerkRepo_Factory(daoProvider);
  }

  public static PerkRepo newInstance(PerkDao dao) {
    return new PerkRepo(dao);
  }

  @Override
  public PerkRepo get() {
    // The provider is read on every call, and this factory caches nothing.
    return newInstance((PerkDao) daoProvider.get());
  }
}
