/*
 * Creates an EnglishLevelRepo on each get call from the EnglishLevelDao its provider returns, with
 * create offered as a static alternative to the constructor.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import com.lanletra.recruiter.data.entities.metadata.EnglishLevelDao;

import javax.inject.Provider;

public final class EnglishLevelRepo_Factory implements Factory {
  private final Provider englishLevelDaoProvider;

  public EnglishLevelRepo_Factory(Provider englishLevelDaoProvider) {
    this.englishLevelDaoProvider = englishLevelDaoProvider;
  }

  public static EnglishLevelRepo_Factory create(Provider englishLevelDaoProvider) {
    return new EnglishLevelRepo_Factory(englishLevelDaoProvider);
  }

  public static EnglishLevelRepo newInstance(EnglishLevelDao englishLevelDao) {
    return new EnglishLevelRepo(englishLevelDao);
  }

  @Override
  public EnglishLevelRepo get() {
    // The cast throws ClassCastException if the provider yields anything other than an
    // EnglishLevelDao. A null from the provider passes the cast and reaches the constructor.
    return newInstance((EnglishLevelDao) englishLevelDaoProvider.get());
  }
}
