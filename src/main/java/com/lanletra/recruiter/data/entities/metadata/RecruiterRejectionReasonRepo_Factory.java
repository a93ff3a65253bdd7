package com.lanletra.recruiter.data.entities.metadata;

import Yf.c_2;

import eg.a_2;

/**
 * Each get() asks the provider for a DAO again and builds a new RecruiterRejectionReasonRepo;
 * nothing is cached.
 */
public final class RecruiterRejectionReasonRepo_Factory implements c_2 {
  private final a_2 daoProvider;

  public RecruiterRejectionReasonRepo_Factory(a_2 daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RecruiterRejectionReasonRepo get() {
    // Throws ClassCastException if the provider yields anything other than a
    // RecruiterRejectionReasonDao.
    return newInstance((RecruiterRejectionReasonDao) daoProvider.get());
  }

  public static RecruiterRejectionReasonRepo_Factory create(
      a_2 daoProvider) {
    return new RecruiterRejectionReasonRepo_Factory(daoProvider);
  }

  public static RecruiterRejectionReasonRepo newInstance(RecruiterRejectionReasonDao dao) {
    return new RecruiterRejectionReasonRepo(dao);
  }
}
