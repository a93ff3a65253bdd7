/*
 * Supplies a new QualificationRepo on each get call. It passes the repository the QualificationDao
 * drawn from the provider given to the constructor or to create.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import com.lanletra.recruiter.data.entities.metadata.QualificationDao;

import javax.inject.Provider;

public final class QualificationRepo_Factory implements Factory {
  private final Provider qualificationDaoProvider;

  public QualificationRepo_Factory(Provider qualificationDaoProvider) {
    this.qualificationDaoProvider = qualificationDaoProvider;
  }

  public static QualificationRepo_Factory create(Provider qualificationDaoProvider) {
    return new QualificationRepo_Factory(qualificationDaoProvider);
  }

  public static QualificationRepo newInstance(QualificationDao qualificationDao) {
    return new QualificationRepo(qualificationDao);
  }

  @Override
  public QualificationRepo get() {
    // A null from the provider passes the cast unchanged and reaches the QualificationRepo
    // constructor.
    return newInstance((QualificationDao) qualificationDaoProvider.get());
  }
}
