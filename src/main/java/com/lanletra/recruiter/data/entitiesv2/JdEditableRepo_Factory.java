/*
 * Dagger factory that builds a JdEditableRepo from a JdEditableDao taken from the provider. Each
 * get call constructs a new repo.
 */
package com.lanletra.recruiter.data.entitiesv2;

import dagger.internal.Factory;

import app.di.Provider;

public final class JdEditableRepo_Factory implements Factory {
  private final Provider jdEditableDaoProvider;

  public JdEditableRepo_Factory(Provider jdEditableDaoProvider) {
    this.jdEditableDaoProvider = jdEditableDaoProvider;
  }

  public static JdEditableRepo_Factory create(Provider jdEditableDaoProvider) {
    return new JdEditableRepo_Factory(jdEditableDaoProvider);
  }

  public static JdEditableRepo newInstance(JdEditableDao jdEditableDao) {
    return new JdEditableRepo(jdEditableDao);
  }

  @Override
public JdEditableRepo get() {
    // The provider is a raw type, so its result is cast to JdEditableDao before it is handed to
    // the constructor.
    return newInstance((JdEditableDao) jdEditableDaoProvider.get());
  }
}
