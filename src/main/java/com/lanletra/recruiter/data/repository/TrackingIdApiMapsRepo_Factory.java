/*
 * Builds TrackingIdApiMapsRepo objects. It holds two providers, and each get() call pulls a
 * TrackingIdApiMapsDao and a RecruiterApi from them and passes both to newInstance, which runs the
 * repository constructor.
 */
package com.lanletra.recruiter.data.repository;

import Bb.RecruiterApi;

import com.lanletra.recruiter.base.entitiesv2.TrackingIdApiMapsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingIdApiMapsRepo_Factory implements Factory<TrackingIdApiMapsRepo> {
  private final Provider<TrackingIdApiMapsDao> trackingIdApiMapsDaoProvider;

  private final Provider<RecruiterApi> apiInterfaceProvider;

  public TrackingIdApiMapsRepo_Factory(
      Provider<TrackingIdApiMapsDao> trackingIdApiMapsDaoProvider,
      Provider<RecruiterApi> apiInterfaceProvider) {
    this.trackingIdApiMapsDaoProvider = trackingIdApiMapsDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  /**
   * Nothing is cached, so every call builds a new repository. The DAO provider is asked before the
   * API provider because Java evaluates arguments left to right.
   */
  @Override
  public TrackingIdApiMapsRepo get() {
    return newInstance(trackingIdApiMapsDaoProvider.get(), apiInterfaceProvider.get());
  }

  public static TrackingIdApiMapsRepo_Factory create(
      Provider<TrackingIdApiMapsDao> trackingIdApiMapsDaoProvider,
      Provider<RecruiterApi> apiInterfaceProvider) {
    return new TrackingIdApiMapsRepo_Factory(trackingIdApiMapsDaoProvider, apiInterfaceProvider);
  }

  public static TrackingIdApiMapsRepo newInstance(TrackingIdApiMapsDao trackingIdApiMapsDao,
      RecruiterApi apiInterface) {
    return new TrackingIdApiMapsRepo(trackingIdApiMapsDao, apiInterface);
  }
}
