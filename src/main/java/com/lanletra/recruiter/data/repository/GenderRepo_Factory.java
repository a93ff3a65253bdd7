package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import com.lanletra.recruiter.data.entities.metadata.GenderDao;

import eg.a_2;

/**
 * Supplies GenderRepo instances from one GenderDao provider.
 */
public final class GenderRepo_Factory implements c_2 {
  private final a_2 genderDaoProvider;

  public GenderRepo_Factory(a_2 genderDaoProvider) {
    this.genderDaoProvider = genderDaoProvider;
  }

  public static GenderRepo_Factory create(a_2 genderDaoProvider) {
    return new GenderRepo_Factory(genderDaoProvider);
  }

  public static GenderRepo newInstance(GenderDao genderDao) {
    return new GenderRepo(genderDao);
  }

  @Override
  public GenderRepo get() {
    // Constructs a new GenderRepo on each call and queries the provider every time.
    return newInstance((GenderDao) genderDaoProvider.get());
  }
}
