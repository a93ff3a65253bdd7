/*
 * Dagger factory that builds a SessionRepo around a SessionDao taken from the provider each time
 * get is called.
 */
package com.lanletra.recruiter.data.entitiesv2;

import dagger.internal.Factory;

import app.di.Provider;

public final class SessionRepo_Factory implements Factory {
  private final Provider sessionDaoProvider;

  public SessionRepo_Factory(Provider sessionDaoProvider) {
    this.sessionDaoProvider = sessionDaoProvider;
  }

  public static SessionRepo_Factory create(Provider sessionDaoProvider) {
    return new SessionRepo_Factory(sessionDaoProvider);
  }

  public static SessionRepo newInstance(SessionDao sessionDao) {
    return new SessionRepo(sessionDao);
  }

  @Override
public SessionRepo get() {
    // The raw Provider's result is cast to SessionDao, and newInstance constructs a fresh repo on
    // each call.
    return newInstance((SessionDao) sessionDaoProvider.get());
  }
}
