/*
 * Yields a new CategoryRepo on each get call by taking one CategoryDao from the stored provider
 * and passing it to newInstance.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.database.CategoryDao;

public final class CategoryRepo_Factory implements Factory {
  private final Provider categoryDaoProvider;

  public CategoryRepo_Factory(Provider categoryDaoProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
  }

  public static CategoryRepo_Factory create(Provider categoryDaoProvider) {
    return new CategoryRepo_Factory(categoryDaoProvider);
  }

  public static CategoryRepo newInstance(CategoryDao categoryDao) {
    return new CategoryRepo(categoryDao);
  }

  @Override
  public CategoryRepo get() {
    // The provider decides whether the DAO is shared between repositories; the repository itself
    // is always new.
    return newInstance((CategoryDao) categoryDaoProvider.get());
  }
}
