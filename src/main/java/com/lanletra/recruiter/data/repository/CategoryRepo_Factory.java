package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import eg.a_2;

import app.database.CategoryDao;

/**
 * Supplies CategoryRepo instances backed by a single CategoryDao provider.
 */
public final class CategoryRepo_Factory implements c_2 {
  private final a_2 categoryDaoProvider;

  public CategoryRepo_Factory(a_2 categoryDaoProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
  }

  public static CategoryRepo_Factory create(a_2 categoryDaoProvider) {
    return new CategoryRepo_Factory(categoryDaoProvider);
  }

  public static CategoryRepo newInstance(CategoryDao categoryDao) {
    return new CategoryRepo(categoryDao);
  }

  @Override
  public CategoryRepo get() {
    // Each call constructs a new CategoryRepo and queries the DAO provider again.
    return newInstance((CategoryDao) categoryDaoProvider.get());
  }
}
