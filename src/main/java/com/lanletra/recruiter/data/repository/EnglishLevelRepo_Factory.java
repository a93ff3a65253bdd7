package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import com.lanletra.recruiter.data.entities.metadata.EnglishLevelDao;

import eg.a_2;

/**
 * Supplies EnglishLevelRepo instances from a single EnglishLevelDao provider.
 */
public final class EnglishLevelRepo_Factory implements c_2 {
  private final a_2 englishLevelDaoProvider;

  public EnglishLevelRepo_Factory(a_2 englishLevelDaoProvider) {
    this.englishLevelDaoProvider = englishLevelDaoProvider;
  }

  public static EnglishLevelRepo_Factory create(a_2 englishLevelDaoProvider) {
    return new EnglishLevelRepo_Factory(englishLevelDaoProvider);
  }

  public static EnglishLevelRepo newInstance(EnglishLevelDao englishLevelDao) {
    return new EnglishLevelRepo(englishLevelDao);
  }

  @Override
  public EnglishLevelRepo get() {
    // Builds a new repo on each call. A provider yielding some other type throws
    // ClassCastException here.
    return newInstance((EnglishLevelDao) englishLevelDaoProvider.get());
  }
}
