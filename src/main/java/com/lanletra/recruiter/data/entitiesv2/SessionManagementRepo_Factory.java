/*
 * Dagger factory that builds a SessionManagementRepo from a SessionManagementDao supplied by a
 * provider. create wraps the constructor, and newInstance does the actual construction.
 */
package com.lanletra.recruiter.data.entitiesv2;

import dagger.internal.Factory;

import app.di.Provider;

public final class SessionManagementRepo_Factory implements Factory {
  private final Provider sessionManagementDaoProvider;

  public SessionManagementRepo_Factory(Provider sessionManagementDaoProvider) {
    this.sessionManagementDaoProvider = sessionManagementDaoProvider;
  }

  public static SessionManagementRepo_Factory create(Provider sessionManagementDaoProvider) {
    return new SessionManagementRepo_Factory(sessionManagementDaoProvider);
  }

  public static SessionManagementRepo newInstance(SessionManagementDao sessionManagementDao) {
    return new SessionManagementRepo(sessionManagementDao);
  }

  @Override
public SessionManagementRepo get() {
    // Each get pulls a DAO from the raw-typed provider and casts it before building a new repo.
    // Repeated get calls therefore yield separate repo instances.
    return newInstance((SessionManagementDao) sessionManagementDaoProvider.get());
  }
}
