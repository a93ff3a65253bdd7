package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import eg.a_2;

import app.ui.text.AppDataStore;

/**
 * Although it sits in the repository package, this supplies DataStoreViewModel instances wrapping
 * an AppDataStore.
 */
public final class DataStoreViewModel_Factory implements c_2 {
  private final a_2 appDataStoreProvider;

  public DataStoreViewModel_Factory(a_2 appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static DataStoreViewModel_Factory create(a_2 appDataStoreProvider) {
    return new DataStoreViewModel_Factory(appDataStoreProvider);
  }

  public static DataStoreViewModel newInstance(AppDataStore appDataStore) {
    return new DataStoreViewModel(appDataStore);
  }

  @Override
  public DataStoreViewModel get() {
    // Builds a new view model on every call.
    return newInstance((AppDataStore) appDataStoreProvider.get());
  }
}
