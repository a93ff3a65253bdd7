/*
 * Supplies DataStoreViewModel objects: get takes one AppDataStore from the stored provider and
 * passes it to newInstance, which calls the view model's constructor.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.ui.text.AppDataStore;

public final class DataStoreViewModel_Factory implements Factory {
  private final Provider appDataStoreProvider;

  public DataStoreViewModel_Factory(Provider appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static DataStoreViewModel_Factory create(Provider appDataStoreProvider) {
    return new DataStoreViewModel_Factory(appDataStoreProvider);
  }

  /**
   * Lets callers build the view model from an AppDataStore they already hold, without going
   * through a provider.
   */
  public static DataStoreViewModel newInstance(AppDataStore appDataStore) {
    return new DataStoreViewModel(appDataStore);
  }

  @Override
  public DataStoreViewModel get() {
    return newInstance((AppDataStore) appDataStoreProvider.get());
  }
}
