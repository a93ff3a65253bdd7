package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import com.lanletra.recruiter.data.entitiesv2.PerkDao;

import eg.a_2;

/**
 * Supplies PerkRepo instances from one PerkDao provider.
 */
public final class PerkRepo_Factory implements c_2 {
  private final a_2 daoProvider;

  public PerkRepo_Factory(a_2 daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static PerkRepo_Factory create(a_2 daoProvider) {
    return new PerkRepo_Factory(daoProvider);
  }

  public static PerkRepo newInstance(PerkDao dao) {
    return new PerkRepo(dao);
  }

  @Override
  public PerkRepo get() {
    // Builds a new PerkRepo on each call.
    return newInstance((PerkDao) daoProvider.get());
  }
}
