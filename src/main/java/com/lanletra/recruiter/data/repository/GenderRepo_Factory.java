/*
 * Produces a new GenderRepo on each get call, feeding it the GenderDao drawn from the provider
 * stored at construction.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import com.lanletra.recruiter.data.entities.metadata.GenderDao;

import javax.inject.Provider;

public final class GenderRepo_Factory implements Factory {
  private final Provider genderDaoProvider;

  public GenderRepo_Factory(Provider genderDaoProvider) {
    this.genderDaoProvider = genderDaoProvider;
  }

  public static GenderRepo_Factory create(Provider genderDaoProvider) {
    return new GenderRepo_Factory(genderDaoProvider);
  }

  /**
   * Used by get, and usable directly when a GenderDao is already at hand.
   */
  public static GenderRepo newInstance(GenderDao genderDao) {
    return new GenderRepo(genderDao);
  }

  @Override
  public GenderRepo get() {
    return newInstance((GenderDao) genderDaoProvider.get());
  }
}
