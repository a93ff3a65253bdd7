package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import com.lanletra.recruiter.data.entities.metadata.QualificationDao;

import eg.a_2;

/**
 * Supplies QualificationRepo instances from one QualificationDao provider.
 */
public final class QualificationRepo_Factory implements c_2 {
  private final a_2 qualificationDaoProvider;

  public QualificationRepo_Factory(a_2 qualificationDaoProvider) {
    this.qualificationDaoProvider = qualificationDaoProvider;
  }

  public static QualificationRepo_Factory create(a_2 qualificationDaoProvider) {
    return new QualificationRepo_Factory(qualificationDaoProvider);
  }

  public static QualificationRepo newInstance(QualificationDao qualificationDao) {
    return new QualificationRepo(qualificationDao);
  }

  @Override
  public QualificationRepo get() {
    // Builds a new repo on each call. A wrong-typed provider value throws ClassCastException here.
    return newInstance((QualificationDao) qualificationDaoProvider.get());
  }
}
