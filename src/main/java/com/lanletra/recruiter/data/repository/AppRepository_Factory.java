package com.lanletra.recruiter.data.repository;

import Yf.c_2;

import com.lanletra.recruiter.base.entitiesv2.EventHashDao;

import eg.a_2;

import Bb.RecruiterApi;

/**
 * Supplies AppRepository instances from an API provider and an event-hash DAO provider, which are
 * held as given.
 */
public final class AppRepository_Factory implements c_2 {
  private final a_2 apiInterfaceProvider;

  private final a_2 eventHashDaoProvider;

  public AppRepository_Factory(a_2 apiInterfaceProvider,
      a_2 eventHashDaoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.eventHashDaoProvider = eventHashDaoProvider;
  }

  public static AppRepository_Factory create(a_2 apiInterfaceProvider,
      a_2 eventHashDaoProvider) {
    return new AppRepository_Factory(apiInterfaceProvider, eventHashDaoProvider);
  }

  public static AppRepository newInstance(RecruiterApi apiInterface, EventHashDao eventHashDao) {
    return new AppRepository(apiInterface, eventHashDao);
  }

  @Override
  public AppRepository get() {
    // Each call builds a new AppRepository and queries the API provider first, then the DAO
    // provider. A wrong-typed value fails here with ClassCastException.
    return newInstance((RecruiterApi) apiInterfaceProvider.get(), (EventHashDao) eventHashDaoProvider.get());
  }
}
