/*
 * Builds AppRepository objects for Dagger's Factory interface. The constructor, or create, stores
 * two providers. Each get call pulls one RecruiterApi and one EventHashDao from them and hands
 * both to newInstance, which calls the AppRepository constructor.
 */
package com.lanletra.recruiter.data.repository;

import dagger.internal.Factory;

import com.lanletra.recruiter.base.entitiesv2.EventHashDao;

import javax.inject.Provider;

import Bb.RecruiterApi;

public final class AppRepository_Factory implements Factory {
  private final Provider apiInterfaceProvider;

  private final Provider eventHashDaoProvider;

  public AppRepository_Factory(Provider apiInterfaceProvider,
      Provider eventHashDaoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.eventHashDaoProvider = eventHashDaoProvider;
  }

  public static AppRepository_Factory create(Provider apiInterfaceProvider,
      Provider eventHashDaoProvider) {
    return new AppRepository_Factory(apiInterfaceProvider, eventHashDaoProvider);
  }

  public static AppRepository newInstance(RecruiterApi apiInterface, EventHashDao eventHashDao) {
    return new AppRepository(apiInterface, eventHashDao);
  }

  @Override
  public AppRepository get() {
    // Providers are read left to right, the API first. Each call makes a new AppRepository, while
    // each provider decides whether its dependency is fresh or shared.
    return newInstance((RecruiterApi) apiInterfaceProvider.get(), (EventHashDao) eventHashDaoProvider.get());
  }
}
